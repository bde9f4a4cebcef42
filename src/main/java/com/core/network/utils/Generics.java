package com.core.network.utils;

import androidx.annotation.Nullable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Description 泛型参数解析工具类
 */
public final class Generics {

    private Generics() {
    }

    /**
     * find Generic argument
     *
     * @param clazz    class to resolve
     * @param ifaceHint interface hint
     * @return Generic argument, or <code>null</code> if cannot be resolved
     */
    @Nullable
    public static Type findGenericArgument(Class clazz, Class ifaceHint) {
        // Object has no generic supertypes, so the search stops here; this is also what ends the
        // recursion in resolveGenericArgument.
        if (clazz == Object.class) {
            return null;
        }
        Type iface = null;
        Type[] genericIfaces = clazz.getGenericInterfaces(); // interfaces implemented directly by clazz
        // Only the first parameterized interface is taken. With a hint, it must also be assignable
        // to ifaceHint. With a null hint, the first one wins whatever its type.
        for (Type genericIface : genericIfaces) {
            if (genericIface instanceof ParameterizedType) {
                Type rawType = ((ParameterizedType) genericIface).getRawType();
                if (ifaceHint != null && !(rawType instanceof Class
                        && ifaceHint.isAssignableFrom((Class) rawType))) { // not derived from ifaceHint, skip
                    continue;
                }
                iface = genericIface;
                break;
            }
        }
        // The superclass is used only when no interface matched and clazz itself lies in
        // ifaceHint's hierarchy.
        if (iface == null && (ifaceHint == null || ifaceHint.isAssignableFrom(clazz))) { // fall back to the generic superclass
            iface = clazz.getGenericSuperclass();
        }
        if (iface instanceof ParameterizedType) { // first type argument, if it is a class or a parameterized type
            Type[] genericArgs = ((ParameterizedType) iface).getActualTypeArguments();
            if (genericArgs[0] instanceof Class) {
                return genericArgs[0];
            }
            if (genericArgs[0] instanceof ParameterizedType) {
                return genericArgs[0];
            }
        }
        // Also reached for a type variable or wildcard argument, such as T in Base<T> or ? in
        // Base<?>.
        return null;
    }

    /**
     * Resolve generic argument
     *
     * @param clazz class whose generic argument is resolved
     * @param ifaceHint iface base class, may be <code>null</code>, if hint is unknown
     * @return Generic argument, or <code>null</code> if cannot be resolved
     */
    @Nullable
    public static Type resolveGenericArgument(Class clazz, Class ifaceHint) {
        if (clazz == null || clazz == Object.class) {
            return null;
        }

        // A class outside the hint's hierarchy cannot carry the hinted argument.
        if (ifaceHint != null && !ifaceHint.isAssignableFrom(clazz)) {
            return null;
        }

        Type type = null;
        // Only the first matching interface is searched. If it yields null, the other interfaces
        // are not tried and the superclass comes next.
        for (Class iface : clazz.getInterfaces()) { // Recursively resolve the interface
            if (ifaceHint == null || ifaceHint.isAssignableFrom(iface)) {
                type = resolveGenericArgument(iface, ifaceHint);
                break;
            }
        }
        if (type == null) {
            Class superClass = clazz.getSuperclass();
            if (superClass != null && (ifaceHint == null || ifaceHint.isAssignableFrom(superClass))) {
                type = resolveGenericArgument(superClass, ifaceHint); // Recursively resolve the parent class
            }
        }

        // Ancestors are searched before the class's own declarations. For A extends B<String>,
        // where B<T> yields only a type variable, the result is String from A.
        if (type == null) {
            type = findGenericArgument(clazz, ifaceHint);
        }

        return type;
    }
}
