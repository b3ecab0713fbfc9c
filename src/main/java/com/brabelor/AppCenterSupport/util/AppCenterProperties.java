/*
 * Key names read from the address properties file; the service joins their values into the server
 * URL.
 */
package com.brabelor.AppCenterSupport.util;

/**
 * 类描述：AppCenter配置中的各个键值
 */
public class AppCenterProperties {
	public static final String _HOST = "Host";
	public static final String _PORT = "Port";
	public static final String _CONTEXT = "Context";
	public static final String _PATTEN = "Patten";
}
