package app.request;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

/**
 * Callback notified when a resource load succeeds or fails.
 */
public interface ResourceCallback<R> {

  /**
   * Called when the resource is ready.
   */
  boolean onResourceReady(
      R resource,
      Object model,
      Target<R> target,
      DataSource dataSource,
      boolean isFirstResource);

  /**
   * Called when loading the resource failed.
   */
  boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource);
}
