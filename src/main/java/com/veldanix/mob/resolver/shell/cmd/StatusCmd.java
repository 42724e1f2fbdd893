/*
 * Shell command that fetches the status of the Resolver's current base URL and prints it. execute
 * accepts no arguments, creates a status getter with this object as receiver and runs it. The
 * result or error comes back through onGotStatus or onError.
 */
package com.veldanix.mob.resolver.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.resolver.Gettable;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.ResolverError;
import com.veldanix.mob.resolver.datamodel.Status;
import com.veldanix.mob.resolver.exceptions.ResolverException;

public class StatusCmd extends CmdParserWithPoison implements Node.CmdNodeListener, Resolver.StatusReceiver {
    
    private KLogger kLogger;
    public StatusCmd(KLogger kLogger) {
        this.kLogger = kLogger;
    }
    
    public void execute(Node c, Command cmd) {
        // Any argument at all throws a usage error before the Resolver is contacted.
        if (cmd.parameters().size() != 0) {
            throw new IllegalArgumentException("'" + cmd.line() + "' parameter error, usage: " + c.id() + " " + c.params());
        }
        
        Gettable getter = null;
        try {
            getter = Resolver.getInstance().createStatusGetter(this);
            getter.run();
        } catch (ResolverException e) {
            kLogger.logErr(e.getResolverError().toString());
        }
    }
    
    @Override
    public void onError(ResolverError res_err, Gettable getter) {
        kLogger.logErr("Error: " + res_err);
    }

    @Override
	public void onGotStatus(Status status, Gettable getter) {
		// The heading reads the base URL at the time the status arrives, not when the request was
		// made.
		kLogger.log("Status of " + Resolver.getInstance().getBaseUrl() + ":\n" + status.toString());
	}

}
