package com.veldanix.mob.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.MobClient;
import com.veldanix.mob.kshrc.KshRc;

import org.kohsuke.args4j.Option;

/**
 * Logs in to the CCU service with -p password, or the default password of the kshrc.
 */
public class LoginCmd extends CmdParserWithPoison implements Node.CmdNodeListener {

	@Option(name = "-p")
	protected String password;

	private final MobClient mobClient;
	private final KshRc kshRc;

	public LoginCmd(MobClient mobClient, KshRc kshRc) {
		this.mobClient = mobClient;
		this.kshRc = kshRc;
	}

	@Override
	public void execute(Node node, Command command) {
		this.password = null;
		parseArgs(command.parameters(), node);
		String pw = (password == null) ? kshRc.defaultCcuPassword() : password;
		if (poison == null)
			mobClient.login(pw);
		else
			mobClient.login(pw, poison);
	}
}
