/*
 * Downloads a URL and parses its body as one JSON object. The app-list host can be swapped through
 * a system property.
 */
package dev.normerex.libs;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Fetches a JSON object over HTTP. The system property applist.host (host[:port]) points the
 * app-list server's host, applist.example, at another machine.
 */
public class GetData {
	public static final String APP_LIST_HOST = "applist.example";
	public static final String APP_LIST_URL = "http://" + APP_LIST_HOST + "/qlapp/api/get_all_app.php";

	/**
	 * Returns null on any failure: no connection, a status other than 200, or a body that is not
	 * a JSON object.
	 */
	public static JSONObject getData(String url) {
		String host = System.getProperty("applist.host");
		if (host != null) {
			// Only the exact host segment is swapped and the path is kept, so a property of
			// localhost:8080 sends the same request to that port. Other URLs pass through
			// unchanged.
			url = url.replace("//" + APP_LIST_HOST + "/", "//" + host + "/");
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each give up after 5 seconds, so a dead server returns null
			// instead of hanging.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
				in.close();
				return new JSONObject(out.toString("UTF-8"));
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
