// Stand-in for the toolbar of the conqr rich text editor library (not served by any registry).
package com.conqr.are.styles.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.conqr.are.AREditText;
import com.conqr.are.activities.AtPickerActivity;

import arestyles.AtStyle;
import arestyles.ImageStyle;
import arestyles.VideoStyle;
import areutils.TextMonitor;

/**
 * Bold, italic and underline toggles (applied to the selection, and by TextMonitor to typed text),
 * and buttons starting the picks the activity answers: 1 an image, 2 a mention, 3 a video.
 */
public class ARE_Toolbar extends LinearLayout {

    public Activity activity;
    public View emojiPanel;
    public boolean emojiPanelShown, useEmoji;
    public ImageStyle imageStyle;
    public AtStyle atStyle;
    public VideoStyle videoStyle;
    /** Whether bold (0), italic (1) and underline (2) are on. */
    public final boolean[] checked = new boolean[3];

    public AREditText editText;

    public ARE_Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper) base = ((ContextWrapper) base).getBaseContext();
        activity = (Activity) base;
        String[] labels = {"B", "I", "U"};
        for (int i = 0; i < 3; i++) {
            final int style = i;
            final Button button = new Button(context);
            button.setText(labels[i]);
            button.setTypeface(null, i == 0 ? Typeface.BOLD : i == 1 ? Typeface.ITALIC : Typeface.NORMAL);
            button.setAlpha(0.5f);
            button.setOnClickListener(v -> {
                checked[style] = !checked[style];
                button.setAlpha(checked[style] ? 1f : 0.5f);
                int start = editText.getSelectionStart(), end = editText.getSelectionEnd();
                if (start < end) applyStyle(editText.getEditableText(), style, start, end, checked[style]);
            });
            addView(button);
        }
        addPick(new ImageButton(context), android.R.drawable.ic_menu_gallery, 1);
        Button at = new Button(context);
        at.setText("@");
        addView(at);
        at.setOnClickListener(v -> {
            int position = Math.max(editText.getSelectionEnd(), 0);
            editText.getEditableText().insert(position, "@");
            AtStyle.insertPosition = position + 1;
            activity.startActivityForResult(new Intent(activity, AtPickerActivity.class), 2);
        });
        addPick(new ImageButton(context), android.R.drawable.ic_media_play, 3);
        emojiPanel = new FrameLayout(context);
        emojiPanel.setVisibility(GONE);
        addView(emojiPanel);
    }

    private void addPick(ImageButton button, int icon, int requestCode) {
        button.setImageResource(icon);
        button.setOnClickListener(v -> activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .setType(requestCode == 1 ? "image/*" : "video/*"), requestCode));
        addView(button);
    }

    public void setUseEmoji(boolean useEmoji) {
        this.useEmoji = useEmoji;
    }

    /** Binds the toolbar's styles to the editor's text. */
    public void setEditText(AREditText editText) {
        this.editText = editText;
        imageStyle = new ImageStyle(editText);
        atStyle = new AtStyle(editText);
        videoStyle = new VideoStyle(activity, editText);
        editText.addTextChangedListener(new TextMonitor(this));
    }

    /** Puts style 0 (bold), 1 (italic) or 2 (underline) on [start, end), or takes it off there. */
    public void applyStyle(Editable text, int style, int start, int end, boolean on) {
        for (CharacterStyle span : text.getSpans(0, text.length(), CharacterStyle.class)) {
            int spanStart = text.getSpanStart(span), spanEnd = text.getSpanEnd(span);
            boolean same = style == 2 ? span.getClass() == UnderlineSpan.class
                    : span instanceof StyleSpan && ((StyleSpan) span).getStyle() == (style == 0 ? Typeface.BOLD : Typeface.ITALIC);
            if (!same || spanStart > end || spanEnd < start || (!on && (spanStart == end || spanEnd == start))) continue;
            text.removeSpan(span);
            if (on) {
                start = Math.min(start, spanStart);
                end = Math.max(end, spanEnd);
            } else {
                if (spanStart < start) text.setSpan(newStyle(style), spanStart, start, 33);
                if (spanEnd > end) text.setSpan(newStyle(style), end, spanEnd, 33);
            }
        }
        if (on) text.setSpan(newStyle(style), start, end, 33);
    }

    private static CharacterStyle newStyle(int style) {
        return style == 2 ? new UnderlineSpan() : new StyleSpan(style == 0 ? Typeface.BOLD : Typeface.ITALIC);
    }
}
