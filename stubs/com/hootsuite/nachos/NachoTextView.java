// Stand-in for the chip text field of the Nachos library (com.hootsuite.nachos; not served by any registry).
package com.hootsuite.nachos;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An editable text whose typed text becomes a chip when a terminator character is typed. */
public class NachoTextView extends EditText implements TextWatcher {

    /** Marks a chip's text. */
    public static class Chip extends BackgroundColorSpan {
        public Chip() {
            super(Color.LTGRAY);
        }
    }

    private final Map<Character, Integer> terminators = new HashMap<>();
    private boolean chipping;

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    /** The stand-in has one behaviour: the text before the terminator becomes a chip. */
    public void addChipTerminator(char terminator, int behavior) {
        terminators.put(terminator, behavior);
    }

    public List<String> getChipValues() {
        Editable text = getText();
        Chip[] chips = text.getSpans(0, text.length(), Chip.class);
        Arrays.sort(chips, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        List<String> values = new ArrayList<>();
        for (Chip chip : chips) values.add(text.subSequence(text.getSpanStart(chip), text.getSpanEnd(chip)).toString());
        return values;
    }

    public void setText(List<String> values) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (String value : values) {
            text.append(value);
            text.setSpan(new Chip(), text.length() - value.length(), text.length(), 33);
            text.append(' ');
        }
        setText(text);
        setSelection(text.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (chipping) return;
        chipping = true;
        for (int i = 0; i < s.length(); i++) {
            if (!terminators.containsKey(s.charAt(i))) continue;
            // The chip is the trimmed text between the last chip before the terminator and the terminator.
            int start = 0, end = i;
            for (Chip chip : s.getSpans(0, i, Chip.class)) start = Math.max(start, s.getSpanEnd(chip));
            while (start < end && Character.isWhitespace(s.charAt(start))) start++;
            while (end > start && Character.isWhitespace(s.charAt(end - 1))) end--;
            s.replace(i, i + 1, " ");
            if (start < end) s.setSpan(new Chip(), start, end, 33);
        }
        chipping = false;
    }
}
