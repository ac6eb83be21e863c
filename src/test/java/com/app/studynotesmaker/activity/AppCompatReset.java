package com.app.studynotesmaker.activity;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * AppCompatDelegate keeps the live activities in a static set across the tests that share a
 * sandbox; a later night-mode change would recreate the ones a test left open. Tests that leave
 * activities open forget them afterwards.
 */
final class AppCompatReset {
    static void reset() throws Exception {
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }
}
