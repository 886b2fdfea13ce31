/*
 * Builds a random lowercase string of digits and letters, one character at a time, until it
 * reaches the requested length.
 */
package com.norterio.fantasyspin.common.utils;

public class SerialNumGenerator {
	int    strLen=6;
	int    num=0;
	
	public   String generator(int length) {
		String  str = "";
		while (str.length()<length) { 
			int  chint = (int)(Math.random()*43+48);
			if (chint>57&&chint<65) continue;
			char ch = (char) chint; 
			str = str + ch; 
		}
		return str.toLowerCase(); 
	}

}
