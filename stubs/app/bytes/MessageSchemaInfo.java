// Stand-in for the serialization library's message schema info (not served by any registry).
package app.bytes;

public interface MessageSchemaInfo {
}
