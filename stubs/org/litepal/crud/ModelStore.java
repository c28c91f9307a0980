/*
 * open must run first, since every call reaches the database through the shared helper. open
 * replaces that helper and clears the record of created tables, so the next use of each class
 * issues CREATE TABLE IF NOT EXISTS again.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the LitePal ORM's storage, shared by LitePal, FluentQuery and DataSupport. One
 * SQLite table per model class (its simple name), with "id INTEGER PRIMARY KEY AUTOINCREMENT" and
 * a column per non-static field: int and boolean as INTEGER, String as TEXT, List<Integer> and
 * List<String> as TEXT holding a JSON array. Each table is created once, when first used.
 */
public final class ModelStore {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    public static synchronized void open(Context context) {
        if (helper != null) helper.close();
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        createdTables.clear();
    }

    public static synchronized <T> List<T> query(Class<T> modelClass, String selection, String[] args, String orderBy) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database(modelClass).query(modelClass.getSimpleName(), null, selection, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : columns(modelClass)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (cursor.isNull(index)) continue;
                    if (field.getType() == int.class) field.setInt(model, cursor.getInt(index));
                    else if (field.getType() == boolean.class) field.setBoolean(model, cursor.getInt(index) != 0);
                    else if (field.getType() == String.class) field.set(model, cursor.getString(index));
                    else field.set(model, readList(cursor.getString(index), field));
                }
                rows.add(model);
            }
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public static synchronized long insert(Object model) {
        return database(model.getClass()).insert(model.getClass().getSimpleName(), null, values(model));
    }

    public static synchronized int update(Object model, long id) {
        // Writes every column, default values included, unlike LitePal's update, which skips
        // fields still at their default values unless setToDefault names them.
        return database(model.getClass()).update(model.getClass().getSimpleName(), values(model), "id = ?", new String[]{String.valueOf(id)});
    }

    private static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (!createdTables.add(modelClass)) return db;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            sql.append(", ").append(field.getName()).append(type == int.class || type == boolean.class ? " INTEGER" : " TEXT");
        }
        // An existing table never gains new columns here, because of IF NOT EXISTS and the empty
        // onUpgrade, whereas LitePal alters its tables when the configured version goes up.
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (value == null) values.putNull(field.getName());
                else if (value instanceof Integer) values.put(field.getName(), (Integer) value);
                else if (value instanceof Boolean) values.put(field.getName(), (Boolean) value ? 1 : 0);
                else if (value instanceof List) values.put(field.getName(), new JSONArray((List<?>) value).toString());
                else values.put(field.getName(), value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /**
     * A JSON array read back as a list of the field's element type (Integer or String).
     */
    private static List<Object> readList(String json, Field field) throws JSONException {
        boolean integers = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] == Integer.class;
        JSONArray array = new JSONArray(json);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(integers ? (Object) array.getInt(i) : array.getString(i));
        return list;
    }
}
