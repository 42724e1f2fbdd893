package com.veldanix.mob.cmd;

import com.veldanix.kmrc.shell.Node;

import org.kohsuke.args4j.Option;

import java.util.List;

/**
 * A CmdParser with the -r option: a raw response the server shall answer instead of the real one.
 */
public class CmdParserWithPoison extends CmdParser {

	@Option(name = "-r", usage = "response")
	protected String poison;

	@Override
	protected void parseArgs(List<String> params, Node node) {
		poison = null;
		super.parseArgs(params, node);
	}
}
