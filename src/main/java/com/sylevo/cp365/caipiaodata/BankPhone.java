/*
 * Maps a numeric bank id to a customer service phone number through a fixed switch.
 */
package com.sylevo.cp365.caipiaodata;

public class BankPhone {
	String phonenumber;
	
	public static String GetBankPhone(int bid){
		switch (bid) {
		case 201:
			return "86-10-68306688";
		case 202:
			return "010-83579988";
		case 102:
			return "95588";
		case 103:
			return "95599";
		case 104:
			return "95566";
		case 105:
			return "95533";
		case 301:
			return "95559";
		case 302:
			return "95558";
		case 303:
			return "95595";
		case 304:
			return "95577";
		case 305:
			return "95568";
		case 306:
			return "400-830-8003";
		case 307:
			return "95501";
		case 308:
			return "95555";
		case 309:
			return "95561";
		case 310:
			return "95528";
		case 403:
			return "95580";
			
		}
		// Any id without a case falls through to an empty string rather than null.
		return "";
	}

}
