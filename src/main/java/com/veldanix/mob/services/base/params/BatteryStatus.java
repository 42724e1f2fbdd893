/*
 * Describes a battery by voltage and warning text, with a random factory state used for generated
 * values and a check that both fields are present.
 */
package com.veldanix.mob.services.base.params;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.utils.Randomer;

public class BatteryStatus extends BaseParam
{
	private static final String VOLTAGE_TAG = "Voltage";
	private static final String WARNING_TAG = "Warning";
	/**
	 * Candidate warning texts for setFactoryresetState; verify does not compare received warnings
	 * against this list.
	 */
	private static final String[] validWarnings = {"none", "low", "critical"};

	@Expose @SerializedName(VOLTAGE_TAG)
	private Double voltage;
	@Expose @SerializedName(WARNING_TAG)
	private String warning;

	@Override
	public void setFactoryresetState()
	{
		// Voltage and warning are drawn independently from Randomer, so a high voltage can come
		// with a "critical" warning.
		voltage = Randomer.randRangeDouble(0.1, 13.0);
		warning = validWarnings[Randomer.randRangeInt(0, 2)];
	}

	@Override
	public void verify() throws MobProtocolArg, MobProtocolData
	{
		if(voltage == null)
		{
			throw new MobProtocolArg(
							getClass().getSimpleName() + "." + VOLTAGE_TAG
							+ " does not exist");
		}
		if(warning == null)
		{
			throw new MobProtocolArg(
							getClass().getSimpleName() + "." + WARNING_TAG
							+ " does not exist");
		}
		// An empty warning counts as bad data, unlike a missing one, which counts as a missing
		// argument.
		if(warning.length() == 0)
		{
			throw new MobProtocolData(
							"empty " + getClass().getSimpleName() + "."
							+ WARNING_TAG);
		}
	}

	public Double getVoltage()
	{
		return voltage;
	}

	public String getWarning()
	{
		return warning;
	}

	@Override
	public String toString()
	{
		return new GsonBuilder().setPrettyPrinting(
						).excludeFieldsWithoutExposeAnnotation(
						).create().toJson(this);
	}

}
