/*
 * Names one log bucket to fetch by source and number, serialized under the keys Source and Number.
 * verify checks the fields in a fixed order and throws at the first failure. A missing field gives
 * MobProtocolArg, an unknown source gives MobProtocolData, and a number of zero or below gives
 * LoggingBucketDoesNotExist.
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

public class BucketGetSpec
{
    private final static String SOURCE_TAG = "Source";
    private final static String NUMBER_TAG = "Number";

    private final static String SOURCE_CCU = "CCU";
    private final static String SOURCE_EXT = "EXT";

    @Expose
    @SerializedName(SOURCE_TAG)
    private String sourceType;

    @Expose
    @SerializedName(NUMBER_TAG)
    private Integer number;

    public BucketGetSpec(String source, Integer number)
    {
        this.sourceType = source;
        this.number = number;
    }

    public void verify() throws RrProtocolException
    {
        if (sourceType == null)
            throw new MobProtocolArg(getClass().getSimpleName()+'.'+SOURCE_TAG+" does not exist");
        // Runs only after the null check because isInValidSourceType calls equals on its argument
        // and would throw NullPointerException on null.
        if (BucketGetSpec.isInValidSourceType(sourceType))
            throw new MobProtocolData(Formatter.errKV(SOURCE_TAG, sourceType, "invalid"));
        if (number == null)
            throw new MobProtocolArg(getClass().getSimpleName()+'.'+NUMBER_TAG+" does not exist");
        // Only numbers of 1 or more pass; 0 and -3 both report a nonexistent bucket rather than a
        // malformed field.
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

    /**
     * Matching is exact and case-sensitive: CCU and EXT pass, while ccu or ALL are invalid.
     */
    public static boolean isInValidSourceType(String sourceType)
    {
        return !sourceType.equals(SOURCE_CCU) &&
               !sourceType.equals(SOURCE_EXT);
    }

    public static String sourceTypeOptionsString() {
        return SOURCE_CCU+"|"+SOURCE_EXT;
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
}
