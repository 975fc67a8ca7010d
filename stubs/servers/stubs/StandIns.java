package stubs;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Stand-ins for the outside servers that the app names, which can't be had here. stubs/hosts maps
 * their hosts to this machine, and these servers listen on the ports of the app's URLs:
 * - feed.example:80, the program RSS (stubs/data/rss_sports.xml, its date tokens filled in);
 * - xml.eplayer.performgroup.com:80, the video MRSS (stubs/data/videos.xml), by page or by range;
 * - images.example, videos.example and cdj.topmercato.com:80, the images (logos, thumbnails): each
 *   path gets one solid square in a colour derived from the path;
 * - push.example:7777, the push server, which keeps the registered tokens of each app;
 * - alerts.example:443, https under stubs/alerts.p12, the alerts XML (stubs/data/alerts.xml).
 */
public class StandIns {

	/** Items the video feed serves when no range is asked. */
	static final int VIDEO_PAGE = 6;

	/** Tokens registered at the push stand-in, by app. */
	public static final Map<String, Set<String>> pushTokens = Collections.synchronizedMap(new HashMap<String, Set<String>>());

	private static final List<HttpServer> servers = new ArrayList<>();

	public static synchronized void start() throws Exception {
		if (!servers.isEmpty()) {
			return;
		}
		HttpServer feed = HttpServer.create(new InetSocketAddress(80), 0);
		feed.createContext("/rss_sports.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, 200, fillDates(read("rss_sports.xml")));
			}
		});
		feed.createContext("/eplayer/mrss/YOUR_PARTNER_KEY/YOUR_FEED_ID", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, 200, videos(exchange.getRequestURI().getPath()));
			}
		});
		feed.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				image(exchange);
			}
		});
		servers.add(feed);

		HttpServer push = HttpServer.create(new InetSocketAddress(7777), 0);
		push.createContext("/gcm/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				push(exchange);
			}
		});
		servers.add(push);

		HttpsServer alerts = HttpsServer.create(new InetSocketAddress(443), 0);
		alerts.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		alerts.createContext("/secure/notification", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, 200, read("alerts.xml"));
			}
		});
		servers.add(alerts);

		for (HttpServer server : servers) {
			server.start();
		}
	}

	public static synchronized void stop() {
		for (HttpServer server : servers) {
			server.stop(0);
		}
		servers.clear();
	}

	private static String read(String name) throws IOException {
		return new String(Files.readAllBytes(Paths.get("stubs/data", name)), StandardCharsets.UTF_8);
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/**
	 * {{DAY+N}} becomes the date N days from today, {{NOW+M}} or {{NOW-M}} the date and time M
	 * minutes from now.
	 */
	static String fillDates(String xml) {
		Matcher matcher = Pattern.compile("\\{\\{(DAY|NOW)([+-]\\d+)\\}\\}").matcher(xml);
		StringBuffer filled = new StringBuffer();
		while (matcher.find()) {
			Calendar calendar = Calendar.getInstance();
			boolean day = matcher.group(1).equals("DAY");
			calendar.add(day ? Calendar.DAY_OF_YEAR : Calendar.MINUTE, Integer.parseInt(matcher.group(2)));
			String format = day ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
			matcher.appendReplacement(filled, new SimpleDateFormat(format).format(calendar.getTime()));
		}
		matcher.appendTail(filled);
		return filled.toString();
	}

	/**
	 * The first page of items, or with a path ending in /{first}-{last} the items first to last,
	 * counted from 1; none past the end.
	 */
	static String videos(String path) throws IOException {
		String xml = read("videos.xml");
		Matcher range = Pattern.compile("/(\\d+)-(\\d+)$").matcher(path);
		int first = 1;
		int last = VIDEO_PAGE;
		if (range.find()) {
			first = Integer.parseInt(range.group(1));
			last = Integer.parseInt(range.group(2));
		}
		Matcher item = Pattern.compile("\\s*<item>.*?</item>", Pattern.DOTALL).matcher(xml);
		StringBuffer kept = new StringBuffer();
		for (int i = 1; item.find(); i++) {
			item.appendReplacement(kept, i >= first && i <= last ? Matcher.quoteReplacement(item.group()) : "");
		}
		item.appendTail(kept);
		return kept.toString();
	}

	/**
	 * One solid square in a colour derived from the path, in the format that its extension names
	 * (png, gif, jpg); 404 for a path that is not an image.
	 */
	private static void image(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Matcher extension = Pattern.compile("\\.(png|gif|jpg)$").matcher(path);
		if (!extension.find()) {
			reply(exchange, 404, "");
			return;
		}
		int[] pixels = new int[40 * 40];
		Arrays.fill(pixels, path.hashCode() & 0xFFFFFF);
		BufferedImage square = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		square.setRGB(0, 0, 40, 40, pixels, 0, 40);
		exchange.getResponseHeaders().set("Content-Type", "image/" + extension.group(1).replace("jpg", "jpeg"));
		exchange.sendResponseHeaders(200, 0);
		try (OutputStream out = exchange.getResponseBody()) {
			ImageIO.write(square, extension.group(1), out);
		}
	}

	private static void push(HttpExchange exchange) throws IOException {
		String action = exchange.getRequestURI().getPath().substring("/gcm/".length());
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] keyValue = pair.split("=", 2);
			if (keyValue.length == 2) {
				form.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
			}
		}
		String token = form.get("token");
		if (!"POST".equals(exchange.getRequestMethod()) || token == null || token.isEmpty()
				|| !(action.equals("register") || action.equals("unregister"))) {
			reply(exchange, 400, "");
			return;
		}
		String app = String.valueOf(form.get("app"));
		synchronized (pushTokens) {
			if (!pushTokens.containsKey(app)) {
				pushTokens.put(app, new TreeSet<String>());
			}
			if (action.equals("register")) {
				pushTokens.get(app).add(token);
			} else {
				pushTokens.get(app).remove(token);
			}
		}
		System.out.println("push stand-in: " + action + " " + token + " for " + app);
		reply(exchange, 200, "");
	}

	private static SSLContext sslContext() throws Exception {
		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream("stubs/alerts.p12")) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keyStore, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagers.getKeyManagers(), null, null);
		return context;
	}
}
