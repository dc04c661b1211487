/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which is not served here: the members the app calls,
 * written for it.
 */
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
	URI
}
