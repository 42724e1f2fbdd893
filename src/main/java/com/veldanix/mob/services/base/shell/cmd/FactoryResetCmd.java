/*
 * Shell command that parses its parameters and then asks the base client for a factory reset.
 */
package com.veldanix.mob.services.base.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.base.BaseClient;

public class FactoryResetCmd extends CmdParserWithPoison implements Node.CmdNodeListener {
	private final BaseClient baseClient;

	public FactoryResetCmd(BaseClient baseClient) {
		this.baseClient = baseClient;
	}

	@Override
	public void execute(Node node, Command cmd) {
		parseArgs(cmd.parameters(), node);

		// As in the other commands here, a null poison after parsing selects the call without it.
		if (poison == null) {
			baseClient.factoryReset();
		} else {
			baseClient.factoryReset(poison);
		}
	}
}
