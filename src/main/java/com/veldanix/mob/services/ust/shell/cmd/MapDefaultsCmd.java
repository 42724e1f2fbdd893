/*
 * Shell command that prints a bike model's default levels for one mapping profile. Its -a and -p
 * options are reset and parsed, then the resolver looks the model up by article id and the model's
 * UST profiles supply the defaults. Resolver and profile errors are only logged.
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
import com.veldanix.mob.services.ust.params.UstProfiles;

import org.kohsuke.args4j.Option;

public class MapDefaultsCmd  extends CmdParserWithPoison implements Node.CmdNodeListener{

    @Option(name = "-a")
    private String articleId = "F8401U5";

    @Option(name = "-p")
    private ProfileType profileType = ProfileType.STANDARD;

    private final KLogger kLogger;


    public MapDefaultsCmd( KLogger klogger) {
        kLogger = klogger;
    }


    @Override
    public void execute( Node node, Command command) {
        // One instance serves every run and args4j sets only the options that are given, so both
        // fields are reset before parsing; these values must match the field initializers.
        articleId = "F8401U5";
        profileType = ProfileType.STANDARD;

        parseArgs( command.parameters(), node );

        kLogger.log("\n" +
                "Article : " + articleId + "\n" +
                "Profile : " + profileType);

        try {
            Resolver.getInstance().createBikeModelByArticleIdGetter(articleId, new Resolver.BikeModelReceiver() {
                @Override
                public void onGotBikeModel(BikeModel model, Gettable getter) {

                    // Same checks as the map command: the model must support user settings and
                    // carry profile data before the defaults are read.
                    if (!model.plugins.userSettings.available) {
                        kLogger.logErr("bike model " + model.articleId + " does not support user settings");
                    }
                    else if (model.plugins.userSettings.ustprofiles == null) {
                        kLogger.logErr("bike model " + model.articleId + " user settings data does not exist");
                    }
                    else {
                        try {
                            // Failures from the profiles arrive as UstProfileException and are
                            // only logged.
                            UstProfiles.UstMappingProfileDefaultLevels defaultLevels = model.plugins.userSettings.ustprofiles.getUstMappingProfileDefaultLevels(profileType);
                            kLogger.log("Default Levels:\n" + defaultLevels);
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
            // Errors from creating or running the getter end here; errors the resolver reports to
            // the receiver go to onError.
            kLogger.logErr(e.getMessage());
        }
    }
}
