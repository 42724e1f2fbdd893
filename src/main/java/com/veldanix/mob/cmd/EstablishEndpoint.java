package com.veldanix.mob.cmd;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ConnectiveEndpoint;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.kshrc.KshRc;

import java.io.IOException;

/**
 * Establishes the endpoint with the CCU given as parameter, or the default CCU of the kshrc.
 */
public class EstablishEndpoint implements Node.CmdNodeListener {
	private final ConnectiveEndpoint endpoint;
	private final TransportMap transportMap;
	private final KshRc kshRc;

	public EstablishEndpoint(ConnectiveEndpoint endpoint, TransportMap transportMap, KshRc kshRc) {
		this.endpoint = endpoint;
		this.transportMap = transportMap;
		this.kshRc = kshRc;
	}

	@Override
	public void execute(Node node, Command command) {
		String ccuName = command.parameters().isEmpty() ? kshRc.defaultCcuName() : Kshell.join(command.parameters());
		CcuIdentifier ccuIdentifier = new CcuIdentifier(ccuName);
		try {
			endpoint.establish(ccuIdentifier.getKTransportProtocol(), transportMap, ccuIdentifier.getAddress());
		} catch (IOException e) {
			throw new RuntimeException("Error establish endpoint: " + e.getMessage());
		}
	}
}
