/*
 * Builds the interactive shell for the WiFi configuration service and starts it from main. The
 * constructor hangs a "wifi" menu under a given parent node and registers one command node per
 * operation: connection handling, login, CCU id, module restart, application password, credential
 * setting and raw sending. All of these work through one shared WifiClient. main picks a local or
 * remote shell, loads settings from a file in the user's home directory, wires the client to an
 * AppWifi that logs into the shell, and then runs it.
 */
package com.veldanix.mob.services.wifi.shell;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.kmrc.shell.RemoteKshell;
import com.veldanix.kmrc.shell.cmd.DisconnectEndpoint;
import com.veldanix.kmrc.shell.cmd.GetSetReconnectMode;
import com.veldanix.kmrc.shell.cmd.KmrcStream;
import com.veldanix.kmrc.shell.cmd.ListContent;
import com.veldanix.kmrc.shell.cmd.SendRaw;
import com.veldanix.kmrc.shell.cmd.Wait4Connect;
import com.veldanix.kmrc.shell.cmd.Wait4DisConnect;
import com.veldanix.mob.cmd.EstablishEndpoint;
import com.veldanix.mob.cmd.LoginCmd;
import com.veldanix.mob.kshrc.KshRc;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.services.wifi.WifiClient;
import com.veldanix.mob.services.wifi.shell.cmd.GeCcuIdCmd;
import com.veldanix.mob.services.wifi.shell.cmd.RestartWifiModuleCmd;
import com.veldanix.mob.services.wifi.shell.cmd.SetAppliPwCmd;
import com.veldanix.mob.services.wifi.shell.cmd.SetWifiCredentialsCmd;

import java.io.File;
import java.io.IOException;

public class WifiConfigKshell
{

	public WifiConfigKshell(WifiClient wifiClient, KshRc kshRc, Node parent, KLogger logger)
	{
	    // The menu node has no command of its own; the nodes below name it as their parent, which
	    // files them under "wifi".
	    Node wifi = new Node(parent, "wifi", "enter wifi service menu", null);
		// Nodes given an extra text argument show it as usage after the name, here
		// "[<ccuIdentifier>]"; connecting uses the CCUWIFICONFIG transport entry and the rc
		// settings.
		new Node(wifi,"connect", "[<ccuIdentifier>]", "connect to wifi service", new EstablishEndpoint(wifiClient, TransportMap.CCUWIFICONFIG,kshRc));
		new Node(wifi,"disconnect", "disconnect connection to wifi Server", new DisconnectEndpoint(wifiClient));
		new Node(wifi,"reconnect", "[<true|false>]", "get/set reconnect mode of CCU CcuWifi Config client", new GetSetReconnectMode(wifiClient, logger));
		new Node(wifi,"kstream", "[<true|false>]", "enable/disable/state protocol streaming on multicast group 239.75.84.77:"+TransportMap.KSTREAM.port(),
				new KmrcStream(logger, wifiClient));
		new Node(wifi,"wait4connected", "wait until CCU CcuWifi Config client is connected ", new Wait4Connect(wifiClient));
		new Node(wifi,"wait4disconnected", "wait until CCU CcuWifi Config client is disconnected ", new Wait4DisConnect(wifiClient));

		new Node(wifi,"login", "[-p password] [-r response]", "login to CCU", new LoginCmd(wifiClient, kshRc));
		new Node(wifi,"ccuid", "[-r response]", "get CCU Id", new GeCcuIdCmd(wifiClient));
		new Node(wifi,"restart", "[-r response]", "restart WiFi module", new RestartWifiModuleCmd(wifiClient));
		new Node(wifi,"applipw", "[-p <applipwd>] [-r response]", "set application password", new SetAppliPwCmd(wifiClient, kshRc));
		new Node(wifi,"setwifi", "-p <passphrase> -s <ssid> [-r response]", "set wifi passphrase and ssid", new SetWifiCredentialsCmd(wifiClient));
        new Node(wifi,"raw", "string", "send raw data to server", new SendRaw(wifiClient));

        new Node(wifi, "?", "help", new ListContent(logger));
	}

	public static void main(String[] args)
	{
		boolean remote = false;

		// Only the presence of "-r" matters; the full argument array is still handed to the chosen
		// shell.
		for (String arg : args)
			if (arg.equals("-r"))
			{
				remote = true;
				break;
			}

		Kshell kshell = remote ? new RemoteKshell(args) : new Kshell(args);
		KshRcImpl kshRc = new KshRcImpl(new File(new File(System.getProperty("user.home")), ".wifiConfigKshell"));
		new KshRcKshell(kshRc, kshell.binDir, kshell);
		// The client is created before the menu because every command node holds it; its listener
		// logs through the shell itself, which serves as the KLogger.
		WifiClient wifiClient = new WifiClient(new AppWifi(kshell));
    new WifiConfigKshell(wifiClient, kshRc, kshell.rootNode, kshell);
    kshell.setPromptPrefix("WIFI ");
		try
		{
			// When start returns, the process exits with status 0; an IOException only prints its
			// stack trace, and main then returns.
			kshell.start();
			System.exit(0);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

}
