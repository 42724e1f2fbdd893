/*
 * Server side of the UST service. It parses each incoming request, letting the base class try
 * first and then falling back to get, set and ECU-reset requests in that order. It copies any
 * poison response into the request it returns. The listener given at construction goes to the base
 * class and is also kept in a public field.
 */
package com.veldanix.mob.services.ust;

import com.veldanix.kmrc.request_response.Request;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobServer;
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.exceptions.MobUnknownRequest;
import com.veldanix.mob.services.ust.messages.EcuParamsResetRequest;
import com.veldanix.mob.services.ust.messages.UstGetRequest;
import com.veldanix.mob.services.ust.messages.UstSetRequest;

public class UstServer extends MobServer {

    public final UstServerListener ustServerListener;


    public UstServer(UstServerListener ustServerListener) {
        super(ustServerListener);
        this.ustServerListener = ustServerListener;
    }


    @Override
    public Request parseRequest(byte[] bytes) throws RrSyntaxException, RrProtocolException {
        try {
            // Only MobKeyDoesNotExist from the base parse opens the fallback; the candidates read
            // the inherited requestMessageAsJS and poisonResponseJS instead of the raw bytes.
            return super.parseRequest(bytes);

        } catch (MobKeyDoesNotExist couldBeOther) {
            try {
                Request request = new UstGetRequest(requestMessageAsJS);
                // The poison response is optional, and is copied as text via getAsString only when
                // present.
                if(poisonResponseJS != null) {
                    request.setPoisonResponse(poisonResponseJS.getAsString());
                }
                return request;
            } catch (MobKeyDoesNotExist couldBeOther2) {
                try {
                    Request request = new UstSetRequest(requestMessageAsJS);
                    if(poisonResponseJS != null) {
                        request.setPoisonResponse(poisonResponseJS.getAsString());
                    }
                    return request;
                } catch (MobKeyDoesNotExist couldBeOther3) {
                    try {
                        Request request = new EcuParamsResetRequest(requestMessageAsJS);
                        if(poisonResponseJS != null) {
                            request.setPoisonResponse(poisonResponseJS.getAsString());
                        }
                        return request;
                    } catch (MobKeyDoesNotExist couldBeOther4) {
                        // All three candidates lacked their keys; the inherited stringed text goes
                        // into the message.
                        throw new MobUnknownRequest("unknown request message received " + stringed);
                    }
                }
            }
        }
    }

}
