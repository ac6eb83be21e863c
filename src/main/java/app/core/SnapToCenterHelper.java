/*
 * A LinearSnapHelper variant that lines up the chosen item's start with the list's start padding
 * instead of centring it. findSnapView picks a child through findSnapViewFor, and
 * calculateDistanceToFinalSnap returns how far that child's decorated start lies from the padded
 * start on each scrollable axis. Both orientation helpers are created lazily and reused.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

public class SnapToCenterHelper extends LinearSnapHelper {

    /**
     * Each helper is built on first need from the layout manager passed at that time and then
     * reused.
     */
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }

            // Example: a child whose decorated start is at 40 with 16 px start padding gives a
            // scroll of 24, bringing its start to the padding; a child starting at -10 gives -26.
            out[0] = horizontalHelper.getDecoratedStart(targetView) - horizontalHelper.getStartAfterPadding();
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }

            out[1] = verticalHelper.getDecoratedStart(targetView) - verticalHelper.getStartAfterPadding();
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            OrientationHelper helper;
            // Horizontal scrolling takes precedence; a manager that cannot scroll horizontally
            // uses the vertical helper.
            if (layoutManager.canScrollHorizontally()) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                helper = horizontalHelper;
            } else {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                helper = verticalHelper;
            }
            return findSnapViewFor(layoutManager, helper);
        }

        return super.findSnapView(layoutManager);
    }


    /**
     * Returns null when firstChild is NO_POSITION or the last completely visible item is the last index, getItemCount() - 1.
     */
    public final View findSnapViewFor(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstChild = linearLayoutManager.findFirstVisibleItemPosition();

            boolean isLastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
            if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }

            View child = layoutManager.findViewByPosition(firstChild);
            int visibleWidth = (int) helper.getDecoratedEnd(child);
            int halfVisibileWidth = (int) (helper.getDecoratedMeasurement(child) / 2);

            // Keeps the first child while at least half of it ends past the start edge: a 200 px
            // item ending at 120 is kept (120 >= 100), while one ending at 80 passes the snap to
            // the next position.
            if ( visibleWidth >= halfVisibileWidth && visibleWidth > 0 ) {
                return child;
            } else {

                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    //  Scroll Ended
                    return null;
                }
                // findViewByPosition returns null when no view is laid out for that position.
                return layoutManager.findViewByPosition(firstChild + 1 );

            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);

        // super.attachToRecyclerView runs before this check, so a null view only skips adding the scroll listener.
        if (recyclerView == null) {
            return;
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                View centerView = SnapToCenterHelper.this.findSnapView(layoutManager);

                if (centerView == null) {
                    return;
                }


            }
        });
    }
}
