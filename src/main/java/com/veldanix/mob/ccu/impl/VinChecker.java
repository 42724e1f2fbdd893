package com.veldanix.mob.ccu.impl;

import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.mob.MobResponseCodes;

import java.util.Locale;

/**
 * Compares the VIN received from the KIM-server with the VIN received from the CCU of the bike
 * and returns a Result accordingly.
 */
public class VinChecker {

	/**
	 * CLAIMING returns a distinct code for each kind of failure. REQUEST reports almost every
	 * failure as VIN_CCU_SWAPPED.
	 */
	public enum VinCheckMode {
		CLAIMING,
		REQUEST
	}
	
	/**
	 * @param result Result that was received from the KIM-server or null if there is no such Result.
	 * @param vin String containing the VIN received from the CCU of the bike.
	 * @param expected_vin Reference VIN to check the other VIN against.
	 */
	public static Result check(Result result, String vin, String expected_vin, VinCheckMode mode) {
		
		// With neither a VIN nor a KIM result there is nothing to compare.
		if(vin == null && result == null) {
			switch (mode) {
			case CLAIMING:
				return new Result(MobResponseCodes.VIN_LOOKUP_LEGACY);
			case REQUEST:
				return new Result(MobResponseCodes.VIN_CCU_SWAPPED);
			}
		}

		if (result != null) {
			// A KIM result takes precedence over the VIN checks. It is returned unchanged in
			// CLAIMING mode or when it is VIN_LOOKUP_ERROR, and otherwise becomes VIN_CCU_SWAPPED.
			if (mode.equals(VinCheckMode.CLAIMING) || result.getResponseCode().equals(MobResponseCodes.VIN_LOOKUP_ERROR)) {
				// VIN lookup at KIM has failed, return as it is.
				return result;
			} else {
			return new Result(MobResponseCodes.VIN_CCU_SWAPPED);
			}
		}
		
		if(!isValidVin(vin)) {
			switch (mode) {
			case CLAIMING:
				return new Result(MobResponseCodes.INVALID_VIN_RECEIVED);
			case REQUEST:
				return new Result(MobResponseCodes.VIN_CCU_SWAPPED);
			}
		}
		
		// vin is non-null here because isValidVin() rejects null. A null expected_vin counts as a
		// mismatch.
		if (!vin.equals(expected_vin)) {
			switch (mode) {
			case CLAIMING:
				return new Result(MobResponseCodes.VIN_MISMATCH);
			case REQUEST:
				return new Result(MobResponseCodes.VIN_CCU_SWAPPED);
			}
		}
		
		return new Result(RrResponseCodes.SUCCESSS);
	}

	/**
	 * @param result Result that was received from the KIM-server or null if there is no such Result.
	 * @param vin String containing the VIN received from the CCU of the bike.
	 * @param expected_displacement Reference displacement to check the VIN against.
	 */
	public static Result check(Result result, String vin, Double expected_displacement, VinCheckMode mode) {
		if (expected_displacement == null) {
			return new Result(MobResponseCodes.VIN_LOOKUP_ERROR, "The displacement value of the bikemodel does not exist");
		}
		
		// This rounds to a whole number, so 449.6 gives "450" and 250.0 gives "250", matching the
		// three-character values isValidVin() accepts. Locale.ENGLISH keeps the digits in ASCII.
		String expectedDisplacementStr = String.format(Locale.ENGLISH, "%.0f", expected_displacement);
		return check(result, vin, expectedDisplacementStr, mode);
	}

	private static boolean isValidVin(String vin) {
		if (vin == null) {
			return false;
		}
		
		// Only "250", "350", "450", or 17 characters starting with "VBK" pass. Anything else,
		// including an empty string, is invalid.
		if ((vin.length() == 3) && (vin.equals("250") || vin.equals("350") || vin.equals("450"))) {
			return true;
		}
		
		if ((vin.length() == 17) && vin.startsWith("VBK")) {
			return true;
		}
		
		return false;
	}

}
