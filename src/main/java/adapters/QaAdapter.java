/*
 * Shows each QaPair of a shared list in an item_qa row, filling its keyword and value text views.
 * No click handling is set, so the rows are display only. The owner edits the list and then
 * notifies the adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.studynotesmaker.R;

import java.util.ArrayList;

import model.QaPair;

/** The keyword and value rows of a mnemonic card. */
public class QaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so edits made by the owner show here once a notify method is called.
     */
    public ArrayList<QaPair> pairs;
    public Context context;

    public QaAdapter(ArrayList<QaPair> pairs, Context context) {
        this.pairs = pairs;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qa, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled row shows no text left from another
        // pair.
        QaPair pair = pairs.get(position);
        ((TextView) holder.itemView.findViewById(R.id.keyword)).setText(pair.keyword);
        ((TextView) holder.itemView.findViewById(R.id.value)).setText(pair.value);
    }

    @Override
    public int getItemCount() {
        return pairs.size();
    }
}
