/*
 * Looks up a localized message by bundle name and key, fills its MessageFormat placeholders from
 * args in the same locale, and returns the raw bundle text when args is null.
 */
package com.sun.enterprise.tools.admingui.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class Util {

    public static String getMessage(String bundle, String key, Object[] args, Locale locale) {
        String message = ResourceBundle.getBundle(bundle, locale).getString(key);
        if (args == null) {
            return message;
        }
        return new MessageFormat(message, locale).format(args);
    }
}
