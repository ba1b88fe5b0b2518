package com.stone.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's background work (network and disk) on a pool of threads, off the main thread.
 */
public class AppThreadManager {

	private static final AppThreadManager instance = new AppThreadManager();
	/**
	 * A cached pool starts a new thread when none is idle, so tasks never queue behind each other.
	 * Idle threads end after a while.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool();

	public static AppThreadManager getInstance() {
		return instance;
	}

	public void start(Runnable runnable) {
		executor.execute(runnable);
	}
}
