/*
 * Reports how many log buckets a source holds, serialized under Source and Count. Unlike the
 * bucket specs, it also accepts the source ALL and allows a count of zero. verify stops at the
 * first problem, checking in order for a missing source, an unknown source, a missing count and a
 * negative count.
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

public class BucketInfo
{
    public final static String SOURCE_EXT = "EXT";
    public final static String SOURCE_CCU = "CCU";
    public final static String SOURCE_ALL = "ALL";

    private final static String SOURCE_TAG = "Source";
    private final static String COUNT_TAG = "Count";

    @Expose
    @SerializedName(SOURCE_TAG)
    private String sourceType;

    @Expose
    @SerializedName(COUNT_TAG)
    private Integer count;

    public BucketInfo(String source, Integer count)
    {
        this.sourceType = source;
        this.count = count;
    }

    public void setSourceType(String type)
    {
        this.sourceType = type;
    }

    /**
     * Returns the same field as sourceType().
     */
    public String getSourceType()
    {
        return sourceType;
    }

    public void verify() throws RrProtocolException
    {
        if (sourceType == null)
            throw new MobProtocolArg(getClass().getSimpleName()+'.'+SOURCE_TAG+" does not exist");
        // Must follow the null check, since isInValidSourceType calls equals on the value and a
        // null would raise NullPointerException.
        if (isInValidSourceType(sourceType))
            throw new MobProtocolData(Formatter.errKV(SOURCE_TAG, sourceType, "invalid value"));
        if (count == null)
            throw new MobProtocolArg(getClass().getSimpleName()+'.'+COUNT_TAG+" does not exist");
        // Zero is a valid count, so 0 passes while -1 raises LoggingBucketDoesNotExist.
        if (count < 0)
            throw new LoggingBucketDoesNotExist(Formatter.errKV(COUNT_TAG, count, "less than zero"));
    }

    @Override
    public String toString() {
        final Gson gson = new GsonBuilder()
                .setPrettyPrinting()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        return gson.toJson(this);
    }

    public static boolean isInValidSourceType(String sourceType) {
        // Exact, case-sensitive comparison against the three constants, so all is invalid while
        // ALL passes.
        return !sourceType.equals(SOURCE_ALL) &&
               !sourceType.equals(SOURCE_CCU) &&
               !sourceType.equals(SOURCE_EXT);
    }

    public String sourceType()
    {
        return sourceType;
    }

    public Integer count()
    {
        return count;
    }

    public void setCount(Integer count)
    {
        this.count = count;
    }

    public static String sourceTypeOptionsString()
    {
        // The first operand is a String, so each char is appended as text, giving CCU|EXT|ALL.
        return SOURCE_CCU+'|'+SOURCE_EXT+'|'+SOURCE_ALL;
    }
}
