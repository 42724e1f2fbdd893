/*
 * Client for the UST service. Its public methods wrap each call in a get, set or
 * ECU-parameter-reset request, optionally tag it with a poison response string, and queue it with
 * pushRequest. Incoming bytes go to the base parser first. Messages it rejects as unknown are
 * tried as the three UST response types and finally as a generic error response checked against
 * UstResponseCodes.
 */
package com.veldanix.mob.services.ust;

import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobClient;
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.exceptions.MobResponseProtocol;
import com.veldanix.mob.exceptions.MobUnknownResponse;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.ust.messages.EcuParamsResetRequest;
import com.veldanix.mob.services.ust.messages.EcuParamsResetResponse;
import com.veldanix.mob.services.ust.messages.UstGetRequest;
import com.veldanix.mob.services.ust.messages.UstGetResponse;
import com.veldanix.mob.services.ust.messages.UstSetRequest;
import com.veldanix.mob.services.ust.messages.UstSetResponse;
import com.veldanix.mob.services.ust.params.UstParams;

public class UstClient extends MobClient {

    private final UstClienListener ustClienListener;


    public UstClient(UstClienListener ustClienListener) {
        super(ustClienListener);
        this.ustClienListener = ustClienListener;

        // Called with false inside the constructor, so the setting is in place before any request
        // can be queued.
        setShallReconnect(false);
    }

    ///////////////////////////////////////////////
    //                 REQUESTS                  //
    ///////////////////////////////////////////////

    public void get(UstGetOption option) {
        pushRequest(new UstGetRequest(option));
    }


    public void set(UstParams ustParams) {
        pushRequest(new UstSetRequest(ustParams));
    }


    public void ecuParamsReset() {
        pushRequest(new EcuParamsResetRequest(true));
    }


    ///////////////////////////////////////////////
    //               POISON REQUESTS             //
    ///////////////////////////////////////////////

    public void get(UstGetOption option, String poisonResponse) {
        UstGetRequest request = new UstGetRequest(option);
        // The poison string is set before pushRequest, so it is already attached when the request
        // is queued.
        request.setPoisonResponse(poisonResponse);

        pushRequest(request);
    }


    public void set(UstParams ustParams, String poisonResponse) {
        UstSetRequest request = new UstSetRequest(ustParams);
        request.setPoisonResponse(poisonResponse);

        pushRequest(request);
    }


    public void ecuParamsReset(String poisonResponse) {
        EcuParamsResetRequest request = new EcuParamsResetRequest(true);
        request.setPoisonResponse(poisonResponse);

        pushRequest(request);
    }


    ///////////////////////////////////////////////
    //                 RESPONSES                 //
    ///////////////////////////////////////////////

    @Override
    public Response parseResponse(byte[] bytes) throws RrSyntaxException, RrProtocolException {
        try {
            try {
                // MobUnknownResponse from base parsing starts the UST fallback chain, which reads
                // the inherited responseJsonElement rather than re-parsing the raw bytes.
                return super.parseResponse(bytes);

            } catch (MobUnknownResponse probablyDerived) {
                try {
                    // A MobKeyDoesNotExist from a candidate constructor moves on to the next, in
                    // the order get, set, ECU reset, so a message that fits an earlier type never
                    // reaches a later one.
                    return new UstGetResponse(responseJsonElement);
                } catch (MobKeyDoesNotExist couldBeOther) {
                    try {
                        return new UstSetResponse(responseJsonElement);
                    } catch (MobKeyDoesNotExist probablyErrorMessage) {
                        try {
                            return new EcuParamsResetResponse(responseJsonElement);
                        } catch (MobKeyDoesNotExist couldBeErrorMessage) {
                            try {
                                // The last candidate is a generic response built with "Error" and
                                // UstResponseCodes; if it throws RrProtocolException, the
                                // exception is dropped and control falls through to the final
                                // throw.
                                return new ServiceResponse(responseJsonElement,
                                                           "Error",
                                                           UstResponseCodes.class);
                            } catch (RrProtocolException couldNotBe) {
                            }
                        }
                    }
                }
            }

        } catch (MobProtocolData | MobProtocolArg deserializeErr) {
            // MobProtocolData or MobProtocolArg raised anywhere in the chain, base parsing
            // included, is rethrown as MobResponseProtocol with the same message and stops the
            // chain.
            throw new MobResponseProtocol(deserializeErr.getMessage());
        }

        // Reached only when the generic error response also failed; the inherited stringed text is
        // appended.
        throw new MobUnknownResponse("unknown response message received " + stringed);
    }

}
