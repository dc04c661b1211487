/*
 * Thread factory that numbers threads name-0, name-1 and so on and runs each at the given Android
 * priority.
 */
package com.sytevia.picmovie.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {

	private final int mPriority;
	private final AtomicInteger mNumber = new AtomicInteger();
	private final String mName;

	public PriorityThreadFactory(String name, int priority) {
		mName = name;
		mPriority = priority;
	}

	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, mName + '-' + mNumber.getAndIncrement()) {
			@Override
			public void run() {
				// Set inside run because this call changes the priority of the thread that calls
				// it.
				android.os.Process.setThreadPriority(mPriority);
				super.run();
			}
		};
	}

}
