/*
 * Carries a request to change the logging follow-up time through its round trip. The caller builds
 * it from an Integer, and the serving side rebuilds it from JSON and validates it. process hands
 * the value to the server listener and keeps the response it returns, and deployResponse passes
 * that response's result and echoed time to the client listener. The value travels under the JSON
 * key SetFollowUpTime. The private constructor, which both public constructors run first,
 * registers SetFollowUpTimeResponse with the base class as the expected reply type.
 */
package com.veldanix.mob.services.logging.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.RRListener;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.mesages.ServiceRequest;
import com.veldanix.mob.services.logging.LoggingClientListener;
import com.veldanix.mob.services.logging.LoggingServerListener;
import com.veldanix.mob.services.logging.params.LogStatus;
import com.veldanix.mob.utils.Formatter;
import com.veldanix.mob.utils.JsonHelper;

/**
 * Set Follow Up Time Request message
 */
public class SetFollowUpTimeRequest
     extends ServiceRequest
{
    
    private static final String REQUESTTYPE = "SetFollowUpTime";
    
    @Expose
    @SerializedName(SetFollowUpTimeRequest.REQUESTTYPE)
    public Integer followUpTime;

    
    private SetFollowUpTimeRequest() {
        super(SetFollowUpTimeResponse.class);
    }
    
    public SetFollowUpTimeRequest(Integer followUpTime) {
        this();
        // Only null is rejected when building; zero or negative values pass on the sending side
        // and are refused only when the receiver parses them.
        if ( followUpTime == null ) {
            throw new IllegalArgumentException("bad request, followUpTime is null");
        }
        this.followUpTime = followUpTime;
    }
    
    public SetFollowUpTimeRequest(JsonElement json)
            throws RrProtocolException, RrSyntaxException
    {
        this();
        followUpTime = JsonHelper.getInt(json, SetFollowUpTimeRequest.REQUESTTYPE);
        // A null or non-positive value is refused with MobProtocolData, so 0 or -5 fail while 1
        // passes.
        if ( LogStatus.isFollowUpTimeInValid(followUpTime) )
            throw new MobProtocolData(Formatter.errKV(SetFollowUpTimeRequest.REQUESTTYPE, followUpTime, " invalid value"));
    }
    
    @Override
    public void process(RRListener listener) {
        response = ((LoggingServerListener)listener).onSetFollowUpTime(followUpTime);
    }

    @Override
    public Response responseFactory(Result result) {
        return new SetFollowUpTimeResponse(result);
    }
    
    @Override
    public void deployResponse(RRListener listener) {
        SetFollowUpTimeResponse response = (SetFollowUpTimeResponse)this.response;
        ((LoggingClientListener)listener).onSetFollowUpTimeResult(this.response.result(),response.followUpTime);
    }
}
