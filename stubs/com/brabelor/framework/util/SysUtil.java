// Stand-in for the framework's system helper: reads a properties file.
package com.brabelor.framework.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SysUtil {

	/** The file's properties; empty when it cannot be read, so each key takes its default. */
	public static Properties ReadProperties(String file) {
		Properties prop = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			prop.load(in);
		} catch (IOException e) {
			prop.clear();
		}
		return prop;
	}
}
