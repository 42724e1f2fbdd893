/*
 * Carries the CCUID string to the client. Decoding reads the "CCUID" string and sets SUCCESSS when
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

public class GetCcuIdResponse extends ServiceResponse {

    @Expose
    @SerializedName("CCUID")
    public String ccuId = null;
    public static final String RESPONSETYPE = "CCUID";

    /**
     * Outcome-only reply with no CCUID value, built by GetCcuIdRequest.responseFactory.
     */
    public GetCcuIdResponse(Result resultobject) {
        super(resultobject);
    }

    public GetCcuIdResponse(String ccuId) {
        this.ccuId = ccuId;
    }

    public GetCcuIdResponse(JsonElement json) throws RrProtocolException, RrSyntaxException {
        super(json, RESPONSETYPE, BaseResponseCodes.class);
        if (result != null) {
            return;
        }
        ccuId = JsonHelper.getString(json, RESPONSETYPE);
        // An empty string counts as a protocol error, e.g. "CCUID": "" gives "empty element
        // GetCcuIdResponse.CCUID".
        if (ccuId.isEmpty()) {
            result = new Result(MobResponseCodes.RESPONSE_PROTOCOL,
                    "empty element " + getClass().getSimpleName() + "." + RESPONSETYPE);
        } else {
            result = new Result(RrResponseCodes.SUCCESSS);
        }
    }
}
