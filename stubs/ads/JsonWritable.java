// Stand-in for the ads SDK's JSON-writable request part (not served by any registry).
package ads;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeJson(JsonWriter jsonWriter) throws IOException;
}
