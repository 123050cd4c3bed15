/*
 * Gives each share item in a horizontal row its margins: edgeSpacing before the first item and
 * after the last, and itemSpacing after every other item.
 */
package share.panel2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration
{
	public final int itemSpacing;
	public final int edgeSpacing;

	public ItemSpacingDecoration(int itemSpacing, int edgeSpacing)
	{
		this.itemSpacing = itemSpacing;
		this.edgeSpacing = edgeSpacing;
	}

	@Override
	public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state)
	{
		Object tag = view.getTag();
		// Only views whose tag is a ShareItemViewHolder get offsets, and that tag is set when an
		// item is bound; other views keep zero offsets.
		if (!(tag instanceof ShareItemViewHolder)) {
			return;
		}

		ShareItemViewHolder viewHolder = (ShareItemViewHolder) tag;
		int index = viewHolder.getLayoutPosition();

		if (index == 0) {
			rect.left = edgeSpacing;
		}

		// With three items, edge 16 and spacing 10, the right offsets are 10, 10 and 16; a single
		// item gets 16 on both sides.
		if (index == state.getItemCount() - 1) {
			rect.right = edgeSpacing;
		}
		else {
			rect.right = itemSpacing;
		}
	}
}
