/*
 * Turns transport events on a client endpoint into RRListener calls and drives the request
 * worker's lifecycle. A connect starts the RRClientWorker before online is reported. A local close
 * or a peer disconnect stops the worker before offline is reported. Each received message goes to
 * the worker as a response. The endpoint is cast to RRClient, so it must be one; only the
 * connecting and connected callbacks check this first.
 */
package com.veldanix.kmrc.request_response;

import com.veldanix.kmrc.io.ClientListener;
import com.veldanix.kmrc.io.ConnectiveEndpoint;

public class RRClientTransportListenerImpl implements ClientListener {
    private RRListener rrListener;

    RRClientTransportListenerImpl(RRListener rrListener) {
        this.rrListener = rrListener;
    }

    @Override
    public void onConnecting(ConnectiveEndpoint connection, String msg) {
        // Non-RRClient endpoints are rejected here with IllegalArgumentException, since later
        // callbacks cast to RRClient.
        if (!(connection instanceof RRClient))
            throw new IllegalArgumentException("Connection not of type RRClient()");

        this.rrListener.onServiceMsg("connecting " + msg);
    }

    @Override
    public void onConnected(ConnectiveEndpoint connection, String msg) {
        if (!(connection instanceof RRClient))
            throw new IllegalArgumentException("Connection not of type RRClient()");

        ((RRClient) connection).getRrClientWorker().start();
        this.rrListener.onServiceMsg("connected " + msg);
        this.rrListener.onServiceOnline();
    }

    @Override
    public void onConnectionClosed(ConnectiveEndpoint connection, String msg) {
        ((RRClient) connection).getRrClientWorker().stop();
        this.rrListener.onServiceMsg("connection closed locally");
        this.rrListener.onServiceOffline();
    }

    @Override
    public void onConnectionDisconnected(ConnectiveEndpoint connection, String msg) {
        ((RRClient) connection).getRrClientWorker().stop();
        this.rrListener.onServiceMsg("disconnected by peer ");
        this.rrListener.onServiceOffline();
    }

    @Override
    public void onLog(ConnectiveEndpoint connection, String msg) {
        this.rrListener.onServiceMsg(msg);
    }

    @Override
    public void onError(ConnectiveEndpoint connection, String msg, Error error) {
        // Example: msg "read failed" with an error whose message is "timeout" gives "read failed
        // timeout"; a null error leaves only msg.
        this.rrListener.onServiceErrorMsg("" + msg + (error != null ? " " + error.getMessage() : ""));
        this.rrListener.onServiceOffline();
    }

    @Override
    public void onMessageReceived(ConnectiveEndpoint connection, byte[] msg) {
        ((RRClient) connection).getRrClientWorker().onResponseMessageReceived(msg);
    }
}
