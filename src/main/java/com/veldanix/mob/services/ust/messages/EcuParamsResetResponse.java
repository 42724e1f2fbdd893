package com.veldanix.mob.services.ust.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.ust.UstResponseCodes;
import com.veldanix.mob.utils.JsonHelper;

/**
 * Reply to ResetECUParams, telling whether the ECU accepted the reset.
 */
public class EcuParamsResetResponse extends ServiceResponse {

    private final static String RESPONSETYPE = "ResetECUParamsAcc";

	/*
     * SerializedNames and Expose annotations are needed for automatic generating of JSON strings
	 * Please do not remove it.
	 * Otherwise empty values (empty strings, nulls) may cause incorrect behavior of JSONHelper class on the phone side. 
	 */
    @Expose
    @SerializedName(RESPONSETYPE)
    public Boolean ecuParamsResetAccepted = null;

    /**
     * Creates EcuParamsResetResponse from JsonElement that is presents JSON node of server's response
     *
     * @param jsonDocument - JsonElement that is supposed to be the root node
     * @throws RrProtocolException - thrown when Ust subprotocol errors happen
     * @throws RrSyntaxException   - thrown respectively when errors in JSON protocol happen
     */
    public EcuParamsResetResponse(JsonElement jsonDocument) throws RrProtocolException, RrSyntaxException {

        // call base constructor
        super(jsonDocument, "ResetECUParamsAcc", UstResponseCodes.class);

        // A non-null result was already set by the base constructor, so the payload is not read
        // and the flag stays null.
        if (result != null) // data is corrupted
            return;

        ecuParamsResetAccepted = JsonHelper.getBoolean(jsonDocument, RESPONSETYPE);
        // Only an explicit true maps to SUCCESSS. A false flag becomes UNKNOWN_ERROR.
        if (ecuParamsResetAccepted == true && result == null)
            result = new Result(RrResponseCodes.SUCCESSS);
        else
            result = new Result(RrResponseCodes.UNKNOWN_ERROR);
    }

    /**
     * Creates EcuParamsResetResponse object with the result that indicates error type
     *
     * @param result - result holding the response code
     */
    public EcuParamsResetResponse(Result result) {
        super(result);
        // An error response reports the reset as not accepted instead of leaving the flag null.
        this.ecuParamsResetAccepted = false;
    }

    /**
     * Creates server side EcuParamsResetResponse object containing the response object
     *
     * @param parameter - response data
     */
    public EcuParamsResetResponse(Boolean parameter) {
        // Server side constructor; no result is set here.
        ecuParamsResetAccepted = parameter;
    }
}
