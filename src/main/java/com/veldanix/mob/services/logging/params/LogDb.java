/*
 * Holds three logging settings, auto-start, follow-up time and CCU mode, under the keys AutoStart,
 * FollowUpTime and CCUMode. Fields start at the LogStatus defaults of false and 8 and the mode
 * Idle, and setFactoryResetState restores those same three values.
 */
package com.veldanix.mob.services.logging.params;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.mob.utils.FlatPrinter;

public class LogDb extends LoggingParam {

    @Expose
    @SerializedName("AutoStart")
    private Boolean isAutoStart = LogStatus.DEFAULTISAUTOSTART;
    @Expose
    @SerializedName("FollowUpTime")
    private Integer followUpTime = LogStatus.DEFAULTFOLLOWUPTIME;
    @Expose
    @SerializedName("CCUMode")
    private String ccuMode = "Idle";

    public LogDb(){}

    public Boolean autoStart() { return isAutoStart; }

    public void setAutoStart(Boolean autoStart) {
        isAutoStart = autoStart;
    }

    public Integer followUpTime() {
        return followUpTime;
    }

    public void setFollowUpTime(Integer followUpTime) {
        this.followUpTime = followUpTime;
    }

    public String ccuMode()
    {
        return ccuMode;
    }

    public void setCcuMode(String ccuMode)
    {
        this.ccuMode = ccuMode;
    }

    /**
     * Performs no checks, so any values, including nulls set through the setters, pass.
     */
    @Override
    public void verify() {
    }

    @Override
    public void setFactoryResetState()
    {
        isAutoStart = LogStatus.DEFAULTISAUTOSTART;
        followUpTime = LogStatus.DEFAULTFOLLOWUPTIME;
        ccuMode = "Idle";
    }

    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        final Gson gson = builder.create();
        // Only exposed fields go into the JSON tree, which FlatPrinter then renders as the
        // returned text.
        final JsonObject jObj = gson.toJsonTree(this, LogDb.class).getAsJsonObject();
        return FlatPrinter.toString(jObj);
    }
}
