/*
 * Shell command that parses the -b option as a decimal integer and sends it to the base client as
 * the LED brightness, with poison when one was parsed.
 */
package com.veldanix.mob.services.base.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.base.BaseClient;

import org.kohsuke.args4j.Option;

public class SetLedBrighnessCmd extends CmdParserWithPoison implements Node.CmdNodeListener {
	@Option(name="-b", required=true) protected String ledBrightness;
	private final BaseClient baseClient;

	public SetLedBrighnessCmd(BaseClient baseClient) {
		this.baseClient = baseClient;
	}

	@Override
	public void execute(Node node, Command cmd) {
		// Cleared first so a value from an earlier run is never reused; if parsing leaves it null,
		// parseInt throws NumberFormatException.
		ledBrightness = null;
		parseArgs(cmd.parameters(), node);
		try {
			if (poison == null) {
				baseClient.setledBrightness(Integer.valueOf(Integer.parseInt(ledBrightness)));
			} else {
				baseClient.setledBrightness(Integer.valueOf(Integer.parseInt(ledBrightness)), poison);
			}
		} catch (NumberFormatException e) {
			// A value such as "abc" ends here as an unchecked exception whose message starts with
			// "parsing error: ".
			throw new RuntimeException("parsing error: " + e.getMessage());
		}
	}
}
