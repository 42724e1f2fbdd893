/*
 * Reports whether a factory reset was accepted. Decoding maps the "FactoryResetAccepted" flag to
 * the result, true to SUCCESSS and false to UNKNOWN_ERROR. This happens only if the superclass
 * constructor has not already set a result from the message.
 */
package com.veldanix.mob.services.base.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.base.BaseResponseCodes;
import com.veldanix.mob.utils.JsonHelper;

public class FactoryResetResponse extends ServiceResponse {

    @Expose
    @SerializedName("FactoryResetAccepted")
    public Boolean factoryResetAccepted = null;
    private static final String RESPONSETYPE = "FactoryResetAccepted";

    /**
     * An outcome-only reply, as built by FactoryResetRequest.responseFactory, marks the reset as
     * not accepted.
     */
    public FactoryResetResponse(Result resultobject) {
        super(resultobject);
        factoryResetAccepted = false;
    }

    public FactoryResetResponse(Boolean factoryResetAccepted) {
        this.factoryResetAccepted = factoryResetAccepted;
    }

    public FactoryResetResponse(JsonElement json) throws RrProtocolException, RrSyntaxException {
        super(json, RESPONSETYPE, BaseResponseCodes.class);
        // A result from the superclass constructor ends decoding before the flag is read.
        if (result != null) {
            return;
        }
        factoryResetAccepted = JsonHelper.getBoolean(json, RESPONSETYPE);
        if (factoryResetAccepted && result == null) {
            result = new Result(RrResponseCodes.SUCCESSS);
        } else {
            result = new Result(RrResponseCodes.UNKNOWN_ERROR);
        }
    }
}
