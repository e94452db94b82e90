/*
 * Setup runs PortalServer as a separate process and makes it this JVM's HTTP proxy, so every
 * request sxxl sends reaches it and is logged into requests. Tests open the window through
 * sxxl.main, reach its private Swing fields by reflection, click with synthetic mouse events, and
 * poll until the ad text, a notice dialog or a browser-log line appears. Browser launches are read
 * back from stubs/browser.log, and the remembered account is read back from
 * target/classes/sxxl.properties.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

//what the program does, through sxxl as its main builds it, with the stand-ins of stubs/
public class sxxlTest
{
	/**
	 * The server process; it is destroyed once, after all tests have run.
	 */
	static Process server;
	static List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Tests record its length before an action and read only the lines written after that point.
	 */
	static File browserLog = new File("stubs/browser.log");
	/**
	 * The file the tests expect sxxl to keep USERID and PWD in; tests write it, delete it and read
	 * it back.
	 */
	static File proFile = new File("target/classes/sxxl.properties");

	@BeforeClass
	public static void startServer() throws Exception
	{
		int port;
		// Port 0 asks the OS for a free port, which is closed again right away so the server can
		// bind it.
		try (ServerSocket s = new ServerSocket(0))
		{
			port = s.getLocalPort();
		}
		// Uses the single-file source launcher; the stubs/ paths here and in the server need the
		// working directory to be the project folder.
		server = new ProcessBuilder(java(), "stubs/PortalServer.java", "" + port).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
		// Blocks until the server prints its first line, so no test starts before it listens; any
		// other first line fails the setup.
		assertTrue(out.readLine().startsWith("PortalServer on"));
		Thread reader = new Thread(() -> out.lines().forEach(requests::add));
		// Daemon, so this reader never keeps the test JVM alive.
		reader.setDaemon(true);
		reader.start();
		// From here on, URL connections in this JVM go to the local server for any host name, and
		// the server tells hosts apart by the Host header.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + port);
	}

	@AfterClass
	public static void stopServer()
	{
		server.destroy();
		proFile.delete();
	}

	@After
	public void closeWindows()
	{
		// Disposes every window, including dialogs left open by a failed test, so that showing()
		// and dialog() find only the next test's windows.
		for (Window w : Window.getWindows())
		{
			w.dispose();
		}
	}

	@Test
	public void startShowsLoginWindow() throws Exception
	{
		sxxl frame = open();
		assertEquals("示例站点客户登录", frame.getTitle());
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// The window must be centred at its default size; for example, a 400x300 window on a
		// 1920x1080 screen gives x=(1920-400)/2=760 and y=390.
		assertEquals(new Rectangle((screen.width - sxxl.DEFAULT_WIDTH) / 2, (screen.height - sxxl.DEFAULT_HEIGHT) / 2, sxxl.DEFAULT_WIDTH, sxxl.DEFAULT_HEIGHT), frame.getBounds());
		assertTrue(frame.getIconImage() != null);
		ButtonGroup group = field(frame, "buttonGroup1");
		List<String> lines = new ArrayList<>();
		// A ButtonGroup lists its buttons in the order they were added, so this also checks the
		// order of the server lines.
		for (AbstractButton b : Collections.list(group.getElements()))
		{
			lines.add(b.getText());
		}
		assertEquals(List.of("主站", "电信", "网通", "铁通", "其他"), lines);
		assertTrue(((AbstractButton) field(frame, "jHostMain")).isSelected());
		assertTrue(((AbstractButton) field(frame, "bSaveUserInfo")).isSelected());
		// The main line's ad page must load on open, with no click.
		awaitAd(frame, "www.portal.example/Tmpl/user/login_ad2.html");
		assertTrue(requests.contains("GET http://www.portal.example/Tmpl/user/login_ad2.html"));
	}

	@Test
	public void windowFillsRememberedAccount() throws Exception
	{
		// PWD holds the DES ciphertext in hex, so the window shows secret123 only if it decrypts
		// with the same key.
		Files.writeString(proFile.toPath(), "USERID=test\nPWD=" + new DES("DES_KEY_PLACEHOLDER").encrypt("secret123") + "\n");
		sxxl frame = open();
		assertEquals("test", ((JTextField) field(frame, "jUserID")).getText());
		assertEquals("secret123", new String(((JPasswordField) field(frame, "jPassword")).getPassword()));
		frame.dispose();

		// With no file at all, opening must create one with empty USERID and PWD, or saved()
		// throws.
		proFile.delete();
		open();
		Properties saved = saved();
		assertEquals("", saved.getProperty("USERID"));
		assertEquals("", saved.getProperty("PWD"));
	}

	@Test
	public void serverLineLoadsItsAdPage() throws Exception
	{
		sxxl frame = open();
		// Point 5,5 lies inside the radio button; choosing this line must switch the ad to the
		// www1 host, whose path differs from the main host's.
		click(field(frame, "jHostTelecom"), 5, 5);
		awaitAd(frame, "www1.portal.example/templates/user/login_ad2.html");
		assertTrue(requests.contains("GET http://www1.portal.example/templates/user/login_ad2.html"));
	}

	@Test
	public void helpOpensSelectedLinesHelpPage() throws Exception
	{
		sxxl frame = open();
		click(field(frame, "jHostCNC"), 5, 5);
		// The mark skips any URL logged before the click; the capital H of Http is compared
		// exactly.
		long mark = browserLog.length();
		click(field(frame, "jLabelHelp"), 5, 5);
		assertEquals("Http://www2.portal.example/App/service/help.php", browsed(mark));
	}

	@Test
	public void adLinkOpensInBrowser() throws Exception
	{
		sxxl frame = open();
		// The text is waited for in the HTML source, where the offer URL appears only inside the
		// link's href.
		awaitAd(frame, "http://www.portal.example/ad/offer.html");
		JEditorPane pane = field(frame, "jEditorPaneAD");
		HTMLDocument.Iterator link = ((HTMLDocument) pane.getDocument()).getIterator(HTML.Tag.A);
		// Finds where the link text starts, one character in, and clicks halfway down that line so
		// the hit lands on the link.
		Rectangle at = pane.modelToView2D(link.getStartOffset() + 1).getBounds();
		long mark = browserLog.length();
		click(pane, at.x, at.y + at.height / 2);
		assertEquals("http://www.portal.example/ad/offer.html", browsed(mark));
	}

	@Test
	public void loginChecksAccountAndRemembersIt() throws Exception
	{
		sxxl frame = open();
		((JTextField) field(frame, "jUserID")).setText("test");
		// An empty password must stop the login before any maccheckpass request reaches the
		// server.
		assertEquals("账号、密码必须输入!", login(frame));
		assertTrue(requests.stream().noneMatch(r -> r.contains("maccheckpass")));
		((JPasswordField) field(frame, "jPassword")).setText("wrong");
		assertEquals("登陆失败，请确认账号、密码是否输入正确!", login(frame));
		// The trailing & requires further parameters after the password, which is sent as typed.
		assertTrue(requests.stream().anyMatch(r -> r.contains("maccheckpass.php?UserName=test&PassWord=wrong&")));

		long mark = browserLog.length();
		// The + and @, the & and the space must reach the server intact through URL encoding. Exit
		// code 0 means the login ended the child; 3 means the child gave up.
		assertEquals(0, loginInChild("ticked", "bob+1@mail.example", "p&ss word"));
		String url = browsed(mark);
		String prefix = "Http://www.portal.example/login/maclogina.php?";
		assertTrue(url, url.startsWith(prefix));
		Map<String, String> parms = new HashMap<>();
		// The part after the prefix is Base64 of name=value pairs joined by &; each value is split
		// at its first = and then URL-decoded.
		for (String pair : new String(java.util.Base64.getDecoder().decode(url.substring(prefix.length())), StandardCharsets.UTF_8).split("&"))
		{
			parms.put(pair.split("=")[0], URLDecoder.decode(pair.split("=", 2)[1], StandardCharsets.UTF_8));
		}
		assertEquals("bob+1@mail.example", parms.get("UserName"));
		assertEquals("MacOS", parms.get("PcType"));
		// Sign is checked against md5 of md5(salt), the account, md5(password) and the Time value
		// the URL carries.
		assertEquals(md5.MD5(md5.MD5("SIGN_SALT_PLACEHOLDER") + "bob+1@mail.example" + md5.MD5("p&ss word") + parms.get("Time")), parms.get("Sign"));
		Properties saved = saved();
		assertEquals("bob+1@mail.example", saved.getProperty("USERID"));
		// DES in ECB mode with one key always gives the same ciphertext, so encrypting here must
		// match the saved value.
		assertEquals(new DES("DES_KEY_PLACEHOLDER").encrypt("p&ss word"), saved.getProperty("PWD"));

		// A successful login with the box unticked must blank both saved values.
		assertEquals(0, loginInChild("unticked", "test", "secret123"));
		saved = saved();
		assertEquals("", saved.getProperty("USERID"));
		assertEquals("", saved.getProperty("PWD"));
	}

	@Test
	public void getAppPathGivesTheClassesFolder() throws Exception
	{
		// A class loaded from target/classes must give that folder's absolute path, not the com
		// subfolder.
		assertEquals(new File("target/classes").getAbsolutePath(), sxxl.getAppPath(sxxl.class));
		// The + in this folder name must come back as +, not as a space.
		File plus = new File("target/a+b");
		new File(plus, "com").mkdirs();
		Files.copy(new File("target/classes/com/md5.class").toPath(), new File(plus, "com/md5.class").toPath(), StandardCopyOption.REPLACE_EXISTING);
		// A null parent loader keeps com.md5 from being found on the test classpath, so this copy
		// is the one loaded.
		try (URLClassLoader loader = new URLClassLoader(new URL[] {plus.toURI().toURL()}, null))
		{
			assertEquals(plus.getAbsolutePath(), sxxl.getAppPath(Class.forName("com.md5", false, loader)));
		}
		// null and String, which the bootstrap loader loads without a code-source folder, must
		// both raise IllegalArgumentException.
		for (Class<?> cls : new Class<?>[] {null, String.class})
		{
			try
			{
				sxxl.getAppPath(cls);
				fail("getAppPath took " + cls);
			} catch (IllegalArgumentException e) {
			}
		}
	}

	@Test
	public void getParmFromContentsReadsValues() throws Exception
	{
		sxxl frame = new sxxl();
		// A value runs from after "name=" up to the next comma. A missing name gives an empty
		// string, and so does a name at the very start of the text.
		String answer = "login:finish:ok,update_remote_server_time=1700000000,loginA_url=/login/maclogina.php";
		assertEquals("1700000000", frame.getParmFromContents(answer, "update_remote_server_time"));
		assertEquals("/login/maclogina.php", frame.getParmFromContents(answer, "loginA_url"));
		assertEquals("", frame.getParmFromContents(answer, "missing"));
		assertEquals("", frame.getParmFromContents("loginA_url=/x,", "loginA_url"));
	}

	//the successful login exits, so it runs in a child JVM: sxxl as main builds it, account filled, 登陆 clicked; args: ticked|unticked, account, password
	public static void main(String[] args) throws Exception
	{
		sxxl frame = open();
		((JTextField) field(frame, "jUserID")).setText(args[1]);
		((JPasswordField) field(frame, "jPassword")).setText(args[2]);
		((AbstractButton) field(frame, "bSaveUserInfo")).setSelected(args[0].equals("ticked"));
		// The click is queued on the Swing thread while this thread sleeps.
		SwingUtilities.invokeLater(((AbstractButton) field(frame, "jButtonLogin"))::doClick);
		Thread.sleep(30000);
		// Reached only if the login has not ended the JVM within 30 seconds, so loginInChild sees
		// 3.
		System.exit(3);
	}

	static int loginInChild(String remember, String user, String password) throws Exception
	{
		// The child gets the same proxy settings and classpath, so it talks to this run's server
		// and can load both sxxl and this class.
		Process child = new ProcessBuilder(java(), "-Dhttp.proxyHost=localhost", "-Dhttp.proxyPort=" + System.getProperty("http.proxyPort"),
			"-cp", System.getProperty("java.class.path"), sxxlTest.class.getName(), remember, user, password).inheritIO().start();
		// The 60-second limit exceeds the child's own 30 seconds, so this fails only if the child
		// hangs past that point.
		assertTrue(child.waitFor(60, TimeUnit.SECONDS));
		return child.exitValue();
	}

	static String login(sxxl frame) throws Exception
	{
		// Queued rather than run through invokeAndWait: if the click opens a modal notice, doClick
		// returns only after the notice closes, which would stall this thread.
		SwingUtilities.invokeLater(((AbstractButton) field(frame, "jButtonLogin"))::doClick);
		await(() -> dialog() != null, "a notice");
		JDialog dialog = dialog();
		// The content pane of a JOptionPane dialog holds the option pane as its first child, and
		// the message is expected to be a String.
		String message = (String) ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage();
		dialog.dispose();
		return message;
	}

	static JDialog dialog()
	{
		for (Window w : Window.getWindows())
		{
			// getWindows also lists disposed windows, so only dialogs that are showing count.
			if (w instanceof JDialog && w.isShowing())
			{
				return (JDialog) w;
			}
		}
		return null;
	}

	static void click(Component c, int x, int y) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			// Press, release and click are sent in that order, as a real click would send them,
			// because listeners may act on any of the three.
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
			{
				c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	//the first URL the browser stand-in logged after mark
	static String browsed(long mark) throws Exception
	{
		await(() -> browserLog.length() > mark, "the browser");
		// Takes the text from mark up to its first newline, which is the first URL logged after
		// the mark.
		return new String(Files.readAllBytes(browserLog.toPath()), StandardCharsets.UTF_8).substring((int) mark).split("\n")[0];
	}

	static Properties saved() throws Exception
	{
		Properties props = new Properties();
		// Unlike OperatePropertiesFile, a missing file throws here, so a test fails if sxxl never
		// wrote one.
		try (InputStream in = new FileInputStream(proFile))
		{
			props.load(in);
		}
		return props;
	}

	static sxxl open() throws Exception
	{
		sxxl.main(new String[0]);
		SwingUtilities.invokeAndWait(() -> {}); //main has shown the window
		SwingUtilities.invokeAndWait(() -> {}); //and its windowOpened has run
		// Gives null if no sxxl window is showing, and the caller then fails when it first uses
		// the result.
		return showing();
	}

	static sxxl showing()
	{
		for (Frame f : Frame.getFrames())
		{
			if (f instanceof sxxl && f.isShowing())
			{
				return (sxxl) f;
			}
		}
		return null;
	}

	static void awaitAd(sxxl frame, String text) throws Exception
	{
		JEditorPane pane = field(frame, "jEditorPaneAD");
		// Matches against the pane's HTML source, so the text may sit in markup, such as an href,
		// as well as in visible text.
		await(() -> pane.getText().contains(text), "ad page " + text);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) throws Exception
	{
		// Only fields declared on sxxl itself are found. The cast to T is unchecked, so a wrong
		// type fails where the caller uses the result.
		Field f = sxxl.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	static void await(BooleanSupplier done, String what) throws Exception
	{
		// Checks the condition every 50 ms for up to 15 seconds; the condition runs on this
		// thread, not on the Swing thread.
		for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(50))
		{
			if (System.currentTimeMillis() > end)
			{
				fail("waited in vain for " + what);
			}
		}
	}

	static String java()
	{
		// Uses the launcher of the running JDK, so the server and the child run on the same Java
		// as the tests.
		return System.getProperty("java.home") + "/bin/java";
	}
}
