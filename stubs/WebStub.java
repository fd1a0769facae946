// Stand-in for the web servers the app talks to: sports.yahoo.com's feeds, the schedule file on the
// maker's site (apps.example) and Twitter's 2010 REST API (statuses/update, friendships/create,
// statuses/user_timeline). The app reaches it through the JVM's proxy setting
// (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so its http:// URLs stay as they are.
// Any other GET answers the file FOLDER/<host><path>.
// Run: java stubs/WebStub.java PORT FOLDER
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Hashtable;
import java.util.Vector;

public class WebStub implements HttpHandler {
	/** Each user's statuses, oldest first. */
	public Hashtable<String, Vector<String>> statuses = new Hashtable<String, Vector<String>>();
	/** The accounts each user follows. */
	public Hashtable<String, Vector<String>> follows = new Hashtable<String, Vector<String>>();
	public HttpServer server;
	File folder;

	public static void main(String[] args) throws IOException {
		new WebStub(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("WebStub on 127.0.0.1:" + args[0] + " serving " + args[1]);
	}

	public WebStub(int port, File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public void handle(HttpExchange ex) throws IOException {
		URI uri = ex.getRequestURI();
		String path = uri.getPath();
		String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host").split(":")[0];
		boolean post = ex.getRequestMethod().equals("POST");
		String timeline = "/1/statuses/user_timeline/";
		String create = "/1/friendships/create/";
		if (path.startsWith(timeline) && path.endsWith(".rss")) {
			String name = path.substring(timeline.length(), path.length() - 4);
			StringBuffer rss = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>"
					+ "<title>Twitter / " + name + "</title><link>http://twitter.com/" + name + "</link>\n");
			Vector<String> list = statuses.get(name);
			for (int i = list == null ? 0 : list.size() - 1; i >= 0; i--)
				rss.append("<item><title>" + escape(name + ": " + list.get(i)) + "</title><link>http://twitter.com/"
						+ name + "/statuses/" + (i + 1) + "</link></item>\n");
			answer(ex, 200, "application/rss+xml", rss.append("</channel></rss>\n").toString().getBytes("UTF-8"));
		} else if (post && (path.equals("/1/statuses/update.xml") || path.startsWith(create) && path.endsWith(".xml"))) {
			String user = user(ex);
			if (user == null) {
				ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Twitter API\"");
				answer(ex, 401, "text/plain", "Could not authenticate you.\n".getBytes("UTF-8"));
			} else if (path.startsWith(create)) {
				String name = path.substring(create.length(), path.length() - 4);
				// Every follow is simply recorded, even for an account that does not exist or one
				// already followed, where the real Twitter API refuses both.
				list(follows, user).add(name);
				answer(ex, 200, "application/xml", ("<user><screen_name>" + escape(name) + "</screen_name></user>\n").getBytes("UTF-8"));
			} else {
				String status = "";
				for (String pair : new String(ex.getRequestBody().readAllBytes(), "UTF-8").split("&"))
					if (pair.startsWith("status="))
						status = URLDecoder.decode(pair.substring(7), "UTF-8");
				Vector<String> list = list(statuses, user);
				list.add(status);
				answer(ex, 200, "application/xml", ("<status><id>" + list.size() + "</id><text>" + escape(status)
						+ "</text><user><screen_name>" + escape(user) + "</screen_name></user></status>\n").getBytes("UTF-8"));
			}
		} else {
			File file = new File(folder, host + path);
			if (file.isFile())
				answer(ex, 200, "application/xml", Files.readAllBytes(file.toPath()));
			else
				answer(ex, 404, "text/plain", ("No file " + file + "\n").getBytes("UTF-8"));
		}
	}

	/** The user of the basic-auth header, or null when the user or the password is missing. */
	private static String user(HttpExchange ex) throws IOException {
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		if (auth == null || !auth.startsWith("Basic "))
			return null;
		String[] pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), "UTF-8").split(":", 2);
		// Any user with a non-empty password is accepted here, while the real Twitter API checks
		// the password against the account.
		if (pair.length < 2 || pair[0].length() == 0 || pair[1].length() == 0)
			return null;
		return pair[0];
	}

	private static synchronized Vector<String> list(Hashtable<String, Vector<String>> table, String user) {
		if (!table.containsKey(user))
			table.put(user, new Vector<String>());
		return table.get(user);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void answer(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
