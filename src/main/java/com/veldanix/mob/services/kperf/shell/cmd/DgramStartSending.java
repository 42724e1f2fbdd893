/*
 * Shell command that starts connectionless probe sending toward a target identifier. It chooses
 * the identifier the same way the open command does. It then hands the identifier's protocol, the
 * resolved address and the transport mapping's port to KPerfLess, and prints nothing itself.
 */
package com.veldanix.mob.services.kperf.shell.cmd;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.kshrc.KshRc;
import com.veldanix.mob.services.kperf.KPerfLess;

import java.io.IOException;
import java.net.InetAddress;

public class DgramStartSending implements Node.CmdNodeListener {

	private final KPerfLess kPerfLess;
	private final TransportMap transportMap;
	private final KLogger kLogger;
	private final KshRc kshRc;

	public DgramStartSending(KPerfLess kPerfLess, TransportMap transportMap, KLogger kLogger, KshRc kshRc) {
		this.kPerfLess = kPerfLess;
		this.transportMap = transportMap;
		this.kLogger = kLogger;
		this.kshRc = kshRc;
	}

	@Override
	public void execute(Node node, Command command) {

		CcuIdentifier ccuIdentifier;
		
		// Without arguments the default name from the resource file is used; otherwise all
		// arguments are joined into one identifier.
		if (command.parameters().size() == 0) {
			ccuIdentifier = new CcuIdentifier(this.kshRc.defaultCcuName());
		} else {
			ccuIdentifier = new CcuIdentifier(Kshell.join(command.parameters()));
		}
		try {
			// Name resolution happens here, so an unknown host is reported through the catch below
			// before any sending starts.
			kPerfLess.startSendingProbes(ccuIdentifier.getKTransportProtocol(), InetAddress.getByName(ccuIdentifier.getAddress()), transportMap.port());
			return;
		} catch (IOException e) {
			// Any IOException, from resolving the address or from starting to send, becomes a
			// RuntimeException naming the identifier.
			throw new RuntimeException("Error " + ccuIdentifier + ": " + e.getMessage());
		}
	}
}
