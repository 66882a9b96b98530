package lists;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a list laid out in one line: a space (a dimension resource) between the rows and a
 * margin (another dimension resource) before the first row and after the last, along the list's
 * orientation.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int edge;

    public SpacingDecoration(Resources resources, int spacingRes, int edgeRes) {
        // getDimensionPixelOffset cuts the fraction off.
        this.spacing = resources.getDimensionPixelOffset(spacingRes);
        this.edge = resources.getDimensionPixelOffset(edgeRes);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A row that is being removed has no position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int before = position == 0 ? edge : spacing;
        int after = position == state.getItemCount() - 1 ? edge : 0;
        RecyclerView.LayoutManager layout = parent.getLayoutManager();
        // Only a horizontal LinearLayoutManager uses left and right; every other layout gets top
        // and bottom. With 3 rows, edge 24 and spacing 8, the before offsets are 24, 8, 8 and the
        // after offsets are 0, 0, 24.
        if (layout instanceof LinearLayoutManager && ((LinearLayoutManager) layout).getOrientation() == RecyclerView.HORIZONTAL) {
            rect.left = before;
            rect.right = after;
        } else {
            rect.top = before;
            rect.bottom = after;
        }
    }
}
