package app.listeners;

import com.app.studynotesmaker.activity.NoteActivity;
import com.google.gson.reflect.TypeToken;

import model.ColorTheme;

/** The type of a note's theme, for reading it from JSON. */
public class NoteLoader extends TypeToken<ColorTheme> {
  public final NoteActivity activity;

  public NoteLoader(NoteActivity activity) {
    this.activity = activity;
  }
}
