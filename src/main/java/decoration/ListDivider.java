/*
 * Draws a line below each visible row except the last, and only when the orientation is vertical;
 * other orientations draw nothing.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.studynotesmaker.R;

/** A one-pixel line between the rows of a vertical list. */
public class ListDivider extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint();
    public final int orientation;

    public ListDivider(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(context.getResources().getColor(R.color.grey_10));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (orientation != RecyclerView.VERTICAL) {
            return;
        }
        // Stopping at the child count minus one leaves no line under the last visible child.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // The rect is one pixel tall at the child's bottom edge and spans the list's width
            // inside its side padding.
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
        }
    }
}
