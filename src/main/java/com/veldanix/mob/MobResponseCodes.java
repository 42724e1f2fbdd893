/*
 * Lists the error outcomes a request/response exchange can report, each constant holding a fixed
 * human-readable description. The ResponseCode interface is met by returning the constant's own
 * identifier as the code and the stored text as the description, so renaming a constant changes
 * the code string callers receive.
 */
package com.veldanix.mob;

import com.veldanix.kmrc.request_response.ResponseCode;

/**
 * Response code enum to distinguish response types from one another.
 */
public enum MobResponseCodes implements ResponseCode {
    MEM_READ("Internal read error, the CCU cannot read the required data"),
    MEM_WRITE("Internal write error, the CCU cannot write the required data"),
    SYNTAX("The request contains a JSON Syntax error"),
    RESPONSE_SYNTAX("The received response contains a JSON Syntax error"),
    PROT_ARG("CCU received request with missing data"),
    PROT_DATA("The JSON struct of the received request cannot be executed because it "
            + "contains too much values, too few values, wrong data type or wrong values"),
    RESPONSE_PROTOCOL("The received response contains protocol error"),
    REQUEST_UKN("The request is unknown"),
    RESPONSE_UKN("CCU received unknown request"),
    SET_APPPW_EXPCTD("CCU runs with default application password which needs to be set first"),
    TIMEOUT("The Server cannot provide the required information within time"),
    UNAUTHORIZED("Request needs user authorization"),
    JSONKEY_DOES_NOT_EXIST("Json Key is missing"),
    INCORRECT_PASSWORD("incorrect password"),
    VIN_LOOKUP_LEGACY("VIN lookup legacy"),
    VIN_LOOKUP_UNDEFINED("VIN undefined"),
    VIN_LOOKUP_NOT_SUPPORTED("VIN lookup not supported"),
    INVALID_VIN_RECEIVED("invalid VIN received"),
    VIN_MISMATCH("VIN does not match expected VIN"),
    VIN_LOOKUP_ERROR("VIN lookup error"),
    VIN_CCU_SWAPPED("The CCU is connected to a another ECU as at claiming time"),
    UNKNOWN_HOSTNAME("Can not resolve Hostname"),
    SERVICE_COMMUNICATION_ERROR("A service communication error occurred");

    // enum fields
    private String description;

    /**
     * Constructor setting the enum description
     *
     * @param description Description of the enum value
     */
    MobResponseCodes(String description) {
        // Set once per constant from its literal and never changed afterwards, since no setter
        // exists.
        this.description = description;
    }

    @Override
    public String code() {
        // Uses name(), not toString(), so the code is exactly the declared identifier: TIMEOUT
        // yields "TIMEOUT" even if toString were overridden.
        return this.name();
    }

    @Override
    public String description() {
        // Returns the text passed to the constructor, e.g. "Json Key is missing" for
        // JSONKEY_DOES_NOT_EXIST.
        return description;
    }

}
