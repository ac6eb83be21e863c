/*
 * Lists notes in two view types. A placeholder note (type 1) gets a bare View with no children.
 * Any other note (type 0) gets an item_note row with its title and type. The row, its delete
 * control and its move control all share one click listener, so onItemClickListener must tell them
 * apart by the view it receives. The list is held by reference and changed by its owner.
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

import model.Note;

/**
 * Lists notes and folders. A row's own click, its delete control and its move control reach
 * onItemClickListener with the view tagged "view_note", "delete_note" or "move_note". A
 * placeholder note gets an empty row.
 */
public class NotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Note obj, int pos);
    }

    public OnItemClickListener onItemClickListener;
    public ArrayList<Note> notes;
    public Context context;

    public NotesAdapter(ArrayList<Note> notes, Context context) {
        this.notes = notes;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The value 1 must match the check in onCreateViewHolder. Otherwise a placeholder would
        // get an item_note row, or a real note an empty View.
        return notes.get(position).isPlaceholder ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This View has no children, which is why onBindViewHolder returns early for placeholders:
        // findViewById would find nothing to fill.
        View view = viewType == 1 ? new View(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Note note = notes.get(position);
        if (note.isPlaceholder) {
            return;
        }
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.title)).setText(note.title);
        ((TextView) row.findViewById(R.id.type)).setText(note.type.replace('_', ' '));
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it reflects rows inserted or removed
                    // after binding.
                    onItemClickListener.onItemClick(v, note, holder.getAdapterPosition());
                }
            }
        };
        row.setOnClickListener(click);
        row.findViewById(R.id.bt_delete).setOnClickListener(click);
        row.findViewById(R.id.bt_move).setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
