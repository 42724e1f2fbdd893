/*
 * Carries an application password as the ApplicationPW JSON field and ties it to LoginResponse. On
 * the serving side process hands the password to an AccessControl listener and keeps its reply; on
 * the requesting side deployResponse passes the grant flag, result, password and VIN to an
 * AccessControlResult listener.
 */
package com.veldanix.mob.mesages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.RRListener;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.access.AccessControl;
import com.veldanix.mob.access.AccessControlResult;
import com.veldanix.mob.utils.JsonHelper;

public class LoginRequest extends ServiceRequest {

    private static final String REQUESTTYPE = "ApplicationPW";

    @Expose
    @SerializedName(REQUESTTYPE)
    protected String applicationPw;

    /**
     * Registers LoginResponse as the expected reply type that ServiceRequest.setResponse compares
     * against.
     */
    private LoginRequest() {
        super(LoginResponse.class);
    }

    public LoginRequest(String applicationPw) {
        this();
        // Only null is rejected; an empty password is still sent.
        if (applicationPw == null) {
            throw new IllegalArgumentException("authorization request with empty password");
        }
        this.applicationPw = applicationPw;
    }

    public LoginRequest(JsonElement jsonElement) throws RrSyntaxException, RrProtocolException {
        this();
        // A missing ApplicationPW key makes JsonHelper throw instead of building a request.
        this.applicationPw = JsonHelper.getString(jsonElement, REQUESTTYPE);
    }

    @Override
    public Response responseFactory(Result result) {
        return new LoginResponse(result);
    }

    @Override
    public void process(RRListener listener) {
        // The listener must be an AccessControl, or the cast throws ClassCastException.
        response = ((AccessControl) listener).onLoginRequest(applicationPw);
    }

    @Override
    public void deployResponse(RRListener listener) {
        ((AccessControlResult) listener).onLoginResult(((LoginResponse) response).accessGranted,
                response.result(), applicationPw, ((LoginResponse) response).vin);
    }

}
