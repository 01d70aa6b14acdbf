// Stand-in for LitePal, which no registry serves: keeps LitePalSupport objects in Android's SQLite, one
// table per class (named after it, a column per plain field, made or widened on first use), and
// queries them with the caller's conditions, whose values go in as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Opens one fixed database file with no version and builds or widens a class's table the first
 * time the class is used, whereas LitePal takes the database name, version and mapped classes from
 * litepal.xml and changes tables only when that version rises.
 */
public final class LitePal {
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    private LitePal() {
    }

    public static synchronized void initialize(Context context) {
        if (db == null) db = context.getApplicationContext().openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    /** conditions[0] is the where clause, the rest fill its ? marks. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static synchronized <T> T max(Class<?> modelClass, String columnName, Class<T> columnType) {
        try (Cursor c = database(modelClass).rawQuery("select max(" + columnName + ") from " + table(modelClass), null)) {
            if (!c.moveToFirst() || c.isNull(0)) return null;
            return columnType.cast(read(c, 0, columnType));
        }
    }

    /** Conditions and ordering of a query, then the query itself. */
    public static final class FluentQuery {
        private final String where;
        private final String[] args;
        private String order;

        FluentQuery(String... conditions) {
            where = conditions.length > 0 ? conditions[0] : null;
            args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        }

        public FluentQuery order(String column) {
            order = column;
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return select(modelClass, "*", "");
        }

        public <T> T findFirst(Class<T> modelClass) {
            List<T> first = select(modelClass, "*", " limit 1");
            return first.isEmpty() ? null : first.get(0);
        }

        public int count(Class<?> modelClass) {
            synchronized (LitePal.class) {
                try (Cursor c = database(modelClass).rawQuery(sql(modelClass, "count(1)", ""), args)) {
                    return c.moveToFirst() ? c.getInt(0) : 0;
                }
            }
        }

        private String sql(Class<?> modelClass, String what, String tail) {
            return "select " + what + " from " + table(modelClass) + (where == null ? "" : " where " + where)
                    + (order == null ? "" : " order by " + order) + tail;
        }

        private <T> List<T> select(Class<T> modelClass, String what, String tail) {
            synchronized (LitePal.class) {
                List<T> found = new ArrayList<>();
                try (Cursor c = database(modelClass).rawQuery(sql(modelClass, what, tail), args)) {
                    while (c.moveToNext()) found.add(load(modelClass, c));
                }
                return found;
            }
        }
    }

    /** Inserts the object, or updates the rows that match the conditions when there are any. */
    public static synchronized boolean saveOrUpdate(Object model, String... conditions) {
        SQLiteDatabase database = database(model.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) put(values, f.getName(), f.get(model));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (conditions.length > 0) {
            String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
            if (database.update(table(model.getClass()), values, conditions[0], args) > 0) return true;
        }
        // The inserted row's id is not written back into the object, while LitePal gives a saved
        // object its id.
        return database.insert(table(model.getClass()), null, values) != -1;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static SQLiteDatabase database(Class<?> modelClass) {
        if (db == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        if (tables.add(modelClass)) {
            Set<String> present = new HashSet<>();
            try (Cursor c = db.rawQuery("pragma table_info(" + table(modelClass) + ")", null)) {
                while (c.moveToNext()) present.add(c.getString(1).toLowerCase());
            }
            if (present.isEmpty()) db.execSQL("create table " + table(modelClass) + " (id integer primary key autoincrement)");
            for (Field f : columns(modelClass)) {
                if (!present.contains(f.getName().toLowerCase())) {
                    db.execSQL("alter table " + table(modelClass) + " add column " + f.getName() + " " + sqlType(f.getType()));
                }
            }
        }
        return db;
    }

    /** The plain fields (numbers, booleans, text) of the class and its superclasses. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Only numbers, booleans, chars and text become columns, and a field named id is
                // neither stored nor filled on load, whereas LitePal also stores Date and byte
                // array fields and associations and fills an id field.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || sqlType(f.getType()) == null
                        || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == String.class || t == char.class || t == Character.class) return "text";
        return null;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) values.putNull(column);
        else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
        else if (value instanceof Long || value instanceof Integer || value instanceof Short) values.put(column, ((Number) value).longValue());
        else if (value instanceof Number) values.put(column, ((Number) value).doubleValue());
        else values.put(column, value.toString());
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == char.class || t == Character.class) return c.getString(i).charAt(0);
        return c.getString(i);
    }

    private static <T> T load(Class<T> modelClass, Cursor c) {
        try {
            Constructor<T> make = modelClass.getDeclaredConstructor();
            make.setAccessible(true);
            T model = make.newInstance();
            for (Field f : columns(modelClass)) {
                int i = c.getColumnIndex(f.getName());
                if (i >= 0 && !c.isNull(i)) f.set(model, read(c, i, f.getType()));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load a " + modelClass.getName(), e);
        }
    }
}
