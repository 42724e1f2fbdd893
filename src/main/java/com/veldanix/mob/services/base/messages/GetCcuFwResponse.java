/*
 * Carries the CCUFW string to the client. Decoding reads the "CCUFW" string and sets SUCCESSS when
 * it is non-empty. When it is empty, it sets RESPONSE_PROTOCOL with a message naming the element.
 * Both steps are skipped if the superclass constructor has already decided the result.
 */
package com.veldanix.mob.services.base.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.base.BaseResponseCodes;
import com.veldanix.mob.utils.JsonHelper;

public class GetCcuFwResponse extends ServiceResponse {

    @Expose
    @SerializedName("CCUFW")
    public String ccuFw = null;
    public static final String RESPONSETYPE = "CCUFW";

    /**
     * Outcome-only reply with no CCUFW value, built by GetCcuFwRequest.responseFactory.
     */
    public GetCcuFwResponse(Result resultobject) {
        super(resultobject);
    }

    public GetCcuFwResponse(String ccuFw) {
        this.ccuFw = ccuFw;
    }

    public GetCcuFwResponse(JsonElement json) throws RrProtocolException, RrSyntaxException {
        super(json, RESPONSETYPE, BaseResponseCodes.class);
        if (result != null) {
            return;
        }
        ccuFw = JsonHelper.getString(json, RESPONSETYPE);
        // An empty string counts as a protocol error, e.g. "CCUFW": "" gives "empty element
        // GetCcuFwResponse.CCUFW".
        if (ccuFw.isEmpty()) {
            result = new Result(MobResponseCodes.RESPONSE_PROTOCOL,
                    "empty element " + getClass().getSimpleName() + "." + RESPONSETYPE);
        } else {
            result = new Result(RrResponseCodes.SUCCESSS);
        }
    }
}
