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
 * Parameter set SET operation result
 */
public class UstSetResponse extends ServiceResponse {

    /**
     * The JSON key of the boolean status in the reply.
     */
    private final static String RESPONSETYPE = "SetDataStatusOK";

	/*
	 * SerializedNames and Expose annotations are needed for automatic generating of JSON strings
	 * Please do not remove it.
	 * Otherwise empty values (empty strings, nulls) may cause incorrect behavior of JSONHelper class on the phone side. 
	 */
    @Expose
    @SerializedName(RESPONSETYPE)
    Boolean setDataStatusOK;

    /**
     * Creates UstResponse object with the result that indicates error type
     *
     * @param result - result holding the response code
     */
    public UstSetResponse(Result result) {
        super(result);
        // An error response reports the set as not OK instead of leaving the flag null.
        this.setDataStatusOK = false;
    }

    public UstSetResponse(Boolean response) {
        setDataStatusOK = response;
    }

    /**
     * Creates UstResponse from JsonElement that is presents JSON node of server's response
     *
     * @param jsonDocument - JsonElement that is supposed to be the root node
     * @throws RrProtocolException - thrown when Ust subprotocol errors happen
     * @throws RrSyntaxException   - thrown respectively when errors in JSON protocol happen
     */
    public UstSetResponse(JsonElement jsonDocument) throws RrSyntaxException, RrProtocolException {

        // call base constructor
        super(jsonDocument, RESPONSETYPE, UstResponseCodes.class);

        // A non-null result was already set by the base constructor, so the status is not read.
        if (result != null) // data is corrupted
            return;

        setDataStatusOK = JsonHelper.getBoolean(jsonDocument, RESPONSETYPE);
        // Only an explicit true maps to SUCCESSS. A false status becomes UNKNOWN_ERROR.
        if (setDataStatusOK == true && result == null)
            result = new Result(RrResponseCodes.SUCCESSS);
        else
            result = new Result(RrResponseCodes.UNKNOWN_ERROR);
    }
}
