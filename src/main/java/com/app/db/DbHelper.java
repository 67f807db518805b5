/*
 * Keeps one process-wide SQLite database whose tables are built, filled and read by reflection
 * over public fields. init opens the database and must run before any static query, insert or
 * delete, because those calls use the shared db field directly. Rows are written as one text value
 * per field and read back typed by each field's Java type.
 */
package com.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.collection.ChallanInfo;
import com.app.collection.InstituteInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The app's tables; their columns are the public fields of the classes kept in them. */
public class DbHelper extends SQLiteOpenHelper {
    private static Context app;
    private static SQLiteDatabase db;

    private DbHelper(Context context) {
        super(context, "bmw.db", null, 1);
    }

    public static void init(Context context) {
        // Comparing against the application context means the repeated calls from each
        // BaseActivity.onCreate reuse the open database instead of reopening it.
        if (app != context.getApplicationContext()) db = new DbHelper(app = context.getApplicationContext()).getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase d) {
        for (Class<?> c : new Class<?>[]{InstituteInfo.class, ChallanInfo.class}) {
            String cols = "";
            // Each public field becomes a column: String fields are TEXT and all others NUMERIC.
            // The table name drops "Info", so ChallanInfo gives TblChallan.
            for (Field f : c.getFields()) cols += "," + f.getName() + (f.getType() == String.class ? " TEXT" : " NUMERIC");
            d.execSQL("CREATE TABLE Tbl" + c.getSimpleName().replace("Info", "") + "(" + cols.substring(1) + ")");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {}

    public static <T> List<T> getAllData(String table, String where, Class<T> c, String... args) {
        List<T> list = new ArrayList<>();
        try (Cursor cur = db.query(table, null, where, args, null, null, null)) {
            while (cur.moveToNext()) {
                T o = c.newInstance();
                for (Field f : c.getFields()) {
                    int i = cur.getColumnIndex(f.getName());
                    // int fields are read with getInt, double fields with getDouble, and any other
                    // type as a string. So ChallanNo comes back as an int even though insert
                    // stored it as text.
                    f.set(o, f.getType() == int.class ? cur.getInt(i) : f.getType() == double.class ? (Object) cur.getDouble(i) : cur.getString(i));
                }
                list.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    public static void insert(String table, List<?> rows) {
        try {
            for (Object o : rows) {
                ContentValues v = new ContentValues();
                // Each field value is stored through toString, and null stays null. NUMERIC column
                // affinity turns numeric text such as "2.5" back into a number.
                for (Field f : o.getClass().getFields()) v.put(f.getName(), f.get(o) == null ? null : f.get(o).toString());
                db.insert(table, null, v);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static void deleteRecord(String table, String where, String... args) { db.delete(table, where, args); }

    public static void clearAllTable() {
        deleteRecord("TblInstitute", null);
        deleteRecord("TblChallan", null);
    }
}
