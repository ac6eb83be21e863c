package app.listeners;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.studynotesmaker.activity.InsideFolderActivity;

import androidx.appcompat.app.ActionBarDrawerToggle;

public class InsideFolderDrawerToggle extends ActionBarDrawerToggle {

  public InsideFolderDrawerToggle(
      InsideFolderActivity activity,
      Activity activity1,
      DrawerLayout drawerLayout,
      Toolbar toolbar,
      int open,
      int close) {
    super(activity1, drawerLayout, toolbar, open, close);
  }
}
