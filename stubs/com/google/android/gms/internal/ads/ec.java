// Stand-in for the ads SDK's generated-message base class (not served by any registry).
package com.google.android.gms.internal.ads;

public abstract class ec {
    // The default instance of a message class: a fresh one made by its no-argument constructor.
    public static ec v(Class<? extends ec> cls) throws ReflectiveOperationException {
        return cls.getDeclaredConstructor().newInstance();
    }

    // Generated per-message dispatch; method 3 builds the message's schema info.
    public abstract Object n(int method, Object arg0, Object arg1);
}
