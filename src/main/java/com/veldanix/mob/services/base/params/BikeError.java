package com.veldanix.mob.services.base.params;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.utils.Randomer;

/**
 * List of errors generated from ECUs
 */
public class BikeError  extends BaseParam
{
	/**
	 * Descriptions used only for generated errors. verify accepts any non-empty description.
	 */
	private static final String[] 	errorDescriptions = new String [] {	"_XAPXCRK", "_XARXIJ1", "_XARXIJ2", "_XARXIG1", "_XARXFLRH",
																																		"_XARXFLRL", "_XAVXROLLH", "_XAVXROLLL",
																																		"_XAVXTHH", "_XAVXTHL", "_XAVXPMH", "_XAVXPML",
																																		"_XAVXTWH", "_XAVXTWL","_XAVXTAH","_XAVXTAL",
																																		"_XAVXGPH", "_XAVXGPL","_XAVXGPPLT","_XAVXHG1H",
																																		"_XAVXHG1L","_XARXHR1H","_XARXHR1L","_XARXPCVH",
																																		"_XARXPCVL","_XAVXVB","_XARXFANRH","_XARXFANRL",
																																		"_XAPXTRCPSWH","_XAPXTRCPSWL","_XAPXTRCPSWP","_XAPXEEP",
																																	};

	/**
	 *	Timestamp range used for generated fixtures
	 */
	private static final Integer					TIMESTAMP_MIN = 1398867678;
	/**
	 * Bounds for generated timestamps, in epoch seconds like the timestamp field.
	 */
	private static final Integer					TIMESTAMP_MAX = 1556634078;
	private static final String 	DESCRIPTION_TAG = "Description";
	private static final String 	TIMESTAMP_TAG = "Timestamp";

	/**
	 * String error unique value to identify the error
	 */
	@Expose @SerializedName(DESCRIPTION_TAG)
	private String                        description;
	/**
	 * The time when the error occurred in EPOCH seconds.
	 */
	@Expose @SerializedName(TIMESTAMP_TAG)
	private Integer timestamp;

	@Override
	public void verify() throws MobProtocolArg, MobProtocolData
	{
		// The description is checked for presence and then for emptiness. The timestamp is checked
		// only for presence, so zero or negative values pass.
		if(this.description == null)
		{
			throw new MobProtocolArg(
							getClass().getSimpleName() + "." + DESCRIPTION_TAG
							+ " does not exist");
		}
		if(this.description.length() == 0)
		{
			throw new MobProtocolData(
							"empty " + getClass().getSimpleName() + "."
							+ DESCRIPTION_TAG);
		}

		if(this.timestamp == null)
		{
			throw new MobProtocolArg(
							getClass().getSimpleName() + "." + TIMESTAMP_TAG
							+ " does not exist");
		}
	}

	@Override
	public void setFactoryresetState()
	{
		// The upper bound is the last valid index: 32 entries give length - 1 = 31.
		this.description = errorDescriptions[Randomer.randRangeInt(0, errorDescriptions.length -1 )];
		// Generated timestamps always fall between TIMESTAMP_MIN and TIMESTAMP_MAX.
		this.timestamp = Randomer.randRangeInt(TIMESTAMP_MIN, TIMESTAMP_MAX);
	}

	/**
	 * Return a formatted representation of the error object into a string
	 * @return Formatted string for the object
	 * */
	@Override
	public String toString()
	{
		return new GsonBuilder().setPrettyPrinting(
																	).excludeFieldsWithoutExposeAnnotation(
																	).create().toJson(this);
	}

	/**
	 * Getter method
	 * returns the description of the error
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * Getter method
	 * returns the time stamp when the error happened
	 */
	public Integer getTimestamp()
	{
		return timestamp;
	}

}
