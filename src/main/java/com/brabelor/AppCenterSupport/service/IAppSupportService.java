package com.brabelor.AppCenterSupport.service;

import com.brabelor.AppCenterSupport.pojo.AppLinkAddr;
import com.brabelor.mvc.service.IServiceBus;

import java.util.List;

/**
 * 类描述：应用程序连接的服务接口
 */
public interface IAppSupportService extends IServiceBus{
    /**
     * 方法名：  testAppAvailable<br>
     * 功能描述：测试应用程序是否可用<br>
     *
     * @param appId 需要测试的程序名称
     * @return String
     * @throws ClassNotFoundException
     */
    String testAppAvailable(String appId) throws ClassNotFoundException;
    
    /**
     * 方法名：  testAppUrlAvailable<br>
     * 功能描述：测试连接地址是否可用<br>
     *
     * @param url 服务器的连接地址
     * @return String
     * @throws ClassNotFoundException
     */
    String testAppUrlAvailable(String url) throws ClassNotFoundException;
    
    /**
     * 方法名：  getAppLinkAddrString<br>
     * 功能描述：以字符串形式获取某个程序的连接地址的信息<br>
     *
     * @param appId 应用程序名称
     * @return String
     * @throws ClassNotFoundException
     */
    String getAppLinkAddrString(String appId) throws ClassNotFoundException;
    
    /**
     * 方法名：  getAppLinkAddr<br>
     * 功能描述：以list形式获取应用程序的连接信息<br>
     *
     * @return List<AppLinkAddr>
     * @throws ClassNotFoundException
     */
    List<AppLinkAddr> getAppLinkAddr() throws ClassNotFoundException;
    
    /**
     * 方法名：  getAllAppLinkAddr<br>
     * 功能描述：获取全部的连接地址信息<br>
     *
     * @return List<AppLinkAddr>
     * @throws ClassNotFoundException
     */
    List<AppLinkAddr> getAllAppLinkAddr() throws ClassNotFoundException;
    
    /**
     * 方法名：  getLinkByAppIdAndType<br>
     * 功能描述：据某个程序ID和某个连接类型来获取地址<br>
     *
     * @param appId 应用程序
     * @param linkType 连接的类型
     * @return AppLinkAddr
     * @throws ClassNotFoundException
     */
    AppLinkAddr getLinkByAppIdAndType(String appId, String linkType) throws ClassNotFoundException;
    
    /**
     * 方法名：  getAvailableLinkByAppIdAndType<br>
     * 功能描述：据某个程序ID和某个连接类型来获取可用的地址<br>
     *
     * @param appId 应用程序
     * @param linkType 连接的类型
     * @return AppLinkAddr
     * @throws ClassNotFoundException
     */
    AppLinkAddr getAvailableLinkByAppIdAndType(String appId, String linkType) throws ClassNotFoundException;
    
    /**
     * 方法名：  getAppLinkAddrByAppURL<br>
     * 功能描述：据全路径的IP、PORT、CONTEXT来获取路径信息<br>
     *
     * @param ip 应用程序的IP
     * @param port 应用程序的端口
     * @param context 应用程序的服务上下文
     * @return AppLinkAddr
     * @throws ClassNotFoundException
     */
    AppLinkAddr getAppLinkAddrByAppURL(String ip, String port, String context) throws ClassNotFoundException;
}
