package com.galdatix.als;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * brl.filestream over the app's internal storage: monkey://internal/NAME is the file NAME in
 * Context.getFilesDir().
 */
class c_FileStream {
	RandomAccessFile m__file = null;
	// Mode "r" reads an existing file, "w" creates or empties it; null when it cannot be opened.
	public static c_FileStream m_Open(String t_path, String t_mode) {
		if (!t_path.startsWith("monkey://internal/")) {
			return null;
		}
		File t_dir = ((BBAndroidGame) bb_app.g__game)._activity.getFilesDir();
		File t_f = new File(t_dir, t_path.substring(18));
		try {
			c_FileStream t_stream = new c_FileStream();
			if (t_mode.equals("r")) {
				// A missing file throws FileNotFoundException, an IOException, so Open gives null.
				t_stream.m__file = new RandomAccessFile(t_f, "r");
			} else if (t_mode.equals("w")) {
				t_stream.m__file = new RandomAccessFile(t_f, "rw");
				// "rw" keeps the old bytes, so the file is cut to length 0 to start empty.
				t_stream.m__file.setLength(0);
			} else {
				return null;
			}
			return t_stream;
		} catch (IOException t_ex) {
			return null;
		}
	}
	// Reads the rest of the file as text.
	public final String p_ReadString(String t_encoding) {
		try {
			// Reads from the current position to the end; the size must fit in an int.
			byte[] t_buf = new byte[(int) (m__file.length() - m__file.getFilePointer())];
			m__file.readFully(t_buf);
			// Any encoding other than "utf8" is read as ISO-8859-1, one byte per character.
			return new String(t_buf, t_encoding.equals("utf8") ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
		} catch (IOException t_ex) {
			return "";
		}
	}
	public final int p_WriteString(String t_value, String t_encoding) {
		try {
			m__file.write(t_value.getBytes(t_encoding.equals("utf8") ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1));
		} catch (IOException t_ex) {
			// Write errors are dropped; the result is 0 either way.
			return 0;
		}
		return 0;
	}
	public final int p_Close() {
		try {
			m__file.close();
		} catch (IOException t_ex) {
			return 0;
		}
		return 0;
	}
}
