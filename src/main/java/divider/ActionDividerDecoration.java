/*
 * Draws divider lines under list rows: getItemOffsets reserves thickness pixels below each row but
 * the last, and onDraw paints a rectangle of that height into the same gap, inset from the leading
 * edge.
 */
package divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the thickness (a dimension resource) and colour between the rows of a vertical
 * list, inset at the start by the inset (another dimension resource).
 */
public class ActionDividerDecoration extends RecyclerView.ItemDecoration {
    public final int thickness;
    public final int inset;
    public final DividerStyle style;
    private final Paint paint = new Paint();

    public ActionDividerDecoration(Context context, int thicknessId, int insetId, int color, DividerStyle style) {
        this.thickness = context.getResources().getDimensionPixelSize(thicknessId);
        this.inset = context.getResources().getDimensionPixelOffset(insetId);
        this.style = style;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows without an adapter position and the last row get no gap; with 5 items, positions 0
        // to 3 get thickness pixels below them and position 4 gets none.
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1 ? thickness : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // The inset sits on the start side: it shifts the left end in left-to-right layouts and
        // the right end in right-to-left ones.
        int left = parent.getPaddingLeft() + (rtl ? 0 : inset);
        int right = parent.getWidth() - parent.getPaddingRight() - (rtl ? inset : 0);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This skip mirrors the offsets, so a line is painted only where a gap was reserved.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            int top = child.getBottom();
            canvas.drawRect(left, top, right, top + thickness, paint);
        }
    }
}
