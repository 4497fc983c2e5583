package com.cydarel.funnyclip.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.cydarel.funnyclip.helper.MySQLiteHelper;
import com.cydarel.funnyclip.modal.TodoModal;

import java.util.ArrayList;
import java.util.List;

public class TodoController {

    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;
    /**
     * Column order must match the indexes 0 to 6 read in cursorToTodo.
     */
    private String[] allColumns = {"_id",
            "title", "description",
            "exercise_id", "sort",
            "time", "priority"};

    public TodoController(Context context) {
        dbHelper = new MySQLiteHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public TodoModal createTodo(TodoModal todo) {
        // check exist todo, time
        List<TodoModal> items = getTodosByExerciseId(todo.getExerciseId(), todo.getTime());
        // A null result means an entry with this exercise id and time already exists, so this
        // method never adds a second row for the same pair.
        if (items.size() > 0) return null;
        ContentValues values = new ContentValues();
        values.put("title", todo.getTitle());
        values.put("description", todo.getDescription());
        values.put("exercise_id", todo.getExerciseId());
        values.put("sort", todo.getSort());
        values.put("time", todo.getTime());
        values.put("priority", todo.getPriority());

        // The new row id is used to read back the stored row, so the returned model carries its
        // generated id.
        long insertId = database.insert("todo", null,
                values);
        Cursor cursor = database.query("todo",
                allColumns, "_id = " + insertId, null,
                null, null, null);
        cursor.moveToFirst();
        TodoModal newTodo = cursorToTodo(cursor);
        cursor.close();
        return newTodo;
    }

    public void deleteTodo(TodoModal todo) {
        String id = todo.getId();
        System.out.println("Contact deleted with id: " + id);
        // The id is appended to the where clause as text.
        database.delete("todo", "_id"
                + " = " + id, null);
    }

    public boolean updateTodo(TodoModal todo) {
        ContentValues values = new ContentValues();
        values.put("title", todo.getTitle());
        values.put("description", todo.getDescription());
        values.put("exercise_id", todo.getExerciseId());
        values.put("sort", todo.getSort());
        values.put("time", todo.getTime());
        values.put("priority", todo.getPriority());
        // Returns true when at least one row with this id changed; updates skip the duplicate
        // check done in createTodo.
        return database.update("todo", values, "_id"
                + "=" + todo.getId(), null) > 0;
    }

    public ArrayList<TodoModal> getAllTodos() {
        ArrayList<TodoModal> todos = new ArrayList<TodoModal>();
        Cursor cursor = database.query("todo",
                allColumns, null, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            TodoModal item = cursorToTodo(cursor);
            todos.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return todos;
    }

    public ArrayList<TodoModal> getTodosByTime(String time) {
        ArrayList<TodoModal> todos = new ArrayList<TodoModal>();
        // String.valueOf turns a null time into the text "null", so a null argument matches only
        // rows that store that text.
        Cursor cursor = database.query("todo",
                allColumns, "time = ?", new String[]{String.valueOf(time)}, null, null, "sort ASC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            TodoModal item = cursorToTodo(cursor);
            todos.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return todos;
    }

    public ArrayList<TodoModal> getTodosByExerciseId(String id, String time) {
        ArrayList<TodoModal> todos = new ArrayList<TodoModal>();
        // Both values must match exactly; an empty result is what lets createTodo insert.
        Cursor cursor = database.query("todo",
                allColumns, "exercise_id == ? AND time == ?",
                new String[]{String.valueOf(id), String.valueOf(time)}, null, null, "sort ASC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            TodoModal item = cursorToTodo(cursor);
            todos.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return todos;
    }

    private TodoModal cursorToTodo(Cursor cursor) {
        TodoModal todo = new TodoModal();
        // _id is kept as a string; for example, 5 becomes "5".
        todo.setId(cursor.getLong(0) + "");
        todo.setTitle(cursor.getString(1));
        todo.setDescription(cursor.getString(2));
        todo.setExerciseId(cursor.getString(3));
        todo.setSort(cursor.getString(4));
        todo.setTime(cursor.getString(5));
        todo.setPriority(cursor.getString(6));
        return todo;
    }
}
