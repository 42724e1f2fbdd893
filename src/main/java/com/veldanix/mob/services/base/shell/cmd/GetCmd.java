/*
 * Shell command that reads what to fetch from the -g option and passes it to the base client's get
 * call, adding poison when parsing set one.
 */
package com.veldanix.mob.services.base.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.base.BaseClient;
import com.veldanix.mob.services.base.BaseGetOption;

import org.kohsuke.args4j.Option;

public class GetCmd extends CmdParserWithPoison implements Node.CmdNodeListener {
	/**
	 * Marked required, so args4j rejects a command line without -g.
	 */
	@Option(name = "-g", required = true)
	private BaseGetOption what;
	private final BaseClient ustClient;

	public GetCmd(BaseClient ustClient) {
		this.ustClient = ustClient;
	}

	@Override
	public void execute(Node node, Command cmd) {
		parseArgs(cmd.parameters(), node);

		if (poison == null) {
			ustClient.get(what);
		} else {
			ustClient.get(what, poison);
		}
	}
}
