package com.veldanix.mob;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * @apiNote helper class with get Method to get the version of the mobsdk library
 */
public class MobVersion {
    private static final String CONFIGFILENAME = "/mobsdk.properties";
    private static final String VERSIONPROPERTY = "mobsdk.version";

    /**
     * @return version number read from the properties resource
     */
    public static String get() {
        // Read from the classpath root. Any failure, including a missing file, yields "unknown
        // version". A present file without the key returns null.
        try (InputStream javaLibrayIS = MobVersion.class.getResourceAsStream(CONFIGFILENAME);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(javaLibrayIS))) {
            Properties config = new Properties();
            config.load(bufferedReader);
            return config.getProperty(VERSIONPROPERTY);
        } catch (Exception e) {
            return "unknown version";
        }
    }
}
