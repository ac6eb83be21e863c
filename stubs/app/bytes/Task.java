// Stand-in for the ads SDK's task interface (not served by any registry).
package app.bytes;

public interface Task {
    void run();
}
