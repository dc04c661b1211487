/*
 * Push setup data: the PushServer connection details and an assigned push id string.
 */
package com.sytevia.picmovie.bean;

public class PushDataResult {
	public PushServer pushServer;
	public String pushId;
}
