/*
 * Reply to SetFollowUpTimeRequest, carrying the follow-up time under the key FollowUpTime. The
 * JSON constructor lets the base class parse first; if that already produced a result, the body
 * stops. Otherwise it reads the time and sets a success result, replacing it with a protocol error
 * when the time is null or not positive. The other constructors build a reply from a given Result
 * or from a time value.
 */
package com.veldanix.mob.services.logging.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.logging.LoggingResponseCodes;
import com.veldanix.mob.services.logging.params.LogStatus;
import com.veldanix.mob.utils.Formatter;
import com.veldanix.mob.utils.JsonHelper;

public class SetFollowUpTimeResponse
    extends ServiceResponse
{
    
    static final String RESPONSETYPE = "FollowUpTime";

    @Expose
    @SerializedName(SetFollowUpTimeResponse.RESPONSETYPE)
    public Integer followUpTime = null;
    
    public SetFollowUpTimeResponse(JsonElement json)
            throws RrProtocolException, RrSyntaxException
    {
        super(json, SetFollowUpTimeResponse.RESPONSETYPE, LoggingResponseCodes.class);
        
        // A result already set by the base constructor ends parsing here, leaving followUpTime
        // null.
        if ( result != null ) return;
        
        followUpTime = JsonHelper.getInt(json, SetFollowUpTimeResponse.RESPONSETYPE);
        
        result = new Result(RrResponseCodes.SUCCESSS);
        if ( LogStatus.isFollowUpTimeInValid(followUpTime) )
            result = new Result(MobResponseCodes.RESPONSE_PROTOCOL,
                    Formatter.errKV(SetFollowUpTimeResponse.RESPONSETYPE, followUpTime, "invalid value"));
    }
    
    public SetFollowUpTimeResponse(Result result) {
        super(result);
    }
    
    public SetFollowUpTimeResponse(Integer followUpTime) {
        this.followUpTime = followUpTime;
    }
}
