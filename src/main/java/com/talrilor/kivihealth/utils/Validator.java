/*
 * Static checks: null and emptiness tests for strings, collections, maps and arrays, plus pattern
 * checks on image file names and email addresses.
 */
package com.talrilor.kivihealth.utils;

import android.util.Patterns;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

    public static boolean isEmptyString(final String string) {
        // The null test comes first, so trim is never called on null. Both "  " and "NULL" count
        // as empty.
        return (string == null || string.trim().length() == 0 || string.equalsIgnoreCase("null"));
    }

    public static boolean isNull(final Object object) {
        return object == null;
    }

    public static boolean validateImage(String imageName) {
        if (Validator.isEmptyString(imageName)) return false;
        Pattern pattern;
        Matcher matcher;
        // The whole name must be non-whitespace characters ending in a listed extension, matched
        // case-insensitively through (?i): "photo.JPG" matches, while "my photo.jpg" does not.
        String IMAGE_PATTERN =
                "([^\\s]+(\\.(?i)(jpg|jpeg|Jpg|JPG|PNG|png|gif|bmp))$)";
        pattern = Pattern.compile(IMAGE_PATTERN);
        matcher = pattern.matcher(imageName);
        return matcher.matches();

    }


    /**
     * Checks whether the string is not a valid email address.
     */
    public static boolean invalidEmail(String email) {
        return !Patterns.EMAIL_ADDRESS.matcher(email).matches();


    }


    public static boolean isNullOrEmpty(final Collection collection) {
        return (collection == null || collection.isEmpty());
    }

    public static boolean isNullOrEmpty(final Map map) {
        return (map == null || map.isEmpty());
    }

    public static boolean isNullOrEmpty(final Object[] array) {
        return (array == null || (array.length == 0));
    }

}
