/*
 * Shell command that works out, through the resolver and without ustClient, which UST params a
 * bike model's mapping profile yields for the given levels. The options are reset to defaults,
 * parsed and echoed. The resolver then looks the model up by article id and calls back with either
 * the model or an error. The model's profiles turn the profile type and four levels into
 * UstParams, and -v also lists the set requests they would be split into.
 */
package com.veldanix.mob.services.ust.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.resolver.Gettable;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.ResolverError;
import com.veldanix.mob.resolver.datamodel.BikeModel;
import com.veldanix.mob.resolver.exceptions.ResolverException;
import com.veldanix.mob.services.ust.exceptions.UstProfileException;
import com.veldanix.mob.services.ust.params.ProfileType;
import com.veldanix.mob.services.ust.params.UstLevel;
import com.veldanix.mob.services.ust.params.UstParams;

import org.kohsuke.args4j.Option;

public class MapCmd  extends CmdParserWithPoison implements Node.CmdNodeListener{

    @Option(name = "-a")
    private String articleId = "F8401U5";

    @Option(name = "-p")
    private ProfileType profileType = ProfileType.STANDARD;

    @Option(name = "-t")
    private UstLevel tcParamlevel = UstLevel.DEFAULT;

    @Option(name = "-i")
    private UstLevel icParamsAccellerationLevel = UstLevel.DEFAULT;

    @Option(name = "-l")
    private UstLevel lcParamslevel = UstLevel.DEFAULT;

    @Option(name = "-b")
    private UstLevel engineBrakeLevel = UstLevel.DEFAULT;

    /**
     * Flag option: args4j sets it to true when -v is present.
     */
    @Option(name = "-v", required = false)
    boolean verbose = false;

    private final KLogger kLogger;


    public MapCmd( KLogger klogger) {
        kLogger = klogger;
    }


    @Override
    public void execute( Node node, Command command) {
        // args4j sets only the options that are given, and one instance serves every run of the
        // command, so each field is reset first; without this a -p from one run would carry into
        // the next. These values must match the field initializers.
        articleId = "F8401U5";
        profileType = ProfileType.STANDARD;
        tcParamlevel = UstLevel.DEFAULT;
        icParamsAccellerationLevel = UstLevel.DEFAULT;
        lcParamslevel = UstLevel.DEFAULT;
        engineBrakeLevel = UstLevel.DEFAULT;
        verbose = false;

        parseArgs( command.parameters(), node );

        kLogger.log("\n" +
                "Article : " + articleId + "\n" +
                "Profile : " + profileType + "\n" +
                "brake   : " + engineBrakeLevel + "\n" +
                "traction: " + tcParamlevel + "\n" +
                "ignition: " + icParamsAccellerationLevel + "\n" +
                "launch  : " + lcParamslevel);

        try {
            // Failures arrive by two paths: onError for errors the resolver reports to the
            // receiver, and ResolverException from creating or running the getter, caught below.
            Resolver.getInstance().createBikeModelByArticleIdGetter(articleId, new Resolver.BikeModelReceiver() {
                @Override
                public void onGotBikeModel(BikeModel model, Gettable getter) {

                    if (!model.plugins.userSettings.available) {
                        kLogger.logErr("bike model " + model.articleId + " does not support user settings");
                    }
                    else if (model.plugins.userSettings.ustprofiles == null) {
                        kLogger.logErr("bike model " + model.articleId + " user settings data does not exist");
                    }
                    else {
                        try {
                            // Arguments go in the method's order (brake, traction, ignition,
                            // launch), which differs from the order of the option fields.
                            UstParams ustParams = model.plugins.userSettings.ustprofiles.getUstParamsByProfile(
                                    profileType,
                                    engineBrakeLevel,
                                    tcParamlevel,
                                    icParamsAccellerationLevel,
                                    lcParamslevel);

                            kLogger.log("Resulting UST Params: \n" + ustParams);

                            if (verbose) {
                                int i = 1;
                                // Numbering starts at 1, so with -v and a queue of three UstParams
                                // the lines read "1. Set Request:" through "3. Set Request:".
                                for (UstParams setParams:ustParams.createUstParamsQueue()) {
                                    kLogger.log( i++ + ". Set Request:\n" + setParams.toString());
                                }
                            }
                        }
                        catch (UstProfileException e) {
                            kLogger.logErr(e.getMessage());
                        }
                    }

                }

                @Override
                public void onError(ResolverError error, Gettable getter) {
                    kLogger.logErr(error.toString());
                }
            }).run();
        }
        catch (ResolverException e) {
            kLogger.logErr(e.getMessage());
        }
    }
}
