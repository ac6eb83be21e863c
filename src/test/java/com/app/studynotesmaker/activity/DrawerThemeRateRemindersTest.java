/*
 * Covers the shared navigation drawer, the dark-theme switch, the rate dialog's stored counters,
 * the three daily reminder alarms, the reminder notification and routing by the "click_action"
 * extra. Most assertions read the intent a screen started from its shadow. Shares and emails
 * arrive wrapped in a chooser, which inner unwraps. AppCompat's static activity list and night
 * mode are reset before and after each test, so recreating activities for the theme cannot reach
 * activities left open by earlier tests.
 */
package com.app.studynotesmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDelegate;

import com.app.studynotesmaker.R;
import com.app.studynotesmaker.utils.NotificationReceiver;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.RateDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawerThemeRateRemindersTest {

    Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, because the night-mode test changes a static that
     * outlives it.
     */
    @Before
    @After
    public void forgetOpenActivities() throws Exception {
        AppCompatReset.reset();
    }

    static Intent inner(Intent chooser) {
        // Fails unless the intent is a chooser, then returns the intent it wraps.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void drawerEntriesStartTheirIntentsAtHomeAndInAFolder() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        InsideFolderActivity inside = Robolectric.buildActivity(InsideFolderActivity.class,
                new Intent().putExtra("folder", "Biology")).setup().get();
        // Home and folder screens share these entries. Each click is checked against the next
        // started intent, in click order.
        for (android.app.Activity screen : new android.app.Activity[]{home, inside}) {
            screen.findViewById(R.id.nav_share).performClick();
            assertEquals(app.getString(R.string.share_download_link),
                    inner(shadowOf(screen).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT));
            screen.findViewById(R.id.nav_contactus).performClick();
            assertEquals(app.getString(R.string.support_email),
                    inner(shadowOf(screen).getNextStartedActivity()).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            screen.findViewById(R.id.nav_privacy_policy).performClick();
            Intent policy = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, policy.getAction());
            assertTrue(policy.getDataString().endsWith("privacy-policy.html"));
        }
        // Makes startActivity fail when nothing can handle the intent; with no email app in the
        // sandbox, contact-us must show a toast instead.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.nav_contactus).performClick();
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void darkThemeFlipsTheFlagAndRestartsHomeBehindItsProgress() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.nav_dark_theme).performClick();
        // The choice is saved as "activateDarkTheme" in the "theme" preferences before the restart
        // intent is sent.
        assertTrue(app.getSharedPreferences("theme", Context.MODE_PRIVATE).getBoolean("activateDarkTheme", false));
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertTrue(restart.getBooleanExtra("themeChanged", false));

        // Building home from the restart intent turns on night mode and shows the progress layout
        // first.
        MainActivity dark = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(View.VISIBLE, dark.findViewById(R.id.lyt_progress).getVisibility());
        // After two seconds of looper time the progress layout is gone and the main layout shows.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, dark.findViewById(R.id.lyt_progress).getVisibility());
        assertEquals(View.VISIBLE, dark.findViewById(R.id.main_layout).getVisibility());
    }

    Dialog rate(MainActivity home, float stars, int button) {
        RateDialog.showRateDialog(home);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RatingBar bar = dialog.findViewById(R.id.rating_bar);
        // The rating is set in code, and a press at the bar's origin is sent before the button is
        // clicked.
        bar.setRating(stars);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        dialog.findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void rateDialogButtonsDoWhatTheRatingSays() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences rater = app.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Non-zero starting values make each reset to 0 visible.
        rater.edit().putLong("launch_count", 7).putLong("date_firstlaunch", 9).putLong("share_launch_count", 3).commit();

        // Four stars with rate-now closes the dialog, opens the store page and zeroes the share
        // count. It also sets showShareDialog and leaves dontshowagain false.
        Dialog dialog = rate(home, 4, R.id.rate_now_btn);
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("details?id=com.app.studynotesmaker"));
        assertEquals(0, rater.getLong("share_launch_count", -1));
        assertTrue(rater.getBoolean("showShareDialog", false));
        assertFalse(rater.getBoolean("dontshowagain", true));

        // Three stars sends the rater to a mailto chooser instead and sets dontshowagain.
        rate(home, 3, R.id.rate_now_btn);
        assertEquals("mailto:", inner(shadowOf(home).getNextStartedActivity()).getDataString());
        assertTrue(rater.getBoolean("dontshowagain", false));

        // Remind-later zeroes both the launch count and the first-launch date.
        rate(home, 5, R.id.remind_btn);
        assertEquals(0, rater.getLong("launch_count", -1));
        assertEquals(0, rater.getLong("date_firstlaunch", -1));

        rater.edit().clear().commit();
        // With cleared preferences, one star and no-thanks must write nothing back.
        dialog = rate(home, 1, R.id.no_thanks_btn);
        assertFalse(dialog.isShowing());
        assertTrue(rater.getAll().isEmpty());
    }

    @Test
    public void homeSchedulesThreeDailyRemindersInTheFuture() {
        Robolectric.buildActivity(MainActivity.class).setup();
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(3, alarms.size());
        int[] hours = {10, 15, 20};
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            // A second of slack covers the time between scheduling and this check; each trigger
            // must fall within the next day.
            assertTrue(alarm.getTriggerAtMs() >= System.currentTimeMillis() - 1000);
            assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() <= Duration.ofDays(1).toMillis());
            // The pending intent's request code indexes the expected hour: 0 for 10, 1 for 15, 2
            // for 20.
            assertEquals(hours[shadowOf(alarm.operation).getRequestCode()], at.get(Calendar.HOUR_OF_DAY));
        }
    }

    @Test
    public void reminderNotificationOpensTheApp() {
        // An empty intent is enough to post one reminder, whose tap target is MainActivity.
        new NotificationReceiver().onReceive(app, new Intent());
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void clickActionRoutesToItsScreen() {
        String[][] routes = {{"create_rich_text", NoteActivity.class.getName()},
                {"create_audio", RecordAudioActivity.class.getName()},
                {"create_flashcard", FlashCardCreateActivity.class.getName()},
                {"create_image_deck", ImageDeckCreateActivity.class.getName()},
                {"create_mnemonic", MnemonicCreateActivity.class.getName()}};
        // Each action value makes home start its screen during setup, with no tap.
        for (String[] route : routes) {
            MainActivity home = Robolectric.buildActivity(MainActivity.class,
                    new Intent().putExtra("click_action", route[0])).setup().get();
            assertEquals(route[1], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        MainActivity share = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("click_action", "share")).setup().get();
        // "share" starts a send intent inside a chooser, and any other value is opened as a link
        // to that exact address.
        assertEquals(Intent.ACTION_SEND, inner(shadowOf(share).getNextStartedActivity()).getAction());
        MainActivity link = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("click_action", "https://example.org/news")).setup().get();
        assertEquals("https://example.org/news", shadowOf(link).getNextStartedActivity().getDataString());
    }
}
