/*
 * Lifecycle contract for a request: start, pause, clear, and state queries.
 */
package app.request;

public interface Request {
  void start();

  void clear();

  void pause();

  boolean isRunning();

  boolean isComplete();

  boolean isCancelled();
}
