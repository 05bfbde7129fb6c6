package com.android.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * SharedPreferences 工具. A Builder opens one preferences file by name. save and get copy the
 * fields of a bean marked @Shared to and from that file, each under its field name (so
 * remove("userToken") drops UserBean's userToken); String, int, long, float and boolean fields
 * are stored as such, any other type as Gson JSON.
 */
public class JSharedPreferenceUtil {

    /** Marks a bean field that save and get copy. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Shared {
    }

    public static class Builder {
        public JSharedPreferenceUtil build(Context context, String name) {
            return new JSharedPreferenceUtil(context.getSharedPreferences(name, Context.MODE_PRIVATE));
        }
    }

    private static final Gson GSON = new Gson();

    private final SharedPreferences mPreferences;

    private JSharedPreferenceUtil(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /** Writes every @Shared field of bean; a null field removes its key. */
    public void save(Object bean) throws IllegalAccessException {
        SharedPreferences.Editor editor = mPreferences.edit();
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!isShared(field)) {
                    continue;
                }
                field.setAccessible(true);
                String key = field.getName();
                Class<?> type = field.getType();
                Object value = field.get(bean);
                if (value == null) {
                    editor.remove(key);
                } else if (type == String.class) {
                    editor.putString(key, (String) value);
                } else if (type == int.class) {
                    editor.putInt(key, (Integer) value);
                } else if (type == long.class) {
                    editor.putLong(key, (Long) value);
                } else if (type == float.class) {
                    editor.putFloat(key, (Float) value);
                } else if (type == boolean.class) {
                    editor.putBoolean(key, (Boolean) value);
                } else {
                    editor.putString(key, GSON.toJson(value, field.getGenericType()));
                }
            }
        }
        editor.apply();
    }

    /** Fills the @Shared fields of bean from the stored keys; fields without a key keep their value. */
    public void get(Object bean) throws IllegalAccessException {
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!isShared(field) || !mPreferences.contains(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                String key = field.getName();
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(bean, mPreferences.getString(key, null));
                } else if (type == int.class) {
                    field.setInt(bean, mPreferences.getInt(key, 0));
                } else if (type == long.class) {
                    field.setLong(bean, mPreferences.getLong(key, 0L));
                } else if (type == float.class) {
                    field.setFloat(bean, mPreferences.getFloat(key, 0f));
                } else if (type == boolean.class) {
                    field.setBoolean(bean, mPreferences.getBoolean(key, false));
                } else {
                    String json = mPreferences.getString(key, null);
                    field.set(bean, json == null ? null : GSON.fromJson(json, field.getGenericType()));
                }
            }
        }
    }

    private static boolean isShared(Field field) {
        return field.isAnnotationPresent(Shared.class) && !Modifier.isStatic(field.getModifiers());
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public void clear() {
        mPreferences.edit().clear().apply();
    }
}
