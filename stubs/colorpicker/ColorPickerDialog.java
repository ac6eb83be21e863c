// Stand-in for the dialog of the colour picker library (not served by any registry).
package colorpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/** A dialog showing the builder's views. */
public class ColorPickerDialog extends Dialog {

    public ColorPickerDialog(Activity activity, View rootView) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rootView);
    }
}
