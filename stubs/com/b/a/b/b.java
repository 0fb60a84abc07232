// Stand-in for obfuscated outside code (com.b.a.b.b, type helpers) that com.b.a.c.GenericType calls:
// each call is handed to Gson's public TypeToken.
package com.b.a.b;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class b {

    /** 规范化的类型 */
    public static Type d(Type type) {
        return TypeToken.get(type).getType();
    }

    /** 原始类 */
    public static Class<?> e(Type type) {
        return TypeToken.get(type).getRawType();
    }

    /** 两个类型是否相等 */
    public static boolean a(Type a, Type b) {
        return TypeToken.get(a).equals(TypeToken.get(b));
    }

    /** 可读的类型名 */
    public static String f(Type type) {
        return TypeToken.get(type).toString();
    }
}
