// Stand-in for the framework's resource loader: resolves a path against the classpath's root
// folder (WEB-INF/classes in a web application, target/classes under Maven).
package com.brabelor.framework.util;

import java.io.File;
import java.net.URISyntaxException;

public class WebResourceLoader {

	public static String getResourcePath(String relative) {
		try {
			File root = new File(WebResourceLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			return new File(root, relative).getPath();
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}
}
