/*
 * Loads a module name and version once from a classpath properties resource and serves them to
 * callers such as Mob. getInstance must run before module, version or whoAmI, because it creates
 * the shared static Properties those methods read. Both keys start as "unknown", and a failure to
 * open or parse the resource leaves those defaults in place.
 */
package com.veldanix.mobsdk;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The configuration class
 * reads config properties of name and version into strings
 * 
 **/
class Config {
    private final static String CONFIGFILENAME = "/config.properties";

    private final static String MODULE_PROPERTY_KEY = "mobsdk.module";
    private final static String VERSION_PROPERTY_KEY = "mobsdk.version";
    private static Properties properties;

    private static Config instance = null;

    private Config() {}

    static Config getInstance() {
        if (instance == null) {
            instance = new Config();
            properties = new Properties();

            properties.setProperty(MODULE_PROPERTY_KEY, "unknown");
            properties.setProperty(VERSION_PROPERTY_KEY, "unknown");

            // Any exception while opening or loading the resource lands in the empty catch, so
            // only keys that were read successfully replace the defaults.
            try (InputStream in = Config.class.getResourceAsStream(CONFIGFILENAME)) {
                BufferedReader reader = new BufferedReader(new InputStreamReader( in ));
                properties.load(reader);
            }catch (Exception e){
                // a missing or unreadable config file keeps the "unknown" defaults
            }
        }
        return instance;
    }

    String module() {
        return  properties.getProperty(MODULE_PROPERTY_KEY);
    }

    String version() {
        return  properties.getProperty(VERSION_PROPERTY_KEY);
    }

    String whoAmI() {
        // Joins the two values with one space, for example "unknown unknown" when no resource was
        // loaded.
        return properties.getProperty(MODULE_PROPERTY_KEY)  + " " + properties.getProperty(VERSION_PROPERTY_KEY);
    }
}
