package com.app.studynotesmaker.activity;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * AppCompatDelegate keeps the live activities and the night mode in statics across the tests that
 * share a sandbox; a night-mode change would recreate the activities earlier tests left open. The
 * test that switches night mode forgets them, and puts day mode back, before and after.
 */
final class AppCompatReset {
    static void reset() throws Exception {
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
