package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.studynotesmaker.activity.NoteActivity;

import adapters.ImageItemAdapter;
import model.ImageItem;

// Opens a tapped image of the note in an image viewer
public class NoteImageItemListener implements ImageItemAdapter.OnItemClickListener {
  public final NoteActivity activity;

  public NoteImageItemListener(NoteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, ImageItem obj, int pos) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.parse(obj.uri), "image/*");
    // The read grant lets the app the user picks open a content uri that only this app may read.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    activity.startActivity(Intent.createChooser(intent, "Open image"));
  }
}
