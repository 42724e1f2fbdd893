/*
 * Models the request for the list of bike errors, sent as "Get" set to BaseGetOption.BikeErrors,
 * with BikeErrorsResponse as the expected reply type. Parsing from JSON keeps only that option and
 * throws MobKeyDoesNotExist for any other. The server side fills the inherited response through
 * BaseServerListener.onGetBikeErrors. The client side passes that response's result and error
 * array to BaseClientListener.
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

public class BikeErrorsRequest extends ServiceRequest {

    @Expose
    @SerializedName("Get")
    private BaseGetOption get;
    private final static String REQUESTTYPE = "Get";

    public BikeErrorsRequest() {
        super(BikeErrorsResponse.class);
        get = BaseGetOption.BikeErrors;
    }

    public BikeErrorsRequest(JsonElement json) throws RrProtocolException, RrSyntaxException {
        this();
        // The option from the message replaces the default from this(), so the check below tests
        // what was actually sent.
        get = BaseGetOption.valueOf(JsonHelper.getString(json, REQUESTTYPE));
        if (get != BaseGetOption.BikeErrors) {
            throw new MobKeyDoesNotExist("not a " + this.getClass().getSimpleName() + " request");
        }
    }

    @Override
    public void process(RRListener listener) {
        response = ((BaseServerListener) listener).onGetBikeErrors();
    }

    @Override
    public Response responseFactory(Result result) {
        return new BikeErrorsResponse(result);
    }

    /**
     * The stored response must be a BikeErrorsResponse, because it is cast before bikeErrors is
     * read.
     */
    @Override
    public void deployResponse(RRListener listener) {
        ((BaseClientListener) listener).onGetBikeErrorsResult(response.result(), ((BikeErrorsResponse) response).bikeErrors);
    }
}
