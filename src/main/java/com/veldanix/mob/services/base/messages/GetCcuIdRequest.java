/*
 * Models the request for the CCUID value, sent as "Get": "CCUID", with GetCcuIdResponse as the
 * expected reply type. Building it from JSON accepts only the CCUID option and throws
 * MobKeyDoesNotExist for any other. The server answers through onGetCcuId. The client callback is
 * onBaseGetCcuIdResult, which receives the reply's result and ccuId string.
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

public class GetCcuIdRequest extends ServiceRequest {

    @Expose
    @SerializedName("Get")
    private BaseGetOption get;
    private final static String REQUESTTYPE = "Get";

    public GetCcuIdRequest() {
        super(GetCcuIdResponse.class);
        get = BaseGetOption.CCUID;
    }

    public GetCcuIdRequest(JsonElement json) throws RrProtocolException, RrSyntaxException {
        this();
        // The option from the message replaces CCUID from this(), so the check that follows tests
        // what was actually sent.
        get = BaseGetOption.valueOf(JsonHelper.getString(json, REQUESTTYPE));
        if (get != BaseGetOption.CCUID) {
            throw new MobKeyDoesNotExist("not a " + this.getClass().getSimpleName() + " request");
        }

    }

    @Override
    public void process(RRListener listener) {
        response = ((BaseServerListener) listener).onGetCcuId();
    }

    @Override
    public Response responseFactory(Result result) {
        return new GetCcuIdResponse(result);
    }

    /**
     * Casts the stored response to GetCcuIdResponse, so a reply must be in place before this runs.
     */
    @Override
    public void deployResponse(RRListener listener) {
        ((BaseClientListener) listener).onBaseGetCcuIdResult(response.result(), ((GetCcuIdResponse) response).ccuId);
    }
}
