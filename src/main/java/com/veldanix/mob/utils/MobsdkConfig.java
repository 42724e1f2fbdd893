/*
 * Loads the classpath resource mobsdk.properties again on every call and returns the value for the
 * given key. Any failure, including a missing resource or key, prints a stack trace and returns
 * the literal "unknown property" instead of throwing.
 */
package com.veldanix.mob.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class MobsdkConfig {
    private static final String CONFIGFILENAME = "/mobsdk.properties";

    public static String get(String key) {
        try (InputStream inputStream = MobsdkConfig.class.getResourceAsStream(CONFIGFILENAME)) {
            // When the resource is absent, inputStream is null, and the InputStreamReader
            // constructor throws NullPointerException, which the catch below handles.
            BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
            Properties p = new Properties();
            p.load(r);
            String value = p.getProperty(key);
            if (value == null) {
                throw new Exception("Property " + key + "not found");
            }
            return value;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "unknown property";
        }
    }
}
