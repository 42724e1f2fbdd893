/*
 * Models the request for the CCUFW value, sent as "Get": "CCUFW", with GetCcuFwResponse as the
 * expected reply type. Building it from JSON accepts only the CCUFW option and throws
 * MobKeyDoesNotExist for any other. The server produces the reply through onGetCcuFw. The client
 * is handed that reply's result and ccuFw string.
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
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.mesages.ServiceRequest;
import com.veldanix.mob.services.base.BaseClientListener;
import com.veldanix.mob.services.base.BaseGetOption;
import com.veldanix.mob.services.base.BaseServerListener;
import com.veldanix.mob.utils.JsonHelper;

public class GetCcuFwRequest extends ServiceRequest {

    @Expose
    @SerializedName("Get")
    private BaseGetOption get;
    private final static String REQUESTTYPE = "Get";

    public GetCcuFwRequest() {
        super(GetCcuFwResponse.class);
        get = BaseGetOption.CCUFW;
    }

    public GetCcuFwRequest(JsonElement json) throws RrProtocolException, RrSyntaxException {
        this();
        // The option from the message replaces CCUFW from this(), so the check that follows tests
        // what was actually sent.
        get = BaseGetOption.valueOf(JsonHelper.getString(json, REQUESTTYPE));
        if (get != BaseGetOption.CCUFW) {
            throw new MobKeyDoesNotExist("not a " + this.getClass().getSimpleName() + " request");
        }

    }

    @Override
    public void process(RRListener listener) {
        response = ((BaseServerListener) listener).onGetCcuFw();
    }

    @Override
    public Response responseFactory(Result result) {
        return new GetCcuFwResponse(result);
    }

    /**
     * Casts the stored response to GetCcuFwResponse, so process or a decoded reply must have set
     * one first.
     */
    @Override
    public void deployResponse(RRListener listener) {
        ((BaseClientListener) listener).onGetCcuFwResult(response.result(), ((GetCcuFwResponse) response).ccuFw);
    }
}
