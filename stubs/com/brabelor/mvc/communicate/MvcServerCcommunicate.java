// Stand-in for the framework's server communicator: a plain HTTP POST.
package com.brabelor.mvc.communicate;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class MvcServerCcommunicate {

	/** Posts data (JSON) to url; the reply's body, or null when the server cannot be reached or answers with an error. */
	public String postToServer(String data, String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(data.getBytes(StandardCharsets.UTF_8));
			}
			if (conn.getResponseCode() >= 400) {
				return null;
			}
			try (Scanner body = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A")) {
				return body.hasNext() ? body.next() : "";
			}
		} catch (IOException e) {
			return null;
		}
	}
}
