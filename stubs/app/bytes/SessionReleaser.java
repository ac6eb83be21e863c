// Stand-in for the mobile ads SDK's javascript-session release callback (not served by any registry).
package app.bytes;

public interface SessionReleaser {
    void release(Object instance);
}
