/*
 * A toolbar drawer toggle that hands host, drawerLayout, toolbar and the two string resource ids
 * straight to ActionBarDrawerToggle. The open and close strings describe the drawer's open and
 * closed states for accessibility.
 */
package app.listeners;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.studynotesmaker.activity.InsideFolderActivity;

import androidx.appcompat.app.ActionBarDrawerToggle;

public class InsideFolderDrawerToggle extends ActionBarDrawerToggle {

  public InsideFolderDrawerToggle(
      InsideFolderActivity activity,
      Activity host,
      DrawerLayout drawerLayout,
      Toolbar toolbar,
      int open,
      int close) {
    super(host, drawerLayout, toolbar, open, close);
  }
}
