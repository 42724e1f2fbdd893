/*
 * Shell command that parses its arguments and sends an ECU parameter reset through UstClient, with
 * the poison value parsed by the parent CmdParserWithPoison when there is one.
 */
package com.veldanix.mob.services.ust.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.ust.UstClient;

public class EcuParamsResetCmd extends CmdParserWithPoison implements Node.CmdNodeListener
{
	private final UstClient ustClient;

	public EcuParamsResetCmd( UstClient ustClient)
	{
		this.ustClient = ustClient;
	}

	@Override
	public void execute( Node node, Command cmd)
	{
		java.util.List<String> parameters = cmd.parameters();
		parseArgs( parameters, node);
		if( poison == null)
			ustClient.ecuParamsReset();
		else
			ustClient.ecuParamsReset( poison);
	}

}
