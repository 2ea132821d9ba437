// Stand-in for the LiteOrm library (com.litesuits.orm), which no registry serves. Written from the
// app's calls: LiteOrm.newSingleInstance(Context, dbName) gives a DataBase on real SQLite
// (android.database.sqlite).
// - One table per class: the @Table name, else the class's simple name. Columns are the Java field
//   names of the class and its superclasses (non-static, non-transient; String, int/Integer,
//   long/Long, short, byte, boolean/Boolean, float/Float, double/Double; other types are not
//   stored). Tables are created on first use; missing columns are added to an existing table.
// - @PrimaryKey AUTO_INCREMENT: an INTEGER PRIMARY KEY; a 0/null field lets SQLite assign it and
//   the value is written back to the field. BY_MYSELF: the field's own value is the key.
// - @Mapping(OneToMany) on a List field: each element is stored in its own table with the extra
//   column "_owner" = "<table>.<field>:<owner key>". Writing the owner (save, insert, update, with
//   a non-null list) replaces its stored elements by the list; queries fill the list (in stored
//   order); delete and deleteAll remove the elements too. This nests (paper -> topics -> options).
// - Classes without @PrimaryKey can be inserted and queried; update/delete find no row for them.
package com.litesuits.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Maps entity objects to SQLite rows by reflection: info() reads a class's fields once into a
 * layout kept in a static map shared by all instances, and ensure() brings the table into line
 * with that layout once per instance before the table is used. The public methods are
 * synchronized, and the writing ones do their work inside one transaction, so a row and its nested
 * list elements are committed or rolled back together. Writes go through store() or updateRow()
 * and then storeChildren(), which deletes a list's old elements by their _owner reference and
 * stores the new ones by calling store() again. Reads in load() build each row with newInstance()
 * and read(), then fill each mapped list with a nested load() on the same reference.
 */
public class LiteOrm implements DataBase {
    private static final String OWNER = "_owner";
    private static final Map<Class<?>, Info> INFOS = new HashMap<Class<?>, Info>();

    private final SQLiteDatabase db;
    private final Set<String> readyTables = new HashSet<String>();

    private LiteOrm(Context context, String dbName) {
        db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    /** Table layout of one class. */
    private static final class Info {
        String table;
        final List<Field> columns = new ArrayList<Field>();
        final List<Field> mappings = new ArrayList<Field>();
        Field key;
        boolean auto;
    }

    // ---------------------------------------------------------------- DataBase

    @Override
    public synchronized int save(Object entity) {
        db.beginTransaction();
        try {
            int n = store(entity, true, null) ? 1 : 0;
            db.setTransactionSuccessful();
            return n;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public synchronized int insert(Object entity) {
        db.beginTransaction();
        try {
            int n = store(entity, false, null) ? 1 : 0;
            db.setTransactionSuccessful();
            return n;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public synchronized int insert(Collection<?> collection) {
        db.beginTransaction();
        try {
            int n = 0;
            for (Object entity : collection) {
                if (store(entity, false, null)) {
                    n++;
                }
            }
            db.setTransactionSuccessful();
            return n;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public synchronized int update(Object entity) {
        Info info = info(entity.getClass());
        if (info.key == null) {
            return 0;
        }
        ensure(info);
        db.beginTransaction();
        try {
            Object key = get(info.key, entity);
            int n = updateRow(info, entity, key, null);
            if (n > 0) {
                storeChildren(info, entity, key);
            }
            db.setTransactionSuccessful();
            return n;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public synchronized int delete(Object entity) {
        Info info = info(entity.getClass());
        if (info.key == null) {
            return 0;
        }
        ensure(info);
        db.beginTransaction();
        try {
            Object key = get(info.key, entity);
            removeChildren(info, String.valueOf(key));
            SQLiteStatement st = db.compileStatement("DELETE FROM " + q(info.table) + " WHERE " + q(info.key.getName()) + "=?");
            android.database.DatabaseUtils.bindObjectToProgram(st, 1, key);
            int n = st.executeUpdateDelete();
            st.close();
            db.setTransactionSuccessful();
            return n;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public synchronized int deleteAll(Class<?> claxx) {
        Info info = info(claxx);
        ensure(info);
        db.beginTransaction();
        try {
            if (info.key != null && !info.mappings.isEmpty()) {
                for (String key : keys(info, null, null)) {
                    removeChildren(info, key);
                }
            }
            SQLiteStatement st = db.compileStatement("DELETE FROM " + q(info.table));
            int n = st.executeUpdateDelete();
            st.close();
            db.setTransactionSuccessful();
            return n;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public synchronized <T> ArrayList<T> query(QueryBuilder<T> qb) {
        return load(qb.getQueryClass(), qb.getWhere(), qb.getWhereArgs(), qb.getOrderBy());
    }

    @Override
    public synchronized <T> ArrayList<T> queryAll(Class<T> claxx) {
        return load(claxx, null, null, null);
    }

    // ---------------------------------------------------------------- writing

    /**
     * Writes one row. upsert: update the row with the same key if there is one, else insert;
     * otherwise insert, skipped when the key is taken. owner (elements only) sets the _owner column.
     * Returns whether a row was written; its @Mapping lists are written after it.
     */
    private boolean store(Object entity, boolean upsert, String owner) {
        Info info = info(entity.getClass());
        ensure(info);
        Object key = info.key == null ? null : get(info.key, entity);
        boolean keyGiven = info.key != null && !(info.auto && unset(key));
        if (upsert && keyGiven && exists(info, key)) {
            updateRow(info, entity, key, owner);
        } else {
            StringBuilder cols = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            List<Object> args = new ArrayList<Object>();
            for (Field f : info.columns) {
                if (f == info.key && !keyGiven) {
                    continue;
                }
                cols.append(cols.length() > 0 ? "," : "").append(q(f.getName()));
                marks.append(marks.length() > 0 ? ",?" : "?");
                args.add(get(f, entity));
            }
            cols.append(cols.length() > 0 ? "," : "").append(q(OWNER));
            marks.append(marks.length() > 0 ? ",?" : "?");
            args.add(owner);
            SQLiteStatement st = db.compileStatement("INSERT OR IGNORE INTO " + q(info.table)
                    + " (" + cols + ") VALUES (" + marks + ")");
            bind(st, args);
            long rowId = st.executeInsert();
            st.close();
            if (rowId == -1) {
                return false;
            }
            if (info.key != null && !keyGiven) {
                key = setKey(info.key, entity, rowId);
            }
        }
        storeChildren(info, entity, key);
        return true;
    }

    /** UPDATE of all columns by key; owner != null also sets _owner. */
    private int updateRow(Info info, Object entity, Object key, String owner) {
        StringBuilder sets = new StringBuilder();
        List<Object> args = new ArrayList<Object>();
        for (Field f : info.columns) {
            if (f == info.key) {
                continue;
            }
            sets.append(sets.length() > 0 ? "," : "").append(q(f.getName())).append("=?");
            args.add(get(f, entity));
        }
        if (owner != null) {
            sets.append(sets.length() > 0 ? "," : "").append(q(OWNER)).append("=?");
            args.add(owner);
        }
        if (sets.length() == 0) {
            return exists(info, key) ? 1 : 0;
        }
        args.add(key);
        SQLiteStatement st = db.compileStatement("UPDATE " + q(info.table) + " SET " + sets
                + " WHERE " + q(info.key.getName()) + "=?");
        bind(st, args);
        int n = st.executeUpdateDelete();
        st.close();
        return n;
    }

    /** Replaces the stored elements of each non-null @Mapping list of the entity. */
    private void storeChildren(Info info, Object entity, Object key) {
        if (info.key == null || info.mappings.isEmpty()) {
            return;
        }
        for (Field f : info.mappings) {
            List<?> list = (List<?>) get(f, entity);
            if (list == null) {
                continue;
            }
            String ref = ref(info, f, String.valueOf(key));
            removeOwned(info(elementType(f)), ref);
            for (Object element : list) {
                store(element, true, ref);
            }
        }
    }

    /** Deletes the elements of every @Mapping list of the row with this key, with their own. */
    private void removeChildren(Info info, String key) {
        for (Field f : info.mappings) {
            removeOwned(info(elementType(f)), ref(info, f, key));
        }
    }

    private void removeOwned(Info child, String ref) {
        ensure(child);
        if (child.key != null && !child.mappings.isEmpty()) {
            for (String key : keys(child, q(OWNER) + "=?", new String[]{ref})) {
                removeChildren(child, key);
            }
        }
        SQLiteStatement st = db.compileStatement("DELETE FROM " + q(child.table) + " WHERE " + q(OWNER) + "=?");
        st.bindString(1, ref);
        st.executeUpdateDelete();
        st.close();
    }

    // ---------------------------------------------------------------- reading

    private <T> ArrayList<T> load(Class<T> claxx, String where, String[] args, String orderBy) {
        Info info = info(claxx);
        ensure(info);
        String sql = "SELECT * FROM " + q(info.table) + (where == null ? "" : " WHERE " + where)
                + " ORDER BY " + (orderBy == null ? "rowid" : orderBy);
        ArrayList<T> list = new ArrayList<T>();
        Cursor c = db.rawQuery(sql, args);
        try {
            while (c.moveToNext()) {
                T entity = newInstance(claxx);
                for (Field f : info.columns) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0) {
                        read(f, entity, c, i);
                    }
                }
                list.add(entity);
            }
        } finally {
            c.close();
        }
        if (info.key != null) {
            for (T entity : list) {
                String key = String.valueOf(get(info.key, entity));
                for (Field f : info.mappings) {
                    set(f, entity, load(elementType(f), q(OWNER) + "=?", new String[]{ref(info, f, key)}, null));
                }
            }
        }
        return list;
    }

    private List<String> keys(Info info, String where, String[] args) {
        List<String> keys = new ArrayList<String>();
        Cursor c = db.rawQuery("SELECT " + q(info.key.getName()) + " FROM " + q(info.table)
                + (where == null ? "" : " WHERE " + where), args);
        try {
            while (c.moveToNext()) {
                keys.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        return keys;
    }

    private boolean exists(Info info, Object key) {
        Cursor c = db.rawQuery("SELECT 1 FROM " + q(info.table) + " WHERE " + q(info.key.getName()) + "=?",
                new String[]{String.valueOf(key)});
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    // ---------------------------------------------------------------- tables

    private static synchronized Info info(Class<?> claxx) {
        Info info = INFOS.get(claxx);
        if (info != null) {
            return info;
        }
        info = new Info();
        Table table = claxx.getAnnotation(Table.class);
        info.table = table != null ? table.value() : claxx.getSimpleName();
        Set<String> names = new HashSet<String>();
        for (Class<?> k = claxx; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || !names.add(f.getName().toLowerCase(Locale.US))) {
                    continue;
                }
                f.setAccessible(true);
                if (f.isAnnotationPresent(Mapping.class)) {
                    if (List.class.isAssignableFrom(f.getType())) {
                        info.mappings.add(f);
                    }
                    continue;
                }
                if (sqlType(f.getType()) == null) {
                    continue;
                }
                info.columns.add(f);
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                if (pk != null && info.key == null) {
                    info.key = f;
                    info.auto = pk.value() == PrimaryKey.AssignType.AUTO_INCREMENT;
                }
            }
        }
        INFOS.put(claxx, info);
        return info;
    }

    /** Creates the table on first use, or adds the columns it lacks. */
    private void ensure(Info info) {
        if (readyTables.contains(info.table)) {
            return;
        }
        Set<String> existing = new HashSet<String>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + q(info.table) + ")", null);
        try {
            int nameIndex = c.getColumnIndex("name");
            while (c.moveToNext()) {
                existing.add(c.getString(nameIndex).toLowerCase(Locale.US));
            }
        } finally {
            c.close();
        }
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE " + q(info.table) + " (");
            for (Field f : info.columns) {
                sql.append(q(f.getName())).append(' ');
                if (f == info.key) {
                    sql.append(info.auto ? "INTEGER" : sqlType(f.getType())).append(" PRIMARY KEY");
                } else {
                    sql.append(sqlType(f.getType()));
                }
                sql.append(", ");
            }
            sql.append(q(OWNER)).append(" TEXT)");
            db.execSQL(sql.toString());
        } else {
            for (Field f : info.columns) {
                if (!existing.contains(f.getName().toLowerCase(Locale.US))) {
                    db.execSQL("ALTER TABLE " + q(info.table) + " ADD COLUMN " + q(f.getName()) + " " + sqlType(f.getType()));
                }
            }
            if (!existing.contains(OWNER)) {
                db.execSQL("ALTER TABLE " + q(info.table) + " ADD COLUMN " + q(OWNER) + " TEXT");
            }
        }
        readyTables.add(info.table);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static String q(String name) {
        return "\"" + name + "\"";
    }

    private static String ref(Info owner, Field field, String key) {
        return owner.table + "." + field.getName() + ":" + key;
    }

    // ---------------------------------------------------------------- fields

    private static boolean unset(Object key) {
        return key == null || (key instanceof Number && ((Number) key).longValue() == 0)
                || (key instanceof String && ((String) key).length() == 0);
    }

    private static Class<?> elementType(Field f) {
        return (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
    }

    private static void bind(SQLiteStatement st, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            android.database.DatabaseUtils.bindObjectToProgram(st, i + 1, args.get(i));
        }
    }

    private static Object get(Field f, Object entity) {
        try {
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object entity, Object value) {
        try {
            f.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes a generated row id into an AUTO_INCREMENT key field; returns the key as stored. */
    private static Object setKey(Field f, Object entity, long rowId) {
        Class<?> t = f.getType();
        Object value;
        if (t == int.class || t == Integer.class) {
            value = (int) rowId;
        } else if (t == long.class || t == Long.class) {
            value = rowId;
        } else if (t == String.class) {
            value = String.valueOf(rowId);
        } else {
            return rowId;
        }
        set(f, entity, value);
        return value;
    }

    private static void read(Field f, Object entity, Cursor c, int i) {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) {
                set(f, entity, null);
            }
            return;
        }
        Object value;
        if (t == String.class) {
            value = c.getString(i);
        } else if (t == int.class || t == Integer.class) {
            value = c.getInt(i);
        } else if (t == long.class || t == Long.class) {
            value = c.getLong(i);
        } else if (t == short.class || t == Short.class) {
            value = c.getShort(i);
        } else if (t == byte.class || t == Byte.class) {
            value = (byte) c.getInt(i);
        } else if (t == boolean.class || t == Boolean.class) {
            value = c.getInt(i) != 0;
        } else if (t == float.class || t == Float.class) {
            value = c.getFloat(i);
        } else {
            value = c.getDouble(i);
        }
        set(f, entity, value);
    }

    /** The no-arg constructor if there is one, else the first constructor with null/0/false. */
    private static <T> T newInstance(Class<T> claxx) {
        try {
            Constructor<?> ctor;
            Object[] args;
            try {
                ctor = claxx.getDeclaredConstructor();
                args = new Object[0];
            } catch (NoSuchMethodException e) {
                ctor = claxx.getDeclaredConstructors()[0];
                Class<?>[] types = ctor.getParameterTypes();
                args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    args[i] = zero(types[i]);
                }
            }
            ctor.setAccessible(true);
            return claxx.cast(ctor.newInstance(args));
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + claxx.getName(), e);
        }
    }

    private static Object zero(Class<?> t) {
        if (!t.isPrimitive()) {
            return null;
        }
        if (t == boolean.class) {
            return false;
        }
        if (t == char.class) {
            return (char) 0;
        }
        if (t == long.class) {
            return 0L;
        }
        if (t == float.class) {
            return 0f;
        }
        if (t == double.class) {
            return 0d;
        }
        if (t == byte.class) {
            return (byte) 0;
        }
        if (t == short.class) {
            return (short) 0;
        }
        return 0;
    }
}
