// Stand-in for the HTML reader of the conqr rich text editor library (not served by any registry).
package arehtml;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.conqr.are.spans.AreImageSpan;

import arespans.AtSpan;
import arespans.VideoSpan;
import atmodel.AtItem;

import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * SAX handler turning the editor's HTML (AREditor.getHtml) back into text and spans: each p is one
 * line with its alignment; b, i, u, at, img and video give their spans. Other tags go to the tag handler.
 */
public class HtmlToSpannedConverter extends DefaultHandler {

    public String source;
    public XMLReader reader;
    public SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    public Html.ImageGetter imageGetter;
    public Html.TagHandler tagHandler;

    // For each open element: the span it gives (or null), where its text starts, and whether it went to the tag handler.
    private final Deque<Object[]> open = new ArrayDeque<>();
    private boolean endsWithParagraph;

    public HtmlToSpannedConverter(String source, Html.ImageGetter imageGetter, Html.TagHandler tagHandler, Parser parser, int flags) {
        this.source = source;
        this.imageGetter = imageGetter;
        this.tagHandler = tagHandler;
        this.reader = parser;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        SpannableStringBuilder text = spannableStringBuilder;
        String tag = localName.toLowerCase();
        Object span = null;
        if (tag.equals("b") || tag.equals("strong")) {
            span = new StyleSpan(Typeface.BOLD);
        } else if (tag.equals("i") || tag.equals("em")) {
            span = new StyleSpan(Typeface.ITALIC);
        } else if (tag.equals("u")) {
            span = new UnderlineSpan();
        } else if (tag.equals("at")) {
            span = new AtSpan(new AtItem(attributes.getValue("name"), Integer.parseInt(attributes.getValue("color"))));
        } else if (tag.equals("p") || tag.equals("div")) {
            String style = attributes.getValue("style");
            if (style != null && style.contains("text-align")) {
                span = new AlignmentSpan.Standard(style.contains("center") ? Layout.Alignment.ALIGN_CENTER
                        : style.contains("end") ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL);
            }
        } else if (tag.equals("br")) {
            text.append('\n');
        } else if (tag.equals("img")) {
            String src = attributes.getValue("src");
            Drawable drawable = imageGetter.getDrawable(src);
            if (drawable == null) {
                // Like android.text.Html: an image that cannot be read shows as a placeholder.
                drawable = new ColorDrawable(Color.LTGRAY);
                drawable.setBounds(0, 0, 48, 48);
            }
            text.append("\uFFFC");
            text.setSpan(new AreImageSpan(drawable, src), text.length() - 1, text.length(), 33);
        } else if (tag.equals("video")) {
            String path = attributes.getValue("src");
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(path, 1);
            text.append("\u200b");
            text.setSpan(new VideoSpan(AreHtml.context, thumbnail, path, attributes.getValue("data-url")),
                    text.length() - 1, text.length(), 33);
        } else {
            tagHandler.handleTag(true, tag, text, reader);
            open.push(new Object[]{null, text.length(), true});
            return;
        }
        open.push(new Object[]{span, text.length(), false});
        endsWithParagraph = false;
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        SpannableStringBuilder text = spannableStringBuilder;
        String tag = localName.toLowerCase();
        Object[] element = open.pop();
        int start = (Integer) element[1];
        boolean paragraph = tag.equals("p") || tag.equals("div");
        if (paragraph) text.append('\n');
        if ((Boolean) element[2]) {
            tagHandler.handleTag(false, tag, text, reader);
        } else if (element[0] != null && text.length() > start) {
            // A b, i or u run that goes on right after the same style continues that span.
            for (Object before : text.getSpans(start, start, element[0].getClass())) {
                if (text.getSpanEnd(before) == start && (element[0] instanceof UnderlineSpan
                        || element[0] instanceof StyleSpan && ((StyleSpan) before).getStyle() == ((StyleSpan) element[0]).getStyle())) {
                    start = text.getSpanStart(before);
                    text.removeSpan(before);
                }
            }
            text.setSpan(element[0], start, text.length(), 33);
        }
        endsWithParagraph = paragraph || endsWithParagraph;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        for (int i = start; i < start + length; i++) {
            if (ch[i] != '\n' && ch[i] != '\r') {
                spannableStringBuilder.append(ch[i]);
                endsWithParagraph = false;
            }
        }
    }

    @Override
    public void endDocument() {
        // The last paragraph's newline is not part of the text.
        SpannableStringBuilder text = spannableStringBuilder;
        if (endsWithParagraph && text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text.delete(text.length() - 1, text.length());
        }
    }
}
