/*
 * Runs the same confirmed deletion from the main screen, using its note repository, and ends by
 * refreshing the main list. Notes belong to the folder when their category equals the folder title
 * exactly, case included. They are deleted before the folder row itself.
 */
package app.listeners;

import android.content.DialogInterface;

import com.app.studynotesmaker.activity.MainActivity;

import model.Note;

import java.util.ArrayList;

// deleting folder
public class DeleteMainFolderClickListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;
  public final Note note;

  public DeleteMainFolderClickListener(MainActivity activity, Note note) {
    this.activity = activity;
    this.note = note;
  }

	@Override
	public void onClick(DialogInterface dialog, int which)
	{

		// Delete all notes from this folder
		if(note.type.equals("folder"))
		{
			ArrayList<Note> notesList = new ArrayList<>();
			notesList = activity.noteRepository.getAllNotes();

			for(int i = 0; i < notesList.size(); i++)
			{
				if(notesList.get(i).category.equals(note.title))
				{
					activity.noteRepository.deleteNote(notesList.get(i).noteId);
				}
			}
		}

		// Delete folder
		activity.noteRepository.deleteNote(note.noteId);

		// Update notes
		activity.refreshNotes();
	}
}
