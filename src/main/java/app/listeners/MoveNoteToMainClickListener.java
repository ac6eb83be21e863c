/*
 * Performs the same move when launched from the main screen. The chosen spinner item is a Note,
 * and the one whose id equals MainActivity.homeFolderId maps to an empty category, while others
 * map to their title. After the note is updated through the repository and the dialog is
 * dismissed, it opens the main screen for Home, or the folder screen with the title as the folder
 * extra.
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
public class MoveNoteToMainClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final Spinner spinner;
  public final Note note;
  public final Dialog dialog;

  public MoveNoteToMainClickListener(
      MainActivity activity, Spinner spinner, Note note, Dialog dialog) {
    this.activity = activity;
    this.spinner = spinner;
    this.note = note;
    this.dialog = dialog;
  }

	@Override
	public void onClick(final View v) {
		Note n = (Note) spinner.getSelectedItem();

		// Check if selected folder is Home (no real parent)
		if(n.noteId.equals(MainActivity.homeFolderId))
			note.category = "";
		else
			note.category = n.title;

		// Update note
		activity.noteRepository.updateNote(note.noteId, note.title, note.description, note.postedAtTime, note.gridImageString, note.type,
				note.category, note.theme);

		Toast.makeText(activity.getApplicationContext(), "Note moved to " + n.title, Toast.LENGTH_SHORT)
				.show();

		dialog.dismiss();

		// Go to parent
		Intent i;
		// For example, moving into a folder titled Biology sets the category to Biology and opens
		// InsideFolderActivity with folder=Biology.
		if(note.category.equals(""))
		{
			i = new Intent(activity.getApplicationContext(), MainActivity.class);
		}
		else
		{
			i = new Intent(activity.getApplicationContext(), InsideFolderActivity.class);
			i.putExtra("folder", note.category);
		}
		activity.startActivity(i);
	}
}
