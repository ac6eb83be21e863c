/*
 * Supplies schema info for message classes that extend or implement ec, and rejects any other
 * class with IllegalArgumentException.
 */
package app.bytes;

import com.google.android.gms.internal.ads.ec;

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
                // ec.v is called with the class, and n(3, null, null) on its result must return a
                // MessageSchemaInfo; any exception on the way, including a failed cast, is
                // rethrown as a RuntimeException naming the class.
                return (MessageSchemaInfo) ec.v(cls.asSubclass(ec.class)).n(3, null, null);
            } catch (Exception e) {
                throw new RuntimeException("Unable to get message info for " + cls.getName(), e);
            }
        } else {
            throw new IllegalArgumentException("Unsupported message type: " + cls.getName());
        }
    }
}
