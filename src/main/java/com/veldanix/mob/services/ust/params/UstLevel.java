/*
 * Maps five level names to positions 1 to 5, plus DEFAULT at position 3.
 */
package com.veldanix.mob.services.ust.params;

public enum UstLevel {
	ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5), DEFAULT(3);

	private int position;
	

	public int position() {
		return position;
	}

	private UstLevel(final int position) {
		this.position = position;
	}

	/**
	 * Searches in declaration order, so position 3 returns THREE, never DEFAULT. An unknown
	 * position such as 0 throws IllegalArgumentException.
	 */
	public static UstLevel fromPosition(int position) {
		for (UstLevel level : values()) {
			if (level.position == position) {
				return level;
			}
		}
		throw new IllegalArgumentException("position in UstLevel not defined");
	}
	
	/**
	 * Includes DEFAULT, giving six quoted names.
	 */
	public static String allowedValues() {
		String result = "";
		for (int idx = 0; idx < values().length; ++idx) {
			result += "'" + values()[idx] + "'"
					+ (idx != values().length - 1 ? "," : "");
		}
		return result;
	}
}
