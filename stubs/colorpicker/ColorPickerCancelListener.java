// Stand-in for the cancel button listener of the colour picker library (not served by any registry).
package colorpicker;

import android.app.Dialog;
import android.view.View;

/** Closes the picker without a pick. */
public class ColorPickerCancelListener implements View.OnClickListener {

    public ColorPickerBuilder builder;

    public ColorPickerCancelListener(ColorPickerBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = builder.dialogRef.get();
        if (dialog != null) dialog.dismiss();
    }
}
