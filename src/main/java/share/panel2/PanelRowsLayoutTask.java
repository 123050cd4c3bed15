/*
 * Finishes a share row once it runs from the row's RecyclerView queue. It works out the item gaps
 * from the measured width, attaches the spacing decoration and the adapter, and restyles the
 * panel's cancel button. SharePanelDialog.buildRows posts one task per non-empty row.
 */
package share.panel2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.renvenia.android.h.intelligence.R;

public final class PanelRowsLayoutTask implements Runnable
{
	public final SharePanelDialog panel;
	public final RecyclerView recyclerView;
	public final ShareItemAdapter adapter;
	
	public PanelRowsLayoutTask(SharePanelDialog dialog, RecyclerView rv, ShareItemAdapter t)
	{
		panel = dialog;
		recyclerView = rv; 
		adapter = t;
	}
	
	@Override
	public void run()
	{
		int width = recyclerView.getWidth();
		// Before the first layout the width is still 0, so the shorter screen side recorded by the
		// dialog is used instead.
		if (width == 0) width = panel.screenWidth;
		
		Resources res = panel.resources;
		int padding = res.getDimensionPixelSize(R.dimen.share_sdk_share_rv_padding_new);
		
		// spread the gaps so that four and a half items fit in the row
		float available = width - padding - res.getDimension(R.dimen.share_sdk_share_item_width) * 4.5F;
		// Example: width 1080, padding 32 and item width 200 give 1080 - 32 - 900 = 148, so
		// spacing is 37. A negative result is raised to the minimum below.
		int spacing = (int) (available / 4F);

		int minSpacing = res.getDimensionPixelOffset(R.dimen.share_sdk_share_item_min_space);
		if (padding < minSpacing) padding = minSpacing;
		if (spacing < minSpacing) spacing = minSpacing;
		
		ItemSpacingDecoration l = new ItemSpacingDecoration(spacing, padding);
		recyclerView.addItemDecoration(l);
		recyclerView.setAdapter(adapter);
		panel.cancelButton.setTextColor(ContextCompat.getColorStateList(panel.activity, R.color.share_sdk_ssxinzi1_selector));
		
		SharePanelDialog dialog = panel;
		View v = dialog.cancelButton;
		Drawable drawable = ContextCompat.getDrawable(dialog.activity, R.drawable.share_sdk_share_action_dialog_cancel_btn_bg);
		if (v != null) {
			int paddingL = v.getPaddingLeft();
			int paddingR = v.getPaddingRight();
			int paddingT = v.getPaddingTop();
			int paddingB = v.getPaddingBottom();
			
			// Setting a background drawable can replace the view's padding with the drawable's
			// own, so the saved padding is put back right after.
			v.setBackgroundDrawable(drawable);
			v.setPadding(paddingL, paddingT, paddingR, paddingB);
		}
		if (recyclerView != null){
			adapter.notifyDataSetChanged();
		}
	}

}
