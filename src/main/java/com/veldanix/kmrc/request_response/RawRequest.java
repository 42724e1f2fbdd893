package com.veldanix.kmrc.request_response;

/**
 * Request wrapper for RAW (unhandled) data (for sending admin commands to the server)
 * - used only client side
 */
class RawRequest extends Request {

    private byte[] rawData;

    RawRequest(byte[] rawData) {
        this.rawData = rawData;
    }

    @Override
    public void setResponse(Response response) {
        this.response = response;
    }

    @Override
    public Response responseFactory(Result result) {
        // The result is ignored; every response is an empty RawResponse.
        return new RawResponse();
    }

    @Override
    public byte[] toBytes() {
        // The caller's array is sent as is, with no framing added here.
        return rawData;
    }

    /**
     * Callers of sendRawData never see the outcome, not even connection errors.
     */
    @Override
    public void deployResponse(RRListener rrListener) {
        // do nothing
    }

    @Override
    public void process(RRListener rrListener) {
        // do nothing
    }
}
