/*
 * Shell command that opens the local datagram endpoint toward a target identifier. With no
 * arguments the target is the default name from the resource file; otherwise the arguments are
 * joined into one identifier. The protocol and address come from the identifier, and the port
 * always comes from the transport mapping.
 */
package com.veldanix.mob.services.kperf.shell.cmd;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.DatagramEndpoint;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.kshrc.KshRc;

import java.io.IOException;
import java.net.InetAddress;

public class DgramOpenEndpoint implements Node.CmdNodeListener {

	private final DatagramEndpoint datagramEndpoint;
	private final TransportMap transportMap;
	private final KLogger kLogger;
	private final KshRc kshRc;

	public DgramOpenEndpoint(DatagramEndpoint datagramEndpoint, TransportMap transportMap, KLogger kLogger, KshRc kshRc) {
		this.datagramEndpoint = datagramEndpoint;
		this.transportMap = transportMap;
		this.kLogger = kLogger;
		this.kshRc = kshRc;
	}

	@Override
	public void execute(Node node, Command command) {

		CcuIdentifier ccuIdentifier;
		
		// For example "open" alone uses kshRc.defaultCcuName(), while "open a b" builds the
		// identifier from Kshell.join of ["a", "b"].
		if (command.parameters().size() == 0) {
			ccuIdentifier = new CcuIdentifier(this.kshRc.defaultCcuName());
		} else {
			ccuIdentifier = new CcuIdentifier(Kshell.join(command.parameters()));
		}
		try {
			// InetAddress.getByName may resolve a host name and throws UnknownHostException, an
			// IOException, when it fails. That failure lands in the same catch block as an open
			// failure.
			datagramEndpoint.open(ccuIdentifier.getKTransportProtocol(), InetAddress.getByName(ccuIdentifier.getAddress()), transportMap.port());
			kLogger.out().println("State " + datagramEndpoint.prettyState());
			return;
		} catch (IOException e) {
			// The failure is rethrown unchecked with the identifier and only the message of the
			// original exception.
			throw new RuntimeException("Error " + ccuIdentifier + ": " + e.getMessage());
		}
	}
}
