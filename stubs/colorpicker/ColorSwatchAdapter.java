// Stand-in for the swatch grid adapter of the colour picker library (not served by any registry).
package colorpicker;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import units.DensityUtils;

/**
 * One round swatch per colour; a tap selects it. With a colour listener (fast choose) the tap also
 * hands the swatch to the listener and closes the dialog.
 */
public class ColorSwatchAdapter extends RecyclerView.Adapter<ColorSwatchAdapter.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }

    public List<ColorSwatch> colors;
    public ColorPickerBuilder.ColorListener colorListener;
    public WeakReference<ColorPickerDialog> dialogRef;
    public int marginLeft = 12, marginTop = 12, marginRight = 12, marginBottom = 12, buttonBackground;
    public int selectedPosition = -1;

    public ColorSwatchAdapter(List<ColorSwatch> colors) {
        this.colors = colors;
    }

    public ColorSwatchAdapter(List<ColorSwatch> colors, ColorPickerBuilder.ColorListener colorListener,
                              WeakReference<ColorPickerDialog> dialogRef) {
        this(colors);
        this.colorListener = colorListener;
        this.dialogRef = dialogRef;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = DensityUtils.dpToPx(36, parent.getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        View view = new View(parent.getContext());
        view.setLayoutParams(params);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ColorSwatch swatch = colors.get(position);
        if (buttonBackground != 0) {
            holder.itemView.setBackgroundResource(buttonBackground);
            holder.itemView.getBackground().mutate().setTint(swatch.color);
        } else {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(swatch.color);
            holder.itemView.setBackground(circle);
        }
        // The selected swatch shows smaller.
        holder.itemView.setScaleX(swatch.selected ? 0.75f : 1f);
        holder.itemView.setScaleY(swatch.selected ? 0.75f : 1f);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (selectedPosition >= 0 && selectedPosition < colors.size()) {
                colors.get(selectedPosition).selected = false;
                notifyItemChanged(selectedPosition);
            }
            colors.get(at).selected = true;
            selectedPosition = at;
            notifyItemChanged(at);
            if (colorListener != null) {
                colorListener.onColorPicked(colors.get(at));
                ColorPickerDialog dialog = dialogRef.get();
                if (dialog != null) dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
