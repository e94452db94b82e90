/*
 * Encodes the UTF-8 bytes of a string as standard, padded Base64.
 */
package com;

import java.nio.charset.StandardCharsets;

public class Base64
{
	public static String encodeAsString(String s)
	{
		return java.util.Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
	}
}
