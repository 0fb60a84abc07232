package com.b.a.c;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class GenericType<T> {
    final Type runtimeType;
    final Class<? super T> rawType;
    final int hash;

    protected GenericType() {
        this.runtimeType = resolveTypeArgument(this.getClass());
        this.rawType = (Class<? super T>) GsonTypes.getRawType(this.runtimeType);
        this.hash = this.runtimeType.hashCode();
    }

    GenericType(Type type) {
        this.runtimeType = GsonTypes.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) GsonTypes.getRawType(this.runtimeType);
        this.hash = this.runtimeType.hashCode();
    }

    public static GenericType<?> of(Type type) {
        return new GenericType<Object>(type);
    }

    static Type resolveTypeArgument(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return GsonTypes.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public static <T> GenericType<T> of(Class<T> rawType) {
        return new GenericType<T>(rawType);
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }
    public final Type getType() {
        return this.runtimeType;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof GenericType) && GsonTypes.equals(this.runtimeType, ((GenericType<?>)o).runtimeType);
    }
    @Override
    public final int hashCode() {
        return this.hash;
    }
    @Override
    public final String toString() {
        return GsonTypes.typeToString(this.runtimeType);
    }
}
