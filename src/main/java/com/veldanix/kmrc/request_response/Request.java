package com.veldanix.kmrc.request_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Generic implementation of a client request.
 * A request object will be queued, it shall therefore contain all (attribute)
 * data needed to build and send request specific data fields over the s socket.
 * <p>
 * When the response arrives the response will be added to the request and
 * the request will be posted to the client output queue.
 * <p>
 * Note:
 * subclass must implement error and ok responses.
 */
public abstract class  Request {

    /*
      response for handling non-responses (polls)
     */
    public static final String POISON_RESPONSE_TAG = "PoisonResponse";
    @Expose
    @SerializedName(POISON_RESPONSE_TAG)
    private String PoisonResponse;

    /**
     * Protected so subclasses store it in setResponse; null until a response is set.
     */
    protected Response response;

    public Response getResponse() {
        return this.response;
    }

    /**
     * When set, the server worker sends this string in place of calling process().
     */
    public void setPoisonResponse(String poisonResponse) {
        this.PoisonResponse = poisonResponse;
    }

    /**
     * Package-private so only the request-response workers read it.
     */
    String getPoisonResponse() {
        return this.PoisonResponse;
    }

    /**
     * Returns the protocol-specific (encoded) message.
     *
     * @return the message or {@code null} if a serialization error occurs
     */
    public abstract byte[] toBytes();

    /**
     * Response to request
     *
     * @param response Result (either positive with result-type response or negative with error response)
     */
    public abstract void setResponse(Response response);

    /**
     * Deploy the response on the right thread. Only called after receiving a response.
     * E.g. in Android: context.runOnUiThread( () -> rrListener.onServiceResponse(this, response));
     * <p>
     * The concrete Request implementation must implement the appropraite action on response. (In most cases
     * a Result will contain the result of the RPC action).
     */
    public abstract void deployResponse(RRListener rrListener);

    /**
     * Process the request on the right thread.
     */
    public abstract void process(RRListener rrListener);

    /**
     * Create Response object
     */
    public abstract Response responseFactory(Result result);

}
