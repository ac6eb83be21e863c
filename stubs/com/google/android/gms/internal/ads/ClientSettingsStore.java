// Stand-in for the ads SDK's client settings store (not served by any registry).
package com.google.android.gms.internal.ads;

import app.bytes.ClientSettings;

public class ClientSettingsStore implements ClientSettings {
    private String displayCutout;

    /** The stored display cutout bounds, or null while none were stored. */
    public String getDisplayCutout() {
        return displayCutout;
    }

    public void setDisplayCutout(String displayCutout) {
        this.displayCutout = displayCutout;
    }
}
