package app.listeners;

import com.app.studynotesmaker.activity.NoteActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.ImageItem;

/** The type of a note's image list, for reading it from JSON. */
public class NoteImageLoader extends TypeToken<List<ImageItem>> {
  public final NoteActivity activity;

  public NoteImageLoader(NoteActivity activity) {
    this.activity = activity;
  }
}
