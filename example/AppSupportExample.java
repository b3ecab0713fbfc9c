// The library's example: asks the application center (cfg/AppCenterAddr.properties) each call once.
// Arguments: appId linkType url, for instance Portal http http://localhost:8083/YssAppCenter
import com.brabelor.AppCenterSupport.pojo.AppLinkAddr;
import com.brabelor.AppCenterSupport.service.IAppSupportService;
import com.brabelor.AppCenterSupport.service.impl.AppSupportService;
import com.brabelor.framework.util.JsonUtil;

/**
 * Needs three arguments; with fewer, reading args throws ArrayIndexOutOfBoundsException before the
 * center is asked anything.
 */
public class AppSupportExample {

	public static void main(String[] args) throws ClassNotFoundException {
		String appId = args[0], linkType = args[1], url = args[2];
		IAppSupportService service = new AppSupportService();
		System.out.println("getAllAppLinkAddr: " + JsonUtil.toString(service.getAllAppLinkAddr()));
		System.out.println("getAppLinkAddr: " + JsonUtil.toString(service.getAppLinkAddr()));
		System.out.println("getAppLinkAddrString: " + service.getAppLinkAddrString(appId));
		System.out.println("testAppAvailable: " + service.testAppAvailable(appId));
		System.out.println("testAppUrlAvailable: " + service.testAppUrlAvailable(url));
		// The link is kept because the last call reuses its ip, port and context to look the same
		// address up again by URL.
		AppLinkAddr link = service.getLinkByAppIdAndType(appId, linkType);
		System.out.println("getLinkByAppIdAndType: " + JsonUtil.toString(link));
		System.out.println("getAvailableLinkByAppIdAndType: " + JsonUtil.toString(service.getAvailableLinkByAppIdAndType(appId, linkType)));
		// The lookup gives null for an unknown app or type, or when the center cannot be reached,
		// and the reuse below would then throw NullPointerException.
		if (link != null) {
			System.out.println("getAppLinkAddrByAppURL: " + JsonUtil.toString(service.getAppLinkAddrByAppURL(link.getIp(), link.getPort(), link.getContext())));
		}
	}
}
