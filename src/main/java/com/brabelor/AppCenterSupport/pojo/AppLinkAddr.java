/*
 * Plain bean for one address at which an application can be reached; each of its five fields is a
 * String with a getter and setter, and instances travel as JSON between service and center.
 */
package com.brabelor.AppCenterSupport.pojo;

/**
 * 类描述：应用程序的连接地址
 */
public class AppLinkAddr {

	private String appId;
	/** "http" or "socket", see AppSupportConstants */
	private String linkType;
	private String ip;
	/**
	 * Kept as text; code that connects parses it to a number.
	 */
	private String port;
	private String context;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getLinkType() {
		return linkType;
	}

	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}
}
