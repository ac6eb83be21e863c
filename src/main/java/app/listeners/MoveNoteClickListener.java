/*
 * Moves a note into the folder picked in a dialog spinner on the folder screen, then opens the
 * screen for the destination. Spinner items are Note objects. The item whose id equals
 * InsideFolderActivity.uniqueId stands for Home and maps to an empty category, while any other
 * item maps to its title. The note is written back with its other fields unchanged.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.app.studynotesmaker.activity.InsideFolderActivity;
import com.app.studynotesmaker.activity.MainActivity;

import model.Note;

// Moves the note to the folder selected in the spinner
public class MoveNoteClickListener implements View.OnClickListener {
  public final InsideFolderActivity activity;
  public final Spinner spinner;
  public final Note note;
  public final Dialog dialog;

  public MoveNoteClickListener(
      InsideFolderActivity activity, Spinner spinner, Note note, Dialog dialog) {
    this.activity = activity;
    this.spinner = spinner;
    this.note = note;
    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {
    Note n = (Note) spinner.getSelectedItem();

    // Check if selected folder is Home (no real parent)
    if (n.noteId.equals(InsideFolderActivity.uniqueId)) {
      note.category = "";
    } else {
      note.category = n.title;
    }

    // Update note
    activity.dataManager.updateNote(
        note.noteId, note.title, note.description, note.postedAtTime, note.gridImageString, note.type, note.category, note.theme);

    Toast.makeText(
            activity.getApplicationContext(), "Note moved to " + n.title, Toast.LENGTH_SHORT)
        .show();

    dialog.dismiss();

    // Go to parent
    Intent i;
    // An empty category means the note now sits at the top level, so the main screen opens.
    // Otherwise the folder screen opens with the title as the folder extra.
    if (note.category.equals("")) {
      i = new Intent(activity.getApplicationContext(), MainActivity.class);
    } else {
      i = new Intent(activity.getApplicationContext(), InsideFolderActivity.class);
      i.putExtra("folder", note.category);
    }
    activity.startActivity(i);
  }
}
