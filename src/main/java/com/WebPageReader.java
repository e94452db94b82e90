/*
 * connect stores a URL's body, decoded as UTF-8, in one static field, and readContents returns it
 * until the next connect.
 */
package com;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

//读取网页内容
public class WebPageReader
{
	private static String contents = "";

	public static void connect(String url)
	{
		// Cleared first so that a failed fetch reads as empty rather than as the previous page.
		contents = "";
		try (InputStream in = new URL(url).openStream())
		{
			contents = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String readContents()
	{
		return contents;
	}
}
