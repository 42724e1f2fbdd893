/*
 * Binds establishConnection to the inherited accept, with host and port passed unchanged to the
 * parent constructor; the client variant uses connect instead.
 */
package com.veldanix.kmrc.io.ksocket.tcp;

import com.veldanix.kmrc.io.ksocket.LinkingListener;

import java.io.IOException;
import java.net.UnknownHostException;

public class TcpServerKSocket extends TcpKSocket {

    public TcpServerKSocket(String host, int port) throws UnknownHostException {
        super(host, port);
    }

    @Override
    public void establishConnection(LinkingListener listener) throws IOException {
        super.accept(listener);
    }
}
