// Stand-in for the confirm button listener of the colour picker library (not served by any registry).
package colorpicker;

import android.app.Dialog;
import android.view.View;

/** Hands the selected swatch, if any, to the colour listener and closes the picker. */
public class ColorPickerConfirmListener implements View.OnClickListener {

    public ColorPickerBuilder builder;

    public ColorPickerConfirmListener(ColorPickerBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        int position = builder.adapter.selectedPosition;
        if (builder.colorListener != null && position >= 0) builder.colorListener.onColorPicked(builder.adapter.colors.get(position));
        Dialog dialog = builder.dialogRef.get();
        if (dialog != null) dialog.dismiss();
    }
}
