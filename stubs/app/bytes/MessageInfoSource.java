// Stand-in for the serialization library's source of message schema info (not served by any registry).
package app.bytes;

public interface MessageInfoSource {
    boolean isSupported(Class<?> cls);

    MessageSchemaInfo messageInfoFor(Class<?> cls);
}
