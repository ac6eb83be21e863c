// Stand-in for the editable text of the conqr rich text editor library (not served by any registry).
package com.conqr.are;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;

import atstrategy.AtStrategy;

/** The editor's text; a mention strategy set here may take picked mentions over. */
public class AREditText extends EditText {

    public AtStrategy atStrategy;

    public AREditText(Context context) {
        super(context);
        setGravity(Gravity.TOP | Gravity.START);
    }

    public AtStrategy getAtStrategy() {
        return atStrategy;
    }
}
