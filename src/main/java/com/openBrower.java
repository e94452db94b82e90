/*
 * Picks the launcher by the prefix of os.name, uses xdg-open for any other system, and starts it
 * without waiting for it to finish.
 */
package com;

//用系统浏览器打开网址
public class openBrower
{
	public static void openURL(String url)
	{
		String os = System.getProperty("os.name");
		String[] cmd;
		if (os.startsWith("Mac OS X"))
		{
			cmd = new String[] {"open", url};
		} else if (os.startsWith("Windows")) {
			cmd = new String[] {"rundll32", "url.dll,FileProtocolHandler", url};
		} else {
			cmd = new String[] {"xdg-open", url};
		}
		try
		{
			Runtime.getRuntime().exec(cmd);
		} catch (Exception e) {
			// Errors are only printed, so the caller cannot tell whether a browser opened.
			System.out.println("打开浏览器失败: " + e);
		}
	}
}
