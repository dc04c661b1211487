/*
 * Stand-in for the umeng SDK (analytics, push, share and update), which is not served here.
 * Update checks do nothing.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static void update(Context context) {
	}
}
