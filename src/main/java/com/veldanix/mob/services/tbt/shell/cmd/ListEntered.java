/*
 * Shell command that takes no parameters and writes the shared shell object as indented JSON to
 * the shell's output stream.
 */
package com.veldanix.mob.services.tbt.shell.cmd;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.services.tbt.shell.TbtKshell;

public class ListEntered implements Node.CmdNodeListener {

    private final TbtKshell tbtKshell;


    public ListEntered(TbtKshell tbtKshell) {
        this.tbtKshell = tbtKshell;
    }


    @Override
    public void execute(Node node, Command command) {
        if (command.parameters().size() != 0) {
            throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
        }

        GsonBuilder gsonb = new GsonBuilder() ;
        gsonb.serializeNulls();
        // Only fields marked with Gson's @Expose are written, and serializeNulls keeps unset
        // fields visible as null instead of dropping them.
        gsonb.excludeFieldsWithoutExposeAnnotation();
        gsonb.setPrettyPrinting();
        Gson gson = gsonb.create() ;
        tbtKshell.kshell.outStream().println( gson.toJson(tbtKshell) );
    }

}
