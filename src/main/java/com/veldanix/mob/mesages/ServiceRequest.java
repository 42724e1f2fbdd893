/*
 * Base for JSON requests that remember which Response class they expect. setResponse keeps a
 * matching reply and otherwise replaces it with an error reply, mostly built by the subclass's
 * responseFactory. Outgoing bytes are the Gson JSON of the @Expose fields only.
 */
package com.veldanix.mob.mesages;

import com.google.gson.GsonBuilder;
import com.veldanix.kmrc.request_response.Request;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.mob.MobResponseCodes;

public abstract class ServiceRequest extends Request {

    private final Class<?> expectedResponseClass;

    public ServiceRequest(Class<?> expectedResponseClass) {
        this.expectedResponseClass = expectedResponseClass;
    }

    @Override
    public void setResponse(Response response) {
        if (response.getClass().equals(expectedResponseClass)) {
            this.response = response;
        } else {
            // A different direct ServiceResponse subclass, such as a LoginResponse where another
            // reply was expected, becomes a RESPONSE_PROTOCOL mismatch naming both classes.
            if (response.getClass().getSuperclass() != null && response.getClass().getSuperclass().equals
                    (ServiceResponse.class)) {
                this.response = this
                        .responseFactory(new Result(MobResponseCodes.RESPONSE_PROTOCOL, "response type missmatch, " +
                                "expected " + expectedResponseClass.getSimpleName() + " but received " + response
                                .getClass().getSimpleName()));
            } else {
                // A plain ServiceResponse or a deeper subclass keeps its Result but is rebuilt as
                // the expected type.
                if (response instanceof ServiceResponse) {
                    this.response = this.responseFactory(response.result());
                } else {
                    // A reply outside the ServiceResponse family becomes a generic ServiceResponse
                    // with an INTERNAL result.
                    this.response = new ServiceResponse(new Result(RrResponseCodes.INTERNAL, "internal error in "
                            + this.getClass().getSimpleName() + ".setMyResponse()"));
                }
            }
        }

    }

    private String toJson() {
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        return builder.create().toJson(this, this.getClass());
    }

    @Override
    public byte[] toBytes() {
        // getBytes uses the platform default charset.
        return this.toJson().getBytes();
    }

    @Override
    public abstract Response responseFactory(Result result);

}
