/*
 * Shell command that looks up one bike model by article id through the shared Resolver and logs
 * it. execute parses the required -a option and the optional -v flag, creates a getter with this
 * object as receiver and runs it. The model or an error then arrives through onGotBikeModel or
 * onError.
 */
package com.veldanix.mob.resolver.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.resolver.Gettable;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.ResolverError;
import com.veldanix.mob.resolver.datamodel.BikeModel;
import com.veldanix.mob.resolver.exceptions.ResolverException;

import org.kohsuke.args4j.Option;

public class GetBikeModelByArticleIdCmd extends CmdParserWithPoison implements Node.CmdNodeListener, Resolver.BikeModelReceiver {
   

    @Option(name = "-v")
    private boolean verbose = false;
   
    @Option(name = "-a",required=true)
    private String articleId = null;
    
    private KLogger kLogger;
    public GetBikeModelByArticleIdCmd(KLogger kLogger) {
        this.kLogger = kLogger;
    }
    
    public void execute(Node c, Command cmd) {
    	// Only verbose needs resetting; articleId is marked required, so a successful parse sets
    	// it anew each time.
    	verbose = false;
    
    	parseArgs(cmd.parameters(), c);
        Gettable getter = null;
        try {
            getter = Resolver.getInstance().createBikeModelByArticleIdGetter(articleId,this);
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
	public void onGotBikeModel(BikeModel model, Gettable getter) {
		kLogger.log("Received Bike Model:\n" + 
                (verbose ? model.toString() : model.toStringShort()));
		
	}

    

}
