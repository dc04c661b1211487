/*
 * Push reply: status flag, error text and the PushDataResult payload.
 */
package com.sytevia.picmovie.bean;

public class PushResult {
	public boolean resultStatus;
	public String errorMessage;
	public PushDataResult resultData;
}
