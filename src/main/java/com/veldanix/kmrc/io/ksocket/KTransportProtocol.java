package com.veldanix.kmrc.io.ksocket;

public enum KTransportProtocol {
    TCP,
    UDP,
    RFCOMM
}
