/*
 * Connection details for a push server: host, numeric port and login name and password, all
 * public.
 */
package com.sytevia.picmovie.bean;

public class PushServer {
	public String serverIp;
	public int port;
	public String userName;
	public String password;
}
