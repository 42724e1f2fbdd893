/*
 * Shell command that parses its parameters against the given node and then asks the base client to
 * erase all bike errors.
 */
package com.veldanix.mob.services.base.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.base.BaseClient;

public class EraseAllBikeErrorsCmd extends CmdParserWithPoison implements Node.CmdNodeListener {
	private final BaseClient baseClient;

	public EraseAllBikeErrorsCmd(BaseClient baseClient) {
		this.baseClient = baseClient;
	}

	@Override
	public void execute(Node node, Command cmd) {
		parseArgs(cmd.parameters(), node);

		// The overload taking poison is used only when parsing left poison non-null.
		if (poison == null) {
			baseClient.eraseAllBikeErrors();
		} else {
			baseClient.eraseAllBikeErrors(poison);
		}
	}
}
