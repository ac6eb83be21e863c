// Stand-in for the ads SDK's success callback interface (not served by any registry).
package app.bytes;

public interface SuccessCallback<T> {
    void onSuccess(T value);
}
