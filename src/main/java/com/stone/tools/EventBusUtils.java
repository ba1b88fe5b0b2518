/*
 * Posts app events to the default greenrobot EventBus, where every subscriber registered for the
 * event's type receives them.
 */
package com.stone.tools;

import com.stone.app.model.EventBusData;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线
 */
public class EventBusUtils {

	public static void sendEvent(EventBusData event) {
		EventBus.getDefault().post(event);
	}
}
