// Stand-in for the portal's web server (www.portal.example, www1-www3.portal.example),
// for trying and testing sxxl here; not the real portal. Start it from the project's
// folder with `java stubs/PortalServer.java [port]` (8080 by default) and start sxxl with
// -Dhttp.proxyHost=localhost -Dhttp.proxyPort=<port>. It prints each request it is asked.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PortalServer
{
	static Properties accounts = new Properties();

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		try (InputStream in = new FileInputStream("stubs/accounts.properties"))
		{
			accounts.load(in);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", PortalServer::handle);
		server.start();
		System.out.println("PortalServer on localhost:" + port);
	}

	static void handle(HttpExchange ex) throws IOException
	{
		String host = ex.getRequestHeaders().getFirst("Host");
		String path = ex.getRequestURI().getPath();
		System.out.println(ex.getRequestMethod() + " http://" + host + ex.getRequestURI().getRawPath()
			+ (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
		if (path.endsWith("/login_ad2.html"))
		{
			send(ex, 200, "text/html", "<html><body><p>Ad page of " + host + path + "</p>"
				+ "<p><a href=\"http://" + host + "/ad/offer.html\">Offer of " + host + "</a></p></body></html>");
		} else if (path.equals("/login/maccheckpass.php")) {
			send(ex, 200, "text/plain", checkPass(ex.getRequestURI().getRawQuery()));
		} else {
			send(ex, 404, "text/plain", "not found");
		}
	}

	// the sign-in check: the account's password and Sign = md5(md5(salt) + UserName + PassWord)
	static String checkPass(String query)
	{
		Map<String, String> q = new HashMap<>();
		for (String pair : (query == null ? "" : query).split("&"))
		{
			int eq = pair.indexOf('=');
			if (eq > 0)
			{
				q.putIfAbsent(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String user = q.getOrDefault("UserName", "");
		String pwd = q.getOrDefault("PassWord", "");
		String sign = md5(md5("SIGN_SALT_PLACEHOLDER") + user + pwd);
		if (!pwd.isEmpty() && pwd.equals(accounts.getProperty(user)) && sign.equals(q.get("Sign")))
		{
			return "finish:ok,update_remote_server_time=" + System.currentTimeMillis() / 1000
				+ ",loginA_url=/login/maclogina.php,";
		}
		return "fail,";
	}

	static String md5(String s)
	{
		try
		{
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static void send(HttpExchange ex, int code, String type, String body) throws IOException
	{
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		ex.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = ex.getResponseBody())
		{
			out.write(bytes);
		}
	}
}
