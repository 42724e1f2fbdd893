/*
 * Shell command that fetches one image through the shared Resolver and logs only its file name and
 * byte count, not its content. execute requires exactly one argument, hands it to an image getter
 * with this object as receiver and runs it. Results arrive through onGotImage or onError.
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

public class GetPngImageCmd extends CmdParserWithPoison implements Node.CmdNodeListener, Resolver.ImageReceiver {
    
    private KLogger kLogger;
    public GetPngImageCmd(KLogger kLogger) {
        this.kLogger = kLogger;
    }
    
    public void execute(Node c, Command cmd) {
        if (cmd.parameters().size() != 1) {
            throw new IllegalArgumentException("'" + cmd.line() + "' parameter error, usage: " + c.id() + " " + c.params());
        }
        
        Gettable getter = null;
        try {
            getter = Resolver.getInstance().createImageGetter(cmd.parameters().get(0), this);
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
    public void onGotImage(String fileName, byte[] image, Gettable getter) {
        // For a 2048-byte image named a.png the line reads: received PNG image 'a.png' (size:
        // 2048).
        kLogger.log("received PNG image '" + fileName  + "' (size: " + image.length + ")");
    }

  

}
