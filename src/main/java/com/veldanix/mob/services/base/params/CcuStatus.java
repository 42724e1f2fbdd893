/*
 * Describes the CCU by memory sizes, LED brightness and identifier, with fixed factory values and
 * a check run on received data. verify walks the four fields in a fixed order and throws on the
 * first problem: MobProtocolArg for a missing field, MobProtocolData for a negative number or an
 * empty identifier. toString renders only the exposed fields as pretty JSON.
 */
package com.veldanix.mob.services.base.params;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;

public class CcuStatus extends BaseParam
{
	/**
	 * Factory identifier assigned by setFactoryresetState; it is public and can be read from
	 * outside the class.
	 */
	public static final String DEFCCUID = "CCU2019150512";
	// Tags used for JSON conversion
	private static final String MEMORYAVAIL_TAG = "MemoryMaxAvail";
	private static final String MEMORYUSED_TAG = "MemoryUsed";
	private static final String LEDBRIGHT_TAG = "LEDBright";
	public static final String  CCUID_TAG = "CCUID";

	/**
	 * Default values
	 */
	private static final Integer	DEFAULTMEMORYAVAILABLE = 256*1024;
	/**
	 * Defaults are 256*1024 = 262144 available and 128*1024 = 131072 used, with brightness 70
	 * inside the 0 to 100 range SetLedBrightRequest accepts.
	 */
	private static final Integer	DEFAULTMEMORYUSED = 128*1024;
	private static final Integer	DEFAULTLEDBRIGHT = 70;


	/** Max available memory **/
	@Expose @SerializedName(MEMORYAVAIL_TAG)
	private Integer memoryAvailable;
	
	/** Currently used memory **/
	@Expose @SerializedName(MEMORYUSED_TAG)
	private Integer memoryUsed;
	
	/** LED brightness in percentage */
	@Expose @SerializedName(LEDBRIGHT_TAG)
	private Integer ledBrightness;
	
	/** Identifier of the CCU **/
	@Expose @SerializedName(CCUID_TAG)
	private String  ccuId;
	
	@Override
	public void verify() throws RrProtocolException
	{
		if(memoryAvailable == null)
		{
			throw new MobProtocolArg(
							getClass().getSimpleName() + "." + MEMORYAVAIL_TAG
							+ " does not exist");
		}
		if(memoryAvailable < 0)
		{
			throw new MobProtocolData(
							"value " + getClass().getSimpleName() + "."
							+ MEMORYAVAIL_TAG + " less than 0");
		}

		if(memoryUsed == null)
		{
			throw new MobProtocolArg(
							getClass().getSimpleName() + "." + MEMORYUSED_TAG
							+ " does not exist");
		}
		if(memoryUsed < 0)
		{
			throw new MobProtocolData(
							"value " + getClass().getSimpleName() + "."
							+ MEMORYUSED_TAG + " less than 0");
		}

		if(ledBrightness == null)
		{
			throw new MobProtocolArg(
							getClass().getSimpleName() + "." + LEDBRIGHT_TAG
							+ " does not exist");
		}
		// Only the lower bound is checked here: a brightness of 150 passes, and memoryUsed is
		// never compared with memoryAvailable.
		if(ledBrightness < 0)
		{
			throw new MobProtocolData(
							"value " + getClass().getSimpleName() + "."
							+ LEDBRIGHT_TAG + " less than 0");
		}

		if(ccuId == null)
		{
			throw new MobProtocolArg(
							getClass().getSimpleName() + "." + CCUID_TAG
							+ " does not exist");
		}
		if(ccuId.length() == 0)
		{
			throw new MobProtocolData(
							"empty " + getClass().getSimpleName() + "." + CCUID_TAG);
		}
	}

	@Override
	public void setFactoryresetState()
	{
		memoryAvailable = DEFAULTMEMORYAVAILABLE;
		memoryUsed = DEFAULTMEMORYUSED;
		ledBrightness = DEFAULTLEDBRIGHT;
		ccuId = DEFCCUID;
	}

	/**
	 * Stores the value without a range check; the 0 to 100 bound lives in the JSON constructor of
	 * SetLedBrightRequest.
	 */
	public void setLedBrightness(Integer ledBrightness)
	{
		this.ledBrightness = ledBrightness;
	}

	public String ccuId()
	{
		return ccuId;
	}

	public void setCcuId(String ccuId)
	{
		this.ccuId = ccuId;
	}

	@Override
	public String toString()
	{
		return new GsonBuilder().setPrettyPrinting()
						.excludeFieldsWithoutExposeAnnotation()
						.create().toJson(this);
	}

}
