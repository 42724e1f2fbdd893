/*
 * Builds the interactive kperf menu tree under a shell root node and provides the entry point that
 * starts the shell. The "con" submenu binds commands to the connection-oriented KPerfCon client
 * and server. The "less" submenu binds commands to KPerfLess and its datagram endpoint. The main
 * method creates the shell, the logger and the resource file, then registers the resource-file
 * menu and this menu before starting the shell.
 */
package com.veldanix.mob.services.kperf.shell;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.kmrc.shell.RemoteKshell;
import com.veldanix.kmrc.shell.cmd.DisconnectEndpoint;
import com.veldanix.kmrc.shell.cmd.GetSetReconnectMode;
import com.veldanix.kmrc.shell.cmd.ListContent;
import com.veldanix.kmrc.shell.cmd.Wait4Connect;
import com.veldanix.kmrc.shell.cmd.Wait4DisConnect;
import com.veldanix.mob.StandardKLogger;
import com.veldanix.mob.cmd.EstablishEndpoint;
import com.veldanix.mob.kshrc.KshRc;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.services.kperf.KPerfCon;
import com.veldanix.mob.services.kperf.KPerfLess;
import com.veldanix.mob.services.kperf.shell.cmd.ConStartSending;
import com.veldanix.mob.services.kperf.shell.cmd.DgramClseEndpoint;
import com.veldanix.mob.services.kperf.shell.cmd.DgramOpenEndpoint;
import com.veldanix.mob.services.kperf.shell.cmd.DgramStartSending;
import com.veldanix.mob.services.kperf.shell.cmd.GetPerfState;
import com.veldanix.mob.services.kperf.shell.cmd.GetSetBufCount;
import com.veldanix.mob.services.kperf.shell.cmd.GetSetBufDesiredResponse;
import com.veldanix.mob.services.kperf.shell.cmd.GetSetBufSize;
import com.veldanix.mob.services.kperf.shell.cmd.GetSetSendingRate;

import java.io.File;
import java.io.IOException;

public class KperfKshell {

	/**
	 * Every Node is created only for its side effect of attaching itself under its parent, so no
	 * references are kept. Nodes given a null listener act as menus to enter, and the others run
	 * their command object.
	 */
	public KperfKshell(KPerfCon kPerfCon, KPerfLess kPerfLess, Node rootNode, KshRc kshRc, KLogger kLogger) {

		Node rn;
		Node node;
		Node lessNode;
		Node np;

		rn = new Node(rootNode, "kperf", "enter kperf services menu (experimental to measure payload bandwidth)", null);

		node = new Node(rn, "con", "enter kperf connection orientated communication menu", null);
		lessNode = new Node(rn, "less", "enter kperf connectionless communication menu", null);
		new Node(rn, "?", "help", new ListContent(kLogger));
		// np is reused as the current parent so each block of leaf nodes attaches to one submenu;
		// it is switched to lessNode further down.
		np = node;
		// Connect and start both use EstablishEndpoint, with the client endpoint here and the
		// server endpoint for start. The optional address, with the KPERF transport mapping and
		// kshRc, selects the target.
		new Node(np, "connect", "[<kperf server address>]", "connect to kperf server",
				new EstablishEndpoint(kPerfCon.client(), TransportMap.KPERF, kshRc));
		new Node(np, "disconnect", "disconnect connection to kperf server", new DisconnectEndpoint(kPerfCon.client()));
		new Node(np, "reconnect", "<true|false>", "set reconnect mode of kperf client",
				new GetSetReconnectMode(kPerfCon.client(), kLogger));
		new Node(np, "wait4connected", "wait until client is connected ", new Wait4Connect(kPerfCon.client()));
		new Node(np, "wait4disconnected", "wait until client is disconnected ", new Wait4DisConnect(kPerfCon.client()));
		new Node(np, "send", "send buffers to kperf server", new ConStartSending(kPerfCon));
		// The count, rate, size, response and ls commands reuse the same classes in both submenus.
		// Only the KPerf object passed in differs, so settings made under "con" do not affect
		// "less".
		new Node(np, "count", "<number>", "set number of buffers to transmit", new GetSetBufCount(kPerfCon, kLogger));
		new Node(np, "rate", "<number>", "set sending rate", new GetSetSendingRate(kPerfCon, kLogger));
		new Node(np, "size", "<kilobyte>", "set buffer size to transmit", new GetSetBufSize(kPerfCon, kLogger));
		new Node(np, "response", "<kilobyte>", "send response to request flag", new GetSetBufDesiredResponse(kPerfCon, kLogger));
		new Node(np, "ls", "state of local connectionless endpoint", new GetPerfState(kPerfCon, kLogger));
		new Node(np, "start", "[listen address]", "start accepting connections", new EstablishEndpoint(kPerfCon.server(),
				TransportMap.KPERF, kshRc));
		new Node(np, "stop", "stop accepting connections", new DisconnectEndpoint(kPerfCon.server()));

		// Each submenu gets its own "?" node so help lists that submenu's content, in addition to
		// the "?" on the kperf node.
		new Node(np, "?", "help", new ListContent(kLogger));

		np = lessNode;
		// Open and close act on the datagram endpoint directly. Send goes through KPerfLess
		// itself, with the same transport mapping and kshRc default for the target identifier.
		new Node(np, "open", "[<ccuidentifier>]", "open local connectionless endpoint", new DgramOpenEndpoint(
				kPerfLess.datagramEndpoint(), TransportMap.KPERF, kLogger, kshRc));
		new Node(np, "send", "[<ccuidentifier>]", "send buffers to kperf endpoint", new DgramStartSending(kPerfLess,
				TransportMap.KPERF, kLogger, kshRc));
		new Node(np, "close", "close local connectionless endpoint", new DgramClseEndpoint(kPerfLess.datagramEndpoint(), kLogger));
		new Node(np, "count", "<number>", "set number of buffers to transmit", new GetSetBufCount(kPerfLess, kLogger));
		new Node(np, "rate", "<number>", "set sending rate", new GetSetSendingRate(kPerfLess, kLogger));
		new Node(np, "size", "<kilobyte>", "set buffer size to transmit", new GetSetBufSize(kPerfLess, kLogger));
		new Node(np, "response", "<kilobyte>", "send response to request flag", new GetSetBufDesiredResponse(kPerfLess,
				kLogger));
		new Node(np, "ls", "state of local connectionless endpoint", new GetPerfState(kPerfLess, kLogger));
		
		new Node(np, "?", "help", new ListContent(kLogger));

	}

	/**
	 * The order of steps matters: the shell must exist before its binDir and rootNode can receive
	 * the submenus, and those must be registered before start runs.
	 */
	public static void main(String args[]) {

		// "-r" selects the remote shell, which then also serves as logger
		boolean remote = false;
		for (String arg : args) {
			if (arg.equals("-r")) {
				remote = true;
				break;
			}
		}
		
		Kshell shell;
		KLogger logger;
		// RemoteKshell and Kshell both receive the full argument array, including "-r" when it is
		// present.
		if (remote) {
			shell = new RemoteKshell(args);
		} else {
			shell = new Kshell(args);
		}

		if (remote) {
			logger = shell;
		} else {
			logger = new StandardKLogger();
		}

		// The resource file is ".kperfKshell" in the directory named by the user.home system
		// property. It is shared by the resource-file menu and by the commands that need a default
		// identifier.
		KshRcImpl kshRc = new KshRcImpl(new File(new File(System.getProperty("user.home")), ".kperfKshell"));
		new KshRcKshell(kshRc, shell.binDir, shell);
		new KperfKshell(new KPerfCon(shell), new KPerfLess(shell), shell.rootNode, kshRc, logger);

		shell.setPromptPrefix("Kperf ");

		// The process exits with status 0 only after start returns normally. If start throws an
		// IOException, the stack trace is printed and main simply returns.
		try {
			shell.start();
			System.exit(0);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
