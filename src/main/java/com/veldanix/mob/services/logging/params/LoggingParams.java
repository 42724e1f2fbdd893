/*
 * Top-level logging parameters: a nested LogStatus and the CCU mode, serialized under LogStatus
 * and CCUMode. verify checks that the status exists and passes its own checks before it looks at
 * the mode, so status errors are reported first. The follow-up time and auto-start setters write
 * through to the nested status and throw MobWriteError when it has been set to null.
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
import com.veldanix.mob.exceptions.MobWriteError;
import com.veldanix.mob.utils.FlatPrinter;

public class LoggingParams
    extends LoggingParam
{

    private static final String LOGSTATUS_TAG = "LogStatus";
    static final String CCUMODE_TAG = "CCUMode";

    public static final String CCUMODE_IDLE = "Idle";
    public static final String CCUMODE_LIVE = "Live";
    public static final String CCUMODE_DOWNLOAD = "Download";
    public static final String CCUMODE_LOGGING = "Logging";

    static final String DEFAULT_LOGGIN_MODE = "Idle";

    @Expose
    @SerializedName(LOGSTATUS_TAG)
    private LogStatus logStatus;

    @Expose
    @SerializedName(CCUMODE_TAG)
    private String ccuMode;

    public LoggingParams()
    {
        // The nested status starts with all fields null and ccuMode starts null as well, so verify
        // fails until they are filled.
        logStatus = new LogStatus();
    }

    @Override
    public void verify() throws RrProtocolException
    {
        if (logStatus == null)
            throw new MobProtocolArg(getClass().getSimpleName()+'.'+LOGSTATUS_TAG+" does not exist");
        logStatus.verify();
        if (ccuMode == null)
            throw new MobProtocolArg(getClass().getSimpleName()+'.'+CCUMODE_TAG+" does not exist");
        // Runs after the null check because isInValidCcuMode calls equals on the value.
        if (isInValidCcuMode(ccuMode))
            throw new MobProtocolData("invalid value in "+getClass().getSimpleName()+'.'+CCUMODE_TAG);
    }

    @Override
    public void setFactoryResetState()
    {
        // A fresh LogStatus replaces the old one and drops its bucket array, so verify keeps
        // failing after a reset until two bucket entries are set again.
        logStatus = new LogStatus();
        logStatus.setFactoryResetState();
        ccuMode = DEFAULT_LOGGIN_MODE;
    }

    public void setLogStatus(LogStatus logStatus)
    {
        this.logStatus = logStatus;
    }

    public void setCcuMode(String ccuMode)
    {
        this.ccuMode = ccuMode;
    }

    public void setFollowUpTime(Integer followUpTime) throws MobWriteError
    {
        if (this.logStatus == null)
            throw new MobWriteError("can not set followUpTime");
        // The value is stored without a positivity check; a zero or negative time is caught only
        // by a later verify.
        logStatus.setFollowUpTime(followUpTime);
    }

    public void setAutStart(boolean autoStart) throws MobWriteError
    {
        if (this.logStatus == null)
            throw new MobWriteError("can not set isAutoStart");
        logStatus.setAutoStart(autoStart);
    }

    public String toString()
    {
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        final Gson gson = builder.create();
        final JsonObject jObj = gson.toJsonTree(this, LoggingParams.class).getAsJsonObject();
        return FlatPrinter.toString(jObj);
    }

    public LogStatus logStatus()
    {
        return logStatus;
    }

    public String ccuMode()
    {
        return ccuMode;
    }

    public static boolean isInValidCcuMode(String ccuMode)
    {
        // Exact, case-sensitive match against the four mode constants, so idle or LIVE are
        // invalid.
        return !ccuMode.equals(CCUMODE_DOWNLOAD) &&
               !ccuMode.equals(CCUMODE_IDLE) &&
               !ccuMode.equals(CCUMODE_LOGGING) &&
               !ccuMode.equals(CCUMODE_LIVE);
    }

    public static String ccuModeOptionsString()
    {
        // Char operands after the leading String are appended as text, giving
        // Download|Idle|Logging|Live.
        return CCUMODE_DOWNLOAD+'|'+CCUMODE_IDLE+'|'+CCUMODE_LOGGING+'|'+CCUMODE_LIVE;
    }

}
