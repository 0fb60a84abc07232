// Stand-in for obfuscated outside code (com.b.a.b.a_2, a non-null check) that com.b.a.c.GenericType calls.
package com.b.a.b;

import java.util.Objects;

public final class a_2 {

    public static <T> T a(T obj) {
        return Objects.requireNonNull(obj);
    }
}
