// Stand-in for the application center: a small HTTP server that answers the library's calls
// from a JSON file of AppLinkAddr; a link answers when a TCP connection to its ip:port opens.
package appcenter;

import com.brabelor.AppCenterSupport.pojo.AppLinkAddr;
import com.brabelor.AppCenterSupport.service.IAppSupportService;
import com.brabelor.AppCenterSupport.util.AppSupportConstants;
import com.brabelor.framework.util.JsonUtil;
import com.brabelor.mvc.pojo.communicate.TransDataObj;
import com.brabelor.mvc.pojo.communicate.TransferStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class AppCenterServer implements IAppSupportService {
	private final List<AppLinkAddr> links;

	AppCenterServer(List<AppLinkAddr> links) {
		this.links = links;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
		System.out.println("application center stand-in listening on localhost:" + args[0]);
	}

	/** Starts the center on localhost:port with the links of linksFile; stop it with stop(0). */
	public static HttpServer start(int port, String linksFile) throws IOException {
		String json = new String(Files.readAllBytes(Paths.get(linksFile)), StandardCharsets.UTF_8);
		AppCenterServer center = new AppCenterServer(JsonUtil.toList(json, AppLinkAddr.class));
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/" + AppSupportConstants.DefaultContext + "/" + AppSupportConstants.DefaultPatten, center::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		byte[] reply;
		try {
			TransferStruct call = (TransferStruct) JsonUtil.toBean(read(exchange.getRequestBody()), TransferStruct.class);
			Object[] params = call.getParams() == null ? new Object[0] : call.getParams();
			Object result = null;
			for (Method m : Class.forName(call.getServiceName()).getMethods()) {
				if (m.getName().equals(call.getMethodName()) && m.getParameterCount() == params.length) {
					result = m.invoke(this, params);
				}
			}
			String retValue = result instanceof String ? (String) result : JsonUtil.toString(result);
			reply = JsonUtil.toString(new TransDataObj(retValue)).getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			status = 500;
			reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	private static String read(InputStream in) {
		try (Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			return body.hasNext() ? body.next() : "";
		}
	}

	private static boolean answers(String host, int port) {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, port), 1000);
			return true;
		} catch (IOException | IllegalArgumentException e) {
			return false;
		}
	}

	private static boolean answers(AppLinkAddr link) {
		return answers(link.getIp(), Integer.parseInt(link.getPort()));
	}

	private List<AppLinkAddr> linksOf(String appId, String linkType) {
		List<AppLinkAddr> found = new ArrayList<>();
		for (AppLinkAddr link : links) {
			if (link.getAppId().equals(appId) && (linkType == null || link.getLinkType().equals(linkType))) {
				found.add(link);
			}
		}
		return found;
	}

	@Override
	public List<AppLinkAddr> getAllAppLinkAddr() {
		return links;
	}

	@Override
	public List<AppLinkAddr> getAppLinkAddr() {
		List<AppLinkAddr> live = new ArrayList<>();
		for (AppLinkAddr link : links) {
			if (answers(link)) {
				live.add(link);
			}
		}
		return live;
	}

	@Override
	public String getAppLinkAddrString(String appId) {
		return JsonUtil.toString(linksOf(appId, null));
	}

	@Override
	public String testAppAvailable(String appId) {
		return getAvailableLinkByAppIdAndType(appId, null) != null ? AppSupportConstants._TRUE_STR : AppSupportConstants._FALSE_STR;
	}

	@Override
	public String testAppUrlAvailable(String url) {
		try {
			URI uri = new URI(url);
			return answers(uri.getHost(), uri.getPort()) ? AppSupportConstants._TRUE_STR : AppSupportConstants._FALSE_STR;
		} catch (URISyntaxException e) {
			return AppSupportConstants._FALSE_STR;
		}
	}

	@Override
	public AppLinkAddr getLinkByAppIdAndType(String appId, String linkType) {
		List<AppLinkAddr> found = linksOf(appId, linkType);
		return found.isEmpty() ? null : found.get(0);
	}

	@Override
	public AppLinkAddr getAvailableLinkByAppIdAndType(String appId, String linkType) {
		for (AppLinkAddr link : linksOf(appId, linkType)) {
			if (answers(link)) {
				return link;
			}
		}
		return null;
	}

	@Override
	public AppLinkAddr getAppLinkAddrByAppURL(String ip, String port, String context) {
		for (AppLinkAddr link : links) {
			if (link.getIp().equals(ip) && link.getPort().equals(port) && link.getContext().equals(context)) {
				return link;
			}
		}
		return null;
	}
}
