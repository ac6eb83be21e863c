// Stand-in for the ads SDK's task runner source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class TaskRunnerFactory extends ConstantSource<Object> {
    public TaskRunnerFactory(Object... from) {
        super(Arrays.asList(from));
    }

    public static TaskRunnerFactory forStages(Object... from) {
        return new TaskRunnerFactory(from);
    }

    public static TaskRunnerFactory forRequest(Object... from) {
        return new TaskRunnerFactory(from);
    }
}
