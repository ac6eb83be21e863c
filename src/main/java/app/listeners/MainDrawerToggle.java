package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.studynotesmaker.activity.MainActivity;

import drawer.DrawerToggle;

public class MainDrawerToggle extends DrawerToggle {

  public MainDrawerToggle(
      MainActivity activity,
      Activity activity1,
      DrawerLayout drawerLayout,
      Toolbar toolbar,
      int open,
      int close) {
    super(activity1, drawerLayout, toolbar, open, close);
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    // 1.0 marks the indicator as fully open. The close description is set only while the indicator
    // is enabled.
    setPosition(1.0F);
    if (super.indicatorEnabled) {
      int descriptionRes = super.closeDescriptionRes;
      super.delegate.setDescription(descriptionRes);
    }
  }
}
