/*
 * Runs one of three background jobs chosen by mode, which each constructor sets along with the
 * matching payload. For an overlay controller it looks up a cached bitmap and passes the resulting
 * drawable to AdUtil.handler inside a DispatchRunnable. For a CsiSetup it configures the CSI
 * reporter. For a plain Context (mode 2) it refreshes the shared debug-logging flags in
 * AdDebugLogging.
 */
package ads.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import adid.AdIdClient;

import callback.OverlayCallback;

import com.google.android.gms.internal.ads.AdUtil;
import com.google.android.gms.internal.ads.CsiSetup;

import core.AdDebugLogging;
import core.BackgroundTask;
import core.CsiConfig;

import java.io.IOException;
import java.util.Map;

import logging.AdLog;

import runtime.AdServices;

import services.ServicesUnavailableException;

public final class AdWorkerTask
  extends BackgroundTask
{
  public int mode = 2;

  /**
   * Holds an AdOverlayActivityBase, a CsiSetup or a Context depending on mode, and execute casts
   * it to match, so mode and payload must always agree.
   */
  public Object payload;

  public AdWorkerTask(Context context)
  {
    this.payload = context;
  }

  public AdWorkerTask(AdOverlayActivityBase controller, OverlayCallback callback)
  {
		this.mode = 0;
    this.payload = controller;
  }

  public AdWorkerTask(CsiSetup csiSetup)
  {
	  this.mode = 1;
    this.payload = csiSetup;
  }

  @Override
  public final void execute()
  {
	  switch (this.mode) {
		  case 0: {
			  Bitmap cachedBitmap = (Bitmap) ((Map) AdServices.instance.bitmapStore.bitmaps).get(((AdOverlayActivityBase)this.payload).overlayInfo.x.o);
			  // When no bitmap is cached for that key, nothing is posted and the window background
			  // is left unchanged.
			  if (cachedBitmap != null) {
				  Drawable resultDrawable = AdServices.instance.imageUtils.toDrawable(((AdOverlayActivityBase)this.payload).activity, cachedBitmap, ((AdOverlayActivityBase)this.payload).overlayInfo.x.m, ((AdOverlayActivityBase)this.payload).overlayInfo.x.n);
				  // Setting the window background is posted through AdUtil.handler rather than done in
				  // this background task.
				  AdUtil.handler.post(new DispatchRunnable(this, resultDrawable));
			  }
			  break;
		  }
		  case 1: {
      CsiSetup csiSetup = (CsiSetup)this.payload;
      CsiConfig csiConfig = new CsiConfig(csiSetup.context, csiSetup.f.j);
      // The reporter call runs under csiSetup.lock, and an IllegalArgumentException from it is
      // only logged, so a bad configuration does not end the task.
      synchronized (csiSetup.lock)
      {
        try
        {
          AdServices.instance.csiReporter.b(csiSetup.key, csiConfig);
        }
        catch (IllegalArgumentException iae)
        {
          AdLog.error("Cannot config CSI reporter.", iae);
        }
      }
			  break;
		  }
		  default: {
			  boolean isLaunch = false;
			  try {
				  isLaunch = AdIdClient.isAdIdFakeForDebugLogging((Context)payload);
			  } catch (IOException e) {
				  AdLog.warn("Fail to get isAdIdFakeForDebugLogging", e);
			  } catch (IllegalStateException e) {
				  AdLog.warn("Fail to get isAdIdFakeForDebugLogging", e);
			  } catch (ServicesUnavailableException e) {
				  AdLog.warn("Fail to get isAdIdFakeForDebugLogging", e);
			  }
			  // isLaunch stays false if any of the three exceptions is thrown. updated and enabled
			  // are written together under AdDebugLogging.lock, so a reader holding the same lock
			  // never sees one changed without the other.
			  synchronized (AdDebugLogging.lock) {
				  AdDebugLogging.updated = true;
				  AdDebugLogging.enabled = isLaunch;
			  }
			  AdLog.debug("Update ad debug logging enablement as " + isLaunch);
		  }
	  }
  }
}
