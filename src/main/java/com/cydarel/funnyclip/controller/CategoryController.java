/*
 * Reads and writes rows of the categories table through an SQLiteDatabase obtained from
 * MySQLiteHelper. open must run before createCategory, deleteCategory or updateCategory, since
 * those use the database field that open sets; getAllCategories calls open itself. Each row
 * becomes a CategoryModal through cursorToCategory, which reads columns by position in allColumns
 * order.
 */
package com.cydarel.funnyclip.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.cydarel.funnyclip.helper.MySQLiteHelper;
import com.cydarel.funnyclip.modal.CategoryModal;

import java.util.ArrayList;
import java.util.List;

public class CategoryController {

    // Database fields
    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;
    /**
     * Order matters: cursorToCategory reads index 0 as _id, 1 as title, 2 as thumbnail and 3 as
     * description.
     */
    private String[] allColumns = {"_id", "title", "thumbnail", "description"};

    public CategoryController(Context context) {
        dbHelper = new MySQLiteHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public CategoryModal createCategory(CategoryModal category) {

        ContentValues values = new ContentValues();
        values.put("title", category.getTitle());
        values.put("thumbnail", category.getIcon());
        values.put("description", category.getDescription());

        // insert returns the new row id, which the following query uses to read back the stored
        // row, generated id included.
        long insertId = database.insert("categories", null, values);
        Cursor cursor = database.query("categories",
                allColumns, "_id = " + insertId, null,
                null, null, null);
        cursor.moveToFirst();
        CategoryModal item = cursorToCategory(cursor);
        cursor.close();
        return item;
    }

    public void deleteCategory(CategoryModal category) {
        String id = category.getId();
        System.out.println("Contact deleted with id: " + id);
        // The id is joined into the where clause as text, so an id of "7" deletes the row whose
        // _id is 7.
        database.delete("categories", "_id"
                + " = " + id, null);
    }

    public boolean updateCategory(CategoryModal category) {
        ContentValues values = new ContentValues();
        values.put("title", category.getTitle());
        values.put("thumbnail", category.getIcon());
        values.put("description", category.getDescription());
        // Reports true when at least one row with this id changed.
        return database.update("categories", values, "_id"
                + "=" + category.getId(), null) > 0;
    }

    public List<CategoryModal> getAllCategories() {
        // Opens the database on each call, so this works without a prior open.
        open();
        List<CategoryModal> items = new ArrayList<CategoryModal>();

        Cursor cursor = database.query("categories",
                allColumns, null, null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            CategoryModal item = cursorToCategory(cursor);
            items.add(item);
            cursor.moveToNext();
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return items;
    }

    private CategoryModal cursorToCategory(Cursor cursor) {
        CategoryModal category = new CategoryModal();
        // The numeric _id is kept in the model as a string; for example, 12 becomes "12".
        category.setId(cursor.getLong(0) + "");
        category.setTitle(cursor.getString(1));
        category.setIcon(cursor.getString(2));
        category.setDescription(cursor.getString(3));
        return category;
    }
}
