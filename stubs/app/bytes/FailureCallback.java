// Stand-in for the ads SDK's failure callback interface (not served by any registry).
package app.bytes;

public interface FailureCallback {
    void onFailure(Throwable error);
}
