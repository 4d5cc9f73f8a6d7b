/*
 * In-memory stand-in for the app's remote services: its places server, under its three names
 * (http://accessibleplaces.example/places, http://places.example/places,
 * http://places-api.example/places), and Google's Places autocomplete / text search and
 * Geocoding web services (https://maps.googleapis.com/...), answered from
 * stubs/standin/google-places.txt.
 * It is reached through the JVM's proxy settings, which start() sets: plain HTTP goes to an
 * HttpServer acting as the proxy; HTTPS goes to a small CONNECT tunnel that forwards to an
 * HttpsServer whose key is the PKCS12 file named by javax.net.ssl.trustStore.
 */
package standin;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.*;
import org.json.*;

public class StandInServer {
	private static final String PHOTO_BASE = "http://accessibleplaces.example/places/photo/";
	private static final String[] FLAGS = {"wheel", "blind", "aids", "braille"};

	/** A place of the places service (its reports add up here), or a line of google-places.txt. */
	private static class Place {
		int id, facility;
		int[] counts = new int[FLAGS.length]; // reports that said "1", in FLAGS order
		String name, address, description = "";
		double lat, lng;
		byte[] photo;

		Place(String name, String address, double lat, double lng) {
			this.name = name;
			this.address = address;
			this.lat = lat;
			this.lng = lng;
		}
	}

	private final List<Place> places = new ArrayList<>();
	private final List<Place> google = new ArrayList<>();
	private ExecutorService executor;
	private HttpServer http;
	private HttpsServer https;
	private ServerSocket tunnel;

	public static StandInServer start() throws Exception {
		StandInServer s = new StandInServer();
		s.loadGooglePlaces();
		s.executor = Executors.newCachedThreadPool(StandInServer::daemon);
		InetAddress lo = InetAddress.getByName("127.0.0.1");
		s.http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
		s.https = HttpsServer.create(new InetSocketAddress(lo, 0), 0);
		s.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		for (HttpServer server : new HttpServer[] {s.http, s.https}) {
			server.createContext("/", s::handle);
			server.setExecutor(s.executor);
			server.start();
		}
		s.tunnel = new ServerSocket(0, 50, lo);
		daemon(() -> {
			try {
				while (true) {
					Socket client = s.tunnel.accept();
					daemon(() -> s.connect(client)).start();
				}
			} catch (IOException closed) {
			}
		}).start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(s.http.getAddress().getPort()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(s.tunnel.getLocalPort()));
		System.setProperty("http.nonProxyHosts", "none.invalid");
		return s;
	}

	public void stop() {
		http.stop(0);
		https.stop(0);
		close(tunnel);
		executor.shutdownNow();
		// The proxy settings stay, so that a request after stop() is refused at once.
	}

	private static SSLContext sslContext() throws Exception {
		char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
		KeyStore ks = KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore")), pass);
		// SunJSSE explicitly, so a provider installed by the test environment does not take over.
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		kmf.init(ks, pass);
		SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	private void loadGooglePlaces() throws IOException {
		for (String line : Files.readAllLines(Paths.get("stubs/standin/google-places.txt"), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|");
			if (f.length == 4 && !line.startsWith("#"))
				google.add(new Place(f[0].trim(), f[1].trim(), Double.parseDouble(f[2].trim()), Double.parseDouble(f[3].trim())));
		}
	}

	private static Thread daemon(Runnable r) {
		Thread t = new Thread(r, "standin");
		t.setDaemon(true);
		return t;
	}

	private void connect(Socket client) {
		try {
			InputStream in = client.getInputStream();
			StringBuilder head = new StringBuilder();
			int c;
			while ((c = in.read()) != -1 && head.length() < 8192) {
				head.append((char) c);
				if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n"))
					break;
			}
			if (!head.toString().startsWith("CONNECT "))
				throw new IOException("not a CONNECT request");
			Socket server = new Socket(InetAddress.getByName("127.0.0.1"), https.getAddress().getPort());
			client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			daemon(() -> pipe(client, server)).start();
			daemon(() -> pipe(server, client)).start();
		} catch (IOException e) {
			close(client);
		}
	}

	private static void close(Closeable c) {
		try {
			c.close();
		} catch (IOException ignored) {
		}
	}

	private static void pipe(Socket from, Socket to) {
		try (from; to) {
			from.getInputStream().transferTo(to.getOutputStream());
		} catch (IOException ignored) {
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			// No key parameter is ever read, whereas Google's web services refuse a request
			// without a valid key with REQUEST_DENIED.
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			byte[] jpeg = path.matches("/places/photo/\\d{1,9}\\.jpg") ? photo(Integer.parseInt(path.replaceAll("\\D", ""))) : null;
			if (path.equals("/places") && ex.getRequestMethod().equals("POST"))
				send(ex, 200, "application/json", addReport(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			else if (path.equals("/places") && ex.getRequestMethod().equals("GET"))
				send(ex, 200, "application/json", findPlaces(q));
			else if (jpeg != null)
				send(ex, 200, "image/jpeg", jpeg);
			else if (path.equals("/maps/api/place/autocomplete/json"))
				send(ex, 200, "application/json", search(q.getOrDefault("input", ""), true));
			else if (path.equals("/maps/api/place/textsearch/json"))
				send(ex, 200, "application/json", search(q.containsKey("input") ? q.get("input") : q.getOrDefault("query", ""), false));
			else if (path.equals("/maps/api/geocode/json"))
				send(ex, 200, "application/json", geocode(q.getOrDefault("latlng", "")));
			else
				send(ex, 404, "application/json", error("not found: " + path));
		} catch (IllegalArgumentException | JSONException e) { // NumberFormatException included
			// Bad input gets HTTP 400 with status "error" here, whereas Google's web services
			// answer HTTP 200 with status INVALID_REQUEST.
			send(ex, 400, "application/json", error(e.getMessage()));
		} catch (RuntimeException e) {
			send(ex, 500, "application/json", error(String.valueOf(e)));
		} finally {
			ex.close();
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> m = new HashMap<>();
		if (raw != null)
			for (String part : raw.split("&")) {
				int eq = part.indexOf('=');
				String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
				m.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return m;
	}

	private static void send(HttpExchange ex, int code, String type, Object body) throws IOException {
		byte[] b = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type.startsWith("image") ? type : type + "; charset=utf-8");
		ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		if (b.length > 0)
			try (OutputStream out = ex.getResponseBody()) {
				out.write(b);
			}
	}

	private static String error(String msg) {
		return new JSONObject(Map.of("status", "error", "error", String.valueOf(msg))).toString();
	}

	private static String lower(String s) {
		return s.toLowerCase(Locale.ROOT);
	}

	/** The places within the radius of the point, nearest first. */
	private static List<Place> near(List<Place> from, double lat, double lng, double radiusKm) {
		List<Place> found = new ArrayList<>();
		for (Place p : from)
			if (km(lat, lng, p.lat, p.lng) <= radiusKm)
				found.add(p);
		found.sort(Comparator.comparingDouble(p -> km(lat, lng, p.lat, p.lng)));
		return found;
	}

	/** Great-circle distance in km. */
	private static double km(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private synchronized JSONObject addReport(String body) throws JSONException {
		JSONObject in = new JSONObject(body.trim());
		String name = in.optString("name", "").trim(), address = in.optString("address", "").trim();
		double lat = in.getDouble("lat"), lng = in.getDouble("lng");
		int facility = in.getInt("facility");
		if (address.isEmpty() || Double.isNaN(lat) || Double.isNaN(lng) || facility < 1 || facility > 18)
			throw new IllegalArgumentException("address, lat, lng and facility 1-18 are required");
		String file = in.optString("file", "");
		byte[] jpeg = file.isBlank() ? null : Base64.getMimeDecoder().decode(file);
		Place p = places.stream().filter(x -> x.name.equalsIgnoreCase(name) && x.address.equalsIgnoreCase(address)).findFirst().orElse(null);
		if (p == null) {
			places.add(p = new Place(name, address, lat, lng));
			p.id = places.size();
			p.facility = facility;
		}
		for (int i = 0; i < FLAGS.length; i++)
			p.counts[i] += "1".equals(in.optString(FLAGS[i]).trim()) ? 1 : 0;
		if (jpeg != null && jpeg.length > 0)
			p.photo = jpeg;
		if (!in.optString("description", "").isBlank())
			p.description = in.optString("description");
		return new JSONObject().put("status", "saved").put("id", p.id);
	}

	private synchronized JSONArray findPlaces(Map<String, String> q) throws JSONException {
		List<Place> found = new ArrayList<>();
		Integer facility = q.containsKey("facility") ? Integer.valueOf(q.get("facility").trim()) : null;
		if (q.containsKey("lat") && q.containsKey("lng"))
			found = near(places, Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lng")), 10.0);
		else if (q.containsKey("address")) {
			for (Place p : places)
				if (lower(p.address).contains(lower(q.get("address").trim())))
					found.add(p);
		} else
			throw new IllegalArgumentException("lat and lng, or address, required");
		JSONArray out = new JSONArray();
		for (Place p : found)
			if (facility == null || p.facility == facility.intValue()) {
				JSONObject o = new JSONObject().put("name", p.name).put("address", p.address).put("facility", p.facility)
						.put("lat", p.lat).put("lng", p.lng).put("photo", p.photo == null ? "" : PHOTO_BASE + p.id + ".jpg")
						.put("description", p.description);
				for (int i = 0; i < FLAGS.length; i++)
					o.put(FLAGS[i] + "_count", p.counts[i]);
				out.put(o);
			}
		return out;
	}

	private synchronized byte[] photo(int id) {
		return id >= 1 && id <= places.size() ? places.get(id - 1).photo : null;
	}

	/** Autocomplete matches name or address; text search matches "name, address" or name. */
	private JSONObject search(String input, boolean autocomplete) throws JSONException {
		// Predictions carry only a description, and results only name, formatted_address and
		// geometry, where Google's also carry fields such as place_id.
		JSONArray list = new JSONArray();
		// Empty input gives ZERO_RESULTS here, while Google's autocomplete answers a missing input
		// with INVALID_REQUEST. Matching is a case-insensitive substring test over the file's
		// lines in file order, not Google's ranking.
		String text = lower(input.trim());
		for (Place g : google)
			if (!text.isEmpty() && (lower(g.name).contains(text) || lower(autocomplete ? g.address : g.name + ", " + g.address).contains(text)))
				list.put(autocomplete ? new JSONObject().put("description", g.name + ", " + g.address)
						: new JSONObject().put("name", g.name).put("formatted_address", g.address).put("geometry", location(g)));
		return answer(autocomplete ? "predictions" : "results", list);
	}

	private JSONObject geocode(String latlng) throws JSONException {
		String[] f = latlng.split(",");
		if (f.length != 2)
			throw new IllegalArgumentException("latlng must be LAT,LNG");
		JSONArray results = new JSONArray();
		// Reverse geocoding here lists the file's places within 50 km, nearest first, while
		// Google's returns addresses for the given point itself.
		for (Place g : near(google, Double.parseDouble(f[0]), Double.parseDouble(f[1]), 50.0))
			results.put(new JSONObject().put("formatted_address", g.address).put("geometry", location(g)));
		return answer("results", results);
	}

	private static JSONObject answer(String key, JSONArray list) throws JSONException {
		// Only OK or ZERO_RESULTS is ever sent, while Google also uses codes such as
		// OVER_QUERY_LIMIT and REQUEST_DENIED.
		return new JSONObject().put("status", list.length() > 0 ? "OK" : "ZERO_RESULTS").put(key, list);
	}

	private static JSONObject location(Place g) throws JSONException {
		return new JSONObject().put("location", new JSONObject().put("lat", g.lat).put("lng", g.lng));
	}
}
