/*
 * ItemTouchHelper callback for RecyclerView items. b picks drag and swipe flags from the layout
 * manager's type and its p value. e fades swiped items, raises an actively moved item above its
 * siblings and applies dX and dY as translation. a undoes the raise and the translation. e and a
 * share state through the item_touch_helper_previous_elevation tag on each item view: e stores the
 * earlier value there once, and a restores it and clears the tag.
 */
package touch.drag;

import android.view.View;

import androidx.core.view.f0_2;
import androidx.core.view.r0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t_2;

import com.renvenia.android.h.intelligence.R;

import java.util.WeakHashMap;

public final class DragTouchCallback extends ItemTouchHelper.Callback {

    public boolean isDragEnabled;

    public boolean isSwipeEnabled;

    @Override
    public final int b(final RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Grid items drag in all four directions and swipe across the orientation.
            if (((LinearLayoutManager) layoutManager).p == LinearLayoutManager.HORIZONTAL) {
                return ItemTouchHelper.Callback.makeMovementFlags(
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT |
                        ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN
                );
            }
            return ItemTouchHelper.Callback.makeMovementFlags(
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT |
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
            );
        }

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayout = (LinearLayoutManager) layoutManager;

            final int dragFlags;
            final int swipeFlags;
            if (linearLayout.p == LinearLayoutManager.HORIZONTAL) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }

            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }

        return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
    }

    @Override
    public final void e(
        final RecyclerView recyclerView,
        final RecyclerView.ViewHolder viewHolder,
        final float dX,
        final float dY,
        final int actionState,
        final boolean isCurrentlyActive
    ) {
        // The fade applies only in the swipe state; dragging leaves alpha untouched.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            float alpha = 1.0f;

            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayout = (LinearLayoutManager) layoutManager;

                if (linearLayout.p == LinearLayoutManager.VERTICAL) {
                    // Alpha falls with swipe distance. With a width of 400 and dX of -100, alpha
                    // is 1 - 100/400 = 0.75, and a dX of 400 gives 0. The other orientation
                    // measures dY against height in the same way, and managers that are not linear
                    // keep alpha at 1.
                    alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
                } else if (linearLayout.p == LinearLayoutManager.HORIZONTAL) {
                    alpha = 1.0f - Math.abs(dY) / viewHolder.itemView.getHeight();
                }
            }

            viewHolder.itemView.setAlpha(alpha);
        }

        // Only loads t_2; the value is unused.
        int ignored = t_2.a;
        final View itemView = viewHolder.itemView;

        // The null-tag test makes the raise happen once per interaction, because the tag is set
        // below and only a clears it.
        if (isCurrentlyActive
            && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            WeakHashMap<View, r0_2> animatorMap = f0_2.a;
            final float originalElevation = f0_2.i_2.i(itemView);
            // Because the maximum starts at 0, the raised value is at least 1 even when every
            // sibling reads lower.
            float maxElevation = 0f;

            final int childCount = recyclerView.getChildCount();
            for (int index = 0; index < childCount; ++index) {
                View child = recyclerView.getChildAt(index);
                // The item itself is skipped so that its own current value does not feed the
                // maximum.
                if (child != itemView) {
                    WeakHashMap<View, r0_2> childAnimatorMap = f0_2.a;
                    float elevation = f0_2.i_2.i(child);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
            }
            // Siblings reading 2 and 4 give 5, which puts the item above both.
            float translationZ = maxElevation + 1;
            f0_2.i_2.s(itemView, translationZ);
            itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
        }

        // These run on every call, in any action state, so the view always follows dX and dY.
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    @Override
    public final void a(final RecyclerView.ViewHolder viewHolder) {
        // Only loads t_2; the value is unused.
        int ignored = t_2.a;
        final View itemView = viewHolder.itemView;

        final Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        if (originalElevation instanceof Float) {
            WeakHashMap<View, r0_2> animatorMap = f0_2.a;
            f0_2.i_2.s(itemView, (float) originalElevation);
        }

        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0f);
        itemView.setTranslationY(0f);
    }

}
