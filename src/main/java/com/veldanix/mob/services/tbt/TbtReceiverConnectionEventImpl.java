/*
 * Turns the connection server's ServerListener callbacks into TbtReceiverEvent calls, casting each
 * endpoint to TbtReceiver. Connection events are reported as text through onServiceMsg, and
 * acceptance, local close, peer disconnect and errors then also signal onServiceOnline or
 * onServiceOffline. Incoming bytes are decoded as UTF-8 and handed to the receiver's
 * handleNavCommand.
 */
package com.veldanix.mob.services.tbt;

import com.veldanix.kmrc.io.ConnectiveEndpoint;
import com.veldanix.kmrc.io.ServerListener;

import java.nio.charset.StandardCharsets;

class TbtReceiverConnectionEventImpl implements ServerListener {
    private TbtReceiverEvent tbtReceiverEvent;

    TbtReceiverConnectionEventImpl(TbtReceiverEvent tbtReceiverEvent) {
        // Rejecting null here lets every callback use the event sink without a check.
        if (tbtReceiverEvent == null) {
            throw new IllegalArgumentException();
        }
        this.tbtReceiverEvent = tbtReceiverEvent;
    }

    @Override
    public void onAccepting(ConnectiveEndpoint connectiveEndpoint, String host) {
        tbtReceiverEvent.onServiceMsg((TbtReceiver) connectiveEndpoint, "accepting connection " + host);
    }

    @Override
    public void onAccepted(ConnectiveEndpoint connectiveEndpoint, String host) {
        // The text goes out before the online signal, so listeners see the message first.
        tbtReceiverEvent.onServiceMsg((TbtReceiver) connectiveEndpoint, "accepted connection " + host);
        tbtReceiverEvent.onServiceOnline((TbtReceiver) connectiveEndpoint);
    }

    @Override
    public void onConnectionClosed(ConnectiveEndpoint connectiveEndpoint, String host) {
        tbtReceiverEvent.onServiceMsg((TbtReceiver) connectiveEndpoint, "connection closed locally");
        tbtReceiverEvent.onServiceOffline((TbtReceiver) connectiveEndpoint);
    }

    @Override
    public void onConnectionDisconnected(ConnectiveEndpoint connectiveEndpoint, String host) {
        tbtReceiverEvent.onServiceMsg((TbtReceiver) connectiveEndpoint, "disconnected by peer ");
        tbtReceiverEvent.onServiceOffline((TbtReceiver) connectiveEndpoint);
    }

    @Override
    public void onLog(ConnectiveEndpoint connectiveEndpoint, String msg) {
        // Concatenating with "" passes a null msg on as the text "null".
        tbtReceiverEvent.onServiceMsg((TbtReceiver) connectiveEndpoint, "" + msg);
    }

    @Override
    public void onError(ConnectiveEndpoint connectiveEndpoint, String msg, Error error) {
        // For msg "timeout" and an error whose message is "reset", the text is "timeout reset";
        // with no error it is just "timeout".
        tbtReceiverEvent.onServiceMsg((TbtReceiver) connectiveEndpoint, "" + msg + ( (error != null) ? (" " + error.getMessage()) : "" ));
        tbtReceiverEvent.onServiceOffline((TbtReceiver) connectiveEndpoint);
    }

    @Override
    public void onMessageReceived(ConnectiveEndpoint connectiveEndpoint, byte[] bytes) {
        // Only this callback checks the type; elsewhere a non-TbtReceiver endpoint fails in the
        // cast with ClassCastException.
        if (!(connectiveEndpoint instanceof TbtReceiver)) {
            throw new IllegalArgumentException("Connection not of type TbtReceiver()");
        }
        ((TbtReceiver) connectiveEndpoint).handleNavCommand(new String(bytes, StandardCharsets.UTF_8));
    }
}
