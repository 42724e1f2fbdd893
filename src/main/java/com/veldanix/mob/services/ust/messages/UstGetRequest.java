package com.veldanix.mob.services.ust.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.RRListener;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.mesages.ServiceRequest;
import com.veldanix.mob.services.ust.UstClienListener;
import com.veldanix.mob.services.ust.UstGetOption;
import com.veldanix.mob.services.ust.UstServerListener;
import com.veldanix.mob.services.ust.params.UstParams;
import com.veldanix.mob.utils.JsonHelper;

/**
 * UST Get Request
 */
public class UstGetRequest extends ServiceRequest {

    /**
     * The JSON key of the request and the serialized name of the option field.
     */
    private final static String REQUESTTYPE = "GetCurrentSetting";

    /*
     * SerializedNames and Expose annotations are needed for automatic generating of JSON strings. Please do not remove it.
     * Otherwise empty values (empty strings, nulls) may cause incorrect behavior of JSONHelper class on the phone side.
     */
    @SerializedName(REQUESTTYPE)
    @Expose
    private UstGetOption what;

    /**
     * Creates GetRequest that indicates to get the specified set of UST parameters
     *
     * @param what - type of the parameter set to get
     */
    public UstGetRequest(UstGetOption what) {
        this();
        this.what = what;
    }

    /**
     * Creates UstRequest from JsonElement that is presents JSON node of client's request
     *
     * @param jsonDocument - JsonElement that is supposed to be the root node
     * @throws RrSyntaxException   - thrown when JSON protocol errors happen
     * @throws RrProtocolException - thrown when Ust subprotocol errors happen
     */
    public UstGetRequest(JsonElement jsonDocument) throws RrSyntaxException, RrProtocolException {
        this();

        String argument = JsonHelper.getString(jsonDocument, REQUESTTYPE);

        // A missing option is rejected first, because valueOf(null) would throw
        // NullPointerException, which the catch below does not handle.
        if (argument == null)
            throw new MobProtocolData(REQUESTTYPE + "no UST get option");

        try {
            // valueOf needs the exact constant name, case included, for example "FC_Params". Any
            // other text becomes MobProtocolData.
            this.what = UstGetOption.valueOf(argument);
        } catch (IllegalArgumentException exception) {
            throw new MobProtocolData(REQUESTTYPE + " unknown option " + argument);
        }
    }

    /**
     * Creates GetRequest that performs its action locally. For use on the client side
     */
    public UstGetRequest() {
        // Sets UstGetResponse as the expected response class. The other constructors chain here.
        super(UstGetResponse.class);
    }

    @Override
    public void process(RRListener listener) {
        // On the server side the listener returns the parameter set selected by the option.
        response = ((UstServerListener) listener).onGetRequest(what);
    }

    /**
     * Calls base method and validates the response structure
     *
     * @param response - UstGetResponse instance
     */
    @Override
    public void setResponse(Response response) {
        super.setResponse(response);
        // Verification runs only on a successful result. Transport and base protocol errors pass
        // through unchanged.
        if (this.response.result().getResponseCode() == RrResponseCodes.SUCCESSS) { // no base protocol errors and
            // (or) no socket read errors
            // protocol check
            UstParams data = ((UstGetResponse)this.response).ustParamsStruct;
            try {
                // Only the part chosen by the option is checked; for All, UstParams checks itself
                // as a whole. A missing part counts as a protocol error, so the client callback
                // does not get a silent null.
                switch (what) {
                    case All:
                        data.verifyGetResult();
                        break;
                    case FC_Params:
                        if (data.fcParams() == null)
                            throw new MobProtocolArg("empty " + what + " received");
                        data.fcParams().verifyGetResult();
                        break;
                    case IC_Params:
                        if (data.icParams() == null)
                            throw new MobProtocolArg("empty " + what + " received");
                        data.icParams().verifyGetResult();
                        break;
                    case LC_Params:
                        if (data.lcParams() == null)
                            throw new MobProtocolArg("empty " + what + " received");
                        data.lcParams().verifyGetResult();
                        break;
                    case MAP_Points:
                        if (data.mapPoints() == null)
                            throw new MobProtocolArg("empty " + what + " received");
                        data.mapPoints().verifyGetResult();
                        break;
                    case TC_Param:
                        if (data.tcParam() == null)
                            throw new MobProtocolArg("empty " + what + " received");
                        data.tcParam().verifyGetResult();
                        break;

                }
            } catch (MobProtocolArg | MobProtocolData exception) {
                // A failed check lowers the result to RESPONSE_PROTOCOL with the exception
                // message, so deployResponse reports an error instead of throwing.
                this.response.result().set(MobResponseCodes.RESPONSE_PROTOCOL, exception.getMessage());
            }
        }
    }

    @Override
    public Response responseFactory(Result result) {
        // Used for error results. ustParamsStruct stays null in that case.
        return new UstGetResponse(result);
    }

    @Override
    public void deployResponse(RRListener listener) {
        ((UstClienListener) listener).onGetResult(response.result(), what, ((UstGetResponse) response).ustParamsStruct);
    }

}
