/*
 * Converts text to and from RC4 ciphertext held as int arrays, using the Java Cipher API keyed
 * with the key's ASCII bytes.
 */
package com.galdatix.als;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class RC4 {
	public int[] Encrypt(String ClearText, String Key) {
		// RC4 is a stream cipher, so the output length equals the input length, and ASCII encoding
		// gives one byte per char.
		int[] ReturnText = new int[ClearText.length()];
		try {	
			Cipher rc4 = Cipher.getInstance("RC4");
			SecretKeySpec rc4Key = new SecretKeySpec(Key.getBytes("ASCII"), "RC4");
			rc4.init(Cipher.ENCRYPT_MODE,rc4Key);
			byte[] rc4Text = rc4.update(ClearText.getBytes("ASCII"));
			int counter;
			for(counter = 0; counter < rc4Text.length; counter++)
				ReturnText[counter] = (int)rc4Text[counter];
		} catch (Exception E) {
			// Any failure yields null instead of a partial array.
			ReturnText = null;
		}
		return ReturnText;
	}
	public String Decrypt(int[] CipherText, String Key) {
		byte[] rc4Text = new byte[CipherText.length];
		byte[] clearText;
		String ClearText = "";
		try {
			int counter;
			for(counter = 0; counter < CipherText.length; counter++)
				rc4Text[counter] = (byte)CipherText[counter];
			Cipher rc4 = Cipher.getInstance("RC4");
			SecretKeySpec rc4Key = new SecretKeySpec(Key.getBytes("ASCII"), "RC4");
			rc4.init(Cipher.DECRYPT_MODE,rc4Key);
			clearText = rc4.update(rc4Text);
			System.out.println(new String(clearText, "ASCII"));
			ClearText = new String(clearText, "ASCII");
		} catch (Exception E) {}
		return ClearText;
	}
}
