/*
 * Lists three profile choices; allowedValues renders them quoted and comma-separated, as
 * 'SMOOTH','STANDARD','STRONG'.
 */
package com.veldanix.mob.services.ust.params;

public enum ProfileType {
	SMOOTH, STANDARD, STRONG;

	public static String allowedValues() {
		String result = "";
		for (int idx = 0; idx < values().length; ++idx) {
			result += "'" + values()[idx] + "'"
					+ (idx != values().length - 1 ? "," : "");
		}
		return result;
	}
}
