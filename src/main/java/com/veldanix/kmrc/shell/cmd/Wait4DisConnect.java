/*
 * Shell command listener that, on each execution, calls wait4ReadyToEstablish on the endpoint
 * given at construction and ignores its node and command arguments.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.io.ConnectiveEndpoint;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;

public class Wait4DisConnect implements Node.CmdNodeListener {

//---------------------------------------------------------------------------------------------
// constructor
//---------------------------------------------------------------------------------------------

    public Wait4DisConnect(ConnectiveEndpoint connectiveEndpoint) {
        // Stored once, so every later execute call waits on this same endpoint.
        this.connectiveEndpoint = connectiveEndpoint;
    }

//---------------------------------------------------------------------------------------------
// Node.CmdNodeListener impl
//---------------------------------------------------------------------------------------------

    @Override
    public void execute(Node node, Command cmd) {
        // Any waiting is done inside the endpoint; no timeout is added here, and any exception the
        // call throws goes straight back to the shell that ran the command.
        connectiveEndpoint.wait4ReadyToEstablish();
    }

//---------------------------------------------------------------------------------------------
// internals
//---------------------------------------------------------------------------------------------

    private final ConnectiveEndpoint connectiveEndpoint;
}
