/*
 * Accepts a file name only when it has one non-empty base part and one extension part equal to the
 * configured string, for use with File.list or listFiles.
 */
package com.veldanix.mob.utils;

import java.io.File;
import java.io.FilenameFilter;

public class FilenameExtensionFilter implements FilenameFilter {
    private final String extension;

    public FilenameExtensionFilter(String extension) {
        this.extension = extension;
    }

    @Override
    public boolean accept(File file, String name) {
        if (name.isEmpty()) {
            return false;
        }

        // The split is on literal dots, so "a.b.txt" gives three segments and ".txt" gives an
        // empty base, and both are rejected.
        String[] segments = name.split("\\.");
        return segments.length == 2 &&
                !segments[0].isEmpty() &&
                segments[1].equals(extension);
    }
}
