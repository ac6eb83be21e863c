/*
 * Declares one parameterless, result-free operation to run on demand.
 */
package app.bytes;

public interface Action {
    public void execute();
}
