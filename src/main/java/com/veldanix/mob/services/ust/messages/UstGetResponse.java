package com.veldanix.mob.services.ust.messages;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.ust.UstResponseCodes;
import com.veldanix.mob.services.ust.params.UstParams;

/**
 * Parameter set GET operation result
 */
public class UstGetResponse extends ServiceResponse {

    /**
     * The JSON key that holds the UstParams payload.
     */
    private final static String RESPONSETYPE = "USTDataParams";

    /*
     * SerializedNames and Expose annotations are needed for automatic generating of JSON strings
     * Please do not remove it.
     * Otherwise empty values (empty strings, nulls) may cause incorrect behavior of JSONHelper class on the phone side.
     */
    @Expose
    @SerializedName(RESPONSETYPE)
    public UstParams ustParamsStruct = null;

    /**
     * Creates UstResponse from JsonElement that is presents JSON node of server's response
     *
     * @param jsonDocument - JsonElement that is supposed to be the root node
     * @throws RrProtocolException - thrown when Ust subprotocol errors happen
     * @throws RrSyntaxException   - thrown respectively when errors in JSON protocol happen
     */
    public UstGetResponse(JsonElement jsonDocument) throws RrSyntaxException, RrProtocolException {

        // call base constructor
        super(jsonDocument, RESPONSETYPE, UstResponseCodes.class);

        // A non-null result was already set by the base constructor, so the payload is not parsed.
        if (result != null) // data is corrupted
            return;

        UstParams testObj = null;
        try {
            Gson g = new Gson();
            // getAsJsonObject throws IllegalStateException when the root is not an object, and the
            // catch turns that into RrSyntaxException. An absent key gives a null element, for
            // which Gson returns null.
            testObj = g.fromJson(jsonDocument.getAsJsonObject()
                    .get(RESPONSETYPE), UstParams.class);
            ustParamsStruct = testObj;
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException exception) {
            throw new RrSyntaxException(exception.getMessage());
        }

        if (testObj != null) {
            // Empty values become null before the result is marked successful.
            testObj.setEmptyToNull();
            result = new Result(RrResponseCodes.SUCCESSS);
        } else {
            // An absent or JSON-null payload is reported as a protocol error, not as a syntax
            // error.
            result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, "FC_Params is null");
        }
    }

    /**
     * Creates UstResponse object with the result that indicates error type
     *
     * @param result - result holding the response code
     */
    public UstGetResponse(Result result) {
        super(result);
    }

    /**
     * Creates server side UstResponse object containing the response object
     *
     * @param response - response data
     */
    public UstGetResponse(UstParams response) {
        // Server side constructor; no result is set here.
        this.ustParamsStruct = response;
    }

}
