/*
 * Drawer toggle that binds a toolbar's navigation button to a drawer layout. All of its behaviour
 * comes from ActionBarDrawerToggle, since the open override only calls the superclass.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.studynotesmaker.activity.MainActivity;

import androidx.appcompat.app.ActionBarDrawerToggle;

public class MainDrawerToggle extends ActionBarDrawerToggle {

  public MainDrawerToggle(
      MainActivity activity,
      Activity host,
      DrawerLayout drawerLayout,
      Toolbar toolbar,
      int open,
      int close) {
    super(host, drawerLayout, toolbar, open, close);
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    super.onDrawerOpened(drawerView);
  }
}
