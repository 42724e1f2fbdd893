/*
 * Builds an interactive command tree for testing the turn-by-turn link. There is a "tbt" menu plus
 * "clt" and "srv" submenus, which drive a TbtSender and a TbtReceiver. The Value fields act as a
 * staging area: the ticon/tdist/tunit/tinfo/troad/eta/dist commands write them, while list,
 * maneuver and location update commands read them through this object. The object also serves as
 * TransportInfo: the tcp/bt commands change the protocol, and connect/accept receive this instance
 * to learn it. main wires the shell, the sender and receiver, and their logging sinks, then starts
 * the shell.
 */
package com.veldanix.mob.services.tbt.shell;

import com.google.gson.annotations.Expose;
import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.kmrc.shell.RemoteKshell;
import com.veldanix.kmrc.shell.cmd.AcceptConnection;
import com.veldanix.kmrc.shell.cmd.ConnectToServer;
import com.veldanix.kmrc.shell.cmd.DisconnectEndpoint;
import com.veldanix.kmrc.shell.cmd.GetSetReconnectMode;
import com.veldanix.kmrc.shell.cmd.KmrcStream;
import com.veldanix.kmrc.shell.cmd.ListContent;
import com.veldanix.kmrc.shell.cmd.SendtoClient;
import com.veldanix.kmrc.shell.cmd.SendtoServer;
import com.veldanix.kmrc.shell.cmd.SetTransportProtocol;
import com.veldanix.kmrc.shell.cmd.TransportInfo;
import com.veldanix.kmrc.shell.cmd.Wait4Connect;
import com.veldanix.kmrc.shell.cmd.Wait4DisConnect;
import com.veldanix.kmrc.staging.KeyValueSetString;
import com.veldanix.kmrc.staging.Value;
import com.veldanix.mob.services.tbt.TbtReceiver;
import com.veldanix.mob.services.tbt.TbtSender;
import com.veldanix.mob.services.tbt.icon.TurnIcon;
import com.veldanix.mob.services.tbt.shell.cmd.ListEntered;
import com.veldanix.mob.services.tbt.shell.cmd.LocationUpdate;
import com.veldanix.mob.services.tbt.shell.cmd.ManeuverUpdate;
import com.veldanix.mob.services.tbt.shell.cmd.SetTurnIcon;
import com.veldanix.mob.services.tbt.shell.cmd.TbtEngineToString;
import com.veldanix.mob.services.tbt.shell.cmd.TbtGoff;
import com.veldanix.mob.services.tbt.shell.cmd.TbtGon;
import com.veldanix.mob.services.tbt.shell.cmd.TbtGpsAvailable;
import com.veldanix.mob.services.tbt.shell.cmd.TbtGpsLost;
import com.veldanix.mob.services.tbt.shell.cmd.TbtRerouting;
import com.veldanix.mob.services.tbt.shell.cmd.Wait4Transmitted;

import java.io.IOException;

/**
 * Tbt KTM MOB Shell
 *
 */
public class TbtKshell implements TransportInfo {
	
	/*
	 * values are entered by shell command handlers and read by
	 * the list and update commands
	 */

	@Expose public Value<TurnIcon> turnIcon = new Value<>();
	/**
	 * Like the other staged fields, it starts as an empty Value until its shell command sets it.
	 */
	@Expose public Value<String> turnDist = new Value<>();
	@Expose public Value<String> turnDistUnit = new Value<>();
	@Expose public Value<String> turnInfo = new Value<>();
	@Expose public Value<String> turnRoad = new Value<>();
	@Expose public Value<String> eta = new Value<>();
	@Expose public Value<String> dist2Target = new Value<>();
		
	/**
	 * Defaults to TCP until the "tcp" or "bt" command calls setTransportType.
	 */
	private KTransportProtocol transportType = KTransportProtocol.TCP;
	/**
	 * Fixed to NAVIGATION; nothing in this class changes it.
	 */
	private TransportMap transportMap = TransportMap.NAVIGATION;
	
	public final Kshell kshell;
	
	@Override
	public void setTransportType(KTransportProtocol tt) {
		transportType = tt;
	}

	@Override
	public KTransportProtocol getTransportProtocol() {
		return transportType;
	}

	@Override
	public TransportMap getTransportMap() {
		return transportMap;
	}
	
	/**
	 * Each Node receives its parent as its first argument. Menu nodes pass a null handler. The
	 * leaf nodes are not kept in variables, so the tree is reachable only from kshell.rootNode.
	 * The five-argument form adds an argument hint before the help text.
	 */
	public TbtKshell(Kshell kshell, TbtSender clt, TbtReceiver srv) {
		super();
		
		this.kshell = kshell;
		
		Node tbtNode;
		Node clNode;
		Node srvNode;

		// ktm shell root node
		tbtNode = new Node(kshell.rootNode, "tbt", "enter turn by turn menu", null);
		
		// tbtSender (client) menu
		clNode = new Node(tbtNode, "clt", "enter tbt tbtSender menu", null);
		
		// tbtReceiver (server) menu
		srvNode = new Node(tbtNode, "srv", "enter tbt tbtReceiver menu", null);
		
		new Node(tbtNode, "tcp", "set TCP/IP communication mode", 
				 new SetTransportProtocol(this, KTransportProtocol.TCP)
				);

		new Node(tbtNode, "bt", "set Bluetooth RFCOMM communication mode", 
				 new SetTransportProtocol(this, KTransportProtocol.RFCOMM)
				);

		// The help text is computed once, here, so it lists the icon names as they are at
		// construction. It reads like "enter new turn icon ('UNDEFINED','GO_STRAIGHT',...)".
		new Node(tbtNode, "ticon", "<image>", "enter new turn icon (" +  TurnIcon.allowedValues() + ")", 
				new SetTurnIcon(this.turnIcon)
				);
		
		// The setter gets the Value field itself, so later "e", "mup" and "lup" commands see what
		// was entered.
		new Node(tbtNode, "tdist", "<text>", "enter new distance to turn", 
				new KeyValueSetString(this.turnDist)
				);

		new Node(tbtNode, "tunit", "<text>", "enter new distance to turn unit", 
				new KeyValueSetString(this.turnDistUnit)
				);

		new Node(tbtNode, "tinfo", "<text>", "enter new turn info", 
				new KeyValueSetString(this.turnInfo)
				);

		new Node(tbtNode, "troad", "<text>", "enter new turn road", 
				new KeyValueSetString(this.turnRoad)
				);

		new Node(tbtNode, "eta", "<text>", "enter new estimated arrival time", 
				new KeyValueSetString(this.eta)
				);

		new Node(tbtNode, "dist", "<text>", "enter new distance to target", 
				new KeyValueSetString(this.dist2Target)
				);
		
		new Node(tbtNode, "e", "list entered data", 
				 new ListEntered(this)
				);
		
		// This command and the rest down to "ls" act only on the sender (clt). The receiver is
		// reached only through the "srv" submenu.
		new Node(tbtNode, "gon", "[trace string]", "set guidance on", 
				 new TbtGon(clt)
				);

		new Node(tbtNode, "goff", "[trace string]", "set guidance off", 
				 new TbtGoff(clt)
				);
		
		new Node(tbtNode, "re", "[trace string]", "set processing rerouting", 
				 new TbtRerouting(clt)
				);

		new Node(tbtNode, "gps", "[trace string]", "gps signal is available", 
				 new TbtGpsAvailable(clt)
				);

		new Node(tbtNode, "gpsoff", "[trace string]", "gps signal lost", 
				 new TbtGpsLost(clt)
				);

		// Gets both the sender and this shell, so the update is built from the staged fields
		// listed in the help text at the moment the command runs.
		new Node(tbtNode, "mup", "[trace string]", "update maneuver (ticon, troad, tinfo, tdist & tunit)", 
				 new ManeuverUpdate(clt, this)
				);
		
		new Node(tbtNode, "lup", "[trace string]", "update location (tdist, tunit, dist & eta)", 
				 new LocationUpdate(clt, this)
				);

		new Node(tbtNode, "wait4transmitted", "wait untill all requests were sent to KMRC", 
				 new Wait4Transmitted(clt)
				);

		// Output goes to the shell's own output stream, not to the logger.
		new Node(tbtNode, "ls", "list turn by turn widgets states", 
				 new TbtEngineToString(clt, kshell.outStream())
				);
		
		//
		// Help
		//
		new Node(tbtNode, "?", "help", 
				 new ListContent(this.kshell)
				);

		// tbtSender (client) menu 
		new Node(clNode, "connect", "[<tbtReceiver address>]", "connect to tbtReceiver, default localhost", 
				 new ConnectToServer(clt, this)
				);
		
		new Node(clNode, "disconnect", "disconnect connection to tbtReceiver", 
				 new DisconnectEndpoint(clt)
				);
		
		new Node(clNode, "reconnect", "<true|false>", "set reconnect mode of tbtSender", 
				 new GetSetReconnectMode(clt, kshell)
				);
		
		// The port shown in the help comes from TransportMap.KSTREAM, not from this shell's
		// transportMap.
		new Node(clNode, "kstream", "[<true|false>]",  "enable/disable/state protocol streaming on multicast group 239.75.84.77:" + TransportMap.KSTREAM.port(), 
				 new KmrcStream(kshell, clt)
				);
		
		new Node(clNode, "send", "<text>", "send text to tbtReceiver", 
				 new SendtoServer(clt)
				);
		
		new Node(clNode, "wait4connected", "wait until tbtSender is connected ", 
				 new Wait4Connect(clt)
				);
		
		new Node(clNode, "wait4disconnected", "wait until tbtSender is disconnected ", 
				 new Wait4DisConnect(clt)
				);
		
		new Node(clNode, "?", "help", 
				 new ListContent(this.kshell)
				);
		
		// tbtReceiver (server) menu 
		new Node(srvNode, "accept", "[listen address]", "accept connection, default any local address", 
				 new AcceptConnection(srv, this)
				);
		
		new Node(srvNode, "disconnect", "disconnect server services", 
				 new DisconnectEndpoint(srv)
				);
		
		new Node(srvNode, "send", "<text>", "send text to tbtSender", 
				 new SendtoClient(srv)
				);
		
		// Same reconnect handler class as in the client menu, bound here to the receiver instead.
		new Node(srvNode, "reconnect", "<true|false>", "set reconnect mode of server services", 
				 new GetSetReconnectMode(srv, kshell)
				);
		
		new Node(srvNode, "?", "help", 
				 new ListContent(this.kshell)
				);

	}

	/**
	 * Any "-r" argument, in any position, selects the remote shell. The full args array, "-r"
	 * included, is then passed to whichever shell is built.
	 */
	public static void main(String[] args) {
		
		// check for remote shell option
		boolean remoteShell = false;
		for (String arg: args) {
			if (arg.equals("-r")) {
				remoteShell = true;
				break;
			}
		}
		
		Kshell kshell;
		
		// local or remote shell execution
		if (remoteShell) {
			kshell = new RemoteKshell(args);
		}
		else {
			kshell = new Kshell(args);
		}
		
		// The shell serves as the KLogger for both event sinks, so sender and receiver events
		// appear in the shell output.
		TbtSender  tbtSender = new TbtSender (new NavApp(kshell));
		TbtReceiver tbtReceiver = new TbtReceiver(new DashBoard(kshell));
		
		// The instance is not stored; building it is enough because its constructor attaches the
		// command tree to kshell.rootNode.
		new TbtKshell(kshell, tbtSender, tbtReceiver);

		kshell.setPromptPrefix("TBT ");
		
		try {
			// System.exit(0) runs only when start() returns normally. On IOException the trace is
			// printed and main returns without calling exit.
			kshell.start();
			System.exit(0);
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
	}

}
