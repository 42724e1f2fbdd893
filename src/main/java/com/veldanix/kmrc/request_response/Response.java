package com.veldanix.kmrc.request_response;

public abstract class Response {

    /**
     * Null means no post-send action; actionType is only used when this is set.
     */
    protected RRAction rrAction = null;
    protected Result result = null;
    protected RRAction.PostSendActionType actionType = RRAction.PostSendActionType.UNDEFINED;

    public Response(Result result) {
        this.result = result;
    }

    /**
     * Leaves result null; subclasses must assign it after parsing.
     */
    public Response() {
    }

    /**
     * Returns the protocol-specific (encoded) message.
     *
     * @return the message or {@code null} if a serialization error occurs
     */
    public abstract byte[] toBytes();

    /*
    * Access to optional result. A class derived from Response should build or assign
    * a Result after (JSON) parsing the Response data received from the remote end.
    * */
    public Result result() {
        return this.result;
    }

    /*
        * Optional post send response action. Response might define an action that is
        * performed after sending the response, e.g. "close the connection".
        * */
    public RRAction postSendResponseAction() {
        return this.rrAction;
    }

    /**
     * Returns this so it can be chained on a freshly built response.
     */
    public Response setPostSendResponseAction(RRAction rrAction, RRAction.PostSendActionType actionType) {
        this.rrAction = rrAction;
        this.actionType = actionType;
        return this;
    }

    public RRAction.PostSendActionType actionType() {
        return this.actionType;
    }
}
