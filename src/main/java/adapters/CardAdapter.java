/*
 * Binds each Card of a shared list to an item_card row. The row shows the card's question and
 * either its answer or its keywords and values. The list is held by reference, so the owner edits
 * it and then calls notifyDataSetChanged. Delete taps go to actionListener, which is read when the
 * tap happens.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.studynotesmaker.R;

import java.util.List;

import model.Card;

/** The cards being made in an editor, each with a delete control that reaches actionListener. */
public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnActionListener {
        void onDelete(Card card, int pos);
    }

    /**
     * Read at tap time, so it can be assigned after the adapter is attached. While it is null,
     * delete taps do nothing.
     */
    public OnActionListener actionListener;
    public List<Card> cards;
    public Context context;

    public CardAdapter(List<Card> cards, Context context) {
        this.cards = cards;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Card card = cards.get(position);
        ((TextView) holder.itemView.findViewById(R.id.questionText)).setText(card.question);
        // A card with a null answer shows its keywords on one line and its values on the next. For
        // example, keywords [A, B] and values [1, 2] give "A, B\n1, 2".
        String detail = card.answer != null ? card.answer
                : TextUtils.join(", ", card.keywords) + "\n" + TextUtils.join(", ", card.values);
        ((TextView) holder.itemView.findViewById(R.id.description)).setText(detail);
        holder.itemView.findViewById(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // getAdapterPosition is read at tap time instead of the bound position, since
                    // rows may have shifted after a delete. It can be NO_POSITION (-1) while the
                    // row is being removed.
                    actionListener.onDelete(card, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
