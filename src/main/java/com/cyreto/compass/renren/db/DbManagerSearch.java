/*
 * Wraps one SQLite table of search terms behind a lazily created singleton helper. addSingleToDB,
 * deleteSingle and deleteAll change rows, and queryAllList turns them back into SearchHistoryBean
 * objects. Rows are matched by name for both de-duplication and deletion, so type is stored but
 * never used to tell rows apart.
 */
package com.cyreto.compass.renren.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyreto.compass.renren.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史，存在本地SQLite里。同一个搜索词只留一条，再次搜索时移到最前。
 */
public class DbManagerSearch extends SQLiteOpenHelper {
    private static final String TABLE = "search_history";
    /**
     * Process-wide instance, created on the first getInstance call.
     */
    private static DbManagerSearch instance;

    private DbManagerSearch(Context context) {
        super(context, "search_history.db", null, 1);
    }

    public static synchronized DbManagerSearch getInstance(Context context) {
        if (instance == null) {
            // Holding the application context instead of the caller's keeps a finished activity
            // from being retained by this static field.
            instance = new DbManagerSearch(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT makes each new _id larger than any issued before, even after deletes, and
        // the newest-first ordering depends on that.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 加入一条搜索词；已有的同名词先删掉，新行的_id最大，所以排在最前
     */
    public void addSingleToDB(SearchHistoryBean bean) {
        SQLiteDatabase db = getWritableDatabase();
        // Matches on name only, so an existing row with the same term but another type is also
        // removed. Example: with rows a (_id 1) and b (_id 2), adding a deletes row 1 and inserts
        // a as _id 3, and queryAllList then returns a, b.
        db.delete(TABLE, "name = ?", new String[]{bean.getName()});
        ContentValues values = new ContentValues();
        values.put("name", bean.getName());
        values.put("type", bean.getType());
        db.insert(TABLE, null, values);
    }

    /**
     * 全部搜索历史，最新的在前
     */
    public List<SearchHistoryBean> queryAllList() {
        List<SearchHistoryBean> list = new ArrayList<>();
        // Only name and type are selected, in that order, which is why the loop reads columns 0
        // and 1.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"name", "type"}, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            SearchHistoryBean bean = new SearchHistoryBean();
            bean.setName(cursor.getString(0));
            bean.setType(cursor.getString(1));
            list.add(bean);
        }
        // Closed after the loop so the cursor's resources are released; an empty table yields an
        // empty list.
        cursor.close();
        return list;
    }

    public void deleteSingle(SearchHistoryBean bean) {
        getWritableDatabase().delete(TABLE, "name = ?", new String[]{bean.getName()});
    }

    public void deleteAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
