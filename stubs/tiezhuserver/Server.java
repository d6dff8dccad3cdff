// Stand-in for the app's backend server (铁助): HTTP transport, dispatcher, files and pages.
package tiezhuserver;

import com.squareup.wire.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Server {

	/** New listings and applications pass the back office at once when true; it never pays anything. */
	public boolean autoApprove = true;

	final Store st = new Store();
	final Ref ref;
	private final Map<String, Method> calls = new HashMap<>();
	private final Map<Class<?>, Object> handlers = new HashMap<>();
	private HttpServer http;

	Server() throws IOException {
		ref = new Ref(Server.class.getResourceAsStream("/tiezhuserver/data.txt"));
		for (Object h : new Object[] { new Calls(this), new Listings(this), new More(this) }) {
			handlers.put(h.getClass(), h);
			for (Method m : h.getClass().getDeclaredMethods())
				if (m.getName().startsWith("M") && m.getParameterCount() == 1 && m.getParameterTypes()[0] == Req.class)
					calls.put(m.getName(), m);
		}
		for (String[] f : ref.rows("file")) st.files.put(f[0], png(Integer.parseInt(f[1], 16), Integer.parseInt(f[2]), Integer.parseInt(f[3])));
		for (String[] u : ref.rows("user")) {
			Rec r = new Rec().set("id", u[0]).set("phone", u[1]).set("password", u[2]).set("nickName", u[3]).set("companyName", u[4])
					.set("isAuthorized", u[5]).set("isCxsj", u[6]).set("isBelong", u[7]).set("reputationFee", u[8]).set("coin", u[9])
					.set("headImg", u[10]).set("address", u[11]).set("gisLng", u[12]).set("gisLat", u[13]).set("sex", 1).set("regTime", System.currentTimeMillis());
			st.add("user", r);
		}
	}

	Calls calls() {
		return (Calls) handlers.get(Calls.class);
	}

	Listings listings() {
		return (Listings) handlers.get(Listings.class);
	}

	More more() {
		return (More) handlers.get(More.class);
	}

	public static Server start(int port) {
		try {
			Server s = new Server();
			s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			s.http.createContext("/api/", s::api);
			s.http.createContext("/", s::get);
			s.http.start();
			return s;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The back office's verdict on the listing with this id (of any kind): 2 rejected, 3 approved, 4 sold / rented. */
	public void review(String id, int status) {
		synchronized (st) {
			for (String t : new String[] { "equipment", "seek", "cloud", "recruit", "resume" })
				if (st.get(t, id) != null) st.get(t, id).set("status", status);
		}
	}

	/** The payment provider's notice that userId's latest payment went through (tests only, after paying). */
	public void paid(String userId) {
		synchronized (st) {
			more().paid(userId);
		}
	}

	/** The SMS that phone received: the latest code sent to it for type (0 forms, 1 register, 2 reset password). */
	public String sms(String phone, int type) {
		synchronized (st) {
			return st.codes.get(phone + "|" + type);
		}
	}

	public static void main(String[] args) {
		int port = 8421;
		boolean pending = false;
		for (String a : args) {
			if (a.equals("--pending")) pending = true;
			else port = Integer.parseInt(a);
		}
		Server s = start(port);
		s.autoApprove = !pending;
		System.out.println("tiezhu server on http://127.0.0.1:" + s.port() + (pending ? " (listings stay pending)" : ""));
	}

	private void api(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring("/api/".length());
		int code = 0;
		String msg = "";
		String type = "";
		byte[] out = new byte[0];
		try {
			Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			if (ex.getRequestURI().getRawQuery() != null) p.putAll(form(ex.getRequestURI().getRawQuery()));
			byte[] body = p.containsKey("_body") ? Base64.getDecoder().decode(p.get("_body").replace(' ', '+')) : null;
			Method m = calls.get(name);
			if (m == null) throw new Req.Err(404, "未知接口: " + name);
			Message reply;
			synchronized (st) {
				Req r = new Req(name, p, body, st, "http://" + ex.getRequestHeaders().getFirst("Host"));
				reply = (Message) m.invoke(handlers.get(m.getDeclaringClass()), r);
			}
			if (reply != null) {
				out = reply.toByteArray();
				type = reply.getClass().getName();
			}
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof Req.Err) {
				code = ((Req.Err) t).code;
				msg = t.getMessage();
			} else {
				t.printStackTrace();
				code = 500;
				msg = "服务器错误: " + t;
			}
		} catch (Req.Err e) {
			code = e.code;
			msg = e.getMessage();
		} catch (Exception | Error e) {
			e.printStackTrace();
			code = 500;
			msg = "服务器错误: " + e;
		}
		ex.getResponseHeaders().set("X-Error", String.valueOf(code));
		ex.getResponseHeaders().set("X-Msg", URLEncoder.encode(msg == null ? "" : msg, "UTF-8"));
		ex.getResponseHeaders().set("X-Type", type);
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		send(ex, 200, out);
	}

	static Map<String, String> form(String s) {
		Map<String, String> p = new HashMap<>();
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return p;
	}

	/** GET /download.do?id=, /realshow/<id> and the /h5/ pages. */
	private void get(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String q = ex.getRequestURI().getRawQuery();
		byte[] file = null;
		String html = null;
		synchronized (st) {
			if (path.equals("/download.do")) file = st.files.get(form(q == null ? "" : q).get("id"));
			else if (path.startsWith("/realshow/")) file = st.files.get(path.substring("/realshow/".length()));
			else if (path.startsWith("/h5/1/richtext/")) {
				String[] pg = ref.row("page", 0, path.substring("/h5/1/richtext/".length()));
				if (pg != null) html = page(pg[1], "<p>" + esc(pg[2]).replace("\\n", "</p><p>") + "</p>");
			} else if (path.startsWith("/h5/2/richtext/")) {
				String[] f = ref.row("focus", 1, path.substring("/h5/2/richtext/".length()));
				if (f != null) html = page(f[5], "<p>" + esc(f[6]).replace("\\n", "</p><p>") + "</p>");
			} else if (path.startsWith("/h5/equipment/share/")) {
				html = listings().shareHtml(path.substring("/h5/equipment/share/".length()));
			}
		}
		if (file != null) {
			ex.getResponseHeaders().set("Content-Type", contentType(file));
			send(ex, 200, file);
		} else if (html != null) {
			ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			send(ex, 200, html.getBytes(StandardCharsets.UTF_8));
		} else {
			ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
			send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	static String contentType(byte[] b) {
		if (b.length > 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
		if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) return "image/jpeg";
		if (b.length > 8 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') return "video/mp4";
		return "application/octet-stream";
	}

	static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static String page(String title, String bodyHtml) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
				+ esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + bodyHtml + "</body></html>";
	}

	/** A plain one-colour RGB PNG (used for the pictures named in data.txt). */
	static byte[] png(int rgb, int w, int h) throws IOException {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < h; y++) {
			raw.write(0);
			for (int x = 0; x < w; x++) {
				raw.write(rgb >> 16 & 0xff);
				raw.write(rgb >> 8 & 0xff);
				raw.write(rgb & 0xff);
			}
		}
		Deflater d = new Deflater();
		d.setInput(raw.toByteArray());
		d.finish();
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		while (!d.finished()) z.write(buf, 0, d.deflate(buf));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 });
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		out.write(ByteBuffer.allocate(4).putInt(data.length).array());
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
