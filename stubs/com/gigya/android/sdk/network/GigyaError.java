// Stand-in for the Gigya (SAP CDC) Android SDK, which no reachable registry serves: an error answer.
package com.gigya.android.sdk.network;

public class GigyaError {
    private final int errorCode;
    private final String localizedMessage;
    private final String data;

    public GigyaError(int errorCode, String localizedMessage, String data) {
        this.errorCode = errorCode;
        this.localizedMessage = localizedMessage;
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    /** The whole error response as JSON text (errorCode, errorDetails, validationErrors ...). */
    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GigyaError{" + errorCode + ", " + localizedMessage + "}";
    }
}
