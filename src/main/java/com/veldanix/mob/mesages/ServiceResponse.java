/*
 * Base for JSON replies whose failure sits in an optional Error field holding a response-code
 * name, plus an optional Error_Detail text. Parsing constructors turn these into a Result,
 * resolving the name against the caller's enum, then MobResponseCodes, then RrResponseCodes.
 * Serialising reverses this: Gson writes the @Expose fields, then any Result is added as Error and
 * Error_Detail.
 */
package com.veldanix.mob.mesages;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.ResponseCode;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.utils.JsonHelper;

public class ServiceResponse extends Response {


    public static final String RESPONSEERROR = "Error";
    private static final String RESPONSEERRORDETAIL = RESPONSEERROR + "_Detail";

    public ServiceResponse() {
        super();
    }

    public ServiceResponse(Result result) {
        super(result);
    }

    public <T extends Enum<T>> ServiceResponse(JsonElement jsonElement, Class<T> klass)
            throws RrProtocolException, RrSyntaxException {

        this.setResult(jsonElement, klass);
    }


    public <T extends Enum<T>> ServiceResponse(JsonElement jsonElement, String responseType, Class<T> klass) throws
            RrProtocolException, RrSyntaxException {

        // The returned element is discarded; this call matters only through any exception it
        // throws for the responseType key.
        JsonHelper.getJsonElement(jsonElement, responseType);
        this.setResult(jsonElement, klass);

    }

    private String toJson() {
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = builder.create();
        JsonObject json;
        // If the tree is not a JSON object, the plain Gson output is returned without any Error
        // fields.
        try {
            json = JsonHelper.getAsJsonObject(gson.toJsonTree(this));
        } catch (RrSyntaxException e) {
            return gson.toJson(this);
        }

        if (this.result != null) {
            // Error holds the code() value of the response code, and Error_Detail is written only
            // for a non-empty reason.
            json.addProperty(RESPONSEERROR, this.result.getResponseCode().code());
            if (this.result.getReason() != null && !this.result.getReason().isEmpty()) {
                json.addProperty(RESPONSEERRORDETAIL, this.result.getReason());
            }
        }

        return json.toString();
    }

    @Override
    public byte[] toBytes() {
        return this.toJson().getBytes();
    }

    private <T extends Enum<T>> void setResult(JsonElement jsonElement, Class<T> klass)
            throws MobProtocolData, RrSyntaxException {

        String error;
        // No Error key means success and result is left untouched; an empty Error string becomes
        // UNKNOWN_ERROR.
        try {
            error = JsonHelper.getString(jsonElement, RESPONSEERROR);
            if (error.isEmpty()) {
                this.result = new Result(RrResponseCodes.UNKNOWN_ERROR);
                return;
            }
        } catch (MobKeyDoesNotExist e) {
            return;
        }

        String reason;
        try {
            reason = JsonHelper.getString(jsonElement, RESPONSEERRORDETAIL);
        } catch (MobKeyDoesNotExist e) {
            reason = null;
        }

        // Worked case: for Error 'TIMEOUT' with klass WifiResponseCodes, if that enum has no
        // TIMEOUT constant the lookup falls to MobResponseCodes.TIMEOUT; a name in none of the
        // three enums yields UNKNOWN_ERROR, still keeping the detail.
        try {
            this.result = new Result((ResponseCode) Enum.valueOf(klass, error), reason);
        } catch (IllegalArgumentException | NullPointerException e) {
            try {
                this.result = new Result(Enum.valueOf(MobResponseCodes.class, error), reason);
            } catch (IllegalArgumentException | NullPointerException e1) {
                try {
                    this.result = new Result(Enum.valueOf(RrResponseCodes.class, error), reason);
                } catch (IllegalArgumentException | NullPointerException e2) {
                    this.result = new Result(RrResponseCodes.UNKNOWN_ERROR, reason);
                }
            }
        }
    }
}
