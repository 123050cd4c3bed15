/*
 * Feeds one row of share items to a RecyclerView and reports taps to the panel callback. It keeps
 * its own copy of the item list. Binding fills each item view from resource ids, or else from a
 * URL or a string. It also tags each view with its holder, which the click listener and
 * ItemSpacingDecoration read to find the position.
 */
package share.panel2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import share.ShareController;
import ui.click.OnSingleClickListener;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.panel.IPanelItem;
import com.ss.android.share.base.api.panel.PanelContent;
import com.ss.android.share.base.impl.ui.panel.ISharePanel;

import java.util.ArrayList;
import java.util.List;

public final class ShareItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public final Context context;
	public final LayoutInflater inflater;
	public final ISharePanel.ISharePanelCallback callback;
	public ShareContent shareContent;
	public final List<IPanelItem> items;

	/**
	 * One listener is shared by every item view. It finds the tapped item from the holder tag
	 * instead of capturing a position.
	 */
	public final OnSingleClickListener clickListener = new OnSingleClickListener() {
		
		@Override
		public void onSingleClick(View view)
		{
			Object tag = view.getTag();
			if (!(tag instanceof ShareItemViewHolder)) return;

			// getAdapterPosition returns -1 while a holder is being removed, so the bounds check
			// then passes a null item to the callback.
			int position = ((ShareItemViewHolder) tag).getAdapterPosition();
			IPanelItem item = ((position >= 0) && (position < items.size())) ? items.get(position) : null;

			if (callback != null) callback.onClick(view, true, item);
		}
	};
	
	public ShareItemAdapter(Context context, List<IPanelItem> items, PanelContent content, ISharePanel.ISharePanelCallback callback)
	{
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = new ArrayList<>();

		context.getResources();
		// Because the items are copied, later changes to the caller's list don't reach the
		// adapter.
		if (!items.isEmpty()) this.items.addAll(items);

		ShareContent.Builder builder;
		if (shareContent == null) {
			builder = new ShareContent.Builder();
			shareContent = builder.build();
		}

		shareContent = content.getShareContent();
		List<Object> shareLogParams = new ArrayList<>();

		this.callback = callback;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = this.inflater;
		View view = inflater.inflate(R.layout.share_sdk_detail_more_item, parent, false);
		view.setOnClickListener(clickListener);
		return new ShareItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		final ShareItemViewHolder viewHolder = (ShareItemViewHolder) holder;
		IPanelItem item = ((position >= 0) && (position < items.size())) ? items.get(position) : null;

		if (item != null) {
			// A non-zero icon resource wins over an icon URL. The URL is fetched through
			// ShareController and applied later by ThumbnailLoadCallback on the main thread.
			if (item.getIconId() != 0) {
				Context context = this.context;
				int iconId = item.getIconId();
				viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(context, iconId));
			}
			else if (!TextUtils.isEmpty(item.getIconUrl())) {
				String iconUrl = item.getIconUrl();
				ShareController.InstanceHolder.INSTANCE.loadBitmap(iconUrl, new ThumbnailLoadCallback(viewHolder));
			}
			
			// In the same way, a positive text resource takes precedence over the plain string.
			if (item.getTextId() > 0) {
				viewHolder.title.setText(item.getTextId());
			}
			else if (!TextUtils.isEmpty(item.getTextStr())) {
				viewHolder.title.setText(item.getTextStr());
			}
			
			viewHolder.itemView.setTag(viewHolder);
			viewHolder.itemView.setAlpha(1.0F);
			// The item receives its container, icon and title views only after they have been
			// filled and tagged.
			item.setItemView(viewHolder.itemView, viewHolder.icon, viewHolder.title);
		}
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}
}
