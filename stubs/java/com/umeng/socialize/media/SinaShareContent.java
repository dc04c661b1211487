/*
 * Stand-in for the umeng SDK (analytics, push, share and update), which is not served here.
 */
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
