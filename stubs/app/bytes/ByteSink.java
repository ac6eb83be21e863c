// Stand-in for the serialization library's byte output a byte string writes to (not served by any registry).
package app.bytes;

public interface ByteSink {
    void write(byte[] bytes, int offset, int length) throws ByteWriter.WriteException;
}
