/*
 * Builds the UST shell. The constructor hangs an "ust" menu under a given root node and binds each
 * command name, usage text and description to a listener that drives the shared UstClient or, for
 * map and levels, the resolver. main picks a local or remote shell, loads the run-control file
 * from the user's home directory, wires an AppUst-backed UstClient into the menu and starts the
 * shell. The resolver is initialized before the shell starts so that map and levels can find a
 * bike model.
 */
package com.veldanix.mob.services.ust.shell;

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
import com.veldanix.mob.services.ust.UstClient;
import com.veldanix.mob.services.ust.UstGetOption;
import com.veldanix.mob.services.ust.params.ProfileType;
import com.veldanix.mob.services.ust.params.UstLevel;
import com.veldanix.mob.services.ust.shell.cmd.EcuParamsResetCmd;
import com.veldanix.mob.services.ust.shell.cmd.GetCmd;
import com.veldanix.mob.services.ust.shell.cmd.MapCmd;
import com.veldanix.mob.services.ust.shell.cmd.MapDefaultsCmd;
import com.veldanix.mob.services.ust.shell.cmd.SetCmd;

import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.exceptions.ResolverException;

import java.io.File;
import java.io.IOException;

public class UstKshell 
{
	public UstKshell( UstClient ustClient, KshRc kshRc, Node rootNode, KLogger klogger)
	{
		// Created with no listener; the nodes below take it as their parent and are not kept in
		// variables.
		Node ust = new Node( rootNode, "ust", "enter user settings service menu", null); //$NON-NLS-1$ //$NON-NLS-2$
		// Binds the endpoint to TransportMap.CCUUSERSETTINGS; kshRc is handed on as is, as it is
		// to login below.
		new Node( ust, "connect", "[<ccuIdentifier>]", "connect to user settings service", 
				new EstablishEndpoint( ustClient, TransportMap.CCUUSERSETTINGS, kshRc)); //$NON-NLS-1$
		new Node( ust, "disconnect", "disconnect connection to user settings server", 
				new DisconnectEndpoint( ustClient));
		new Node( ust, "reconnect", "[<true|false>]", "get/set reconnect mode of CCU UST client", 
				new GetSetReconnectMode( ustClient, klogger));
		new Node( ust, "kstream", "[<true|false>]", "enable/disable/state protocol streaming on multicast group 239.75.84.77:"+TransportMap.KSTREAM.port(), 
				new KmrcStream( klogger, ustClient));
		new Node( ust, "wait4connected", "wait until CCU UST client is connected ", 
				new Wait4Connect( ustClient));
		new Node( ust, "wait4disconnected", "wait until CCU UST client is disconnected ",
				new Wait4DisConnect( ustClient));
		new Node( ust, "login", "[-p password] [-r response]", "login to CCU", 
				new LoginCmd( ustClient, kshRc));
		new Node( ust, "get", "-g what [-r response]", "get settings from CCU (what: "+UstGetOption.allowedValues()+")", 
				new GetCmd( ustClient));
		new Node( ust, "set", "-s what [-r response]", "set user settings randomly on CCU (what: "+SetCmd.SetWhat.allowedValues()+")",
				new SetCmd( ustClient));
		// map and levels take only the logger and use the resolver, not ustClient, so they need no
		// connection to the CCU.
		new Node( ust, "map", "[-a article_id] [-p ustProfile] [-t traction] [-i ignition]  [-l launch] [-b brake] [-v]", 
				"set mapping profile (article_id: default F8401U5 (KTM 450 SX-F), mapping: "+ProfileType.allowedValues()+", others: "+UstLevel.allowedValues()+")",
						new MapCmd(klogger));
		new Node( ust, "levels", "[-a article_id] [-p ustProfile]", "get mapping profile default levels (article_id: default F8401U5 (KTM 450 SX-F), mapping: "+ProfileType.allowedValues()+")",
				new MapDefaultsCmd(klogger));
		new Node( ust, "reset", "[-r response]", "reset ECU parameters to factory settings", 
				new EcuParamsResetCmd( ustClient));
		new Node( ust, "raw", "string", "send raw data to server", 
				new SendRaw( ustClient));		
		new Node( ust, "?", "help", new ListContent( klogger));
	}
	
	public static void main( String[] args)
	{
		// Only the presence of "-r" is checked; the full argument list goes unchanged to either
		// shell constructor.
		boolean runRemote = false;
		for( String arg:args)
		{
			if( arg.equals( "-r")) //$NON-NLS-1$
			{
				runRemote = true;
				break;
			}
		}
		Kshell kshell = runRemote?new RemoteKshell( args):new Kshell( args);
		// The run-control file is .ustKshell in the directory named by the user.home property.
		KshRcImpl kshRc = new KshRcImpl( new File( new File( System.getProperty( "user.home")), ".ustKshell")); //$NON-NLS-1$ //$NON-NLS-2$
		new KshRcKshell( kshRc, kshell.binDir, kshell);
		// The shell is passed as the KLogger, so AppUst output goes to the shell's log.
		UstClient ustClient = new UstClient( new AppUst( kshell));
		new UstKshell( ustClient, kshRc, kshell.rootNode, kshell);
		kshell.setPromptPrefix( "UST "); //$NON-NLS-1$
		try
		{
			// map and levels look the bike model up in the resolver; a failure is only printed.
			Resolver.getInstance().initialize( new File( System.getProperty( "user.home")));
		}
		catch( ResolverException e)
		{
			e.printStackTrace();
		}
		try
		{
			kshell.start();
			// Exits with status 0 once start returns; an IOException prints its stack trace and
			// main returns without calling exit.
			System.exit( 0);
		}
		catch( IOException e)
		{
			e.printStackTrace();
		}
	}	
}
