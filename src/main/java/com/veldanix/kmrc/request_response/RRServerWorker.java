package com.veldanix.kmrc.request_response;

import com.veldanix.kmrc.request_response.exceptions.RrException;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Worker to handle server-side request-response protocol
 * <p>
 * - only one request will be processd at the time
 */
class RRServerWorker {
    private Thread requestWorkerThread;

    /**
     * Guards currentRequest and isProcessingRequest, shared by the receive thread and the worker
     * thread.
     */
    private final Object busyLock = new Object();
    private Request currentRequest;
    /**
     * True from a successful parse until the response is sent; requests arriving meanwhile are
     * dropped with no reply.
     */
    private boolean isProcessingRequest;

    private final RRListener rrListener;
    private final RRServer rrServer;

    RRServerWorker(RRListener rrListener, RRServer rrServer) {
        this.rrListener = rrListener;
        this.rrServer = rrServer;
        this.isProcessingRequest = false;
    }

    void start() {
        this.requestWorkerThread = new Thread(new Worker());
        this.requestWorkerThread.start();
    }

    void stop() {
        if (this.requestWorkerThread != null) {
            // request worker is blocked with a pending response
            // so interrupt the thread and awaitb thread termination
            if (this.requestWorkerThread.isAlive()) {
                // Interrupt ends the worker while it waits or sleeps; a running process() call is
                // not cut short by it.
                this.requestWorkerThread.interrupt();
            }
            try {
                this.requestWorkerThread.join();
            } catch (InterruptedException e) {
                this.rrListener.onServiceErrorMsg("RRServerWorker.join() failed");
            }
            this.requestWorkerThread = null;
        }
    }


    /**
     * Send response to client and handle eventual postSendResponse action
     *
     * @param response response to send
     */
    private void sendResponse(Response response) {
        try {
            rrServer.sendMsg(response.toBytes());
            rrListener.onServiceMsg(String.format("%-2s %-18s %s", "->", "response sent", new String(response.toBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            rrListener.onServiceErrorMsg("error sending response, " + e.getMessage());
        } finally {
            // In finally, so the post-send action runs even when sending failed.
            if (response.postSendResponseAction() != null) {
                response.postSendResponseAction().postSendAction(rrServer, response.actionType());
            }
        }
    }

    /**
     * Called from the transport message receive thread !
     * Request is than either handed over to the worker to process or assembly of a request failed.
     * In the latter case an error response is sent to the client.
     *
     * @param msg byte[]
     */
    void onRequestMessageReceived(byte[] msg) {
        rrListener.onServiceMsg(String.format("%-2s %-18s %s", "<-", "request received", new String(msg, StandardCharsets.UTF_8)));

        // handle new request

        synchronized (busyLock) {   // sync to worker thread

            // check if request worker is currently busy with a previous request
            if (isProcessingRequest) {
                // The client expects one response per request; a reply here could be matched to
                // the wrong request.
                rrListener.onServiceErrorMsg("request message received while processing request, message dropped, no response will be sent");
                return;
            }

            // A failed parse is answered from the receive thread while holding the lock, and the
            // worker is not woken.
            try {
                // parse received message and generate request object
                currentRequest = rrServer.parseRequest(msg);

                // indicate (low-latency) request worker to pick up this request and send back
                // corresponding response to client
                isProcessingRequest = true;

                // notify (low-latency) request worker that an incoming request is ready for processing
                busyLock.notifyAll();
            } catch (RrSyntaxException | RrProtocolException rrException) {
                // send error response and don't notify worker thread
                sendResponse(rrListener.errroResponseFactory(rrException.result()));
            }
        }
    }

    /**
     * Request processor
     */
    private class Worker implements Runnable {
        @Override
        public void run() {
            Thread.currentThread().setName("RRServerWorker");

            while (true) {
                try {
                    // Hang until a new request arrives.
                    synchronized (busyLock) {   // sync to receiving thread
                        // Loop guards against spurious wakeups from wait().
                        while (!isProcessingRequest) {
                            try {
                                busyLock.wait();
                            } catch (InterruptedException e) {
                                // An interrupt while idle ends the worker without a response.
                                return;
                            }
                        }
                    }

                    // simulate delay
                    if (rrServer.getProcessingDelay() > 0) {
                        // The sleep runs outside the lock, so the receive thread can log and drop
                        // requests meanwhile; interrupt here ends the thread.
                        Thread.sleep(rrServer.getProcessingDelay());
                    }

                    // support poison request
                    if (currentRequest.getPoisonResponse() != null) {
                        try {
                            synchronized (busyLock) {   // sync to receiving thread
                                // A poison response skips process() and sends the stored string as
                                // is, encoded with the platform default charset.
                                rrServer.sendMsg(currentRequest.getPoisonResponse().getBytes());
                                rrListener.onServiceMsg(String.format("%-2s %-18s %s", "->", "response sent", currentRequest.getPoisonResponse()));
                                isProcessingRequest = false;
                            }
                        } catch (IOException e) {
                            rrListener.onServiceErrorMsg("error sending response, " + e.getMessage());
                            synchronized (busyLock) {   // sync to receiving thread
                                isProcessingRequest = false;
                            }
                        }
                        continue;
                    }

                    // process request (always returns a response)
                    currentRequest.process(rrListener);

                    // send response
                    synchronized (busyLock) {   // sync to receiving thread
                        // Sending and clearing the flag under one lock keeps a new request from
                        // replacing currentRequest before its response is sent.
                        sendResponse(currentRequest.getResponse());
                        isProcessingRequest = false;
                    }
                } catch (InterruptedException e) {
                    synchronized (busyLock) {   // sync to receiving thread
                        isProcessingRequest = false;
                        currentRequest = null;
                    }
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
