/*
 * Shell command that fetches every bike model from the shared Resolver, optionally limited to one
 * brand, and prints them. execute parses the -v and -b options into fields, builds the matching
 * getter with this object as receiver and runs it. Results come back through onGotAllBikeModels or
 * onError, which read the verbose flag set by that same call.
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

public class GetAllBikeModelsCmd extends CmdParserWithPoison implements Node.CmdNodeListener, Resolver.AllBikeModelReceiver {
    
    @Option(name = "-v")
    protected boolean verbose = false;
    @Option(name = "-b")
    protected String brand = null;

    private KLogger kLogger;
    public GetAllBikeModelsCmd(KLogger kLogger) {
        this.kLogger = kLogger;
    }
    
    public void execute(Node c, Command cmd) {
    	// Fields keep their values between calls on the same instance, so defaults are restored
    	// before each parse; without this a -v or -b from an earlier call would carry over.
    	verbose = false;
    	brand = null;
    	parseArgs(cmd.parameters(), c);
        Gettable getter = null;
        try {
            if (brand == null) { 
                getter = Resolver.getInstance().createAllBikeModelsGetter(this);
            } else {
                getter = Resolver.getInstance().createAllBikeModelsByBrandGetter(brand,this);
            }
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
	public void onGotAllBikeModels(BikeModel[] allBikeModels, Gettable getter) {
		int idx = 0;
        // Entries are numbered from 1, e.g. the third model logs as "Received Bike Model 3: "
        // followed by its short or full text.
        for (BikeModel i : allBikeModels)   {
        	kLogger.log(String.format("Received Bike Model %s: ", ++idx) + "\n" +
        			(verbose ? i.toString() : i.toStringShort()));
        }
		
	}

}
