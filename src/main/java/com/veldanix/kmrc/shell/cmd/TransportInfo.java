/*
 * Declares setting and reading a transport protocol and fetching a TransportMap; implementations
 * decide how these values relate.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;

public interface TransportInfo {
    void setTransportType(KTransportProtocol kTransportProtocol);
    KTransportProtocol getTransportProtocol();
    TransportMap getTransportMap();
}
