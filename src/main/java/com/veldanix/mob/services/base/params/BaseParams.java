/*
 * Groups the firmware version, the CCU status and the vehicle status under the "CCUFW",
 * "CCUStatus" and "VehicleStatus" JSON keys. verify checks the two nested parts in turn,
 * setFactoryresetState resets both and writes a firmware string, and toString flattens the exposed
 * fields through FlatPrinter.
 */
package com.veldanix.mob.services.base.params;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.utils.FlatPrinter;
import com.veldanix.mob.utils.MobsdkConfig;

/**
 * This class holds all param to create the output response
 */
public class BaseParams extends BaseParam
{
	private static final String VEHICLESTATUS_TAG = "VehicleStatus";
	private static final String CCUSTATUS_TAG = "CCUStatus";
	private static final String FIRMWARE_VERSION = "CCUFW";

	@Expose @SerializedName(FIRMWARE_VERSION)
	private String						ccuFW;
	/**
	 * Both nested objects start as empty instances, so verify reports their missing fields rather
	 * than a missing part until they are filled or replaced.
	 */
	@Expose @SerializedName(CCUSTATUS_TAG)
	private CcuStatus ccu = new CcuStatus();
	@Expose @SerializedName(VEHICLESTATUS_TAG)
	private VehicleStatus vehicle = new VehicleStatus();

	@Override
	public void verify() throws RrProtocolException
	{
		// The CCU part is checked fully before the vehicle part; the first failure stops
		// verification.
		if(ccu == null)
		{
			throw new MobProtocolArg(
							getClass().getSimpleName() + "." + CCUSTATUS_TAG +
							" does not exist");
		}
		ccu.verify();

		if(vehicle == null)
		{
			throw new MobProtocolArg(
							getClass().getSimpleName() + "." + VEHICLESTATUS_TAG +
							" does not exist");
		}
		vehicle.verify();
	}

	@Override
	public void setFactoryresetState()
	{
		ccu.setFactoryresetState();
		vehicle.setFactoryresetState();
		// The firmware string is "VirtCcu-" followed by the configured mobsdk.version value.
		ccuFW = "VirtCcu-" + MobsdkConfig.get("mobsdk.version");
	}

	@Override
	public String toString() 
	{
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.excludeFieldsWithoutExposeAnnotation();
		JsonElement jsonElement = gsonBuilder.create().toJsonTree(this, BaseParams.class);
		return FlatPrinter.toString(jsonElement.getAsJsonObject());
	}

	/**
	 * Returns the held instance itself, so changes made through it, such as setLedBrightness,
	 * alter this object.
	 */
	public CcuStatus getCcuState()
	{
		return ccu;
	}

	public String getCcuFwVersion()
	{
		return ccuFW;
	}

	public void setCcuFw(String ccuFW)
	{
		this.ccuFW = ccuFW;
	}

	public void setCcu(CcuStatus ccu)
	{
		this.ccu = ccu;
	}

	public VehicleStatus getVehicleState()
	{
		return vehicle;
	}

	public void setVehicle(VehicleStatus vehicle)
	{
		this.vehicle = vehicle;
	}
}
