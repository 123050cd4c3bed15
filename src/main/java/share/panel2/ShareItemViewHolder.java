/*
 * Holds one share item's view together with its icon and title children, looked up once by id so
 * that binding doesn't search the layout again.
 */
package share.panel2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.android.h.intelligence.R;

public final class ShareItemViewHolder extends RecyclerView.ViewHolder
{
	public final ImageView icon;
	public final TextView title;

	public ShareItemViewHolder(View view)
	{
		super(view);
		icon = (ImageView) view.findViewById(R.id.icon);
		title = (TextView) view.findViewById(R.id.text);
	}
}
