package app.request;

import com.bumptech.glide.load.DataSource;

import engine.LoadException;
import target.ResourceTarget;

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
      ResourceTarget<R> target,
      DataSource dataSource,
      boolean isFirstResource);

  /**
   * Called when loading the resource failed.
   */
  boolean onLoadFailed(LoadException e, Object model, ResourceTarget<R> target, boolean isFirstResource);
}
