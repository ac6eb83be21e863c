/*
 * Keeps notes in one SQLite table named notes, keyed by noteId, through an open helper at schema
 * version 2. Each method opens the database and runs a single insert, delete, update or full
 * select; insert, delete and update close it again. getAllNotes reads columns by position, so it
 * depends on the column order in the CREATE statement.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.Note;

public class NotesDatabase extends SQLiteOpenHelper {


    public NotesDatabase(Context context) {
        // At version 2, a database stored at version 1 goes through onUpgrade on its first open.
        super(context, "notedb", null, 2);

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS notes (noteId TEXT PRIMARY KEY, title TEXT,postedAtTime INTEGER,description TEXT,gridImageString TEXT,category TEXT,isFav INTEGER,type TEXT,theme TEXT)");
    }

    public void insertNote(String key, String title, String docId, long time, String encodedImage,String type,String category,String theme){

        SQLiteDatabase database = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("noteId",key);
        cv.put("title",title);
        cv.put("description",docId);
        cv.put("gridImageString",encodedImage);
        cv.put("type",type);
        cv.put("postedAtTime",time);
        cv.put("theme",theme);
        cv.put("category",category);

        // A noteId that already exists breaks the primary key, so SQLite rejects the row and
        // insert returns -1 without replacing it.
        database.insert("notes",null,cv);
        database.close();

    }

    public void deleteNote(String noteId){
        SQLiteDatabase dbd = getWritableDatabase();

        // Deleting an unknown noteId removes nothing and raises no error.
        dbd.delete("notes", "noteId=?", new String[]{noteId});
        dbd.close();
    }

    public ArrayList<Note> getAllNotes(){

        String selectAll = "SELECT * FROM notes";
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(selectAll,null);
        ArrayList<Note> list = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Note note = new Note();
                note.noteId = cursor.getString(0);
                note.title = cursor.getString(1);
                // Column index 6 (isFav) is skipped; null category and theme become empty strings,
                // while the other fields may stay null.
                note.postedAtTime = cursor.getLong(2);
                note.description = cursor.getString(3);
                note.gridImageString = cursor.getString(4);
                note.category = cursor.getString(5) == null ? "":cursor.getString(5);
                note.type = cursor.getString(7);
                note.theme = cursor.getString(8) == null ? "":cursor.getString(8);

                list.add(note);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public void updateNote(String key, String title, String docId, long time, String encodedImage, String type, String category, String theme){
        SQLiteDatabase dbd = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("noteId",key);
        cv.put("title",title);
        cv.put("description",docId);
        cv.put("gridImageString",encodedImage);
        cv.put("category",category);
        cv.put("type",type);
        cv.put("theme",theme);
        cv.put("postedAtTime",time);

        // Rows are matched on key; if no row has it, nothing is written and no row is added.
        dbd.update("notes", cv, "noteId=?", new String[]{key});
        dbd.close();

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // The CREATE statement after this does nothing when the notes table already exists.
            db.execSQL("ALTER TABLE notes ADD COLUMN theme TEXT");

        db.execSQL("CREATE TABLE IF NOT EXISTS notes (noteId TEXT PRIMARY KEY, title TEXT,postedAtTime INTEGER,description TEXT,gridImageString TEXT,category TEXT,isFav INTEGER,type TEXT,theme TEXT)");
    }

}
