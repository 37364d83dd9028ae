/*
 * Null-safe emptiness check in which a null collection counts as empty.
 */
package com.lanrelin.app.common.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection c) {
        return c == null || c.isEmpty();
    }
}
