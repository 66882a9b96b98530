package lists;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a vertical list of cards: an edge margin (a dimension resource) at the sides, above
 * the first card and below the last, and a smaller spacing (another dimension resource) between
 * the cards.
 */
public final class ReferralItemSpacing extends RecyclerView.ItemDecoration {
    public final int edge;
    public final int spacing;

    public ReferralItemSpacing(Resources resources, int edgeRes, int spacingRes) {
        // getDimension is cut to an int, so 16.7 px becomes 16.
        this.edge = (int) resources.getDimension(edgeRes);
        this.spacing = (int) resources.getDimension(spacingRes);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A row that is being removed has no position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        rect.left = edge;
        rect.right = edge;
        // With 3 cards, edge 16 and spacing 8, the tops are 16, 8, 8 and the last card's bottom is
        // 16.
        rect.top = position == 0 ? edge : spacing;
        rect.bottom = position == state.getItemCount() - 1 ? edge : 0;
    }
}
