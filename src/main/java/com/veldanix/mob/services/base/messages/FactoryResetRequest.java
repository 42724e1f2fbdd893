/*
 * Models the factory reset command, sent as "FactoryReset": true, with FactoryResetResponse as the
 * expected reply type. Senders use the boolean constructor. Receivers use the JSON constructor,
 * which refuses a false flag with MobProtocolData. On the server, process asks onFactoryReset for
 * the reply; on the client, deployResponse passes on only the result.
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

public class FactoryResetRequest extends ServiceRequest {

    @Expose
    @SerializedName("FactoryReset")
    private Boolean factoryReset;
    private final static String REQUESTTYPE = "FactoryReset";

    /**
     * Leaves the flag null until one of the other constructors sets it.
     */
    public FactoryResetRequest() {
        super(FactoryResetResponse.class);

    }

    public FactoryResetRequest(boolean reset) {
        this();
        factoryReset = reset;
    }

    public FactoryResetRequest(JsonElement json) throws RrProtocolException, RrSyntaxException {
        this();
        factoryReset = JsonHelper.getBoolean(json, REQUESTTYPE);
        // A false flag is not a reset request, e.g. {"FactoryReset": false} throws "FactoryReset
        // flag equals false".
        if (!factoryReset) {
            throw new MobProtocolData(REQUESTTYPE + " flag equals false");
        }

    }

    @Override
    public void process(RRListener listener) {
        response = ((BaseServerListener) listener).onFactoryReset();
    }

    @Override
    public Response responseFactory(Result result) {
        return new FactoryResetResponse(result);
    }

    @Override
    public void deployResponse(RRListener listener) {
        ((BaseClientListener) listener).onFactoryResetResult(response.result());
    }
}
