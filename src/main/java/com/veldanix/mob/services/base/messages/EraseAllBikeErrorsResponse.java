/*
 * Reports whether an erase-all-bike-errors command was accepted. When decoding JSON, the
 * "EraseAllBikeErrorsAccepted" flag decides the result: true gives SUCCESSS and false gives
 * UNKNOWN_ERROR. This mapping is skipped when the superclass constructor has already set a result.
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

public class EraseAllBikeErrorsResponse extends ServiceResponse {

    @Expose
    @SerializedName("EraseAllBikeErrorsAccepted")
    public Boolean eraseAllBikeErrorsAccepted = null;
    private static final String RESPONSETYPE = "EraseAllBikeErrorsAccepted";

    /**
     * A reply built from an outcome alone reports the erase as not accepted.
     */
    public EraseAllBikeErrorsResponse(Result resultobject) {
        super(resultobject);
        eraseAllBikeErrorsAccepted = false;
    }

    public EraseAllBikeErrorsResponse(Boolean eraseAllBikeErrorsAccepted) {
        this.eraseAllBikeErrorsAccepted = eraseAllBikeErrorsAccepted;
    }

    public EraseAllBikeErrorsResponse(JsonElement json) throws RrProtocolException, RrSyntaxException {
        super(json, RESPONSETYPE, BaseResponseCodes.class);
        if (result != null) {
            return;
        }
        eraseAllBikeErrorsAccepted = JsonHelper.getBoolean(json, RESPONSETYPE);
        // Only the flag decides success here; a false flag carries no further detail, so
        // UNKNOWN_ERROR is used.
        if (eraseAllBikeErrorsAccepted && result == null) {
            result = new Result(RrResponseCodes.SUCCESSS);
        } else {
            result = new Result(RrResponseCodes.UNKNOWN_ERROR);
        }
    }
}
