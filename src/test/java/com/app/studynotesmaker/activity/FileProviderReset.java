package com.app.studynotesmaker.activity;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps its roots in a static cache across the tests that share a sandbox, while
 * each test gets a new data directory: tests that serve files clear it first.
 */
final class FileProviderReset {
    static void reset() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
