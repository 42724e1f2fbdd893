package com.veldanix.kmrc.io.ksocket.tcp;

import com.veldanix.kmrc.io.ksocket.KSocket;
import com.veldanix.kmrc.io.ksocket.LinkingListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * TCP KSocket: the client connects to host:port, the server binds host:port and accepts one peer.
 */
public abstract class TcpKSocket extends KSocket {
    private final InetAddress address;
    private final int port;
    private volatile Socket socket;
    private volatile ServerSocket serverSocket;

    public TcpKSocket(String host, int port) throws UnknownHostException {
        this.address = InetAddress.getByName(host);
        this.port = port;
    }

    protected void connect(LinkingListener listener) throws IOException {
        Socket s = new Socket();
        s.setTcpNoDelay(true); // creates the native socket now: a Socket closed before that would still connect
        socket = s;
        listener.linking(); // after socket is set, so close() aborts the pending connect
        s.connect(new InetSocketAddress(address, port));
        open(s);
    }

    protected void accept(LinkingListener listener) throws IOException {
        ServerSocket ss = new ServerSocket();
        serverSocket = ss;
        socket = null;
        try {
            ss.setReuseAddress(true);
            ss.bind(new InetSocketAddress(address, port));
            listener.linking(); // bound: peers can connect now, and close() aborts the accept
            Socket s = ss.accept();
            socket = s;
            open(s);
        } finally {
            ss.close();
            serverSocket = null;
        }
    }

    private void open(Socket s) throws IOException {
        s.setTcpNoDelay(true);
        in  = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
    }

    @Override
    public void close() throws IOException {
        ServerSocket ss = serverSocket;
        if (ss != null) {
            ss.close();
        }
        Socket s = socket;
        if (s != null) {
            s.close();
        }
    }

    @Override
    public String toString() {
        Socket s = socket;
        if (s != null && s.isConnected()) {
            return "tcp:" + s.getLocalAddress().getHostAddress() + ":" + s.getLocalPort()
                    + "<->" + s.getInetAddress().getHostAddress() + ":" + s.getPort();
        }
        return "tcp:" + address.getHostAddress() + ":" + port;
    }
}
