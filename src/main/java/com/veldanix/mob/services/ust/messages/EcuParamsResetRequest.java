/*
 * Builds a request to reset the ECU parameters, carried as a single boolean under the JSON key
 * ResetECUParams. On the receiving side, the JSON constructor reads that flag, and process hands
 * the work to UstServerListener and stores the response it returns. On the sending side,
 * responseFactory wraps a Result in an EcuParamsResetResponse, and deployResponse passes the
 * stored result to UstClienListener.
 */
package com.veldanix.mob.services.ust.messages;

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
import com.veldanix.mob.services.ust.UstClienListener;
import com.veldanix.mob.services.ust.UstServerListener;
import com.veldanix.mob.utils.JsonHelper;

public class EcuParamsResetRequest extends ServiceRequest {

    private final static String REQUESTTYPE = "ResetECUParams";

    /*
     * SerializedNames and Expose annotations are needed for automatic generating of JSON strings. Please do not remove it.
     * Otherwise empty values (empty strings, nulls) may cause incorrect behavior of JSONHelper class on the phone
     */
    @SerializedName(REQUESTTYPE)
    @Expose
    private Boolean ecuParamsReset;

    /**
     * Creates an empty EcuParamsResetRequest
     */
    public EcuParamsResetRequest() {
        // Registers EcuParamsResetResponse as the expected response type; the other constructors
        // chain here through this().
        super(EcuParamsResetResponse.class);
    }

    public EcuParamsResetRequest(boolean parameter) {
        this();
        ecuParamsReset = parameter;
    }

    public EcuParamsResetRequest(JsonElement element) throws RrProtocolException, RrSyntaxException {
        this();
        ecuParamsReset = JsonHelper.getBoolean(element, REQUESTTYPE);
        // Only a true flag is accepted; false is rejected with MobProtocolData naming the key.
        if (ecuParamsReset == false)
            throw new MobProtocolData(REQUESTTYPE + " flag equals false");
    }

    @Override
    public void process(RRListener listener) {
        // The listener must be a UstServerListener; the response kept here is what deployResponse
        // later reads its result from.
        response = ((UstServerListener) listener).onEcuResetParamsRequest();
    }

    @Override
    public Response responseFactory(Result result) {
        return new EcuParamsResetResponse(result);
    }

    @Override
    public void deployResponse(RRListener listener) {
        ((UstClienListener) listener).onEcuResetParamsResult(response.result());
    }

}
