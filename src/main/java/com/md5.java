/*
 * Digests the string's UTF-8 bytes, so non-ASCII input hashes consistently; HexFormat keeps
 * leading zeros in each byte.
 */
package com;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

//MD5，32 位小写十六进制，与网站 .php 端一致
public class md5
{
	public static String MD5(String s)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance("MD5");
			return HexFormat.of().formatHex(digest.digest(s.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			// Not expected, because every Java platform must provide MD5.
			throw new RuntimeException(e);
		}
	}
}
