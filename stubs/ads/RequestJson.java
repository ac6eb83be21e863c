// Stand-in for the ads SDK's HTTP request JSON writer (not served by any registry).
package ads;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public class RequestJson {
    public static final Object LOCK = new Object();

    public static void writeHeaders(JsonWriter jsonWriter, Map<?, ?> headers) throws IOException {
        jsonWriter.name("headers").beginArray();
        for (Map.Entry<?, ?> header : headers.entrySet()) {
            jsonWriter.beginObject().name("name").value(String.valueOf(header.getKey()))
                    .name("value").value(String.valueOf(header.getValue())).endObject();
        }
        jsonWriter.endArray();
    }
}
