/*
 * Carries the array of bike errors to the client and decodes it from JSON. Unlike the battery
 * reply, a Gson parse failure here is thrown as RrSyntaxException instead of being stored in
 * result. After parsing, the result starts as SUCCESSS. It is lowered to RESPONSE_PROTOCOL when
 * the array is missing, an element is null, or an element fails verify.
 */
package com.veldanix.mob.services.base.messages;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.base.BaseResponseCodes;
import com.veldanix.mob.services.base.params.BikeError;

public class BikeErrorsResponse extends ServiceResponse {

    @Expose
    @SerializedName("BikeErrors")
    public BikeError[] bikeErrors = null;
    private static final String RESPONSETYPE = "BikeErrors";

    public BikeErrorsResponse(Result resultobject) {
        super(resultobject);
    }

    public BikeErrorsResponse(BikeError[] bikeErrors) {
        this.bikeErrors = bikeErrors;
    }

    public BikeErrorsResponse(JsonElement json) throws RrProtocolException, RrSyntaxException {
        super(json, RESPONSETYPE, BaseResponseCodes.class);
        if (result != null) {
            return;
        }
        try {
            JsonObject jsonObject = json.getAsJsonObject();
            Gson gson = new Gson();
            this.bikeErrors = gson.fromJson(jsonObject.get(RESPONSETYPE), BikeError[].class);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException ex) {
            throw new RrSyntaxException(ex.getMessage());
        }
        // Success is set first and only overwritten by the checks below, so an empty array []
        // stays successful.
        result = new Result(RrResponseCodes.SUCCESSS);
        if (bikeErrors == null) {
            result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, "empty " + RESPONSETYPE + " received");
            return;
        }

        // A null element stops the scan. A verify failure records its message and the scan goes
        // on, so with two bad elements the later one's message is kept.
        for (BikeError v : bikeErrors) {
            if (v == null) {
                result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, "empty BikeError received");
                break;
            }
            try {
                v.verify();
            } catch (RrProtocolException e) {
                result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, e.getMessage());
            }
        }
    }
}
