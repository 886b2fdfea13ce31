// Stand-in for grandroid's ModelProxy: implements a model interface whose @Put/@Get methods store and read values.
package com.grasea.grandroid.mvp.model;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ModelProxy {
    /** Memory storage is one map for the whole process, shared by every proxy. */
    private static final Map<String, Object> MEMORY = Collections.synchronizedMap(new HashMap<>());
    private static final Gson GSON = new Gson();

    private ModelProxy() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T reflect(Class<T> modelInterface) {
        return (T) Proxy.newProxyInstance(modelInterface.getClassLoader(), new Class<?>[]{modelInterface},
                (proxy, method, args) -> {
                    Put put = method.getAnnotation(Put.class);
                    if (put != null) {
                        store(put.storage(), put.value(), args[0]);
                        return method.getReturnType() == void.class ? null : Boolean.TRUE;
                    }
                    Get get = method.getAnnotation(Get.class);
                    if (get != null) {
                        return load(get, method);
                    }
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return modelInterface.getName() + "@ModelProxy";
                        }
                    }
                    throw new UnsupportedOperationException(method + " has neither @Put nor @Get");
                });
    }

    private static SharedPreferences prefs() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to store the model in", e);
        }
    }

    private static void store(Storage storage, String key, Object value) {
        if (storage == Storage.Memory) {
            MEMORY.put(key, value);
            return;
        }
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, GSON.toJson(value));
        }
        editor.apply();
    }

    private static Object load(Get get, Method method) {
        Class<?> type = method.getReturnType();
        Object value = get.storage() == Storage.Memory ? MEMORY.get(get.value()) : prefs().getAll().get(get.value());
        if (value == null) {
            return defaultValue(get.defaultValue(), type);
        }
        Object converted = convert(value, type);
        if (converted != null) {
            return converted;
        }
        if (value instanceof String && !type.isInstance(value)) {
            try {
                Object parsed = GSON.fromJson((String) value, method.getGenericReturnType());
                return parsed != null ? parsed : defaultValue(get.defaultValue(), type);
            } catch (RuntimeException e) {
                return defaultValue(get.defaultValue(), type);
            }
        }
        return type.isInstance(value) ? value : defaultValue(get.defaultValue(), type);
    }

    /** Converts a stored scalar to the return type; null when the return type is no scalar. */
    private static Object convert(Object value, Class<?> type) {
        if (type == String.class) {
            return String.valueOf(value);
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(String.valueOf(value));
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(String.valueOf(value));
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(String.valueOf(value));
        }
        if (type == float.class || type == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.valueOf(String.valueOf(value));
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(String.valueOf(value));
        }
        return null;
    }

    private static Object defaultValue(DefaultValue defaultValue, Class<?> type) {
        switch (defaultValue) {
            case EMPTY_STRING:
                if (type == String.class) return "";
                break;
            case ZERO:
                if (convert(0, type) != null) return convert(0, type);
                break;
            case FALSE:
            case TRUE:
                if (convert(defaultValue == DefaultValue.TRUE, type) != null) {
                    return convert(defaultValue == DefaultValue.TRUE, type);
                }
                break;
            case EMPTY_JSONARRAY:
                if (type == String.class) return "[]";
                if (type.isAssignableFrom(ArrayList.class)) return new ArrayList<>();
                break;
            default:
                break;
        }
        // NULL, or a default that does not fit the type: null, but never null for a primitive.
        return type.isPrimitive() ? convert(type == boolean.class ? Boolean.FALSE : (Object) 0, type) : null;
    }
}
