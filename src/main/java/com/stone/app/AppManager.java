package com.stone.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's running activities (ApplicationStone registers it for their life cycle) and
 * finishes them all to exit the app.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

	private static final AppManager instance = new AppManager();
	/**
	 * Activities are kept in creation order, so the last entry is the newest.
	 */
	private final List<Activity> activities = new ArrayList<>();

	public static AppManager getInstance() {
		return instance;
	}

	/** Finishes every running activity, the newest first. */
	public void AppExit() {
		// Goes back to front, so the newest activities finish first.
		for (int i = activities.size() - 1; i >= 0; i--) {
			activities.get(i).finish();
		}
		// Cleared at once. The onActivityDestroyed calls that follow then find nothing to remove.
		activities.clear();
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activities.add(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Keeps only live activities, so AppExit never finishes one twice.
		activities.remove(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
