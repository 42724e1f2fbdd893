/*
 * Bundles per-level tuning tables for several parameter groups into one Gson-serializable object
 * whose JSON keys match the field names. Most array fields start empty and each default-level
 * field starts at UstLevel.DEFAULT's position. Because Gson builds the object through the no-arg
 * constructor, these values remain for keys missing from the JSON. verify requires each default
 * level to lie between MIN_LEVEL_COUNT and MAX_LEVEL_COUNT and each level array to hold at least
 * MAX_LEVEL_COUNT entries. toString prints the exposed fields through FlatPrinter.
 */
package com.veldanix.mob.services.ust.params;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.mob.services.ust.exceptions.UstProfileException;
import com.veldanix.mob.utils.FlatPrinter;

public class Profile {
	public static int MAX_LEVEL_COUNT = 5;
	public static int MIN_LEVEL_COUNT = 1;

	@Expose
	@SerializedName("mapPointsFcIcThSuppPoints")
	public Double[] mapPointsFcIcThSuppPoints;

	@Expose
	@SerializedName("fcParamsAcceleration")
	public Double[] fcParamsAcceleration = new Double[0];

	@Expose
	@SerializedName("fcParamsAdjustPoints")
	public Double[][] fcParamsAdjustPoints = new Double[0][0];

	@Expose
	@SerializedName("mapPointsFcIcRpmSuppPoints")
	public Integer[] mapPointsFcIcRpmSuppPoints = new Integer[0];

	@Expose
	@SerializedName("tcParamIgnitionTimingDefaultLevel")
	public Integer tcParamIgnitionTimingDefaultLevel = UstLevel.DEFAULT
			.position();

	@Expose
	@SerializedName("tcParamIgnitionTimingLevels")
	public Double[] tcParamIgnitionTimingLevels = new Double[0];

	@Expose
	@SerializedName("lcParamsDefaultLevel")
	public Integer lcParamsDefaultLevel = UstLevel.DEFAULT.position();

	@Expose
	@SerializedName("lcParamsLevels")
	public LcParams[] lcParamsLevels = new LcParams[0];

	@Expose
	@SerializedName("icParamsAccelerationDefaultLevel")
	public Integer icParamsAccelerationDefaultLevel = UstLevel.DEFAULT
			.position();

	@Expose
	@SerializedName("icParamsAccelerationLevels")
	public Double[] icParamsAccelerationLevels = new Double[0];

	@Expose
	@SerializedName("icParamsAdjustPointsDefaultLevel")
	public Integer icParamsAdjustPointsDefaultLevel = UstLevel.DEFAULT
			.position();

	@Expose
	@SerializedName("icParamsAdjustPointsLevels")
	public Double[][][] icParamsAdjustPointsLevels = new Double[0][0][0];

	/**
	 * Only the TC, LC and IC fields are checked; the map point and FC fields pass unchecked. A
	 * null default-level field or array throws NullPointerException rather than
	 * UstProfileException. For example, lcParamsDefaultLevel 6 fails, and an lcParamsLevels array
	 * of four entries fails while one of six passes.
	 */
	public void verify() throws UstProfileException {
		if (tcParamIgnitionTimingDefaultLevel < MIN_LEVEL_COUNT
				|| tcParamIgnitionTimingDefaultLevel > MAX_LEVEL_COUNT) {
			throw new UstProfileException(
					"Unsupported Traction Control Default Position in mapping profile");
		}

		if (tcParamIgnitionTimingLevels.length < MAX_LEVEL_COUNT) {
			throw new UstProfileException(
					"Bad number of Traction Control Levels in mapping profile");
		}

		if (lcParamsDefaultLevel < MIN_LEVEL_COUNT
				|| lcParamsDefaultLevel > MAX_LEVEL_COUNT) {
			throw new UstProfileException(
					"Unsupported Launch Control Default Position in mapping profile");
		}

		if (lcParamsLevels.length < MAX_LEVEL_COUNT) {
			throw new UstProfileException(
					"Bad number of Launch Control Levels in mapping profile");
		}

		if (icParamsAccelerationDefaultLevel < MIN_LEVEL_COUNT
				|| icParamsAccelerationDefaultLevel > MAX_LEVEL_COUNT) {
			throw new UstProfileException(
					"Unsupported Launch IC Acceleration Default Position in mapping profile");
		}

		if (icParamsAccelerationLevels.length < MAX_LEVEL_COUNT) {
			throw new UstProfileException(
					"Bad number of IC Acceleration Levels in mapping profile");
		}

		if (icParamsAdjustPointsDefaultLevel < MIN_LEVEL_COUNT
				|| icParamsAdjustPointsDefaultLevel > MAX_LEVEL_COUNT) {
			throw new UstProfileException(
					"Unsupported Launch IC Acceleration Default Position in mapping profile");
		}

		if (icParamsAdjustPointsLevels.length < MAX_LEVEL_COUNT) {
			throw new UstProfileException(
					"Bad number of Engine Brake Levels in mapping profile");
		}

	}

	@Override
	public String toString() {
		GsonBuilder builder = new GsonBuilder();
		builder.excludeFieldsWithoutExposeAnnotation();
		JsonObject tree = builder.create().toJsonTree(this, Profile.class)
				.getAsJsonObject();

		String jsonString = FlatPrinter.toString(tree);

		// FlatPrinter may yield null, which is returned as the text "null".
		return jsonString == null ? "null" : jsonString;
	}
}
