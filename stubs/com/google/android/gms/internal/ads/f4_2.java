// Stand-in for the ads SDK's signal generator (not served by any registry).
package com.google.android.gms.internal.ads;

import app.bytes.AppComponent;
import app.bytes.SignalGeneratorStub;

public class f4_2 extends SignalGeneratorStub {
    public final AppComponent j;

    public f4_2(AppComponent j) {
        this.j = j;
    }
}
