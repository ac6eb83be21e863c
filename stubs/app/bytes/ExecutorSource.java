// Stand-in for the ads SDK's executor source (not served by any registry).
package app.bytes;

import java.util.concurrent.Executor;

public class ExecutorSource extends ConstantSource<Executor> {
    public ExecutorSource(Executor executor) {
        super(executor);
    }
}
