/*
 * Drives every IAppSupportService call through a real AppSupportService against AppCenterServer,
 * which each test restarts from a temporary JSON file of four links. Port 8083 is both where the
 * center listens and the port of one of app A's links, so only that link's connection opens. The
 * tests use this to tell the first link of an app apart from the first link that answers, and a
 * stopped center apart from an unknown app.
 */
package com.brabelor.AppCenterSupport.service.impl;

import appcenter.AppCenterServer;
import com.brabelor.AppCenterSupport.pojo.AppLinkAddr;
import com.brabelor.AppCenterSupport.service.IAppSupportService;
import com.brabelor.framework.util.JsonUtil;
import com.sun.net.httpserver.HttpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.*;

/** Each job through AppSupportService against the center stand-in on the cfg port; only the 8083 link answers. */
public class AppSupportServiceTest {
	/**
	 * App A has http on 8091 with context 'a', http on 8083 and socket on 9091; app B has http on
	 * 8092. File order matters for the first-match lookups.
	 */
	private static final String LINKS = "[" + link("A", "http", "8091", "a") + "," + link("A", "http", "8083", "YssAppCenter")
			+ "," + link("A", "socket", "9091", "") + "," + link("B", "http", "8092", "b") + "]";
	private HttpServer center;
	private final IAppSupportService service = new AppSupportService();

	private static String link(String appId, String linkType, String port, String context) {
		return "{appId:'" + appId + "',linkType:'" + linkType + "',ip:'localhost',port:'" + port + "',context:'" + context + "'}";
	}

	@Before
	public void startCenter() throws Exception {
		File links = File.createTempFile("links", ".json");
		links.deleteOnExit();
		Files.write(links.toPath(), LINKS.getBytes(StandardCharsets.UTF_8));
		// The center is stopped again in stopCenter, so each test gets a fresh one reading the
		// same file.
		center = AppCenterServer.start(8083, links.getPath());
	}

	@After
	public void stopCenter() {
		center.stop(0);
	}

	@Test
	public void webInfSettingsWinOverCfg() throws Exception {
		// The path is relative to the working directory. A service built after the file is written
		// sees port 8099, so the null shows it did not reach the center on 8083; the shared field
		// service was built earlier and is not used.
		File webInf = new File("WEB-INF/AppCenterAddr.properties");
		webInf.getParentFile().mkdirs();
		try {
			Files.write(webInf.toPath(), "Host=localhost\nPort=8099\n".getBytes(StandardCharsets.UTF_8));
			assertNull(new AppSupportService().getAllAppLinkAddr());
		} finally {
			// Removing the file and its folder keeps the other tests on the cfg settings.
			webInf.delete();
			webInf.getParentFile().delete();
		}
	}

	@Test
	public void getAllAppLinkAddr() throws Exception {
		List<AppLinkAddr> all = service.getAllAppLinkAddr();
		assertEquals(4, all.size());
		// The file's order is kept, so B comes fourth.
		assertEquals("B", all.get(3).getAppId());
	}

	@Test
	public void getAppLinkAddrKeepsThoseThatAnswer() throws Exception {
		List<AppLinkAddr> live = service.getAppLinkAddr();
		assertEquals(1, live.size());
		assertEquals("8083", live.get(0).getPort());
	}

	@Test
	public void getAppLinkAddrString() throws Exception {
		List<AppLinkAddr> links = JsonUtil.toList(service.getAppLinkAddrString("B"), AppLinkAddr.class);
		assertEquals(1, links.size());
		assertEquals("8092", links.get(0).getPort());
	}

	@Test
	public void testAppAvailable() throws Exception {
		assertEquals("true", service.testAppAvailable("A"));
		assertEquals("false", service.testAppAvailable("B"));
	}

	@Test
	public void testAppUrlAvailable() throws Exception {
		assertEquals("true", service.testAppUrlAvailable("http://localhost:8083/YssAppCenter"));
		assertEquals("false", service.testAppUrlAvailable("socket://localhost:8092"));
	}

	@Test
	public void getLinkByAppIdAndType() throws Exception {
		// 8091 comes first in the file and is returned although nothing answers on it.
		assertEquals("8091", service.getLinkByAppIdAndType("A", "http").getPort());
		assertEquals("9091", service.getLinkByAppIdAndType("A", "socket").getPort());
	}

	@Test
	public void getAvailableLinkByAppIdAndType() throws Exception {
		// 8091 is skipped because its connection fails; socket 9091 has no listener, so the result
		// is null.
		assertEquals("8083", service.getAvailableLinkByAppIdAndType("A", "http").getPort());
		assertNull(service.getAvailableLinkByAppIdAndType("A", "socket"));
	}

	@Test
	public void getAppLinkAddrByAppURL() throws Exception {
		assertEquals("B", service.getAppLinkAddrByAppURL("localhost", "8092", "b").getAppId());
		// Ip, port and context must all match; context 'a' belongs to port 8091, not 8092.
		assertNull(service.getAppLinkAddrByAppURL("localhost", "8092", "a"));
	}

	@Test
	public void centerStoppedGivesNullListsEmptyStringsNullLinks() throws Exception {
		center.stop(0);
		assertNull(service.getAllAppLinkAddr());
		assertNull(service.getAppLinkAddr());
		// An unreachable center gives an empty string for string results, unlike the '[]' and
		// 'false' that a reachable center gives for an unknown app, tested below.
		assertEquals("", service.getAppLinkAddrString("A"));
		assertEquals("", service.testAppAvailable("A"));
		assertEquals("", service.testAppUrlAvailable("http://localhost:8083"));
		assertNull(service.getLinkByAppIdAndType("A", "http"));
		assertNull(service.getAvailableLinkByAppIdAndType("A", "http"));
		assertNull(service.getAppLinkAddrByAppURL("localhost", "8083", "YssAppCenter"));
	}

	@Test
	public void unknownAppIdGivesNullLinksAndFalse() throws Exception {
		assertNull(service.getLinkByAppIdAndType("Z", "http"));
		assertNull(service.getAvailableLinkByAppIdAndType("Z", "http"));
		assertEquals("false", service.testAppAvailable("Z"));
		assertEquals("[]", service.getAppLinkAddrString("Z"));
	}

	@Test
	public void malformedUrlIsNotAvailable() throws Exception {
		// The space makes URI parsing fail. The second URL has no port, so getPort gives -1 and
		// the socket address rejects it; both cases end in false.
		assertEquals("false", service.testAppUrlAvailable("http://local host:8083"));
		assertEquals("false", service.testAppUrlAvailable("http://localhost"));
	}
}
