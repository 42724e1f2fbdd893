/*
 * Accepts only names with exactly one dot, a stem that Integer.parseInt accepts and the configured
 * bucket extension, such as "17.<ext>"; "17.<ext>.bak" splits into three parts and is rejected.
 */
package com.veldanix.mob.services.logging;

import com.veldanix.mob.utils.MobsdkConfig;

import java.io.File;
import java.io.FilenameFilter;

public class BucketFilenameFilter implements FilenameFilter
{
    private static final String BUCKET_FILENAME_EXTENSION = MobsdkConfig.get("mobsdk.BucketFilenameExtension");

    @Override
    public boolean accept(File path, String name)
    {
        if (name == null || name.isEmpty())
            return false;
        String[] splitFn = name.split("\\.");
        if (splitFn.length != 2)
            return false;
        if (splitFn[0].isEmpty())
            return false;
        if (!splitFn[1].equals(BUCKET_FILENAME_EXTENSION))
            return false;
        // parseInt also accepts a leading sign, so "-3.<ext>" passes, while a stem beyond the int
        // range throws and is rejected.
        try
        {
            Integer.parseInt(splitFn[0]);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        return true;
    }
}
