// Stand-in for the ads SDK's signal generator (not served by any registry).
package com.google.android.gms.internal.ads;

import app.bytes.AppComponent;
import app.bytes.SignalGeneratorStub;

public class SignalGenerator extends SignalGeneratorStub {
    public final AppComponent component;

    public SignalGenerator(AppComponent component) {
        this.component = component;
    }
}
