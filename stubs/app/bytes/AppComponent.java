// Stand-in for the ads SDK's app-wide component (not served by any registry).
package app.bytes;

import android.content.Context;

import java.util.concurrent.Executor;

/** Its sources are left empty: the signal graph only passes them on. */
public class AppComponent {
    public InstanceSource<ClientInfo> clientInfoSource;
    public InstanceSource<Context> contextSource;
    public InstanceSource timeSource;
    public InstanceSource signalQueueSource;
    public InstanceSource schedulerSource;
    public InstanceSource rendererConfigSource;
    public InstanceSource webViewSource;
    public InstanceSource versionInfoSource;
    public InstanceSource networkSource;
    public InstanceSource signalSetSource;
    public InstanceSource additionalSignalsSource;
    public InstanceSource preferencesSource;
    public InstanceSource adapterRegistrySource;
    public InstanceSource packageManagerSource;
    public InstanceSource telephonySource;
    public InstanceSource audioSource;
    public InstanceSource locationSource;
    public InstanceSource settingsSource;
    private final Executor executor;

    public AppComponent(Executor executor) {
        this.executor = executor;
    }

    public Executor executor() {
        return executor;
    }

    public SignalComponentBuilder signalComponentBuilder() {
        SignalComponentBuilder builder = new SignalComponentBuilder();
        builder.appComponent = this;
        return builder;
    }
}
