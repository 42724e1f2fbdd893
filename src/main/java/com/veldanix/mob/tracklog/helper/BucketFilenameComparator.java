/*
 * Sorts files by the integer before the only dot in their names, so 10.bin comes after 9.bin, not
 * before it as in string order.
 */
package com.veldanix.mob.tracklog.helper;

import java.io.File;
import java.util.Comparator;

public class BucketFilenameComparator implements Comparator<File>
{
    @Override
    public int compare(File f1, File f2)
    {
        if (f1 == null || f2 == null)
            throw new NullPointerException("BucketFilenameComparator f1 and f2 is null");
        String s1[] = f1.getName().split("\\.");
        String s2[] = f2.getName().split("\\.");
        // Names with no dot or with two or more dots fail here; a stem that is not a number fails
        // in parseInt.
        if (s1.length != 2 || s2.length != 2)
            throw new RuntimeException("BucketFilenameComparator wrong filename pattern");
        // 0 is the number and 1 is the extension of the filename
        return Integer.valueOf(Integer.parseInt(s1[0])).compareTo(Integer.parseInt(s2[0]));
    }
}
