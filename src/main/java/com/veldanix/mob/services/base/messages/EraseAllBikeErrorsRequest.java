/*
 * Models the command to erase all stored bike errors, sent as "EraseAllBikeErrors": true, with
 * EraseAllBikeErrorsResponse as the expected reply type. A sender passes the flag to the boolean
 * constructor. A receiver reads it from JSON and rejects false with MobProtocolData. The server
 * answers through onEraseAllBikeErrors, and the client receives only the result.
 */
package com.veldanix.mob.services.base.messages;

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
import com.veldanix.mob.services.base.BaseClientListener;
import com.veldanix.mob.services.base.BaseServerListener;
import com.veldanix.mob.utils.JsonHelper;

public class EraseAllBikeErrorsRequest extends ServiceRequest {

    @Expose
    @SerializedName("EraseAllBikeErrors")
    private Boolean eraseAllBikeErrors;
    private final static String REQUESTTYPE = "EraseAllBikeErrors";

    /**
     * Leaves the flag null until the boolean or JSON constructor sets it.
     */
    public EraseAllBikeErrorsRequest() {
        super(EraseAllBikeErrorsResponse.class);

    }

    public EraseAllBikeErrorsRequest(boolean reset) {
        this();
        eraseAllBikeErrors = reset;
    }

    public EraseAllBikeErrorsRequest(JsonElement json) throws RrProtocolException, RrSyntaxException {
        this();
        eraseAllBikeErrors = JsonHelper.getBoolean(json, REQUESTTYPE);
        // Only a true flag is a valid command, e.g. {"EraseAllBikeErrors": false} throws
        // "EraseAllBikeErrors flag equals false".
        if (!eraseAllBikeErrors) {
            throw new MobProtocolData(REQUESTTYPE + " flag equals false");
        }

    }

    @Override
    public void process(RRListener listener) {
        response = ((BaseServerListener) listener).onEraseAllBikeErrors();
    }

    @Override
    public Response responseFactory(Result result) {
        return new EraseAllBikeErrorsResponse(result);
    }

    @Override
    public void deployResponse(RRListener listener) {
        ((BaseClientListener) listener).onEraseAllBikeErrorsResult(response.result());
    }
}
