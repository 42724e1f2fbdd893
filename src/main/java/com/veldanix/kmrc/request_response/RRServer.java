package com.veldanix.kmrc.request_response;

import com.veldanix.kmrc.io.Server;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;

/**
 * base class to implement service-side transport (transport-specific to be addeed by subclass)
 * - handles server-side request-response logic
 * - supports (optional) injection of artificial delay in request processing
 */
public abstract class RRServer extends Server {
    /**
     * One worker per server; it is started on accept and stopped on close or disconnect.
     */
    private final RRServerWorker rrServerWorker;    // thread to handle request-response protocol

    // support artificial delay in request processing
    public static final int DEFAULT_PROCESSING_DELAY = 0;   // millis
    /**
     * Read by the worker before each request, so a change takes effect on the next request; zero
     * or negative means no delay.
     */
    private int processingDelay = DEFAULT_PROCESSING_DELAY;

    public RRServer(RRListener rrListener) {
        super(new RRServerTransportListenerImpl(rrListener));
        // The worker gets the same RRListener as the transport listener.
        this.rrServerWorker = new RRServerWorker(rrListener, this);
    }

    RRServerWorker getRrServerWorker() {
        return rrServerWorker;
    }

    public int getProcessingDelay() {
        return processingDelay;
    }

    public void setProcessingDelay(int sleepTime) {
        this.processingDelay = sleepTime;
    }

    /**
     * parse request payload to protocol specific object
     *
     * @param msg byte[]
     * @return Request
     */
    protected abstract Request parseRequest(byte[] msg) throws RrSyntaxException, RrProtocolException;

}
