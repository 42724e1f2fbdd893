/*
 * Minimum and maximum bounds for four tracked values: engine speed, gear position, throttle
 * position as a decimal, and water temperature. Fields are public and have no validation, so
 * nothing enforces that a minimum lies below its maximum.
 */
package com.veldanix.mob.services.logging.params;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackLoggingRanges
{
    @Expose
    @SerializedName("maxEngineSpeed")
    public Integer maxEngineSpeed;

    @Expose
    @SerializedName("minEngineSpeed")
    public Integer minEngineSpeed;

    @Expose
    @SerializedName("maxGearPosition")
    public Integer maxGearPosition;

    @Expose
    @SerializedName("minGearPosition")
    public Integer minGearPosition;

    @Expose
    @SerializedName("maxThrottlePosition")
    public Double maxThrottlePosition;

    @Expose
    @SerializedName("minThrottlePosition")
    public Double minThrottlePosition;

    @Expose
    @SerializedName("maxWaterTemperature")
    public Integer maxWaterTemperature;

    @Expose
    @SerializedName("minWaterTemperature")
    public Integer minWaterTemperature;

    public String toString()
    {
        // Gives compact JSON of exposed fields; Gson skips null fields by default, so unset bounds
        // are left out.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.toJson(this, getClass());
    }
}
