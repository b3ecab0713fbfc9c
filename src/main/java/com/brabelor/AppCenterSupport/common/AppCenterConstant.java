/*
 * Holds the two relative paths the service checks for its address properties file, trying WEB-INF
 * first and then cfg.
 */
package com.brabelor.AppCenterSupport.common;

import com.brabelor.framework.common.YssConstant;

public class AppCenterConstant extends YssConstant {

	public static final String propertieeFileInCfg = "../../cfg/AppCenterAddr.properties";
	public static final String propertieeFileInWebinf = "../../WEB-INF/AppCenterAddr.properties";
	
}
