/*
 * Adds the base service's request and response types to the inherited mob client. The public calls
 * build a typed request, sometimes attach a poison response string, and hand it to pushRequest.
 * Incoming bytes first go to the superclass parser. When that parser reports MobUnknownResponse,
 * parseResponse tries each base response class against responseJsonElement in a fixed order. The
 * constructor turns reconnection off, so it comes before any request is pushed.
 */
package com.veldanix.mob.services.base;

import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobClient;
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.exceptions.MobResponseProtocol;
import com.veldanix.mob.exceptions.MobUnknownResponse;
import com.veldanix.mob.mesages.ServiceRequest;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.base.messages.BatteryStatusRequest;
import com.veldanix.mob.services.base.messages.BatteryStatusResponse;
import com.veldanix.mob.services.base.messages.BikeErrorsRequest;
import com.veldanix.mob.services.base.messages.BikeErrorsResponse;
import com.veldanix.mob.services.base.messages.EraseAllBikeErrorsRequest;
import com.veldanix.mob.services.base.messages.EraseAllBikeErrorsResponse;
import com.veldanix.mob.services.base.messages.FactoryResetRequest;
import com.veldanix.mob.services.base.messages.FactoryResetResponse;
import com.veldanix.mob.services.base.messages.GetCcuFwRequest;
import com.veldanix.mob.services.base.messages.GetCcuFwResponse;
import com.veldanix.mob.services.base.messages.GetCcuIdRequest;
import com.veldanix.mob.services.base.messages.GetCcuIdResponse;
import com.veldanix.mob.services.base.messages.GetCcuStatusRequest;
import com.veldanix.mob.services.base.messages.GetCcuStatusResponse;
import com.veldanix.mob.services.base.messages.SetLedBrightRequest;
import com.veldanix.mob.services.base.messages.SetLedBrightResponse;
import com.veldanix.mob.services.base.messages.VehicleStatusRequest;
import com.veldanix.mob.services.base.messages.VehicleStatusResponse;

public class BaseClient extends MobClient {

    /**
     * Keeps the listener with its base-specific type; the same object is also passed to the
     * superclass constructor, so both layers share one listener.
     */
    public final BaseClientListener baseClientUserListener;

    public BaseClient(BaseClientListener baseClientUserListener) {
        super(baseClientUserListener);
        this.baseClientUserListener = baseClientUserListener;
        // Runs after the superclass constructor, so this false value replaces whatever that
        // constructor set for reconnection.
        super.setShallReconnect(false);
    }

    //Request factories
    private ServiceRequest getRequestFactory(BaseGetOption baseOption) {
        // Builds a fresh request object on every call, so each push gets its own instance. A null
        // option makes the switch throw NullPointerException. The default branch throws
        // IllegalArgumentException for any constant that has no case; each of the six current
        // constants has one.
        ServiceRequest baseGetRequest = null;
        switch (baseOption) {
            case BatteryStatus:
                baseGetRequest = new BatteryStatusRequest();
                break;
            case BikeErrors:
                baseGetRequest = new BikeErrorsRequest();
                break;
            case CCUID:
                baseGetRequest = new GetCcuIdRequest();
                break;
            case CCUFW:
                baseGetRequest = new GetCcuFwRequest();
                break;
            case CCUStatus:
                baseGetRequest = new GetCcuStatusRequest();
                break;
            case VehicleStatus:
                baseGetRequest = new VehicleStatusRequest();
                break;
            default:
                throw new IllegalArgumentException();
        }

        return baseGetRequest;
    }

    public void get(BaseGetOption baseOption) {
        ServiceRequest baseGetRequest = getRequestFactory(baseOption);

        pushRequest(baseGetRequest);
    }

    /**
     * Works like get(BaseGetOption), but sets the poison response on this request object only,
     * before it is queued.
     */
    public void get(BaseGetOption baseOption, String poisonResponse) {
        ServiceRequest baseGetRequest = getRequestFactory(baseOption);
        baseGetRequest.setPoisonResponse(poisonResponse);

        pushRequest(baseGetRequest);
    }

    public void eraseAllBikeErrors() {
        // Erase and factory reset take no caller input, and both pass the constant true to their
        // request constructors.
        EraseAllBikeErrorsRequest request = new EraseAllBikeErrorsRequest(true);
        pushRequest(request);
    }

    public void eraseAllBikeErrors(String poisonResponse) {
        EraseAllBikeErrorsRequest request = new EraseAllBikeErrorsRequest(true);
        request.setPoisonResponse(poisonResponse);
        pushRequest(request);
    }

    public void factoryReset() {
        FactoryResetRequest request = new FactoryResetRequest(true);
        pushRequest(request);
    }

    public void factoryReset(String poisonResponse) {
        FactoryResetRequest request = new FactoryResetRequest(true);
        request.setPoisonResponse(poisonResponse);
        pushRequest(request);
    }

    /**
     * The brightness goes to the request constructor unchanged; this class does no range or null
     * check.
     */
    public void setledBrightness(Integer brightness) {
        SetLedBrightRequest request = new SetLedBrightRequest(brightness);
        pushRequest(request);
    }

    public void setledBrightness(Integer brightness, String poisonResponse) {
        SetLedBrightRequest request = new SetLedBrightRequest(brightness);
        request.setPoisonResponse(poisonResponse);
        pushRequest(request);
    }

    /**
     * Returns the superclass result when it can parse the message, and changes only what happens
     * when that parse ends in MobUnknownResponse.
     */
    @Override
    public Response parseResponse(byte[] bytes) throws RrSyntaxException, RrProtocolException {

        try {
            return super.parseResponse(bytes);
        } catch (MobUnknownResponse m) {
            // Each attempt builds a typed response from the stored responseJsonElement.
            // MobKeyDoesNotExist means that type's key is absent, so the next type is tried. The
            // first constructor that succeeds wins, which makes the order matter whenever one
            // element could satisfy more than one type.
            try {
                return new BatteryStatusResponse(responseJsonElement);
            } catch (MobKeyDoesNotExist m2) {
                // Not this response type, try the next one.
            }

            try {
                return new BikeErrorsResponse(responseJsonElement);
            } catch (MobKeyDoesNotExist m2) {
                // Not this response type, try the next one.
            }

            try {
                return new GetCcuFwResponse(responseJsonElement);
            } catch (MobKeyDoesNotExist m2) {
                // Not this response type, try the next one.
            }

            try {
                return new GetCcuIdResponse(responseJsonElement);
            } catch (MobKeyDoesNotExist m2) {
                // Not this response type, try the next one.
            }

            try {
                return new GetCcuStatusResponse(responseJsonElement);
            } catch (MobKeyDoesNotExist m2) {
                // Not this response type, try the next one.
            }

            try {
                return new VehicleStatusResponse(responseJsonElement);
            } catch (MobKeyDoesNotExist m2) {
                // Not this response type, try the next one.
            }

            try {
                return new EraseAllBikeErrorsResponse(responseJsonElement);
            } catch (MobKeyDoesNotExist m2) {
                // Not this response type, try the next one.
            }

            try {
                return new FactoryResetResponse(responseJsonElement);
            } catch (MobKeyDoesNotExist m2) {
                // Not this response type, try the next one.
            }

            try {
                return new SetLedBrightResponse(responseJsonElement);
            } catch (MobKeyDoesNotExist m2) {
                // Not this response type, try the next one.
            }

            try {
                // The last fallback reads the element as a generic service response keyed by
                // "Error", with codes from BaseResponseCodes. An RrProtocolException here ends in
                // MobUnknownResponse carrying stringed.
                return new ServiceResponse(responseJsonElement, "Error", BaseResponseCodes.class);
            } catch (RrProtocolException e) {
                // do nothing, just continue
            }

            // If nothing is found, throw this generic exception.
            throw new MobUnknownResponse("unknown response message received " + stringed);
        } catch (MobProtocolData | MobProtocolArg m) {
            // Only a MobProtocolData or MobProtocolArg thrown by super.parseResponse reaches this
            // clause. Exceptions thrown inside the MobUnknownResponse handler above, including the
            // final MobUnknownResponse, are not caught by a sibling clause and pass out unchanged.
            throw new MobResponseProtocol(m.getMessage());
        }

    }
}
