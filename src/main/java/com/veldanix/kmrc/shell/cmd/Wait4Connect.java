/*
 * Shell command listener that, on each execution, calls wait4Connected on the endpoint given at
 * construction and ignores its node and command arguments.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.io.ConnectiveEndpoint;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;

public class Wait4Connect implements Node.CmdNodeListener {

//---------------------------------------------------------------------------------------------
// constructor
//---------------------------------------------------------------------------------------------

    public Wait4Connect(ConnectiveEndpoint connectiveEndpoint) {
        // Stored once, so every later execute call waits on this same endpoint.
        this.connectiveEndpoint = connectiveEndpoint;
    }

//---------------------------------------------------------------------------------------------
// Node.CmdNodeListener impl
//---------------------------------------------------------------------------------------------

    @Override
    public void execute(Node node, Command cmd) {
        // Any waiting is done inside the endpoint; this listener adds no timeout of its own, and
        // any exception the call throws goes straight back to the shell that ran the command.
        connectiveEndpoint.wait4Connected();
    }

//---------------------------------------------------------------------------------------------
// internals
//---------------------------------------------------------------------------------------------

    private final ConnectiveEndpoint connectiveEndpoint;
}
