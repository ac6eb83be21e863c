/*
 * Decides from a call counter kept in private preferences whether this call requests an
 * interstitial. On the calls that do, it first builds the shared ads settings service under its
 * lock, then creates an interstitial, requests it and attaches AdDisplayHandler so the ad is shown
 * once loaded. The ad is kept in the static interstitialAd field, which AdDisplayHandler reads
 * back, so each requesting call replaces the previous instance. The counter is written on every
 * call, whether or not an ad is requested.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.app.studynotesmaker.R;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import app.bytes.b7_2;
import app.bytes.ClientApi;
import app.bytes.dr0;
import app.bytes.Flag;
import app.bytes.hr0;
import app.bytes.InitializationListener;
import app.bytes.ou0;
import app.bytes.p5_2;
import app.bytes.SettingManagerService;
import app.bytes.UnavailableInitializationStatus;

public class AdManager extends androidx.appcompat.app.AppCompatActivity {


    /**
     * Null until the first requesting call; it is then replaced on each later request and read by
     * AdDisplayHandler.onAdLoaded.
     */
    public static w3.InterstitialAd interstitialAd;

    public static void loadInterstitialAd(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("interstitialAd", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // A missing key reads as 0, so the first call ever sees a count of 1.
        long counter = sharedPreferences.getLong("load_count", 0) + 1;

        editor.putLong("load_count", counter);


        // Requests happen on call 1 and then on every fourth call: counts 1, 4, 8 and 12 qualify,
        // while 2, 3, 5, 6 and 7 do not.
        if (counter == 1 || counter % 4 == 0) {
            String admobId = context.getResources().getString(R.string.admob_app_id);
            MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
            // Initializes the ads settings manager only once
            synchronized (MobileAdsSettingManager.lock) {
                // Setup runs only while settingManager.service is null and only under its lock, so
                // repeated or concurrent calls build it once.
                if (settingManager.service == null) {
                    try {
                        if (p5_2.l == null) {
                            p5_2.l = new p5_2(6);
                        }
                        p5_2.l.M(context, admobId);
                        ClientApi clientApi = hr0.j.b;
                        settingManager.service = (SettingManagerService) new dr0(clientApi, context).b(context, false);
                        settingManager.service.H5(new b7_2());
                        settingManager.service.P();
                        SettingManagerService manager = settingManager.service;
                        InitializationListener initListener = new InitializationListener(settingManager, context);
                        manager.initialize(admobId, new w4.b_2<>(initListener));
                        ou0.a(context);
                        Flag<Boolean> initFlag = ou0.m2;
                        if (!hr0.j.f.a(initFlag)) {
                            boolean endsWith;
                            try {
                                // If reading the version fails, it counts as ending in "0", so
                                // settingManager.initializationStatus stays unchanged.
                                endsWith = settingManager.service.getVersionString().endsWith("0");
                            } catch (RemoteException ex) {
                                e.AdsLogger.warn("Unable to get version string.");
                                endsWith = true;
                            }
                            // Initialization is marked unavailable only when the flag check above
                            // returned false and the version string does not end in "0".
                            if (!endsWith) {
                                e.AdsLogger.warn("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                settingManager.initializationStatus = new UnavailableInitializationStatus(settingManager);
                            }
                        }
                    } catch (RemoteException ex) {
                        e.AdsLogger.error("MobileAdsSettingManager initialization failed", ex);
                    }
                }
            }
            w3.AdRequest adRequest = new w3.AdRequest.Builder().build();
            interstitialAd = new w3.InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_ad));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdDisplayHandler());
        }
        // commit writes the incremented counter synchronously, on requesting and non-requesting
        // calls alike.
        editor.commit();
    }


}
