package com.veldanix.mob;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.veldanix.kmrc.request_response.RRServer;
import com.veldanix.kmrc.request_response.Request;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.access.AccessControl;
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobSetPasswordRequired;
import com.veldanix.mob.exceptions.MobSyntax;
import com.veldanix.mob.exceptions.MobUnauthorized;
import com.veldanix.mob.mesages.LoginRequest;

import java.nio.charset.StandardCharsets;

/**
 * Multi-Service-RRServer for the access control and parsing of Requests for multiple services.
 */
public class MobServer extends RRServer {


    /**
     * The fields below hold the state of the latest parse and are overwritten on every call, so
     * concurrent parses on one instance would overwrite each other.
     */
    private final AccessControl accessControl;
    // raw inputData as string for logging
    protected String stringed;
    // raw parsed JSON
    protected JsonElement requestMessageAsJS;
    // value of the "PoisonResponse" key of the request, if present
    protected JsonElement poisonResponseJS;

    /**
     * @param accessControl Can be used to handle the user access to the provided services
     */
    public MobServer(AccessControl accessControl) {
        super(accessControl);
        this.accessControl = accessControl;
    }


    /**
     * Parses the payload as JSON and tries to form a LoginRequest from it,
     * throws a MobKeyDoesNotExist exception if forming fails.
     * Sets the requestMessageAsJS (the processed json) and the poisonResponseJS instance wide.
     *
     * @param rawData the payload that should be parsed into a request
     */
    protected Request parseAndHandleLoginRequest(byte[] rawData) throws RrSyntaxException, RrProtocolException {
        // Kept as text so the error messages below can append the raw payload.
        stringed = new String(rawData, StandardCharsets.UTF_8);
        JsonParser parser = new JsonParser();
        // parse login request
        try {
            // preparse the JSON
            requestMessageAsJS = parser.parse(stringed);
            // getAsJsonObject throws IllegalStateException when the top level is not a JSON
            // object, so arrays and primitives take the syntax error path.
            poisonResponseJS = requestMessageAsJS.getAsJsonObject().get("PoisonResponse");
        } catch (
                JsonParseException | IllegalStateException e) {
            // Authorization is checked before the syntax error is reported, so a client that is
            // not allowed in gets an access denied reply rather than parser details.
            try {
                accessControl.isAuthorized();
            } catch (MobUnauthorized | MobSetPasswordRequired ex) {
                // return unauthorised exception
                accessControl.onServiceErrorMsg(ex.getMessage()); // send to logger
                return new AccessControl.AccessDeniedRequest(ex);
            }
            throw new MobSyntax(e.getMessage());
        } catch (IllegalArgumentException | UnsupportedOperationException e) {
            // Other failures while reading the tree count as missing request arguments.
            throw new MobProtocolArg(e.getMessage());
        }
        // try to parse into login request
        try {
            Request request = new LoginRequest(requestMessageAsJS);
            // The poison response is copied onto the request only when the key was present.
            if (poisonResponseJS != null)
                request.setPoisonResponse(poisonResponseJS.getAsString());
            return request;
        } catch (MobKeyDoesNotExist ignore) {
            // Rethrown with the raw payload appended so the log shows what failed to parse.
            throw new MobKeyDoesNotExist("no service message received could be parsed" + stringed);
        }
    }

    /**
     * Returns a request instance corresponding to the json payload of the message that should be parsed into a request.
     * <p>
     * If the Request can not be formed with the json message, it tries to identify if the request is unauthorized.
     * If it is unauthorised, it will respond using the AccessDeniedRequest class to send a specific unauthorized response
     *
     * @param rawJsonData The payload that should be parsed into a request
     */
    @Override
    public Request parseRequest(byte[] rawJsonData) throws RrSyntaxException, RrProtocolException {
        try {  // check if the request has a jsonkey in its structure
            return parseAndHandleLoginRequest(rawJsonData);
        } catch (MobKeyDoesNotExist ignore) {
            // If any default request fails on parsing in this service.
            try {
                // Same authorization fallback as for syntax errors: only an authorized client sees
                // the not parsable error.
                accessControl.isAuthorized();
            } catch (MobUnauthorized | MobSetPasswordRequired ex) {
                // return unauthorised exception
                accessControl.onServiceErrorMsg(ex.getMessage()); // send to logger
                return new AccessControl.AccessDeniedRequest(ex);
            }
            throw new MobKeyDoesNotExist("no service message received could be parsed" + stringed);
        }
    }
}
