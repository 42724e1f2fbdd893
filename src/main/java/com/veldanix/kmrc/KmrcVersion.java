package com.veldanix.kmrc;

import java.io.InputStream;
import java.util.Properties;

/**
 * @apiNote helper class with get Method to get the version of the kmrc core library
 */
public class KmrcVersion {
    private static final String CONFIGFILENAME = "/kmrc.properties";
    private static final String VERSIONPROPERTY = "kmrc.version";

    public static String get() {
        try (InputStream is = KmrcVersion.class.getResourceAsStream(CONFIGFILENAME)) {
            Properties config = new Properties();
            config.load(is);
            return config.getProperty(VERSIONPROPERTY, "unknown version");
        } catch (Exception e) {
            return "unknown version";
        }
    }
}
