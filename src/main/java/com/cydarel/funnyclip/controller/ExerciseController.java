/*
 * Serves exercise data from two sources that this class never combines. The first is the exercises
 * table, reached through MySQLiteHelper; its create, update, delete and list methods need open to
 * have run first and map rows to ExerciseModal by column position. The second is the bundled
 * music.xml asset: getXml loads it as text, getExercise parses each song element into a string map
 * with the keys LazyAdapter reads, and getExerciseById searches that parsed list.
 */
package com.cydarel.funnyclip.controller;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.cydarel.funnyclip.helper.MySQLiteHelper;
import com.cydarel.funnyclip.modal.ExerciseModal;
import com.cydarel.funnyclip.util.XMLParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ExerciseController {

    // Database fields
    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;
    /**
     * Kept for asset access in getXml.
     */
    private Context mContext;
    /**
     * Order must match the indexes 0 to 11 read in cursorToExercise.
     */
    private String[] allColumns = {"_id", "title",
            "thumbnail", "description", "uploaded",
            "updated", "uploader", "category_id",
            "player", "duration", "rating",
            "likeCount"};


    public ExerciseController(Context context) {
        dbHelper = new MySQLiteHelper(context);
        mContext = context;
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public ExerciseModal createExercise(ExerciseModal exercise) {

        ContentValues values = new ContentValues();
        values.put("title", exercise.getTitle());
        values.put("thumbnail", exercise.getIcon());
        values.put("description", exercise.getDescription());
        values.put("uploaded", exercise.getUploaded());
        values.put("updated", exercise.getUpdated());
        values.put("uploader", exercise.getUploader());
        values.put("category_id", exercise.getCategory());
        values.put("player", exercise.getPlayer());
        values.put("duration", exercise.getDuration());
        values.put("rating", exercise.getRating());
        values.put("likeCount", exercise.getLikeCount());

        // The returned row id selects the freshly stored row, so the caller gets it back with its
        // generated id.
        long insertId = database.insert("exercises", null, values);
        Cursor cursor = database.query("exercises",
                allColumns, "_id = " + insertId, null,
                null, null, null);
        cursor.moveToFirst();
        ExerciseModal item = cursorToExercise(cursor);
        cursor.close();
        return item;
    }

    public void deleteExercise(ExerciseModal exercise) {
        String id = exercise.getId();
        System.out.println("Contact deleted with id: " + id);
        // Deletes by the model's id, joined into the where clause as text.
        database.delete("exercises", "_id"
                + " = " + id, null);
    }

    public boolean updateExercise(ExerciseModal exercise) {
        ContentValues values = new ContentValues();
        values.put("title", exercise.getTitle());
        values.put("thumbnail", exercise.getIcon());
        values.put("description", exercise.getDescription());
        values.put("uploaded", exercise.getUploaded());
        values.put("updated", exercise.getUpdated());
        values.put("uploader", exercise.getUploader());
        values.put("category_id", exercise.getCategory());
        values.put("player", exercise.getPlayer());
        values.put("duration", exercise.getDuration());
        values.put("rating", exercise.getRating());
        values.put("likeCount", exercise.getLikeCount());

        // True only when some row with this id was changed.
        return database.update("exercises", values, "_id"
                + "=" + exercise.getId(), null) > 0;
    }

    /**
     * Uses the database field, so open must have been called earlier.
     */
    public List<ExerciseModal> getAllExercises() {
        List<ExerciseModal> items = new ArrayList<ExerciseModal>();
        Cursor cursor = database.query("exercises",
                allColumns, null, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ExerciseModal item = cursorToExercise(cursor);
            items.add(item);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return items;
    }

    private ExerciseModal cursorToExercise(Cursor cursor) {
        ExerciseModal exercise = new ExerciseModal();
        // The long _id is stored as its decimal string; for example, 42 becomes "42".
        exercise.setId(cursor.getLong(0) + "");
        exercise.setTitle(cursor.getString(1));
        exercise.setIcon(cursor.getString(2));
        exercise.setDescription(cursor.getString(3));
        exercise.setUploaded(cursor.getString(4));
        exercise.setUpdated(cursor.getString(5));
        exercise.setUploader(cursor.getString(6));
        exercise.setCategory(cursor.getString(7));
        exercise.setPlayer(cursor.getString(8));
        exercise.setDuration(cursor.getString(9));
        exercise.setRating(cursor.getString(10));
        exercise.setLikeCount(cursor.getString(11));
        return exercise;
    }

    /**
     * Parses the asset anew on every call and returns one map per song element, in document order;
     * an asset with no song elements gives an empty list.
     */
    public ArrayList<HashMap<String, String>> getExercise() {
        ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
        XMLParser parser = new XMLParser();
        String xml = getXml("music.xml");
        Document doc = parser.getDomElement(xml); // getting DOM element
        NodeList nl = doc.getElementsByTagName("song");
        // looping through all song nodes <song>
        for (int i = 0; i < nl.getLength(); i++) {
            // creating new HashMap
            HashMap<String, String> map = new HashMap<String, String>();
            Element e = (Element) nl.item(i);
            // adding each child node to HashMap key => value
            map.put("id", parser.getValue(e, "id"));
            // Kept as text; LazyAdapter.filter compares it with the selected category number
            // turned into a string.
            map.put("category", parser.getValue(e, "category"));
            map.put("title", parser.getValue(e, "title"));
            map.put("artist", parser.getValue(e, "artist"));
            map.put("duration", parser.getValue(e, "duration"));
            // Builds the thumbnail image address on the public video site from the song's id.
            String url_image = "http://img.youtube.com/vi/" + parser.getValue(e, "id") + "/0.jpg";
            // Every song gets the same rating text "2.0", which LazyAdapter parses under this key.
            map.put("ratting", "2.0");
            map.put("thumb_url", url_image);

            // adding HashList to ArrayList
            songsList.add(map);
        }
        return songsList;
    }

    /**
     * Returns the whole asset as a string, or null when opening or reading fails.
     */
    private String getXml(String path) {
        String xml = null;
        AssetManager am = mContext.getAssets();

        InputStream stream;
        try {
            stream = am.open(path);
            // We need to know how many bytes we need to read. This is one way to find out:
            int size = stream.available();
            // Now that we know the size, create an array of bytes:
            byte[] bytes = new byte[size];
            // Read the bytes into the array:
            stream.read(bytes);
            stream.close();
            // Now we can convert the byte array into a text string.
            xml = new String(bytes);
        } catch (IOException e) {
            // On failure the error is only printed and xml stays null.
            e.printStackTrace();
        }
        return xml;
    }

    public HashMap<String, String> getExerciseById(String id) {
        // Rebuilds the full list by reparsing the asset on each lookup.
        ArrayList<HashMap<String, String>> listExercise = getExercise();

        if (listExercise != null && listExercise.size() > 0) {
            for (int i = 0; i < listExercise.size(); i++) {
                // Returns the first map whose "id" equals the argument; if none matches, the loop
                // ends and null is returned.
                if (listExercise.get(i).get("id").equals(id))
                    return listExercise.get(i);
            }
        }
        return null;
    }
}
