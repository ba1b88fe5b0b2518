package com.rensabex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CountDownLatch;

/**
 * A one-shot handler on the engine's loop thread. jnisendMessage hands the message to
 * handleMessageWrap on that thread and returns only after it has run, so the caller reads the
 * result of its own call.
 */
public class CADJniHandleWrap extends Handler {

	public CADJniHandleWrap(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		handleMessageWrap(msg);
	}

	/**
	 * Does nothing here. A subclass overrides it to act on the message.
	 */
	public void handleMessageWrap(Message msg) {
	}

	public void jnisendMessage(final Message msg) {
		// This caller is already on the loop thread, so the message runs here. Posting it and then
		// waiting would block the very thread that must run it.
		if (Looper.myLooper() == getLooper()) {
			handleMessage(msg);
			return;
		}
		final CountDownLatch done = new CountDownLatch(1);
		post(new Runnable() {
			@Override
			public void run() {
				try {
					handleMessage(msg);
				} finally {
					done.countDown();
				}
			}
		});
		boolean interrupted = false;
		// Waits until the posted run has finished, even through interrupts. An interrupt is
		// remembered and set again once the wait ends.
		while (done.getCount() > 0) {
			try {
				done.await();
			} catch (InterruptedException e) {
				interrupted = true;
			}
		}
		if (interrupted) Thread.currentThread().interrupt();
	}
}
