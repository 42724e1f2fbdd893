package com.veldanix.kmrc.io.ksocket;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A stream connection that an endpoint establishes (calling linking() before it blocks), uses and
 * closes; the same instance can be established again after close().
 */
public abstract class KSocket {
    protected DataInputStream  in;
    protected DataOutputStream out;

    public DataInputStream in() {
        return in;
    }

    public DataOutputStream out() {
        return out;
    }

    public abstract void establishConnection(LinkingListener listener) throws IOException;

    public abstract void close() throws IOException;
}
