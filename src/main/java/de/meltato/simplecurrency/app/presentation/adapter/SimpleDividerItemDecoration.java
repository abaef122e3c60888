/*
 * Draws a divider drawable under every child that a RecyclerView currently has laid out. The
 * drawable is loaded once in the constructor, then moved with setBounds and drawn again for each
 * child on every draw pass.
 */
package de.meltato.simplecurrency.app.presentation.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.meltato.simplecurrency.app.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration
{
    private final Drawable dividerDrawable;

    public SimpleDividerItemDecoration(@NonNull Context context) {
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    /**
     * onDrawOver runs after the children are drawn, so the dividers are painted on top of them.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Dividers span the parent's width inside its horizontal padding; for example, a width of
        // 1080 with 16 px padding on each side gives left 16 and right 1064.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starting below the child's bottom margin puts the divider in the gap after the
            // child, and it is as tall as the drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerDrawable.getIntrinsicHeight();

            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(canvas);
        }
    }

}
