package com.veldanix.kmrc.request_response;

import com.veldanix.kmrc.request_response.exceptions.RrConnectionErrrorException;
import com.veldanix.kmrc.request_response.exceptions.RrException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Worker to handle client-side request-response protocol
 * <p>
 * - only one request will be busy at the time
 * - other requests are queued untill the outstanding request gets a response
 */
class RRClientWorker {
    /**
     * Null when stopped; a new thread is created on every start().
     */
    private Thread requestWorkerThread;

    /**
     * Unbounded, so put() never blocks the caller.
     */
    private BlockingQueue<Request> requestQueue = new LinkedBlockingDeque<>();
    /**
     * Capacity 1: a second response arriving before the worker takes the first blocks the
     * transport receive thread in put().
     */
    private BlockingQueue<Response> responseQueue = new LinkedBlockingDeque<>(1);
    /**
     * Written by the worker thread, read by the receive thread to drop responses nobody is waiting
     * for.
     */
    private AtomicBoolean isWaitingForResponse = new AtomicBoolean(false);

    private RRListener rrListener;
    private final RRClient rrClient;

    RRClientWorker(RRListener rrListener, RRClient rrClient) {
        this.rrListener = rrListener;
        this.rrClient = rrClient;
    }

    void start() {
        // start() must be paired with stop(); a second start() replaces the reference while the
        // first thread keeps running.
        this.requestWorkerThread = new Thread(new RRClientWorker.Worker());
        this.requestWorkerThread.start();
    }

    void stop() {
        if (this.requestWorkerThread != null) {
            // request worker may be blocked with a pending response
            // so interrupt the thread and awaitb thread termination
            if (this.requestWorkerThread.isAlive()) {
                // Interrupt unblocks take() on either queue.
                this.requestWorkerThread.interrupt();
            }
            try {
                // Must not be called from the worker thread itself, since a thread joining itself
                // never returns.
                this.requestWorkerThread.join();
            } catch (InterruptedException e) {
                this.rrListener.onServiceErrorMsg("RRClientWorker.join() failed");
            }
            this.requestWorkerThread = null;
        }
    }

    void setRRListener(RRListener rrListener) {
        this.rrListener = rrListener;
    }

    void onNewRequest(Request request) {
        try {
            requestQueue.put(request);
        } catch (InterruptedException e) {
            this.rrListener.onServiceErrorMsg("RRClientWorker.onNewRequest was interrupted");
        }
    }

    /**
     * Called from the transport message received thread !
     *
     * @param msg byte[]
     */
    void onResponseMessageReceived(byte[] msg) {
        // Logged before the check, so dropped messages still appear in the log.
        rrListener.onServiceMsg(String.format("%-2s %-18s %s", "<-", "response received", new String(msg, StandardCharsets.UTF_8)));

        if (!this.isWaitingForResponse.get()) {
            rrListener.onServiceErrorMsg("response message received without pending request, message dropped");
            return;
        }

        try {
            // Parse failures become error responses, so the waiting request still completes
            // instead of blocking forever.
            responseQueue.put(rrClient.parseResponse(msg));
        } catch (RrException rrException) {
            try {
                responseQueue.put(rrListener.errroResponseFactory(rrException.result()));
            } catch (InterruptedException e1) {
                // abort
                rrListener.onServiceErrorMsg("RRClientWorker.onNewRequest was interrupted");
            }
        } catch (InterruptedException e) {
            // Even when the receive thread is interrupted, an error response is queued so the
            // waiting request gets an answer.
            try {
                responseQueue.put(rrListener.errroResponseFactory(new Result(RrResponseCodes.THREAD_INTERRUPTED, "RRServerWorker was interrupted")));
            } catch (InterruptedException e1) {
                // abort
                rrListener.onServiceErrorMsg("RRClientWorker.onNewRequest was interrupted");
            }
        }
    }

    /**
     * Request processor
     */
    private class Worker implements Runnable {
        @Override
        public void run() {
            Thread.currentThread().setName("RRClientWorker");
            Request request = null;

            while (true) {
                try {
                    // indicate request worker is not waiting for a response
                    isWaitingForResponse.set(false);

                    // The flag is false while blocked here, so an interrupt now deploys no error
                    // for the previous, already answered request.
                    request = requestQueue.take();

                    // indicate request worker is waiting for a response from server
                    // from this point new requests will be queued and executed later
                    isWaitingForResponse.set(true);

                    try {
                        rrClient.sendMsg(request.toBytes());
                    } catch (IOException e) {
                        // Clearing the flag makes late responses get dropped; the request is
                        // answered with a connection error and the worker takes the next one.
                        isWaitingForResponse.set(false);
                        rrListener.onServiceErrorMsg("error sending request, " + e.getMessage());
                        deployLocalError(request, new RrConnectionErrrorException(e.getMessage()));
                        continue;
                    }
                    // toBytes() is called a second time for the log, so it must yield the same
                    // bytes as the send.
                    rrListener.onServiceMsg(String.format("%-2s %-18s %s", "->", "request sent", new String(request.toBytes(), StandardCharsets.UTF_8)));

                    Response response;
                    // wait for server response (interrupted if connection is dropped (server dropped connection?))
                    response = responseQueue.take();
                    isWaitingForResponse.set(false);

                    request.setResponse(response);
                    // deployResponse runs on this worker thread; the request must move results to
                    // another thread if needed.
                    request.deployResponse(rrListener);

                } catch (InterruptedException e) {
                    // pending request?
                    if (isWaitingForResponse.get() && request != null) {
                        // deploy local error for unanswered request (network error)
                        deployLocalError(request, new RrConnectionErrrorException(e.getMessage()));
                    }
                    // check/process requests waiting in queue
                    while (requestQueue.size() > 0) {
                        try {
                            // Queued requests are each answered with a connection error so no
                            // caller waits forever.
                            Request queuedRequest = requestQueue.take();
                            deployLocalError(queuedRequest, new RrConnectionErrrorException(e.getMessage()));
                        } catch (InterruptedException ie) {
                            rrListener.onServiceErrorMsg("RRClientWorker cleanup was interrupted");
                            break;
                        }
                    }
                    // Restores the interrupt status cleared by the caught exception.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /**
     * Goes through the request's own factory, so callers receive local errors on the same path as
     * server responses.
     */
    private void deployLocalError(Request request, RrException rrException) {
        request.setResponse(request.responseFactory(rrException.result()));
        request.deployResponse(rrListener);
    }
}
