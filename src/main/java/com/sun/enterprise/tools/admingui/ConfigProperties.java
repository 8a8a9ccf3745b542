/*
 * Holds console settings read from the classpath file admingui.properties. getInstance builds one
 * shared object on its first call, and later calls reuse it without reading the file again.
 */
package com.sun.enterprise.tools.admingui;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The console's settings, read once from admingui.properties at the root of the classpath.
 */
public class ConfigProperties {

    private static ConfigProperties instance;

    private boolean hciAdmin22;

    private ConfigProperties() {
        Properties properties = new Properties();
        try (InputStream in = ConfigProperties.class.getResourceAsStream("/admingui.properties")) {
            properties.load(in);
        } catch (IOException e) {
            // A read failure leaves instance null, so the exception reaches the caller and the
            // next getInstance call tries the file again.
            throw new IllegalStateException("admingui.properties cannot be read", e);
        }
        // Boolean.parseBoolean is true only for the text true in any letter case, so a missing key
        // leaves the flag false.
        hciAdmin22 = Boolean.parseBoolean(properties.getProperty("hciAdmin22"));
    }

    public static synchronized ConfigProperties getInstance() {
        if (instance == null) {
            instance = new ConfigProperties();
        }
        return instance;
    }

    public boolean isHCIAdmin22() {
        return hciAdmin22;
    }
}
