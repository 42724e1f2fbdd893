/*
 * Logging state made of an auto-start flag, a follow-up time and exactly two bucket counts, under
 * AutoStart, FollowUpTime and InfoOfBuckets. A new instance has all fields null, so verify fails
 * until they are set. setFactoryResetState fills only the flag and the time, using defaults shared
 * with LogDb, and leaves the bucket array untouched. isFollowUpTimeInValid is the same rule the
 * follow-up time request and response apply when parsing.
 */
package com.veldanix.mob.services.logging.params;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.utils.FlatPrinter;
import com.veldanix.mob.utils.Formatter;

public class LogStatus
    extends LoggingParam
{

    static final String AUTOSTART_TAG = "AutoStart";
    static final String FOLLOWUPTIME_TAG = "FollowUpTime";
    private final static String INFOOFBUCKETS_TAG = "InfoOfBuckets";
    
    /**
     * Package-visible so LogDb can start from and reset to the same defaults.
     */
    static final Boolean DEFAULTISAUTOSTART = Boolean.FALSE;
    static final Integer DEFAULTFOLLOWUPTIME = 8;
    
    @Expose
    @SerializedName(FOLLOWUPTIME_TAG)
    private Integer followUpTime;
    
    @Expose
    @SerializedName(INFOOFBUCKETS_TAG)
    private BucketInfo[] infoOfBuckets;
    
    @Expose
    @SerializedName(AUTOSTART_TAG)
    private Boolean isAutoStart;
    
    public LogStatus(){}
    
    @Override
    public void verify() throws RrProtocolException
    {
        if ( isAutoStart == null )
            throw new MobProtocolArg(getClass().getSimpleName()+'.'+AUTOSTART_TAG+" does not exist");
        if ( followUpTime == null )
            throw new MobProtocolArg(getClass().getSimpleName()+'.'+FOLLOWUPTIME_TAG+" does not exist");
        // Rejects 0 and negatives; 1 is the smallest time that passes.
        if ( followUpTime <= 0 )
            throw new MobProtocolData(Formatter.errKV(FOLLOWUPTIME_TAG, followUpTime, "less than or equals zero"));
        if ( infoOfBuckets == null )
            throw new MobProtocolArg(getClass().getSimpleName()+'.'+INFOOFBUCKETS_TAG+" does not exist");
        // Exactly two entries are required, so one or three entries both fail here even if each
        // entry is valid.
        if ( infoOfBuckets.length != 2 )
            throw new MobProtocolData(INFOOFBUCKETS_TAG+" invalid number of elements "+infoOfBuckets.length);
        // Each entry must be non-null and pass its own BucketInfo checks; the first failure ends
        // verification.
        for (BucketInfo bi : infoOfBuckets)
        {
            if (bi == null)
                throw new MobProtocolData(INFOOFBUCKETS_TAG+" empty member");
            else
                bi.verify();
        }
    }

    @Override
    public void setFactoryResetState()
    {
        isAutoStart = DEFAULTISAUTOSTART;
        followUpTime = DEFAULTFOLLOWUPTIME;
    }

    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        final Gson gson = builder.create();
        final JsonObject jObj = gson.toJsonTree(this, LogStatus.class).getAsJsonObject();
        return FlatPrinter.toString(jObj);
    }

    /**
     * Null counts as invalid alongside zero and negatives: null, 0 and -2 return true, while 8
     * returns false.
     */
    public static boolean isFollowUpTimeInValid(Integer followUpTime) {
        return (
                (followUpTime == null) ||
                (followUpTime <= 0)
        );

    }

    public void setFollowUpTime(Integer followUpTime) {
        this.followUpTime = followUpTime;
    }

    public Integer followUpTime() {
        return followUpTime;
    }

    public void setAutoStart(Boolean autoStart) {
        isAutoStart = autoStart;
    }

    public Boolean autoStart() {
        return isAutoStart;
    }

    public void setInfoOfBuckets(BucketInfo[] infoOfBuckets)
    {
        if (infoOfBuckets == null)
            throw new IllegalArgumentException("infoOfBuckets is null");
        // An empty array is ignored and leaves any earlier array in place; a non-empty array is
        // stored as given, not copied, so later changes by the caller show through.
        if (infoOfBuckets.length == 0)
            return;

        this.infoOfBuckets = infoOfBuckets;
    }

    public BucketInfo[] getInfoOfLoggingBuckets()
    {
        return infoOfBuckets;
    }

}
