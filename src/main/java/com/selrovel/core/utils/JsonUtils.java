/*
 * Wraps one shared Gson instance, with UriTypeAdapter registered for Uri, in helpers that parse
 * JSON strings or JsonElement trees into objects, lists and generic types, and that serialize
 * objects back. Generic targets such as a list of T are built at runtime by parameterizedType,
 * since a Class alone carries no type arguments.
 */
package com.selrovel.core.utils;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class JsonUtils {

    private static Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriTypeAdapter()).create();

    public static <T> List<T> listFromElement(JsonElement element, Class<T> type) {
        return gson.fromJson(element, parameterizedType(List.class, type));
    }

    public static <T> List<T> listFromJson(String json, Class<T> type) {
        return gson.fromJson(json, parameterizedType(List.class, type));
    }

    public static <T> T objectFromElement(JsonElement element, Class<T> type) {
        return gson.fromJson(element, type);
    }

    /**
     * A rawClass R with typeClasses A and B describes R<A, B>. The classes fill the type
     * parameters in order.
     */
    public static <T> T objectFromElementWithArgs(JsonElement json, Class<T> rawClass, Class<?>... typeClasses) {
        return gson.fromJson(json, parameterizedType(rawClass, typeClasses));
    }

    public static <T> T objectFromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static <T> T objectFromJsonWithArgs(String json, Class<T> rawClass, Class<?>... typeClasses) {
        return gson.fromJson(json, parameterizedType(rawClass, typeClasses));
    }

    public static <T> T genericFromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * Gson reads the raw type and the arguments from this object to choose its adapter. The owner
     * type is null, as for a top-level class.
     */
    private static ParameterizedType parameterizedType(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }
}
