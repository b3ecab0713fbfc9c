/*
 * String constants for the app-center client; the four Default values fill in host, port, context
 * and pattern when the properties file lacks those keys.
 */
package com.brabelor.AppCenterSupport.util;

/**
 * 类描述：应用中心连接常量池
 */
public class AppSupportConstants {
	
	public static final String _TRUE_STR = "true";
	
	public static final String _FALSE_STR = "false";
	
	public static final String _TYPE_FLAG_HTTP = "http";
	
	public static final String _TYPE_FLAG_SOCKET = "socket";
	
	public static final String DefaultHost = "127.0.0.1";
	public static final String DefaultPort = "8083";
	public static final String DefaultContext = "YssAppCenter";
	public static final String DefaultPatten = "appMgr";
}
