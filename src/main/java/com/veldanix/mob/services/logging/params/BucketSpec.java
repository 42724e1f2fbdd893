/*
 * Identifies one log bucket by source and number, serialized under the keys Type and Number;
 * BucketData extends it with log contents. verify checks the fields in order and throws at the
 * first failure. It uses MobProtocolArg for a missing field, MobProtocolData for an unknown source
 * and LoggingBucketDoesNotExist for a number below 1.
 */
package com.veldanix.mob.services.logging.params;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.services.logging.exceptions.LoggingBucketDoesNotExist;
import com.veldanix.mob.utils.Formatter;

public class BucketSpec
{
    /**
     * Serialized as Type here, whereas BucketGetSpec and BucketInfo use Source for the same field.
     */
    private final static String SOURCE_TAG = "Type";
    private final static String NUMBER_TAG = "Number";

    @Expose
    @SerializedName(SOURCE_TAG)
    private String sourceType;

    @Expose
    @SerializedName(NUMBER_TAG)
    private Integer number;

    public BucketSpec(String source, Integer number)
    {
        this.sourceType = source;
        this.number = number;
    }

    public void verify() throws RrProtocolException
    {
        if (sourceType == null)
            throw new MobProtocolArg(getClass().getSimpleName()+'.'+SOURCE_TAG+" does not exist");
        // Placed after the null check because isInValidSourceType calls equals on the value
        // itself.
        if (BucketSpec.isInValidSourceType(sourceType))
            throw new MobProtocolData(Formatter.errKV(SOURCE_TAG, sourceType, "invalid"));
        if (number == null)
            throw new MobProtocolArg(getClass().getSimpleName()+'.'+NUMBER_TAG+" does not exist");
        if (number <= 0)
            throw new LoggingBucketDoesNotExist(Formatter.errKV(NUMBER_TAG, number, "equals or is less than zero"));
    }

    @Override
    public String toString() {
        final Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        return gson.toJson(this);
    }

    public static boolean isInValidSourceType(String sourceType)
    {
        // Only the exact strings CCU and EXT pass; the check is case-sensitive and has no ALL
        // option.
        return !sourceType.equals("CCU") &&
               !sourceType.equals("EXT");
    }

    public String sourceType()
    {
        return sourceType;
    }

    public void setSourceType(String type)
    {
        this.sourceType = type;
    }

    public Integer number()
    {
        return number;
    }

    public void setNumber(Integer number)
    {
        this.number = number;
    }

    public static String sourceTypeOptionsString() {
        return "CCU"+"|"+"EXT";
    }
}
