/*
 * Request-response client that queues login requests and turns each response body into a
 * LoginResponse after decoding it as UTF-8 JSON. Failures are mapped onto the Mob exception types:
 * malformed JSON becomes MobResponseSyntax, and JSON that LoginResponse rejects as data or
 * argument becomes MobResponseProtocol. Any other RrProtocolException from LoginResponse becomes
 * MobUnknownResponse.
 */
package com.veldanix.mob;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.veldanix.kmrc.request_response.RRClient;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.access.AccessControlResult;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.exceptions.MobResponseProtocol;
import com.veldanix.mob.exceptions.MobResponseSyntax;
import com.veldanix.mob.exceptions.MobUnknownResponse;
import com.veldanix.mob.mesages.LoginRequest;
import com.veldanix.mob.mesages.LoginResponse;

import java.nio.charset.StandardCharsets;

public class MobClient extends RRClient {

    /**
     * Text and parsed tree of the latest response, both visible to subclasses. stringed is set
     * before parsing, so after a syntax error it holds the rejected text while responseJsonElement
     * still holds the previous tree.
     */
    protected String stringed;
    protected JsonElement responseJsonElement;

    public MobClient(AccessControlResult accessControlResult) {
        super(accessControlResult);
    }

    public void login(String username) {
        pushRequest(new LoginRequest(username));
    }

    public void login(String username, String poisonResponse) {
        LoginRequest loginRequest = new LoginRequest(username);
        loginRequest.setPoisonResponse(poisonResponse);
        pushRequest(loginRequest);
    }

    @Override
    protected Response parseResponse(byte[] bytes) throws RrSyntaxException, RrProtocolException {

        Response ret = null;
        stringed = new String(bytes, StandardCharsets.UTF_8);

        try {
            responseJsonElement = new JsonParser().parse(stringed);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            throw new MobResponseSyntax(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new MobResponseProtocol(e.getMessage());
        }
        try {
            ret = new LoginResponse(responseJsonElement);
        } catch (MobProtocolData | MobProtocolArg e1) {
            throw new MobResponseProtocol(e1.getMessage());
        } catch (RrProtocolException e2) {
            throw new MobUnknownResponse("unknown response");
        }

        return ret;
    }
}
