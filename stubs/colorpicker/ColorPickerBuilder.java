// Stand-in for the builder of the colour picker library (not served by any registry).
package colorpicker;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import units.DensityUtils;

/**
 * Holds the picker's options and builds its views: a title (id R.id.title), a grid of swatches and a
 * row with the cancel and confirm buttons. The caller fills the grid and shows the dialog.
 */
public class ColorPickerBuilder {

    public interface ColorListener {
        void onColorPicked(ColorSwatch colorSwatch);
    }

    public WeakReference<Activity> activityRef;
    public WeakReference<ColorPickerDialog> dialogRef;
    public View rootView, buttonsLayout;
    public RecyclerView recyclerView;
    public Button negativeButton, positiveButton;
    public String title, negativeText, positiveText;
    public boolean fastChooseEnabled;
    public ColorListener colorListener;
    public int columns = 5, selectedColor, marginLeft, marginTop, marginRight, marginBottom, buttonBackground;
    public ArrayList<ColorSwatch> colors;
    public TypedArray colorArray;
    public ColorSwatchAdapter adapter;

    public ColorPickerBuilder(Activity activity) {
        activityRef = new WeakReference<>(activity);
        int padding = DensityUtils.dpToPx(16, activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        AppCompatTextView titleView = new AppCompatTextView(activity);
        titleView.setId(androidx.appcompat.R.id.title);
        root.addView(titleView);
        recyclerView = new RecyclerView(activity);
        root.addView(recyclerView);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        negativeButton = new Button(activity);
        positiveButton = new Button(activity);
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        root.addView(buttons);
        rootView = root;
        buttonsLayout = buttons;
        negativeText = activity.getString(android.R.string.cancel);
        positiveText = activity.getString(android.R.string.ok);
    }

    /** Applies the options set so far: with fast choose on, a swatch tap picks, so the buttons are hidden. */
    public void setup() {
        buttonsLayout.setVisibility(fastChooseEnabled ? View.GONE : View.VISIBLE);
    }
}
