package com.veldanix.mob.services.ust.messages;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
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
import com.veldanix.mob.services.ust.params.UstParams;
import com.veldanix.mob.utils.JsonHelper;

/**
 * UST Set Request
 */
public class UstSetRequest extends ServiceRequest {

    /**
     * The JSON key of the request and the serialized name of the parameter set.
     */
    private final static String REQUESTTYPE = "SetSettingParameters";

	/*
     * SerializedNames and Expose annotations are needed for automatic generating of JSON strings.
	 * Please do not remove it.
	 * Otherwise empty values (empty strings, nulls) may cause incorrect behavior of JSONHelper class on the phone side.
	 */
    @SerializedName(REQUESTTYPE)
    @Expose
    private UstParams ustParamsStruct;

    /**
     * Creates SetRequest that indicates to set motorcycle's parameters
     *
     * @param params - motorcycle's parameters set
     */
    public UstSetRequest(UstParams params) {
        this();
        ustParamsStruct = params;
        // This changes the caller's object in place. A null params throws NullPointerException
        // here.
        params.setEmptyToNull();
    }

    public UstSetRequest(JsonElement jsonDocument) throws RrSyntaxException, RrProtocolException {
        this();

        try {
            Gson g = new Gson();
            // Parse failures from Gson, including a root that is not an object, are turned into
            // RrSyntaxException.
            UstParams testObj = g.fromJson(JsonHelper.getJsonElement(jsonDocument, REQUESTTYPE), UstParams.class);
            ustParamsStruct = testObj;
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException exception) {
            throw new RrSyntaxException(exception.getMessage());
        }

        // A missing or null payload is a MobProtocolData error. Otherwise empty values are set to
        // null before verifyAsSetObject checks the set.
        if (ustParamsStruct != null)
            ustParamsStruct.setEmptyToNull();
        else
            throw new MobProtocolData("set request contains empty UstParams object");
        ustParamsStruct.verifyAsSetObject();

    }

    /**
     * Creates SetRequest that performs its actions on the local side. For use on client side
     */
    public UstSetRequest() {
        // Sets UstSetResponse as the expected response class. The other constructors chain here.
        super(UstSetResponse.class);
    }

    @Override
    public void process(RRListener listener) {
        // On the server side the listener applies the parameter set and returns the response.
        response = ((UstServerListener) listener).onSetRequest(ustParamsStruct);
    }

    @Override
    public Response responseFactory(Result result) {
        return new UstSetResponse(result);
    }

    @Override
    public void deployResponse(RRListener listener) {
        ((UstClienListener) listener).onSetResult(response.result(), ustParamsStruct);

    }

}
