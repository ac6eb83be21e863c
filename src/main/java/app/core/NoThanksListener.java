package app.core;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Sets dontshowagain only when an editor exists and dontShowAgain is true. RateDialog passes
 * false, so there this button only dismisses the dialog.
 */
public class NoThanksListener implements View.OnClickListener{
    public final SharedPreferences.Editor editor;
    public final boolean dontShowAgain;
    public final Dialog dialog;

    public NoThanksListener(SharedPreferences.Editor editor, boolean dontShowAgain, Dialog dialog) {
        this.editor = editor;
        this.dontShowAgain = dontShowAgain;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (editor != null && dontShowAgain) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialog.dismiss();
    }
}
