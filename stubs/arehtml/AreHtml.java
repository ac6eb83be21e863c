// Stand-in for the HTML support of the conqr rich text editor library (not served by any registry).
package arehtml;

import android.content.Context;

import org.ccil.cowan.tagsoup.HTMLSchema;

public class AreHtml {

    /** The context spans read back from HTML are made with. */
    public static Context context;

    public static class HtmlParser {
        public static final HTMLSchema schema = new HTMLSchema();
    }
}
