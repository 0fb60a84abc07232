/*
 * Adapts a string callback into a typed one: onSuccess(String) uses Gson to parse the result into
 * the class named as the subclass's type argument, then passes the object to onSuccess(T). A
 * failure while parsing or in the typed handler is printed and reported through onFailure with
 * code -1.
 */
package com.ixnofen.sdk.impl.yong.base.proxyframework.net;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ModelCallback<T> implements ICallback {
    @Override
    public void onSuccess(String result) {
        try {
            Class<? extends T> genericClass = getGenericClass(this);
            T t = new Gson().fromJson(result, genericClass);
            onSuccess(t);
        }
        catch (Exception e) {
            e.printStackTrace();
            onFailure(-1, e);
        }
    }

    protected Class<? extends T> getGenericClass(Object obj) {
        Class<? extends T> tClass = null;
        try {
            // This works only when obj's class directly extends ModelCallback with a concrete
            // class argument, as in new ModelCallback<OrderInfo>(){...}; otherwise the cast throws
            // and null is returned.
            Type superType = obj.getClass().getGenericSuperclass();
            Type[] actualTypeArguments = ((ParameterizedType) superType).getActualTypeArguments();
            tClass = (Class<? extends T>) actualTypeArguments[0];
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return tClass;
    }

    /**
     * 成功返回数据对象
     * @param t
     */
    public abstract void onSuccess(T t);
}
