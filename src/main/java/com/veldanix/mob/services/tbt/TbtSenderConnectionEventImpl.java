/*
 * Turns connection callbacks from a ClientListener endpoint into TbtSenderEvent callbacks,
 * reporting each status as text through onServiceMsg. The connecting and connected callbacks check
 * that the endpoint is a TbtSender. The connected callback also calls restore() before reporting
 * the service online. Close, peer disconnect and error each report offline after their message.
 */
package com.veldanix.mob.services.tbt;

import com.veldanix.kmrc.io.ClientListener;
import com.veldanix.kmrc.io.ConnectiveEndpoint;

import java.util.NoSuchElementException;

/**
 * TbtSender数据发送服务的连接事件实现。
 */
class TbtSenderConnectionEventImpl implements ClientListener {

    private TbtSenderEvent tbtSenderEvent;

    /**
     * TbtSenderEvent要求不能为空。
     * @param tbtSenderEvent
     */
    TbtSenderConnectionEventImpl(TbtSenderEvent tbtSenderEvent) {
        // A null here is rejected at construction, so every callback can use tbtSenderEvent
        // without a null check.
        if (tbtSenderEvent == null)
            throw new IllegalArgumentException();
        this.tbtSenderEvent = tbtSenderEvent;
    }

    @Override
    public void onConnecting(ConnectiveEndpoint client, String msg) {
        if (!(client instanceof TbtSender))
            throw new IllegalArgumentException("Connection not of type TbtSender()");
        tbtSenderEvent.onServiceMsg((TbtSender)client, "connecting " + msg);
    }

    @Override
    public void onConnected(ConnectiveEndpoint client, String msg) {
        if (!(client instanceof TbtSender))
            throw new IllegalArgumentException("Connection not of type TbtSender()");
        // restore() runs before the online notice. If it throws NoSuchElementException, that is
        // reported as a message and the connected and online events still follow.
        try {
            ((TbtSender) client).restore();
        }
        catch (NoSuchElementException e) {
            tbtSenderEvent.onServiceMsg((TbtSender)client, e.getMessage());
        }

        tbtSenderEvent.onServiceMsg((TbtSender)client, "connected " + msg);
        tbtSenderEvent.onServiceOnline((TbtSender)client);
    }

    @Override
    public void onConnectionClosed(ConnectiveEndpoint client, String msg) {
        // This callback and the later ones have no instanceof check, so a non-TbtSender endpoint
        // fails at the cast with ClassCastException.
        tbtSenderEvent.onServiceMsg((TbtSender)client, "connection closed locally");
        tbtSenderEvent.onServiceOffline((TbtSender)client);
    }

    @Override
    public void onConnectionDisconnected(ConnectiveEndpoint client, String dsc) {
        tbtSenderEvent.onServiceMsg((TbtSender)client, "disconnected by peer ");
        tbtSenderEvent.onServiceOffline((TbtSender)client);
    }

    @Override
    public void onLog(ConnectiveEndpoint client, String msg) {
        tbtSenderEvent.onServiceMsg((TbtSender)client, "" + msg);
    }

    @Override
    public void onError(ConnectiveEndpoint client, String msg, Error ex) {
        // With msg "timeout" and an Error whose message is "io", this sends "timeout io". When ex
        // is null only msg is sent.
        tbtSenderEvent.onServiceMsg((TbtSender)client, "" + msg + (ex != null ? " " + ex.getMessage() : ""));
        tbtSenderEvent.onServiceOffline((TbtSender)client);
    }

    @Override
    public void onMessageReceived(ConnectiveEndpoint client, byte[] msg) {
        tbtSenderEvent.onServiceMsg((TbtSender)client, "Error: TbtSender received a message from peer");
    }

}
