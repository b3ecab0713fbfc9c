/*
 * Client that forwards each service call to a remote app-center server and turns the JSON reply
 * back into strings or AppLinkAddr objects. The constructor builds the server URL once from a
 * properties file. Every public method then follows the same path: it wraps its arguments with the
 * current stack trace into a TransferStruct, serializes that to JSON, posts it through
 * communicateWithServer, unwraps the TransDataObj reply and parses its retValue. Instances share
 * no state beyond that URL, so the calls need no particular order.
 */
package com.brabelor.AppCenterSupport.service.impl;

import com.brabelor.AppCenterSupport.common.AppCenterConstant;
import com.brabelor.AppCenterSupport.pojo.AppLinkAddr;
import com.brabelor.AppCenterSupport.service.IAppSupportService;
import com.brabelor.AppCenterSupport.util.AppCenterProperties;
import com.brabelor.AppCenterSupport.util.AppSupportConstants;
import com.brabelor.framework.log.annotations.OperLog;
import com.brabelor.framework.util.JsonUtil;
import com.brabelor.framework.util.SysUtil;
import com.brabelor.framework.util.WebResourceLoader;
import com.brabelor.mvc.communicate.MvcServerCcommunicate;
import com.brabelor.mvc.pojo.communicate.TransDataObj;
import com.brabelor.mvc.pojo.communicate.TransferStruct;
import com.brabelor.mvc.service.impl.ServiceBus;

import java.io.File;
import java.util.List;
import java.util.Properties;

public class AppSupportService extends ServiceBus<AppSupportService> implements IAppSupportService {
	/**
	 * Starts equal to the built-in defaults; the constructor overwrites it with the value built
	 * from the properties file.
	 */
	private String appCenterUrlAddress = "http://127.0.0.1:8083/YssAppCenter/appMgr";
	
	public AppSupportService(){
		//读取配置中的服务器地址，WEB-INF下没有配置文件时使用cfg下的
		String file = WebResourceLoader.getResourcePath(AppCenterConstant.propertieeFileInWebinf);
		File f = new File(file);
		if (!f.exists()) {
			file = WebResourceLoader.getResourcePath(AppCenterConstant.propertieeFileInCfg);
		}
		Properties prop = SysUtil.ReadProperties(file);
		appCenterUrlAddress = "http://" + 
				prop.getProperty(AppCenterProperties._HOST, AppSupportConstants.DefaultHost) + ":" + 
				prop.getProperty(AppCenterProperties._PORT, AppSupportConstants.DefaultPort) + "/" 
				+ prop.getProperty(AppCenterProperties._CONTEXT, AppSupportConstants.DefaultContext) + "/" 
				+ prop.getProperty(AppCenterProperties._PATTEN, AppSupportConstants.DefaultPatten);
	}

	/**
	 * @throws ClassNotFoundException 
	 * @see com.brabelor.AppCenterSupport.service.IAppSupportService#getAllAppLinkAddr()
	 */
    @OperLog(Ignore=true)
	@Override
	public List<AppLinkAddr> getAllAppLinkAddr() throws ClassNotFoundException {
		List<AppLinkAddr> appLinkAddrList = null;
		// The stack trace is captured here, inside the public method, and passed with no extra
		// arguments; moving this call into a shared helper would change the trace handed over.
		TransferStruct transStruct = getPostServerTransObj(Thread.currentThread().getStackTrace());
		String retValue = communicateWithServer(JsonUtil.toString(transStruct), appCenterUrlAddress);
		// A null reply leaves the list null rather than empty, so callers must null-check the
		// result.
		if (retValue != null) {
			TransDataObj transObj = (TransDataObj)JsonUtil.toBean(retValue, TransDataObj.class);
			appLinkAddrList = JsonUtil.toList(transObj.getRetValue(), AppLinkAddr.class);
		}
		return appLinkAddrList;
	}
	
	/**
	 * @throws ClassNotFoundException 
	 * @see com.brabelor.AppCenterSupport.service.IAppSupportService#getAppLinkAddr()
	 */
    @OperLog(Ignore=true)
	@Override
	public List<AppLinkAddr> getAppLinkAddr() throws ClassNotFoundException {
		// Builds the same request as getAllAppLinkAddr; only the stack trace it captures differs.
		List<AppLinkAddr> appLinkAddrList = null;
		TransferStruct transStruct = getPostServerTransObj(Thread.currentThread().getStackTrace());
		String retValue = communicateWithServer(JsonUtil.toString(transStruct), appCenterUrlAddress);
		if (retValue != null) {
			TransDataObj transObj = (TransDataObj)JsonUtil.toBean(retValue, TransDataObj.class);
			appLinkAddrList = JsonUtil.toList(transObj.getRetValue(), AppLinkAddr.class);
		}
		return appLinkAddrList;
	}

	/**
	 * @throws ClassNotFoundException 
	 * @see com.brabelor.AppCenterSupport.service.IAppSupportService#getAppLinkAddrString(java.lang.String)
	 */
	@OperLog(Ignore=true)
	@Override
	public String getAppLinkAddrString(String appId) throws ClassNotFoundException {
		// An empty string, not null, is returned when the server gives no reply.
		String retStr = "";
		// appId is the only extra argument packed alongside the stack trace.
		TransferStruct transStruct = getPostServerTransObj(Thread.currentThread().getStackTrace(), appId);
		String retValue = communicateWithServer(JsonUtil.toString(transStruct), appCenterUrlAddress);
		if (retValue != null) {
			TransDataObj transObj = (TransDataObj)JsonUtil.toBean(retValue, TransDataObj.class);
			retStr = transObj.getRetValue();
		}
		return retStr;
	}

	/**
	 * @throws ClassNotFoundException 
	 * @see com.brabelor.AppCenterSupport.service.IAppSupportService#testAppAvailable(java.lang.String)
	 */
	@OperLog(Ignore=true)
	@Override
	public String testAppAvailable(String appId) throws ClassNotFoundException {
		String retStr = "";
		// Uses the same request shape and reply handling as getAppLinkAddrString; the server's
		// reply text is returned as is, with no conversion to a boolean.
		TransferStruct transStruct = getPostServerTransObj(Thread.currentThread().getStackTrace(), appId);
		String retValue = communicateWithServer(JsonUtil.toString(transStruct), appCenterUrlAddress);
		if (retValue != null) {
			TransDataObj transObj = (TransDataObj)JsonUtil.toBean(retValue, TransDataObj.class);
			retStr = transObj.getRetValue();
		}
		return retStr;
	}

	/**
	 * @throws ClassNotFoundException 
	 * @see com.brabelor.AppCenterSupport.service.IAppSupportService#getLinkByAppIdAndType(java.lang.String, java.lang.String)
	 */
	@OperLog(Ignore=true)
	@Override
	public AppLinkAddr getLinkByAppIdAndType(String appId, String linkType) throws ClassNotFoundException {
		AppLinkAddr appLink = null;
		TransferStruct transStruct = getPostServerTransObj(Thread.currentThread().getStackTrace(), appId, linkType);
		String retValue = communicateWithServer(JsonUtil.toString(transStruct), appCenterUrlAddress);
		// Unlike the sibling methods, an empty reply is also treated as no reply here, so the
		// result stays null instead of being parsed.
		if (retValue != null && !retValue.equals("")) {
			TransDataObj transObj = (TransDataObj)JsonUtil.toBean(retValue, TransDataObj.class);
			// retValue is itself a JSON string, so it is parsed a second time into an AppLinkAddr.
			appLink = (AppLinkAddr)JsonUtil.toBean(transObj.getRetValue(), AppLinkAddr.class);
		}
		return appLink;
	}

	/**
	 *
	 * @param url
	 * @return
	 * @throws ClassNotFoundException
	 * @see com.brabelor.AppCenterSupport.service.IAppSupportService#testAppUrlAvailable(String)
     */
	@OperLog(Ignore=true)
	@Override
	public String testAppUrlAvailable(String url) throws ClassNotFoundException {
		String retStr = "";
		// The url is sent as an argument to the remote server, which does the testing; this method
		// never contacts the url itself.
		TransferStruct transStruct = getPostServerTransObj(Thread.currentThread().getStackTrace(), url);
		String retValue = communicateWithServer(JsonUtil.toString(transStruct), appCenterUrlAddress);
		if (retValue != null) {
			TransDataObj transObj = (TransDataObj)JsonUtil.toBean(retValue, TransDataObj.class);
			retStr = transObj.getRetValue();
		}
		return retStr;
	}

	/**
     * 方法名：communicateWithServer<br>
     * 功能描述：与服务器进行交流，并获取返回值<br>
     * @param dataStr
     * @param serverUrl
     * @return String
     */
    private String communicateWithServer(String dataStr, String serverUrl){
		// A new MvcServerCcommunicate is created for each call, and callers treat its null return
		// as no reply.
		return new MvcServerCcommunicate().postToServer(dataStr, serverUrl);
    }

	/**
	 * Sends the same request as getLinkByAppIdAndType, but only a null reply is skipped; an empty
	 * reply still goes on to parsing.
	 */
	@OperLog(Ignore=true)
	@Override
	public AppLinkAddr getAvailableLinkByAppIdAndType(String appId, String linkType) throws ClassNotFoundException {
		AppLinkAddr appLink = null;
		TransferStruct transStruct = getPostServerTransObj(Thread.currentThread().getStackTrace(), appId, linkType);
		String retValue = communicateWithServer(JsonUtil.toString(transStruct), appCenterUrlAddress);
		if (retValue != null) {
			TransDataObj transObj = (TransDataObj)JsonUtil.toBean(retValue, TransDataObj.class);
			appLink = (AppLinkAddr)JsonUtil.toBean(transObj.getRetValue(), AppLinkAddr.class);
		}
		return appLink;
	}
	
	@OperLog(Ignore=true)
	@Override
	public AppLinkAddr getAppLinkAddrByAppURL(String ip, String port, String context) throws ClassNotFoundException {
		AppLinkAddr appLink = null;
		// The three URL parts are sent separately, in ip, port, context order, for the server to
		// match.
		TransferStruct transStruct = getPostServerTransObj(Thread.currentThread().getStackTrace(), ip, port, context);
		String retValue = communicateWithServer(JsonUtil.toString(transStruct), appCenterUrlAddress);
		if (retValue != null) {
			TransDataObj transObj = (TransDataObj)JsonUtil.toBean(retValue, TransDataObj.class);
			appLink = (AppLinkAddr)JsonUtil.toBean(transObj.getRetValue(), AppLinkAddr.class);
		}
		return appLink;
	}
}
