package com.veldanix.kmrc.request_response;

import com.veldanix.kmrc.io.Client;
import com.veldanix.kmrc.io.ConnectionState;
import com.veldanix.kmrc.request_response.exceptions.RrConnectionLostException;
import com.veldanix.kmrc.request_response.exceptions.RrException;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;

/**
 * base class as wrapper for client (based) transports
 * - handles client-side request-response logic
 */
public abstract class RRClient extends Client {
    private RRListener rrListener;
    private final RRClientWorker rrClientWorker;    // thread to handle request-response protocol

    public RRClient(RRListener rrListener) {
        // The transport listener gets the first RRListener; setRRListener later updates only this
        // class and the worker.
        super(new RRClientTransportListenerImpl(rrListener));
        this.rrListener = rrListener;
        this.rrClientWorker = new RRClientWorker(rrListener, this);
    }

    public void setRRListener(RRListener rrListener) {
        this.rrListener = rrListener;
        this.rrClientWorker.setRRListener(rrListener);
    }

    RRClientWorker getRrClientWorker() {
        return rrClientWorker;
    }

    boolean isConnected() {
        // Only the CONNECTED state accepts requests; every other state rejects them.
        return this.state().equals(ConnectionState.CONNECTED);
    }

    // === may be used to send administrative commands
    // === (no "response" expected)
    public void sendRawData(byte[] msg) {
        // Raw data takes the same queue, so it holds the worker until some response arrives or the
        // connection drops.
        pushRequest(new RawRequest(msg));
    }

    protected void pushRequest(Request request) {
        if (isConnected()) {
            // queue the request for the worker thread
            rrClientWorker.onNewRequest(request);
        } else {
            // When not connected, the error is delivered at once on the caller's thread through
            // the request's own factory and deployResponse.
            RrException ex = new RrConnectionLostException("not connected");
            request.setResponse(request.responseFactory(ex.result()));
            request.deployResponse(rrListener);
        }
    }

    /**
     * parse response payload to protocol specific object
     *
     * @param msg byte[]
     * @return Response
     */
    protected abstract Response parseResponse(byte[] msg) throws RrSyntaxException, RrProtocolException;

}
