/*
 * Starts or stops one BackendHttpServer held by this command, driven by shell arguments that
 * args4j binds to the option fields. Each execute parses the arguments and then either starts a
 * server on the chosen port or stops the running one. Starting while a server runs, or stopping
 * when none runs, only logs an error.
 */
package com.veldanix.mob.backend.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.backend.BackendHttpServer;
import com.veldanix.mob.cmd.CmdParserWithPoison;

import org.kohsuke.args4j.Option;

public class HttpdCmd extends CmdParserWithPoison implements Node.CmdNodeListener{

	@Option(name="-p")
	protected int port = BackendHttpServer.DEFAULT_BACKENDSERVERPORT;

	@Option(name="-stop")
	protected boolean shallStop = false;

	/**
	 * Non-null only while a server started by this command is running; cleared on stop and on a
	 * failed start.
	 */
	private BackendHttpServer backendHttpServer = null;
	
	private final KLogger kLogger;
		
	public HttpdCmd(KLogger kLogger) {
		this.kLogger = kLogger;
	}
	
	@Override
	public void execute(Node currentNode, Command command) {
		// reset options to their defaults before parsing
		port = BackendHttpServer.DEFAULT_BACKENDSERVERPORT;
		shallStop = false;
		
		parseArgs(command.parameters(), currentNode);
		
		if ( !shallStop ) {
			
			// command start
			if ( backendHttpServer != null ) {
				kLogger.logErr("http server already running");
				return;
			}
			
			backendHttpServer = new BackendHttpServer(kLogger, port);
			backendHttpServer.start();
			// A server that did not start is not kept, so a later start can try again.
			if ( !backendHttpServer.isAlive() ) {
				backendHttpServer = null;
			}

		} else {
			// command stop
			
			if ( backendHttpServer != null ) {
				backendHttpServer.stop();
				backendHttpServer = null;
			} else {
				kLogger.logErr("can't stop http server, not running");
			}
		}
	}
}
