/*
 * Null-or-empty check for collections: returns true for null or a collection with no elements, and
 * false otherwise.
 */
package com.nio.vomorderuisdk.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNullOrEmpty(Collection<?> collection) {
        boolean isNullOrEmpty = true;
        if (collection != null && !collection.isEmpty() && collection.size() > 0) {
            isNullOrEmpty = false;
        }
        return isNullOrEmpty;
    }
}
