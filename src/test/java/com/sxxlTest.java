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
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

//jobs of ../shared/JOBS.md, through sxxl as its main builds it, with the stand-ins of stubs/
public class sxxlTest
{
	static Process server;
	static List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	static File browserLog = new File("stubs/browser.log");
	static File proFile = new File("target/classes/sxxl.properties");

	@BeforeClass
	public static void startServer() throws Exception
	{
		int port;
		try (ServerSocket s = new ServerSocket(0))
		{
			port = s.getLocalPort();
		}
		server = new ProcessBuilder(java(), "stubs/PortalServer.java", "" + port).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
		assertTrue(out.readLine().startsWith("PortalServer on"));
		Thread reader = new Thread(() -> out.lines().forEach(requests::add));
		reader.setDaemon(true);
		reader.start();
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
		assertEquals(new Rectangle((screen.width - 545) / 2, (screen.height - 378) / 2, 545, 378), frame.getBounds());
		assertTrue(frame.getIconImage() != null);
		ButtonGroup group = field(frame, "buttonGroup1");
		List<String> lines = new ArrayList<>();
		for (AbstractButton b : Collections.list(group.getElements()))
		{
			lines.add(b.getText());
		}
		assertEquals(List.of("主站", "电信", "网通", "铁通", "其他"), lines);
		assertTrue(((AbstractButton) field(frame, "jHostMain")).isSelected());
		assertTrue(((AbstractButton) field(frame, "bSaveUserInfo")).isSelected());
		awaitAd(frame, "www.portal.example/Tmpl/user/login_ad2.html");
		assertTrue(requests.contains("GET http://www.portal.example/Tmpl/user/login_ad2.html"));
	}

	static sxxl open() throws Exception
	{
		sxxl.main(new String[0]);
		await(() -> showing() != null, "the login window");
		SwingUtilities.invokeAndWait(() -> {});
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
		await(() -> pane.getText().contains(text), "ad page " + text);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) throws Exception
	{
		Field f = sxxl.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	static void await(BooleanSupplier done, String what) throws Exception
	{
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
		return System.getProperty("java.home") + "/bin/java";
	}
}
