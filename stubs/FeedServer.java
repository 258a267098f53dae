/*
 * Stand-in for the feed server (feeds.example): the JDK's own HTTP server on 127.0.0.1:80, serving
 * the files of a data folder (stubs/feeds, or the folder given as the argument); 404 for a missing
 * file. Requests map to files as the app asks for them:
 *   /data.asp?file=en/today.txt               -> en/today.txt
 *   /league/league_en_android.xml             -> league/league_en_android.xml
 *   /data/EPL_matchlist.txt&Timezone=CET      -> data/EPL_matchlist.txt (all from the first '&' dropped)
 * Run: java stubs/FeedServer.java [folder]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FeedServer {

	public static void main(String[] args) throws IOException {
		Path root = Paths.get(args.length > 0 ? args[0] : "stubs/feeds");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> {
			Path file = root.resolve(fileOf(exchange.getRequestURI()));
			int status = Files.isRegularFile(file) ? 200 : 404;
			byte[] body = status == 200 ? Files.readAllBytes(file)
					: ("no file " + file).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("feed server on http://127.0.0.1:80/ serving " + root.toAbsolutePath());
	}

	/** The data file a request names, relative to the data folder. */
	static String fileOf(URI uri) {
		String path = uri.getPath();
		if (path.equals("/data.asp") && uri.getQuery() != null) {
			for (String pair : uri.getQuery().split("&")) {
				if (pair.startsWith("file=")) {
					return pair.substring("file=".length());
				}
			}
		}
		int amp = path.indexOf('&');
		return (amp >= 0 ? path.substring(0, amp) : path).substring(1);
	}
}
