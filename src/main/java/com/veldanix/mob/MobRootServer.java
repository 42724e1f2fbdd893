package com.veldanix.mob;

import com.veldanix.kmrc.request_response.Request;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.access.AccessControl;
import com.veldanix.mob.access.AccessControlRoot;
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.exceptions.MobSetPasswordRequired;
import com.veldanix.mob.exceptions.MobUnauthorized;
import com.veldanix.mob.services.wifi.messages.SetAppliPwRequest;

/**
 * Root variant of MobServer that accepts the set application password request in addition to the
 * login request.
 */
public class MobRootServer extends MobServer {

    private final AccessControl accessControlRoot;

    /**
     * @param accessControl Can be used to handle the root user access to the provided services
     */
    public MobRootServer(AccessControlRoot accessControl) {
        super(accessControl);
        this.accessControlRoot = accessControl;
    }

    /**
     * Returns a request instance corresponding to the json payload of the message that should be parsed into a request.
     * Tries a login request first, then a set application password request.
     * <p>
     * If the Request can not be formed with the json message, it tries to identify if the request is unauthorized.
     * If it is unauthorised, it will respond using the AccessDeniedRequest class to send a specific unauthorized response
     *
     * @param rawJsonData The payload that should be parsed into a request
     */
    @Override
    public Request parseRequest(byte[] rawJsonData) throws RrSyntaxException, RrProtocolException {
        // Order matters: the login attempt parses the payload and fills requestMessageAsJS and
        // poisonResponseJS, which the password request below reuses. Syntax and protocol errors
        // from that parse propagate unchanged.
        try {  // check if the request has a jsonkey in its structure
            return parseAndHandleLoginRequest(rawJsonData);
        } catch (MobKeyDoesNotExist e) {
            // if not its the password set command
            try {
                // Reached only when the payload was valid JSON but held no login request.
                Request request = new SetAppliPwRequest(requestMessageAsJS);
                if (poisonResponseJS != null)
                    request.setPoisonResponse(poisonResponseJS.getAsString());
                return request;
            } catch (MobKeyDoesNotExist ignore) { // setPW failed, not a setPw command
                // Neither request matched. A client that is unauthorized or still has to set its
                // password gets an AccessDeniedRequest as reply instead of an exception.
                try {
                    accessControlRoot.isAuthorized();
                } catch (MobUnauthorized | MobSetPasswordRequired ex) {
                    // return unauthorised exception
                    accessControlRoot.onServiceErrorMsg(ex.getMessage()); // send to logger
                    return new AccessControl.AccessDeniedRequest(ex);
                }
                // If any default request fails on parsing in this service.
                throw new MobKeyDoesNotExist("no service message received could be parsed" + stringed);
            }
        }
    }
}
