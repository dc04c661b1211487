/*
 * Stand-in for the umeng SDK (analytics, push, share and update), which is not served here.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
