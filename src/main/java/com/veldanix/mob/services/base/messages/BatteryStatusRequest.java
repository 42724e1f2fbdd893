/*
 * Models the request that asks for battery status, sent as a "Get" key set to
 * BaseGetOption.BatteryStatus. The no-argument constructor tells the superclass that
 * BatteryStatusResponse is the expected reply type. The JSON constructor rebuilds a received
 * request and rejects every other Get option. On the server, process fills the inherited response
 * from BaseServerListener; on the client, deployResponse passes that response's result and battery
 * status to BaseClientListener.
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
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.mesages.ServiceRequest;
import com.veldanix.mob.services.base.BaseClientListener;
import com.veldanix.mob.services.base.BaseGetOption;
import com.veldanix.mob.services.base.BaseServerListener;
import com.veldanix.mob.utils.JsonHelper;

public class BatteryStatusRequest extends ServiceRequest {

    /**
     * Serialised under "Get"; once a constructor returns normally it holds BatteryStatus.
     */
    @Expose
    @SerializedName("Get")
    private BaseGetOption get;
    private final static String REQUESTTYPE = "Get";

    public BatteryStatusRequest() {
        super(BatteryStatusResponse.class);
        get = BaseGetOption.BatteryStatus;
    }

    public BatteryStatusRequest(JsonElement json) throws RrProtocolException, RrSyntaxException {
        this();
        // This overwrites the default set by this(). BaseServer tries this request first, so an
        // unknown name is answered here as a protocol data error.
        try {
            get = BaseGetOption.valueOf(JsonHelper.getString(json, REQUESTTYPE));
        } catch (IllegalArgumentException e) {
            // Names that match no enum constant become MobProtocolData carrying the raw string,
            // e.g. "Foo" gives "Get unknown option Foo".
            throw new MobProtocolData(REQUESTTYPE + " unknown option " + JsonHelper.getString(json, REQUESTTYPE));
        }
        if (get != BaseGetOption.BatteryStatus) {
            // A known but different option such as BikeErrors is rejected with MobKeyDoesNotExist
            // rather than a data error.
            throw new MobKeyDoesNotExist("not a " + this.getClass().getSimpleName() + " request");
        }
    }

    @Override
    public void process(RRListener listener) {
        // The reply is kept in the inherited response field, which deployResponse later casts to
        // BatteryStatusResponse.
        response = ((BaseServerListener) listener).onGetBatteryStatus();
    }

    @Override
    public Response responseFactory(Result result) {
        return new BatteryStatusResponse(result);
    }

    @Override
    public void deployResponse(RRListener listener) {
        ((BaseClientListener) listener).onGetBatteryStatusResult(response.result(), ((BatteryStatusResponse) response).batteryStatus);
    }
}
