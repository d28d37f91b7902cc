/*
 * Monkey runtime helpers written in plain Java: printing, errors raised as exceptions,
 * Monkey-style string slicing, splitting and replacing, array lengths that accept null, and
 * creation or resizing of arrays.
 */
package com.galdatix.als;

class bb_std_lang{
	/**
	 * Degrees-to-radians factor (pi/180); R2D is its inverse.
	 */
	static final float D2R=0.017453292519943295f;
	static final float R2D=57.29577951308232f;
	/**
	 * Shared zero-length arrays; having no elements, they can be handed out freely.
	 */
	static final String[] emptyStringArray=new String[0];
	static final int[] emptyIntArray=new int[0];
	static final float[] emptyFloatArray=new float[0];
	public static int print(String t_str){
		System.out.println(t_str);
		return 0;
	}
	public static int error(String t_err){
		// Never returns normally; the int return type lets callers use it where a value is
		// expected.
		throw new RuntimeException(t_err);
	}
	// Monkey slicing: negative indices count from the end, both ends are clamped, and an empty
	// range gives "".
	public static String slice(String t_str,int t_from){
		return slice(t_str,t_from,t_str.length());
	}
	public static String slice(String t_str,int t_from,int t_term){
		int t_len=t_str.length();
		// A negative start counts from the end. Example: slice("hello",-3) gives from=2, term=5,
		// so "llo".
		if(t_from<0){
			t_from+=t_len;
			if(t_from<0){
				t_from=0;
			}
		}else{
			if(t_from>t_len){
				t_from=t_len;
			}
		}
		// A negative end that is still below zero after adding the length is not clamped; it
		// simply fails the term>from test and yields "". Example: slice("hello",1,-1) gives "ell".
		if(t_term<0){
			t_term+=t_len;
		}else{
			if(t_term>t_len){
				t_term=t_len;
			}
		}
		if(t_term>t_from){
			return t_str.substring(t_from,t_term);
		}
		return "";
	}
	/**
	 * A null array counts as length 0.
	 */
	public static int length(Object[] t_arr){
		return t_arr!=null ? t_arr.length : 0;
	}
	public static int length(int[] t_arr){
		return t_arr!=null ? t_arr.length : 0;
	}
	public static int length(float[] t_arr){
		return t_arr!=null ? t_arr.length : 0;
	}
	// Splitting on "" gives one string per character.
	public static String[] split(String t_str,String t_sep){
		if(t_sep.length()==0){
			String[] t_bits=new String[t_str.length()];
			for(int t_i=0;t_i<t_str.length();t_i++){
				t_bits[t_i]=String.valueOf(t_str.charAt(t_i));
			}
			return t_bits;
		}
		int t_i=0;
		int t_i2=0;
		int t_n=1;
		// The first pass counts separators to size the result, so a string with k separators gives
		// k+1 parts. Example: split("a,,b",",") gives ["a","","b"], and split("",",") gives [""].
		while((t_i2=t_str.indexOf(t_sep,t_i))!=-1){
			t_n+=1;
			t_i=t_i2+t_sep.length();
		}
		String[] t_bits=new String[t_n];
		t_i=0;
		for(int t_j=0;t_j<t_n;t_j++){
			t_i2=t_str.indexOf(t_sep,t_i);
			if(t_i2==-1){
				t_i2=t_str.length();
			}
			// Both indices are already within the string here, so slice acts as a plain substring.
			t_bits[t_j]=slice(t_str,t_i,t_i2);
			t_i=t_i2+t_sep.length();
		}
		return t_bits;
	}
	public static String replace(String t_str,String t_find,String t_rep){
		// An empty search string returns the input unchanged.
		if(t_find.length()==0){
			return t_str;
		}
		return t_str.replace(t_find,t_rep);
	}
	public static String fromChars(int[] t_chars){
		StringBuilder t_buf=new StringBuilder(t_chars.length);
		for(int t_i=0;t_i<t_chars.length;t_i++){
			// Each int is cut to its low 16 bits as one UTF-16 char.
			t_buf.append((char)t_chars[t_i]);
		}
		return t_buf.toString();
	}
	public static String[] stringArray(int t_n){
		String[] t_arr=new String[t_n];
		for(int t_i=0;t_i<t_n;t_i++){
			// Every slot starts as "" rather than null.
			t_arr[t_i]="";
		}
		return t_arr;
	}
	// Copies into a new array of the element type; slots past the old length are null.
	public static Object[] resize(Object[] t_arr,int t_len,Class<?> t_elemTy){
		Object[] t_res=(Object[])java.lang.reflect.Array.newInstance(t_elemTy,t_len);
		if(t_arr!=null){
			System.arraycopy(t_arr,0,t_res,0,Math.min(t_arr.length,t_len));
		}
		return t_res;
	}
	// Checked downcast: null when the object is not of the class.
	public static <T> T as(Class<T> t_c,Object t_o){
		return t_c.isInstance(t_o) ? t_c.cast(t_o) : null;
	}
}
