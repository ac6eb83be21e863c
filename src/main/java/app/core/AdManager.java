package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.app.studynotesmaker.R;
import com.google.android.gms.internal.ads.rf;

import app.bytes.b7_2;
import app.bytes.dr0;
import app.bytes.fu0;
import app.bytes.hr0;
import app.bytes.hy;
import app.bytes.ks0;
import app.bytes.ou0;
import app.bytes.p5_2;
import app.bytes.so0;
import app.bytes.zq0;

/**
 * Holds the one static interstitial that AdDisplayHandler reads and shows.
 */
public class AdManager extends androidx.appcompat.app.AppCompatActivity {


    public static w3.i_2 interstitialAd;

    /**
     * Adds one to "load_count" in the "interstitialAd" prefs on every call. An ad is loaded only
     * on some calls, and the count is saved either way.
     */
    public static void loadInterstitialAd(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("interstitialAd", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        long counter = sharedPreferences.getLong("load_count", 0) + 1;

        editor.putLong("load_count", counter);


        // Loads on the first call and then every fourth: counts 1, 4, 8 and 12 load, while 2, 3,
        // 5, 6 and 7 do not.
        if (counter == 1 || counter % 4 == 0) {
            String admobId = context.getResources().getString(R.string.admob_app_id);
            rf settingManager = rf.a();
            // Initializes the ads settings manager only once
            synchronized (rf.f) {
                // Setup runs only while settingManager.a is null and only under the rf.f lock, so
                // repeated or concurrent calls build it once.
                if (settingManager.a == null) {
                    try {
                        if (p5_2.l == null) {
                            p5_2.l = new p5_2(6);
                        }
                        p5_2.l.M(context, admobId);
                        zq0 clientApi = hr0.j.b;
                        settingManager.a = (ks0) new dr0(clientApi, context).b(context, false);
                        settingManager.a.H5(new b7_2());
                        settingManager.a.P();
                        ks0 manager = settingManager.a;
                        so0 initListener = new so0(settingManager, context);
                        manager.t4(admobId, new w4.b_2<>(initListener));
                        ou0.a(context);
                        fu0<Boolean> initFlag = ou0.m2;
                        // The version check below runs only when initFlag is off.
                        if (!hr0.j.f.a(initFlag).booleanValue()) {
                            boolean endsWith;
                            try {
                                // If reading the version fails, it counts as ending in "0", so
                                // settingManager.d stays unchanged.
                                endsWith = settingManager.a.A5().endsWith("0");
                            } catch (RemoteException ex) {
                                e.d_2.q("Unable to get version string.");
                                endsWith = true;
                            }
                            if (!endsWith) {
                                e.d_2.q("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                settingManager.d = new hy(settingManager);
                            }
                        }
                    } catch (RemoteException ex) {
                        e.d_2.l("MobileAdsSettingManager initialization failed", ex);
                    }
                }
            }
            // Replaces interstitialAd on every loading call and sets AdDisplayHandler as its
            // listener.
            w3.c_2 adRequest = new w3.c_2.a_2().a();
            interstitialAd = new w3.i_2(context);
            interstitialAd.c(context.getResources().getString(R.string.interstitial_ad));
            interstitialAd.a(adRequest);
            interstitialAd.b(new AdDisplayHandler());
        }
        // commit() writes synchronously, so the new count is kept even on calls that load nothing.
        editor.commit();
    }


}
