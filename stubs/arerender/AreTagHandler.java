// Stand-in for the tag handler of the conqr rich text editor library (not served by any registry).
package arerender;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/** Gets the tags the converter does not know (html, body, ...); their text is kept, the tags add nothing. */
public class AreTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
