// Stand-in for the ads SDK's load task (not served by any registry).
package ads;

public interface LoadTask {
    void run() throws LoadException;
}
