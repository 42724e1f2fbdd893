package com.veldanix.kmrc.io.ksocket;

/**
 * Told by a KSocket that it starts linking (accepting or connecting), before it may block.
 */
public interface LinkingListener {
    void linking();
}
