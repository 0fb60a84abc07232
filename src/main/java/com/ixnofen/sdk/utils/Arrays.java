/*
 * Linear search using each element's equals; a null or empty array returns false, and
 * contain({"a","b"}, "b") is true.
 */
package com.ixnofen.sdk.utils;

public class Arrays {

    public static boolean contain(Object[] objs, Object obj) {
        if (objs == null || objs.length == 0) {
            return false;
        }
        for (Object element : objs) {
            if (element.equals(obj)) {
                return true;
            }
        }
        return false;
    }
}
