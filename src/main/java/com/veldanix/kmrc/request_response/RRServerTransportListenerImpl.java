/*
 * Turns transport events on a server endpoint into RRListener calls and drives the
 * RRServerWorker's lifecycle. Acceptance starts the worker and then reports online. A local close
 * or a peer disconnect logs, stops the worker, then reports offline. Each received message goes to
 * the worker as a request. Callbacks that reach the worker cast the endpoint to RRServer, so it
 * must be one.
 */
package com.veldanix.kmrc.request_response;

import com.veldanix.kmrc.io.ConnectiveEndpoint;
import com.veldanix.kmrc.io.ServerListener;

public class RRServerTransportListenerImpl implements ServerListener {

    private RRListener rrListener;

    RRServerTransportListenerImpl(RRListener rrListener) {
        this.rrListener = rrListener;
    }

    @Override
    public void onAccepting(ConnectiveEndpoint source, String info) {
        this.rrListener.onServiceMsg("accepting connection " + info);
    }

    @Override
    public void onAccepted(ConnectiveEndpoint source, String msg) {
        ((RRServer) source).getRrServerWorker().start();
        this.rrListener.onServiceMsg("accepted connection " + msg);
        this.rrListener.onServiceOnline();
    }

    @Override
    public void onConnectionClosed(ConnectiveEndpoint source, String msg) {
        this.rrListener.onServiceMsg("connection closed locally");
        ((RRServer) source).getRrServerWorker().stop();
        this.rrListener.onServiceOffline();
    }

    @Override
    public void onConnectionDisconnected(ConnectiveEndpoint source, String msg) {
        this.rrListener.onServiceMsg("disconnected by peer ");
        ((RRServer) source).getRrServerWorker().stop();
        this.rrListener.onServiceOffline();
    }

    @Override
    public void onLog(ConnectiveEndpoint source, String msg) {
        this.rrListener.onServiceMsg(msg);
    }

    @Override
    public void onError(ConnectiveEndpoint source, String msg, Error error) {
        // Example: msg "bind failed" with an error message "denied" gives "bind failed denied"; a
        // null error gives only msg, and any error also reports offline.
        this.rrListener.onServiceErrorMsg("" + msg + (error != null ? " " + error.getMessage() : ""));
        this.rrListener.onServiceOffline();
    }

    @Override
    public void onMessageReceived(ConnectiveEndpoint source, byte[] msg) {
        ((RRServer) source).getRrServerWorker().onRequestMessageReceived(msg);
    }
 }
