/*
 * Each tap stores the theme in activity.selectedTheme and then sets text colours and background. A
 * colour theme hides the wallpaper view and paints backgroundLayout. A wallpaper theme shows its
 * drawable over the default background colour.
 */
package app.listeners;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.app.studynotesmaker.R;
import com.app.studynotesmaker.activity.NoteActivity;

import adapters.ThemeAdapter;
import model.ColorTheme;

/**
 * Applies a tapped theme to the editor the way onCreate applies a stored one, and keeps it as the
 * note's theme for the next save.
 */
public class NoteThemeClickListener implements ThemeAdapter.OnItemClickListener {
  public final NoteActivity activity;

  public NoteThemeClickListener(NoteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, ColorTheme obj, int pos) {
    activity.selectedTheme = obj;
    if (obj.isColor) {
      activity.backgroundView.setVisibility(View.GONE);
      // Only white gets the dark colour set, and only while dark theme is on. Every other colour,
      // such as "#ffe0b2", gets the light set.
      if (obj.value.equals("#ffffff") && activity.darkThemeEnabled) {
        activity.applyDarkThemeColors();
      } else {
        activity.applyLightThemeColors();
      }
      if (!obj.value.equals("#ffffff")) {
        activity.backgroundLayout.setBackgroundColor(Color.parseColor(obj.value));
      } else {
        // White is painted with the R.color.background resource, not literal white, so it follows
        // that resource's value.
        activity.backgroundLayout.setBackgroundColor(activity.getColor(R.color.background));
      }
    } else {
      // Light text colours are used over every wallpaper.
      activity.applyLightThemeColors();
      activity.backgroundView.setVisibility(View.VISIBLE);
      activity.backgroundView.setImageURI(Uri.parse("android.resource://com.app.studynotesmaker/drawable/" + obj.value));
      activity.backgroundLayout.setBackgroundColor(activity.getColor(R.color.background));
    }
  }
}
