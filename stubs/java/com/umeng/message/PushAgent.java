/*
 * Stand-in for the umeng SDK (analytics, push, share and update), which is not served here.
 * The push agent only keeps whether push is enabled.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
	private static final PushAgent INSTANCE = new PushAgent();
	private volatile boolean enabled;

	public static PushAgent getInstance(Context context) {
		return INSTANCE;
	}

	public void enable() {
		enabled = true;
	}

	public void disable() {
		enabled = false;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void onAppStart() {
	}
}
