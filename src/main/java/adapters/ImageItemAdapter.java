/*
 * Shows each ImageItem of a shared list in an item_image row, loading the picture from its uri
 * string. A tap on the whole row goes to listener with the tapped view, the item and the row's
 * current position. The owner changes the list and notifies the adapter.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.studynotesmaker.R;

import java.util.List;

import model.ImageItem;

/** Shows a note's images; a tap on one reaches listener. */
public class ImageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, ImageItem obj, int pos);
    }

    /**
     * Read at tap time; while it is null, taps are ignored.
     */
    public OnItemClickListener listener;
    public Context context;
    public List<ImageItem> images;

    public ImageItemAdapter(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ImageItem image = images.get(position);
        ImageView imageView = holder.itemView.findViewById(R.id.image);
        // The picture is loaded from the uri on every bind, so a recycled row never keeps the
        // previous item's image.
        imageView.setImageURI(Uri.parse(image.uri));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is taken at tap time, not at bind time, so it follows the rows
                    // moved since.
                    listener.onItemClick(v, image, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
