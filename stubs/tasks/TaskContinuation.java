// Stand-in for the tasks SDK's continuation (not served by any registry).
package tasks;

public interface TaskContinuation {
    Object apply(TaskHandle task) throws Exception;
}
