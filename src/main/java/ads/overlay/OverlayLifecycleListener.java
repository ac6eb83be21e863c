/*
 * Lifecycle callbacks an implementer receives for destroy, stop, pause and resume.
 */
package ads.overlay;

public interface OverlayLifecycleListener {
	void onDestroy();

	void onStop();

	void onPause();

	void onResume();
}
