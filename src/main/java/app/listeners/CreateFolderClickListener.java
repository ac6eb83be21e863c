/*
 * Validates a folder name typed into a dialog and, if accepted, stores it as a note row of type
 * folder, then restarts the main screen. The trimmed name is rejected in this order: the name Home
 * in any letter case, a case-insensitive match with any title in the activity's folder list, then
 * an empty string. Each rejection shows a toast and returns with the dialog still open.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.studynotesmaker.R;
import com.app.studynotesmaker.activity.MainActivity;

import model.Note;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

// Creates a folder with the name entered in the dialog
public class CreateFolderClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final Dialog dialog;

  public CreateFolderClickListener(MainActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {
    TextView folderNameTextView = dialog.findViewById(R.id.folderName);
    Boolean alreadyExists = false;
    String folderName = folderNameTextView.getText().toString().trim();

    // Check for "Home" name
    if (folderName.equalsIgnoreCase("home")) {
      Toast.makeText(activity.getApplicationContext(), "You cannot name a folder 'Home'", Toast.LENGTH_SHORT)
          .show();

      return;
    }

    // Check for existing folder names
    for (int i = 0; i < activity.folders.size(); i++) {
      // The loop keeps going after a match. For example, with folders Math and Physics, typing '
      // math ' trims to math and matches Math, so creation is refused.
      if (activity.folders.get(i).title.equalsIgnoreCase(folderName)) {
        alreadyExists = true;
      }
    }

    if (alreadyExists) {
      Toast.makeText(
              activity.getApplicationContext(),
              "Folder with the same name already exists",
              Toast.LENGTH_SHORT)
          .show();

      return;
    }

    if (folderName.equals("")) {
      Toast.makeText(activity.getApplicationContext(), "Please enter folder name", Toast.LENGTH_SHORT)
          .show();

      // Exit and don't create folder
      return;
    }

    // Folder has not been created - create it
    ArrayList<Note> notesList = new ArrayList<>();
    // The folder's identity comes from a random UUID, not from its title.
    String uniqueId = UUID.randomUUID().toString();

    // Add to database
    Long dateStored = Calendar.getInstance().getTimeInMillis();
    Long.parseLong(activity.getResources().getString(R.string.time_ref));

    // The folder goes through the same insert used for notes, with type folder and empty strings
    // in every other text field, including the category.
    activity.noteRepository.insertNote(
        uniqueId, folderName, "", dateStored, "", "folder", "", "");

    Toast.makeText(activity.getApplicationContext(), "Folder created!", Toast.LENGTH_SHORT)
        .show();

    // Close dialog
    dialog.dismiss();

    // Refresh
    Intent i = new Intent(activity.getApplicationContext(), MainActivity.class);
    // Starting MainActivity again reloads the list so the new folder appears.
    activity.startActivity(i);
  }
}
