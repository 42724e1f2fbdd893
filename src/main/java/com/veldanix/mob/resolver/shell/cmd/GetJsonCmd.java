/*
 * Shell command that sends one raw request through the shared Resolver and logs the response text.
 * execute requires exactly one argument, passes it to a JSON getter with this object as receiver
 * and runs it. The response or error comes back through onGotResponse or onError.
 */
package com.veldanix.mob.resolver.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.resolver.Gettable;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.ResolverError;
import com.veldanix.mob.resolver.exceptions.ResolverException;

public class GetJsonCmd extends CmdParserWithPoison implements Node.CmdNodeListener, Resolver.JsonReceiver {
    
    private KLogger kLogger;
    public GetJsonCmd(KLogger kLogger) {
        this.kLogger = kLogger;
    }
    
    public void execute(Node c, Command cmd) {
        // Zero or several arguments throw with a usage line built from the node's id and
        // parameters, before any request is made.
        if (cmd.parameters().size() != 1) {
            throw new IllegalArgumentException("'" + cmd.line() + "' parameter error, usage: " + c.id() + " " + c.params());
        }
        
        Gettable getter = null;
        try {
            getter = Resolver.getInstance().createJsonGetter(cmd.parameters().get(0), this);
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
    public void onGotResponse(String res, Gettable getter) {
        kLogger.log("Result of raw request\n" + res);
    }

  

}
