// Stand-in for the serialization library's marker for generated enum values (not served by any registry).
package app.bytes;

public interface ProtoEnum {
}
