// Stand-in for the AREditor view of the conqr rich text editor library (not served by any registry).
package com.conqr.are;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.graphics.Typeface;
import android.text.Layout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.conqr.are.spans.AreImageSpan;
import com.conqr.are.styles.toolbar.ARE_Toolbar;

import arespans.AtSpan;
import arespans.VideoSpan;

import java.util.ArrayList;
import java.util.List;

/** Lays out the toolbar and a scroll view around the editable text, and writes that text as HTML. */
public class AREditor extends LinearLayout {

    public enum ToolbarAlignment { TOP, BOTTOM }

    public enum ExpandMode { FULL, MIN }

    public Context context;
    public ARE_Toolbar toolbar;
    public AREditText editText;
    public NestedScrollView scrollView;
    public boolean darkTheme, hideToolbar, useEmoji;
    public ToolbarAlignment toolbarAlignment = ToolbarAlignment.TOP;
    public ExpandMode expandMode = ExpandMode.FULL;

    public AREditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        editText = new AREditText(context);
    }

    /** Puts the toolbar (unless a layout already holds it) and the scroll view with the text in place. */
    public void layoutViews() {
        scrollView.addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutParams scrollParams = expandMode == ExpandMode.FULL
                ? new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1) : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(scrollView, scrollParams);
        if (toolbar.getParent() == null) {
            addView(toolbar, toolbarAlignment == ToolbarAlignment.TOP ? 0 : 1);
        }
        toolbar.setVisibility(hideToolbar ? GONE : VISIBLE);
        toolbar.setEditText(editText);
    }

    public AREditText getARE() {
        return editText;
    }

    /** One <p> per line, with its alignment, holding b, i, u, at, img and video elements. */
    public String getHtml() {
        Editable text = editText.getEditableText();
        StringBuilder out = new StringBuilder();
        int start = 0;
        while (true) {
            int end = TextUtils.indexOf(text, '\n', start);
            if (end < 0) end = text.length();
            out.append("<p");
            for (AlignmentSpan span : text.getSpans(start, end, AlignmentSpan.class)) {
                if (text.getSpanStart(span) <= start && text.getSpanEnd(span) > start) {
                    Layout.Alignment alignment = span.getAlignment();
                    out.append(" style=\"text-align:").append(alignment == Layout.Alignment.ALIGN_CENTER ? "center"
                            : alignment == Layout.Alignment.ALIGN_OPPOSITE ? "end" : "start").append(";\"");
                    break;
                }
            }
            out.append(">");
            writeLine(out, text, start, end);
            out.append("</p>");
            if (end == text.length()) break;
            start = end + 1;
        }
        return out.toString();
    }

    private static void writeLine(StringBuilder out, Editable text, int start, int end) {
        List<String> open = new ArrayList<>();
        int next;
        for (int i = start; i < end; i = next) {
            next = text.nextSpanTransition(i, end, CharacterStyle.class);
            List<String> active = new ArrayList<>();
            Object media = null;
            for (CharacterStyle span : text.getSpans(i, next, CharacterStyle.class)) {
                if (text.getSpanStart(span) > i || text.getSpanEnd(span) < next) continue;
                if (span instanceof VideoSpan || span instanceof AreImageSpan) media = span;
                String tag = openTag(span);
                if (tag != null && !active.contains(tag)) active.add(tag);
            }
            // Close from the first open tag that no longer applies, then open what is missing.
            int keep = 0;
            while (keep < open.size() && active.contains(open.get(keep))) keep++;
            for (int k = open.size() - 1; k >= keep; k--) out.append("</").append(name(open.remove(k))).append(">");
            for (String tag : active) {
                if (!open.contains(tag)) {
                    out.append("<").append(tag).append(">");
                    open.add(tag);
                }
            }
            if (media instanceof VideoSpan) {
                VideoSpan video = (VideoSpan) media;
                out.append("<video src=\"").append(TextUtils.htmlEncode(String.valueOf(video.videoPath)))
                        .append("\" data-url=\"").append(TextUtils.htmlEncode(String.valueOf(video.videoUrl))).append("\"></video>");
            } else if (media != null) {
                out.append("<img src=\"").append(TextUtils.htmlEncode(((AreImageSpan) media).getSource())).append("\">");
            } else {
                out.append(TextUtils.htmlEncode(text.subSequence(i, next).toString()));
            }
        }
        for (int k = open.size() - 1; k >= 0; k--) out.append("</").append(name(open.get(k))).append(">");
    }

    private static String openTag(CharacterStyle span) {
        if (span instanceof AtSpan) {
            AtSpan at = (AtSpan) span;
            return "at name=\"" + TextUtils.htmlEncode(at.item.name) + "\" color=\"" + at.item.color + "\"";
        }
        if (span instanceof UnderlineSpan) return "u";
        if (span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD) return "b";
        if (span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC) return "i";
        return null;
    }

    private static String name(String tag) {
        int space = tag.indexOf(' ');
        return space < 0 ? tag : tag.substring(0, space);
    }
}
