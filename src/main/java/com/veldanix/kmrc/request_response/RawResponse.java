package com.veldanix.kmrc.request_response;

/**
 * Class to handled RAW (unhandled) server responses
 * - server-side: no actual response will be sent
 * - client-side: RRClientWorker expects a response, RawResponse will hold server result for caller
 */
public class RawResponse extends Response {

    public RawResponse() {
    }

    @Override
    public byte[] toBytes() {
        // Zero bytes, so a server sending this writes no data.
        return new byte[0];
    }


}
