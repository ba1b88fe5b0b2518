package com.stone.app.model;

/**
 * An event the app posts on EventBus: its code (which cloud drive's login changed, for one) and
 * its data.
 */
public class EventBusData<T> {

	/**
	 * Both fields are final, so new values need a new event.
	 */
	private final int code;
	private final T data;

	public EventBusData(int code, T data) {
		this.code = code;
		this.data = data;
	}

	public int getCode() {
		return code;
	}

	public T getData() {
		return data;
	}
}
