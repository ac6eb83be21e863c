package app.bytes;

import com.google.android.gms.internal.ads.ec;

/**
 * Supplies schema info for ec subclasses only.
 */
public final class MessageInfoFactory implements MessageInfoSource {
    public static final MessageInfoFactory instance = new MessageInfoFactory();

    @Override
    public final boolean isSupported(Class<?> cls) {
        return ec.class.isAssignableFrom(cls);
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class<?> cls) {
        if (ec.class.isAssignableFrom(cls)) {
            try {
                // Gets the info by calling n(3, null, null) on the instance that ec.v returns. Any
                // failure is rethrown as a RuntimeException that names the class.
                return (MessageSchemaInfo) ec.v(cls.asSubclass(ec.class)).n(3, null, null);
            } catch (Exception e) {
                String valueOf = String.valueOf(cls.getName());
                throw new RuntimeException(valueOf.length() != 0 ? "Unable to get message info for ".concat(valueOf) : new String("Unable to get message info for "), e);
            }
        } else {
            String valueOf2 = String.valueOf(cls.getName());
            // Callers should check isSupported first, since any other type throws here.
            throw new IllegalArgumentException(valueOf2.length() != 0 ? "Unsupported message type: ".concat(valueOf2) : new String("Unsupported message type: "));
        }
    }
}
