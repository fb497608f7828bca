/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): turns written objects into the
 * stored tree and stored values back into the requested class, through public getters, setters and
 * fields; @Exclude leaves a property out, and ServerValue.TIMESTAMP becomes the time of the write.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns values written to the in-memory database into trees of String, Boolean, Long, Double and
 * nested LinkedHashMap, and turns stored trees back into a requested type through public getters,
 * setters and fields. Properties that convert to null are left out, and a map left empty becomes
 * null, which a write treats as removal.
 */
final class ValueMapper {
    private ValueMapper() {
    }

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // The timestamp placeholder is replaced by this device's clock at the moment of
        // conversion, not by a server time as in the real database.
        if (ServerValue.TIMESTAMP.equals(value)) {
            return System.currentTimeMillis();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(out, String.valueOf(e.getKey()), e.getValue());
            }
        } else {
            try {
                for (Method m : value.getClass().getMethods()) {
                    String name = m.getName();
                    int skip = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (skip == 0 || name.length() == skip || m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers())
                            || m.getDeclaringClass() == Object.class || m.isAnnotationPresent(Exclude.class)) {
                        continue;
                    }
                    put(out, decapitalize(name.substring(skip)), m.invoke(value));
                }
                for (Field f : value.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !f.isAnnotationPresent(Exclude.class) && !out.containsKey(f.getName())) {
                        put(out, f.getName(), f.get(value));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot write " + value.getClass().getName(), e);
            }
        }
        return out.isEmpty() ? null : out;
    }

    private static void put(Map<String, Object> out, String key, Object value) {
        Object tree = toTree(value);
        if (tree != null) {
            out.put(key, tree);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T fromTree(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        if (type == long.class || type == Long.class) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        if (type == double.class || type == Double.class) {
            return (T) Double.valueOf(((Number) value).doubleValue());
        }
        if (type.isInstance(value)) {
            return (T) copy(value);
        }
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                String key = e.getKey();
                Method setter = null;
                for (Method m : type.getMethods()) {
                    if (m.getName().length() > 3 && m.getName().startsWith("set") && m.getParameterCount() == 1
                            && decapitalize(m.getName().substring(3)).equals(key)) {
                        setter = m;
                    }
                }
                if (setter != null) {
                    setter.invoke(bean, fromTree(e.getValue(), setter.getParameterTypes()[0]));
                } else {
                    for (Field f : type.getFields()) {
                        if (f.getName().equals(key) && !Modifier.isStatic(f.getModifiers())) {
                            f.set(bean, fromTree(e.getValue(), f.getType()));
                        }
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Cannot read " + type.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            out.put(e.getKey(), copy(e.getValue()));
        }
        return out;
    }

    private static String decapitalize(String name) {
        return name.length() > 1 && Character.isUpperCase(name.charAt(1)) ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
