package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.s_2;
import androidx.recyclerview.widget.t_2;
import androidx.recyclerview.widget.u_2;

/**
 * Snap helper whose position and distance logic works only with LinearLayoutManager.
 */
public class SnapToCenterHelper extends q_2 {

    public u_2 verticalHelper;
    public u_2 horizontalHelper;

    @Override
    public int[] b(RecyclerView.m_2 layoutManager, View targetView) {
        // out[0] is the horizontal offset and out[1] the vertical one. Each axis helper is created
        // lazily and cached, and an axis whose check fails gets 0.
        int[] out = new int[2];
        if (layoutManager.e()) {
            if (horizontalHelper == null) {
                horizontalHelper = new s_2(layoutManager);
            }

            out[0] = horizontalHelper.e(targetView) - horizontalHelper.k();
        } else {
            out[0] = 0;
        }

        if (layoutManager.f()) {
            if (verticalHelper == null) {
                verticalHelper = new t_2(layoutManager);
            }

            out[1] = verticalHelper.e(targetView) - verticalHelper.k();
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View d(RecyclerView.m_2 layoutManager) {
        // Other layout managers use the parent's behaviour.
        if (layoutManager instanceof LinearLayoutManager) {
            u_2 helper;
            if (layoutManager.e()) {
                if (horizontalHelper == null) {
                    horizontalHelper = new s_2(layoutManager);
                }
                helper = horizontalHelper;
            } else {
                if (verticalHelper == null) {
                    verticalHelper = new t_2(layoutManager);
                }
                helper = verticalHelper;
            }
            return findSnapViewFor(layoutManager, helper);
        }

        return super.d(layoutManager);
    }


    /**
     * Returns null when firstChild is NO_POSITION or V0() is the last index, I() - 1.
     */
    public final View findSnapViewFor(RecyclerView.m_2 layoutManager, u_2 helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstChild = linearLayoutManager.U0();

            boolean isLastItem = linearLayoutManager.V0() == layoutManager.I() - 1;
            if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }

            View child = layoutManager.s(firstChild);
            int visibleWidth = (int) helper.b(child);
            int halfVisibileWidth = (int) (helper.c(child) / 2);

            // Example: with halfVisibileWidth 50, a visibleWidth of 60 picks the first child, and
            // 40 picks the child at firstChild + 1.
            if ( visibleWidth >= halfVisibileWidth && visibleWidth > 0 ) {
                return child;
            } else {

                if (linearLayoutManager.V0() == layoutManager.I() - 1) {
                    //  Scroll Ended
                    return null;
                }
                return layoutManager.s(firstChild + 1 );

            }
        } else {
            return super.d(layoutManager);
        }
    }

    @Override
    public void a(RecyclerView recyclerView) {
        super.a(recyclerView);

        // super.a runs before this check, so a null view only skips adding the scroll listener.
        if (recyclerView == null) {
            return;
        }

        recyclerView.h(new RecyclerView.q_2() {
            @Override
            public void b(RecyclerView recyclerView, int dx, int dy) {

                RecyclerView.m_2 layoutManager = recyclerView.getLayoutManager();
                View centerView = SnapToCenterHelper.this.d(layoutManager);

                if (centerView == null) {
                    return;
                }


            }
        });
    }
}
