/*
 * Keeps one DES key for both directions: encrypt turns UTF-8 text into lowercase hex, and decrypt
 * reverses only hex made with the same key.
 */
package com;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

//DES 加密，取密钥前 8 字节，ECB/PKCS5Padding，结果为十六进制
public class DES
{
	private SecretKeySpec key;

	public DES(String strKey)
	{
		// Throws if the key's UTF-8 form is shorter than 8 bytes; bytes after the eighth are
		// ignored.
		key = new SecretKeySpec(strKey.getBytes(StandardCharsets.UTF_8), 0, 8, "DES");
	}

	public String encrypt(String s) throws Exception
	{
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return HexFormat.of().formatHex(cipher.doFinal(s.getBytes(StandardCharsets.UTF_8)));
	}

	public String decrypt(String s) throws Exception
	{
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return new String(cipher.doFinal(HexFormat.of().parseHex(s)), StandardCharsets.UTF_8);
	}
}
