package com.stone.app.model;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Singleton that queues Downloader tasks and feeds them to at most MAX_THREAD executors from one
 * background schedule thread.
 */
public class DownloaderManager {

	private static DownloaderManager mInstance = null;
	private static final int MAX_THREAD = 2;
	private LinkedList mTaskBuffer = null;
	private List       mTaskIndex  = null;
	private List       mExecutors  = null;	
	private Thread     mScheduleThread = null;
	
	private DownloaderManager()
	{
		mTaskBuffer = new LinkedList();
		mExecutors  = new ArrayList();
		mTaskIndex  = new ArrayList();
		// The schedule thread is started by addTask, through schedule, once there is a task.
		mScheduleThread = new Thread(ScheduleRunnable);
	}
	
	public static DownloaderManager getDownloaderManager()
	{
		if (mInstance == null) {
			mInstance = new DownloaderManager();
		}
		
		return mInstance;
	}
	
	/**
	 * A key already in the index is ignored, so adding the same key twice queues the task only
	 * once. The queue is shared with the schedule thread, so it is only touched under this lock.
	 */
	public synchronized void addTask(String key, Downloader task)
	{
		if (mTaskIndex.contains(key)) {
			return ;
		}
		mTaskIndex.add(key);
		mTaskBuffer.addLast(task);
		schedule();
	}
	
	/**
	 * Only clears the key from the index, which lets the same key be added again; the task object
	 * stays wherever it already is.
	 */
	public synchronized void removeTask(String key)
	{
		mTaskIndex.remove(key);
	}
	
	/**
	 * Starts a new schedule thread only if the previous one has finished, so at most one thread
	 * drains the buffer at a time.
	 */
	public synchronized void schedule()
	{
		if (!mScheduleThread.isAlive()) {
			mScheduleThread = new Thread(ScheduleRunnable);
			mScheduleThread.start();
		}
	}
	
	
	// Moves queued tasks into at most MAX_THREAD executors, starting idle ones and dropping completed ones
	final Runnable   ScheduleRunnable = new Runnable() {
		@Override
		public void run() {
			Downloader executor;
			do {
				// The loop ends as soon as the buffer is empty; executors still running at that
				// point are not visited again until schedule runs. It ends under the lock and
				// leaves a new thread for schedule, so a task added meanwhile is not left waiting.
				while(true) {
					synchronized (DownloaderManager.this) {
						if (mTaskBuffer.isEmpty()) {
							mScheduleThread = new Thread(ScheduleRunnable);
							break;
						}
						if (mExecutors.size() < MAX_THREAD) {
							mExecutors.add(mTaskBuffer.pollFirst());
						}
					}
					
					// Walks backwards so that remove(i) does not shift the items that have not
					// been visited yet.
					for (int i = mExecutors.size()-1; i>=0; --i) {
						executor = (Downloader)mExecutors.get(i);
						if (!executor.runFlag) {
							if (executor.completedFlag) {
								mExecutors.remove(i);
							}
							else {
								executor.start();
							}
						}
					}
					
					try {
						// Waits two seconds between passes, so a freed slot is refilled at most
						// once every two seconds.
						Thread.sleep(2000); 
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} while(false);
		}
	};	
	
}
