/*
 * Shows each ColorTheme as a swatch in an item_theme row and forwards taps to listener. A colour
 * theme's value is parsed as a colour string and painted as the swatch background. Any other
 * theme's value is looked up by name as a drawable in the app's package.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.studynotesmaker.R;

import java.util.ArrayList;

import model.ColorTheme;

/** Swatches of the note themes: a colour, or a wallpaper drawable by name. A tap reaches listener. */
public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, ColorTheme obj, int pos);
    }

    public OnItemClickListener listener;
    public Context context;
    public ArrayList<ColorTheme> themes;

    public ThemeAdapter(Context context, ArrayList<ColorTheme> themes) {
        this.context = context;
        this.themes = themes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ColorTheme theme = themes.get(position);
        ImageView swatch = holder.itemView.findViewById(R.id.image);
        if (theme.isColor) {
            // Clears a wallpaper drawable left by an earlier bind of this recycled row; otherwise
            // it would cover the colour.
            swatch.setImageDrawable(null);
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". A value it cannot
            // parse throws IllegalArgumentException during the bind.
            swatch.setBackgroundColor(Color.parseColor(theme.value));
        } else {
            // getIdentifier searches by name at bind time and returns 0 when no drawable has that
            // name.
            swatch.setImageResource(context.getResources().getIdentifier(theme.value, "drawable", context.getPackageName()));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, not taken from the bind.
                    listener.onItemClick(v, theme, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }
}
