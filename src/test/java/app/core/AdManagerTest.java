/*
 * Calls loadInterstitialAd eight times and checks, after each call, whether a new interstitialAd
 * was created: on calls 1, 4 and 8, and not otherwise. The "load_count" value in the
 * "interstitialAd" preferences must equal the call number, and the settings service seen after the
 * first call must stay the same object.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void countsEveryCallAndAsksForAnAdOnTheFirstAndEveryFourth() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the static ad means the first call starts from null.
        AdManager.interstitialAd = null;
        Object settings = null;
        for (int call = 1; call <= 8; call++) {
            Object before = AdManager.interstitialAd;
            AdManager.loadInterstitialAd(context);
            // Calls 4 and 8 are the multiples of four, and call 1 is the first.
            if (call == 1 || call == 4 || call == 8) {
                assertNotSame("call " + call, before, AdManager.interstitialAd);
            } else {
                assertSame("call " + call, before, AdManager.interstitialAd);
            }
            if (call == 1) {
                settings = MobileAdsSettingManager.getInstance().service;
            }
            assertSame(settings, MobileAdsSettingManager.getInstance().service);
            // The count lives in shared preferences, so it rises by one on every call, whether or
            // not an ad was requested.
            assertEquals(call, context.getSharedPreferences("interstitialAd", Context.MODE_PRIVATE)
                    .getLong("load_count", 0));
        }
    }
}
