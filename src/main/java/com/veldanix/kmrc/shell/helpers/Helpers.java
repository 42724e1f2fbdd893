/*
 * Reads a text file into a list of lines, resolving relative paths against a given directory and
 * reporting every failure as a RuntimeException whose message carries the path.
 */
package com.veldanix.kmrc.shell.helpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Helpers {
    public static List<String> readFile(String path, String binDir) {
       // Only a path starting with the separator counts as absolute; for example, "init.ksh" with
       // binDir "/opt/bin" becomes "/opt/bin/init.ksh".
       if(!path.startsWith(File.separator)) path = binDir + File.separator + path;
       File f = new File(path).getAbsoluteFile();

        List<String> commands = new ArrayList<>();
       try {
           if(!f.exists()) throw new RuntimeException(path + " does not exist");
           if (!f.isFile()) throw new RuntimeException(path + " not a file");
           if (!f.canRead()) throw new RuntimeException(path + " not a file");


           try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(
                   f.getCanonicalPath()), StandardCharsets.UTF_8))) {
           String l;
           // Lines are decoded as UTF-8 with their terminators stripped, and empty lines are kept
           // as empty strings.
           while ((l = r.readLine()) != null) {
               commands.add(l);
           }
           }
       } catch (Exception e) {
           // The failed checks above are caught here too and wrapped again, so for example "x does
           // not exist" reaches the caller as "x :x does not exist".
           throw new RuntimeException(path + " :" + e.getMessage());
       }
       return commands;
    }
}
