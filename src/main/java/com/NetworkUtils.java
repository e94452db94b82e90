/*
 * Formats the address as lowercase two-digit hex bytes joined by colons, such as
 * 0a:1b:2c:3d:4e:5f. Interfaces with no hardware address, or an empty one, are skipped, and
 * finding none throws.
 */
package com;

import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HexFormat;

public class NetworkUtils
{
	//第一块非回环网卡的 MAC 地址
	public static String getMacAddress() throws IOException
	{
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
		{
			byte[] mac = ni.getHardwareAddress();
			if (!ni.isLoopback() && mac != null && mac.length > 0)
			{
				return HexFormat.ofDelimiter(":").formatHex(mac);
			}
		}
		throw new IOException("没有找到网卡的 MAC 地址");
	}
}
