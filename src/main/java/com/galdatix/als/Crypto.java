/*
 * Turns text and a key into an upper-case hex string. encrypt passes both to m_s, which
 * m_TCrypto_new creates and so must run first. It then writes the low byte of each returned int as
 * two hex digits.
 */
package com.galdatix.als;

class Crypto
{
	RC4 m_s = null;
	
	public final Crypto m_TCrypto_new()
	{
		m_s = new RC4();
		return this;
	}

	// Formats the value as eight upper-case hex digits
	public static String m_ToHex(int p)
	{
		int c = p;
		int t = 32;
		
		int[] n = new int[9];
	
		for(;t > 0;)
		{
			// Adding 48 maps nibbles 0 to 9 onto '0' to '9', and the extra 7 moves 10 to 15 onto
			// 'A' to 'F'. Digits fill from index 7 down to 0, so the lowest nibble ends up last.
			int k = ((c & 15) + 48);
			
			if(k > 57)
			{
				k += 7;
			}
			
			t -= 4;
			n[t >> 2] = k;
			
			c = c >> 4;
		}
	
		return bb_std_lang.fromChars(n);
	}

	public static String m_IntArrayToHexString(int[] p_)
	{
		String outString = "";
		String tmpString;
	
		for(int counter = 0; counter < bb_std_lang.length(p_); counter++)
		{
			tmpString = m_ToHex(p_[counter]);
			// Characters 6 to 8 are the last two digits, the low byte: 0x1F3 gives "000001F3" and
			// appends "F3".
			outString += bb_std_lang.slice(tmpString, 6, 8);
		}
	
		return outString;
	}

	public final String encrypt(String text, String key)
	{
		int [] val = m_s.Encrypt(text, key);
		return m_IntArrayToHexString(val);
	}
}
