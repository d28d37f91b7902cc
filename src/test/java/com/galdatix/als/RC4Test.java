package com.galdatix.als;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RC4Test {
	@Test
	public void encryptGivesTheRc4KeyStreamAndDecryptReversesIt() {
		RC4 rc4 = new RC4();
		// Each cipher byte comes back as a signed value, so 0xA0 is -96; hence the (byte) casts
		// below.
		int[] cipher = rc4.Encrypt("Attack at dawn", "Secret");
		// RC4 test vector: key "Secret", plaintext "Attack at dawn" -> 45 A0 1F 64 5F C3 5B 38 35 52 54 4B 9B F5 (as signed bytes)
		assertArrayEquals(new int[] {0x45, (byte)0xA0, 0x1F, 0x64, 0x5F, (byte)0xC3, 0x5B, 0x38, 0x35, 0x52, 0x54, 0x4B, (byte)0x9B, (byte)0xF5}, cipher);
		assertEquals("Attack at dawn", rc4.Decrypt(cipher, "Secret"));
	}
}
