/*
 * Pairs a display type string with the MqttPushMessage payload it carries.
 */
package com.sytevia.picmovie.bean;

public class MqttPushMsgBody {
	public String displayType;
	public MqttPushMessage messageBody;
}
