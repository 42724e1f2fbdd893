/*
 * Wraps one request/response server together with its connection settings and the transport,
 * transport map and address used to open it. Settings are stored locally and mirrored into the
 * server by the setters, and both setRrServer and start push them again, so values loaded before a
 * server exists reach it. A server must be attached with setRrServer before any setter, start,
 * disconnect or state query, because these use it without a null check.
 */
package com.veldanix.mob;

import com.google.gson.annotations.Expose;
import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ConnectionState;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.RRServer;

import java.io.IOException;

public class Service {

    private RRServer rrServer;
    @Expose
    private boolean isEnabled = true;
    @Expose
    private boolean isShallReconnect = true;
    @Expose
    private boolean isShallReconnectOnError = false;
    @Expose
    private int processingDelay = 0;
    @Expose
    private int reconnectTimer = 1000;
    @Expose
    private final KTransportProtocol kTransportProtocol;
    @Expose
    private final TransportMap transportMap;
    @Expose
    private final String address;

    public Service(KTransportProtocol kTransportProtocol, TransportMap transportMap, String address) {
        this.kTransportProtocol = kTransportProtocol;
        this.transportMap = transportMap;
        this.address = address;
    }

    public void setRrServer(RRServer rrServer) {
        this.rrServer = rrServer;
        // Each setter applies only when the server's value differs from the stored one, so a fresh
        // server whose values already match is left untouched.
        this.setShallReconnect(this.isShallReconnect);
        this.setShallReconnectOnError(this.isShallReconnectOnError);
        this.setProcessingDelay(this.processingDelay);
        this.setReconnectTimer(this.reconnectTimer);
    }

    public RRServer getRrServer() {
        return rrServer;
    }

    public void start() throws IOException, RuntimeException {
        // A disabled service opens nothing; the settings are pushed again right before
        // establishing so the server reflects the latest stored values.
        if (isEnabled) {
            this.setShallReconnect(this.isShallReconnect);
            this.setShallReconnectOnError(this.isShallReconnectOnError);
            this.setProcessingDelay(this.processingDelay);
            this.setReconnectTimer(this.reconnectTimer);
            // The configured address is used only for TCP; any other transport binds to
            // "localhost".
            rrServer.establish(kTransportProtocol, transportMap, kTransportProtocol.equals(KTransportProtocol.TCP) ? address : "localhost");
        }
    }

    public void disconnect() throws RuntimeException {
        rrServer.disconnect();
    }


    public void closeConnection() throws RuntimeException {
        // Only a connected server is closed; a null server or any other state, such as one still
        // accepting, is skipped.
        if (rrServer != null && rrServer.state() == ConnectionState.CONNECTED) {
            rrServer.closeConnection();
        }
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Changes only the local flag and returns true when it actually changed, so callers can save
     * persistence just on real changes.
     */
    public boolean setEnabled(boolean isEnabled) {
        if (this.isEnabled != isEnabled) {
            this.isEnabled = isEnabled;
            return true;
        } else {
            return false;
        }
    }

    public boolean isShallReconnect() {
        return isShallReconnect;
    }

    public boolean setShallReconnect(boolean isShallReconnect) {
        // Compares against the server's value, not the stored field, so the result says whether
        // the live server changed; returns false when they already match.
        if (rrServer.isShallReconnect() != isShallReconnect) {
            this.isShallReconnect = isShallReconnect;
            rrServer.setShallReconnect(isShallReconnect);
            return true;
        } else {
            return false;
        }
    }

    public boolean isShallReconnectOnError() {
        return isShallReconnectOnError;
    }

    public boolean setShallReconnectOnError(boolean isShallReconnectOnError) {
        if (rrServer.isShallReconnectOnError() != isShallReconnectOnError) {
            rrServer.setShallReconnectOnError(isShallReconnectOnError);
            this.isShallReconnectOnError = isShallReconnectOnError;
            return true;
        } else {
            return false;
        }
    }

    public int getProcessingDelay() {
        return processingDelay;
    }

    public boolean setProcessingDelay(int processingDelay) {
        if (rrServer.getProcessingDelay() != processingDelay) {
            rrServer.setProcessingDelay(processingDelay);
            this.processingDelay = processingDelay;
            return true;
        } else {
            return false;
        }
    }

    public int getReconnectTimer() {
        return reconnectTimer;
    }

    public boolean setReconnectTimer(int reconnectTimer) {
        if (rrServer.getReconnectTimer() != reconnectTimer) {
            rrServer.setReconnectTimer(reconnectTimer);
            this.reconnectTimer = reconnectTimer;
            return true;
        } else {
            return false;
        }
    }

    public ConnectionState getConnectionState() {
        return rrServer.state();
    }

    @Override
    public String toString() {
        // %9s right-aligns to nine characters, so "enabled," (8) gets one leading space while
        // "disabled," (9) fills it; the values after it are read from the server, not the stored
        // fields.
        return (String.format("%9s", this.isEnabled ? "enabled," : "disabled,"))
                + (String.format(" %-12s", this.prettyConnectionState() + ","))
                + (String.format(" Reconnect: %-6s", this.rrServer.isShallReconnect() + ","))
                + (String.format(" Reconnect on Error: %-6s", this.rrServer.isShallReconnectOnError() + ","))
                + (String.format(" Reconnect Timer: %7d ms,", this.rrServer.getReconnectTimer()))
                + (String.format(" Processing Delay: %7d ms", this.rrServer.getProcessingDelay()));
    }

    public String prettyConnectionState() {
        switch (rrServer.state()) {
            case READY_TO_ESTABLISH:
                return "Idle";
            case START_LINKING:
                return "Starting";
            case LINKING:
                return "Accepting";
            case CONNECTED:
                return "Connected";
            case CLOSED:
                return "Closed";
            case DISCONNECTED:
                return "Disconnected";
            default:
                // Any state not listed yields an empty string, which shows as a blank column in
                // toString.
                return "";
        }
    }
}
