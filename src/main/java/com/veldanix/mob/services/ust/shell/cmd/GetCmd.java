/*
 * Shell command that reads the required -g option as a UstGetOption and asks UstClient for that
 * part of the settings, passing the parsed poison when there is one.
 */
package com.veldanix.mob.services.ust.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.ust.UstClient;
import com.veldanix.mob.services.ust.UstGetOption;

import org.kohsuke.args4j.Option;

public class GetCmd extends CmdParserWithPoison implements Node.CmdNodeListener
{
	/**
	 * args4j fills this from the -g argument by enum constant name.
	 */
	@Option( name = "-g", required = true)
	private UstGetOption what;

	private final UstClient ustClient;

	public GetCmd( UstClient ustClient)
	{
		this.ustClient = ustClient;
	}
	
	@Override
	public void execute( Node node, Command cmd)
	{
		java.util.List<String> params = cmd.parameters();
		parseArgs( params, node);
		if( poison == null)
			ustClient.get( what);
		else
			ustClient.get( what, poison);
	}
}
