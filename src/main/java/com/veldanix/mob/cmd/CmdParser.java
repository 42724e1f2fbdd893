package com.veldanix.mob.cmd;

import com.veldanix.kmrc.shell.Node;

import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;

import java.util.List;

/**
 * Parses a command's parameters into the args4j @Option/@Argument fields of the subclass.
 */
public class CmdParser {

	protected void parseArgs(List<String> params, Node node) {
		try {
			new CmdLineParser(this).parseArgument(params);
		} catch (CmdLineException e) {
			throw new IllegalArgumentException("'" + String.join(" ", params) +
					"' parameter error, usage: " + node.id() + " " + node.params());
		}
	}
}
