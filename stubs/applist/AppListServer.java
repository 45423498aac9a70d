/*
 * Stand-in for the app-list server that the dev.normerex.libs app lists and the update check
 * read (http://applist.example/qlapp/api/get_all_app.php): it serves the list in
 * stubs/applist/get_all_app.json on this machine. Start it with
 *     java stubs/applist/AppListServer.java [port] [json file]
 * and point the app at it with -Dapplist.host=127.0.0.1:port.
 */
package applist;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AppListServer {
	public static final String PATH = "/qlapp/api/get_all_app.php";

	/** Serves the file's bytes as JSON at PATH on 127.0.0.1; port 0 takes a free port. */
	public static HttpServer start(int port, final String jsonFile) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(PATH, exchange -> {
			byte[] body = Files.readAllBytes(Paths.get(jsonFile));
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		String file = args.length > 1 ? args[1] : "stubs/applist/get_all_app.json";
		start(port, file);
		System.out.println("app list at http://127.0.0.1:" + port + PATH + " (-Dapplist.host=127.0.0.1:" + port + ")");
	}
}
