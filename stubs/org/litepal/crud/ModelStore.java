package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the LitePal ORM's storage layer, shared by LitePal, FluentQuery and DataSupport
 * (not meant for app code). One SQLite table per model class, named after the class's simple name
 * in lower case, with "id INTEGER PRIMARY KEY AUTOINCREMENT" and one column per non-static,
 * non-transient field (field name in lower case). int/long/boolean map to INTEGER, float/double
 * to REAL, String to TEXT, and List fields to TEXT holding a JSON array. Fields of other types
 * are not stored. A model field named "id" is not a column; it receives the row id. Tables are
 * created when first used, and columns for newly added fields are added to existing tables.
 */
public final class ModelStore {
    private static final String DATABASE_NAME = "litepal.db";

    private static SQLiteOpenHelper helper;
    private static final Set<String> readyTables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> columnCache = new HashMap<>();

    private ModelStore() {
    }

    /**
     * Opens the database for this application, closing any previously opened one.
     */
    public static synchronized void open(Context context) {
        if (helper != null) helper.close();
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        helper = new SQLiteOpenHelper(appContext, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        readyTables.clear();
    }

    /**
     * Rows of the model's table matching the selection (null for all), in the given ORDER BY
     * order (null for none).
     */
    public static synchronized <T> List<T> query(Class<T> modelClass, String selection, String[] args, String orderBy) {
        SQLiteDatabase db = database();
        String table = ensureTable(db, modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(quote(table), null, selection, args, null, null, orderBy);
        try {
            while (cursor.moveToNext()) result.add(readRow(cursor, modelClass));
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Inserts the model as a new row and returns its id, or -1 when the insert failed.
     */
    public static synchronized long insert(Object model) {
        SQLiteDatabase db = database();
        String table = ensureTable(db, model.getClass());
        long id = db.insert(quote(table), "id", toValues(model));
        if (id > 0) setIdField(model, id);
        return id;
    }

    /**
     * Writes every stored field of the model to the row with this id; returns the rows changed.
     */
    public static synchronized int update(Object model, long id) {
        SQLiteDatabase db = database();
        String table = ensureTable(db, model.getClass());
        String[] args = {String.valueOf(id)};
        ContentValues values = toValues(model);
        if (values.size() == 0) return (int) DatabaseUtils.queryNumEntries(db, quote(table), "id = ?", args);
        return db.update(quote(table), values, "id = ?", args);
    }

    private static SQLiteDatabase database() {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        return helper.getWritableDatabase();
    }

    private static String ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        if (readyTables.contains(table)) return table;
        List<Field> fields = columns(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(quote(columnName(field))).append(' ').append(sqlType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());

        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) existing.add(cursor.getString(nameIndex).toLowerCase(Locale.ROOT));
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            if (!existing.contains(columnName(field))) {
                db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(columnName(field)) + ' ' + sqlType(field.getType()));
            }
        }
        readyTables.add(table);
        return table;
    }

    /**
     * The stored fields of the model class and of its superclasses below DataSupport.
     */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> cached = columnCache.get(modelClass);
        if (cached != null) return cached;
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                if (isIdField(field) || sqlType(field.getType()) == null) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        columnCache.put(modelClass, fields);
        return fields;
    }

    private static boolean isIdField(Field field) {
        return field.getName().equalsIgnoreCase("id");
    }

    private static String columnName(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    private static boolean isList(Class<?> type) {
        return List.class.isAssignableFrom(type) && type.isAssignableFrom(ArrayList.class);
    }

    /**
     * The SQLite column type for a field type, or null when that type is not stored.
     */
    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) return "INTEGER";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if (type == String.class || isList(type)) return "TEXT";
        return null;
    }

    private static ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            String column = quote(columnName(field));
            Object value = get(field, model);
            if (value == null) values.putNull(column);
            else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
            else if (value instanceof Integer) values.put(column, (Integer) value);
            else if (value instanceof Long) values.put(column, (Long) value);
            else if (value instanceof Float) values.put(column, (Float) value);
            else if (value instanceof Double) values.put(column, (Double) value);
            else if (value instanceof Collection) values.put(column, new JSONArray((Collection<?>) value).toString());
            else values.put(column, value.toString());
        }
        return values;
    }

    private static <T> T readRow(Cursor cursor, Class<T> modelClass) {
        T model = newInstance(modelClass);
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        if (model instanceof DataSupport) ((DataSupport) model).baseObjId = id;
        setIdField(model, id);
        for (Field field : columns(modelClass)) {
            int index = cursor.getColumnIndex(columnName(field));
            if (index < 0) continue;
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) set(field, model, null);
            } else if (type == int.class || type == Integer.class) {
                set(field, model, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                set(field, model, cursor.getLong(index));
            } else if (type == boolean.class || type == Boolean.class) {
                set(field, model, cursor.getInt(index) != 0);
            } else if (type == float.class || type == Float.class) {
                set(field, model, cursor.getFloat(index));
            } else if (type == double.class || type == Double.class) {
                set(field, model, cursor.getDouble(index));
            } else if (type == String.class) {
                set(field, model, cursor.getString(index));
            } else {
                set(field, model, readList(cursor.getString(index), field.getGenericType()));
            }
        }
        return model;
    }

    /**
     * Reads a JSON array back into an ArrayList whose elements have the field's element type.
     */
    private static List<Object> readList(String json, Type fieldType) {
        Type elementType = Object.class;
        if (fieldType instanceof ParameterizedType) {
            elementType = ((ParameterizedType) fieldType).getActualTypeArguments()[0];
        }
        try {
            JSONArray array = new JSONArray(json);
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                if (array.isNull(i)) list.add(null);
                else if (elementType == Integer.class) list.add(array.getInt(i));
                else if (elementType == Long.class) list.add(array.getLong(i));
                else if (elementType == Double.class) list.add(array.getDouble(i));
                else if (elementType == Float.class) list.add((float) array.getDouble(i));
                else if (elementType == Boolean.class) list.add(array.getBoolean(i));
                else if (elementType == String.class) list.add(array.getString(i));
                else list.add(array.get(i));
            }
            return list;
        } catch (JSONException e) {
            throw new IllegalStateException("Stored list is not a JSON array: " + json, e);
        }
    }

    private static void setIdField(Object model, long id) {
        for (Class<?> c = model.getClass(); c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!isIdField(field) || Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Class<?> type = field.getType();
                if (type == long.class || type == Long.class) set(field, model, id);
                else if (type == int.class || type == Integer.class) set(field, model, (int) id);
                return;
            }
        }
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + modelClass.getName() + " (needs a no-arg constructor)", e);
        }
    }

    private static Object get(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object model, Object value) {
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
