/*
 * Deletes a note after confirmation in a dialog on the folder screen, then reloads that screen's
 * notes. When the note is a folder, every stored note whose category equals the folder's title is
 * deleted first, then the folder row itself.
 */
package app.listeners;

import android.content.DialogInterface;

import com.app.studynotesmaker.activity.InsideFolderActivity;

import model.Note;

import java.util.ArrayList;

// deleting folder
public class DeleteFolderClickListener implements DialogInterface.OnClickListener {
  public final InsideFolderActivity activity;
  public final Note note;

  public DeleteFolderClickListener(InsideFolderActivity activity, Note note) {
    this.activity = activity;
    this.note = note;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    // Delete all notes from this folder
    if (note.type.equals("folder")) {
      ArrayList<Note> notesList = new ArrayList<>();
      notesList = activity.dataManager.getAllNotes();

      for (int i = 0; i < notesList.size(); i++) {
        // The match is exact and case-sensitive.
        if (notesList.get(i).category.equals(note.title)) {
          activity.dataManager.deleteNote(notesList.get(i).noteId);
        }
      }
    }

    // Delete folder
    activity.dataManager.deleteNote(note.noteId);

    // Update notes
    activity.loadNotes();
  }
}
