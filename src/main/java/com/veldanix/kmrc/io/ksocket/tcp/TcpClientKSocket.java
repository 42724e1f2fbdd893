/*
 * Binds establishConnection to the inherited connect, while host and port pass unchanged to the
 * parent constructor; the server variant uses accept instead.
 */
package com.veldanix.kmrc.io.ksocket.tcp;

import com.veldanix.kmrc.io.ksocket.LinkingListener;

import java.io.IOException;
import java.net.UnknownHostException;

public class TcpClientKSocket extends TcpKSocket {

    public TcpClientKSocket(String host, int port) throws UnknownHostException {
        super(host, port);
    }

    @Override
    public void establishConnection(LinkingListener listener) throws IOException {
        super.connect(listener);
    }

}
