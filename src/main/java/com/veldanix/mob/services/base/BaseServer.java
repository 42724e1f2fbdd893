/*
 * Adds the base service's request types to the inherited mob server's parser. The superclass
 * parser runs first. When it throws MobKeyDoesNotExist, parseRequest tries each base request class
 * against requestMessageAsJS, first the six get requests and then the three set requests. The
 * first request that builds is returned, with the poison response copied from poisonResponseJS
 * when one is present. If none match, it throws MobUnknownRequest carrying stringed.
 */
package com.veldanix.mob.services.base;

import com.veldanix.kmrc.request_response.Request;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobServer;
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.exceptions.MobUnknownRequest;
import com.veldanix.mob.services.base.messages.BatteryStatusRequest;
import com.veldanix.mob.services.base.messages.BikeErrorsRequest;
import com.veldanix.mob.services.base.messages.EraseAllBikeErrorsRequest;
import com.veldanix.mob.services.base.messages.FactoryResetRequest;
import com.veldanix.mob.services.base.messages.GetCcuFwRequest;
import com.veldanix.mob.services.base.messages.GetCcuIdRequest;
import com.veldanix.mob.services.base.messages.GetCcuStatusRequest;
import com.veldanix.mob.services.base.messages.SetLedBrightRequest;
import com.veldanix.mob.services.base.messages.VehicleStatusRequest;

public class BaseServer extends MobServer {

    /**
     * Kept with its base-specific type; the same object is also given to the superclass
     * constructor.
     */
    public final BaseServerListener baseServerUserListener;

    public BaseServer(BaseServerListener baseServerUserListener) {
        super(baseServerUserListener);
        this.baseServerUserListener = baseServerUserListener;
    }

    /**
     * Only MobKeyDoesNotExist from the superclass parse triggers the fallback; any other exception
     * from super.parseRequest propagates untouched.
     */
    @Override
    public Request parseRequest(byte[] bytes) throws RrSyntaxException, RrProtocolException {
        try {
            return super.parseRequest(bytes);
        } catch (MobKeyDoesNotExist m) {
            Request baseGetRequest;

            try {
                // MobKeyDoesNotExist from a constructor means the message lacks that request's
                // key, so control falls through to the next type. The order decides which type
                // wins if one message could satisfy several.
                baseGetRequest = new BatteryStatusRequest(requestMessageAsJS);
                // poisonResponseJS is optional. Without it, the request keeps whatever poison
                // response its constructor gave it.
                if (poisonResponseJS != null) {
                    baseGetRequest.setPoisonResponse(poisonResponseJS.getAsString());
                }
                return baseGetRequest;
            } catch (MobKeyDoesNotExist m2) {
                // Do nothing...
            }

            try {
                baseGetRequest = new BikeErrorsRequest(requestMessageAsJS);
                if (poisonResponseJS != null) {
                    baseGetRequest.setPoisonResponse(poisonResponseJS.getAsString());
                }
                return baseGetRequest;
            } catch (MobKeyDoesNotExist m2) {
                // Do nothing...
            }

            try {
                baseGetRequest = new GetCcuFwRequest(requestMessageAsJS);
                if (poisonResponseJS != null) {
                    baseGetRequest.setPoisonResponse(poisonResponseJS.getAsString());
                }
                return baseGetRequest;
            } catch (MobKeyDoesNotExist m2) {
                // Do nothing...
            }

            try {
                baseGetRequest = new GetCcuIdRequest(requestMessageAsJS);
                if (poisonResponseJS != null) {
                    baseGetRequest.setPoisonResponse(poisonResponseJS.getAsString());
                }
                return baseGetRequest;
            } catch (MobKeyDoesNotExist m2) {
                // Do nothing...
            }

            try {
                baseGetRequest = new GetCcuStatusRequest(requestMessageAsJS);
                if (poisonResponseJS != null) {
                    baseGetRequest.setPoisonResponse(poisonResponseJS.getAsString());
                }
                return baseGetRequest;
            } catch (MobKeyDoesNotExist m2) {
                // Do nothing...
            }

            try {
                baseGetRequest = new VehicleStatusRequest(requestMessageAsJS);
                if (poisonResponseJS != null) {
                    baseGetRequest.setPoisonResponse(poisonResponseJS.getAsString());
                }
                return baseGetRequest;
            } catch (MobKeyDoesNotExist m2) {
                // Do nothing...
            }

            // The set requests are tried only after every get request has failed to match.
            Request baseSetRequest;

            try {
                baseSetRequest = new EraseAllBikeErrorsRequest(requestMessageAsJS);
                if (poisonResponseJS != null) {
                    baseSetRequest.setPoisonResponse(poisonResponseJS.getAsString());
                }
                return baseSetRequest;
            } catch (MobKeyDoesNotExist m2) {
                // Do nothing...
            }

            try {
                baseSetRequest = new FactoryResetRequest(requestMessageAsJS);
                if (poisonResponseJS != null) {
                    baseSetRequest.setPoisonResponse(poisonResponseJS.getAsString());
                }
                return baseSetRequest;
            } catch (MobKeyDoesNotExist m2) {
                // Do nothing...
            }

            try {
                // SetLedBrightRequest is the last type tried. If it also reports a missing key,
                // the method falls through to MobUnknownRequest.
                baseSetRequest = new SetLedBrightRequest(requestMessageAsJS);
                if (poisonResponseJS != null) {
                    baseSetRequest.setPoisonResponse(poisonResponseJS.getAsString());
                }
                return baseSetRequest;
            } catch (MobKeyDoesNotExist m2) {
                // Do nothing...
            }

            // If nothing is found, throw this generic exception.
            throw new MobUnknownRequest("unknown request message received " + stringed);
        }
    }
}
