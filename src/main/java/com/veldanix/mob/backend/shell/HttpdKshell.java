/*
 * Adds an httpd command node under /bin of the given shell, with usage "[-p port] [-stop]", backed
 * by an HttpdCmd that logs through the shell itself.
 */
package com.veldanix.mob.backend.shell;

import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.kmrc.shell.Path;
import com.veldanix.mob.backend.shell.cmd.HttpdCmd;

public class HttpdKshell {
	
	private final Kshell kshell;
	
	public HttpdKshell(Kshell kshell) {
		super();
		this.kshell = kshell;
		
		Node node = kshell.rootNode.findNode(kshell.rootNode, new Path("/bin"), 0);
		
		new Node(node, "httpd", "[-p port] [-stop]", "restfull httpd backend server", new HttpdCmd(kshell));
	
	}
		
}
