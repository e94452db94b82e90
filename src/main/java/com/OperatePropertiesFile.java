/*
 * Each call loads the whole file again, and I/O errors are printed rather than thrown, so a
 * missing file reads as empty.
 */
package com;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

//读写 properties 文件
public class OperatePropertiesFile
{
	public String getValueByPropertyName(String filePath, String name)
	{
		// A missing key and an unreadable file both give an empty string.
		return load(filePath).getProperty(name, "");
	}

	//改一个键的值，其他键保留
	public void changeValueByPropertyName(String filePath, String name, String value)
	{
		Properties props = load(filePath);
		props.setProperty(name, value);
		try (OutputStream out = new FileOutputStream(filePath))
		{
			// Writes every loaded key plus this one, with a date comment line at the top; if
			// loading failed, only this key is written.
			props.store(out, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private Properties load(String filePath)
	{
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(filePath))
		{
			props.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return props;
	}
}
