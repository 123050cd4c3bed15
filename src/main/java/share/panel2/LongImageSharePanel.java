/*
 * Variant of the share panel that stretches the dialog to full screen and shows the share
 * content's image above the rows, when there is one. The base onCreate calls bindViews before
 * buildRows, so the image view exists by the time the bitmap is set.
 */
package share.panel2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.share2.BitmapUtils;

import com.renvenia.android.h.intelligence.R;

public final class LongImageSharePanel extends SharePanelDialog
{
	public Bitmap bitmap;
	public ImageView longImageView;
	
	public LongImageSharePanel(Activity activity)
	{
		super(activity);
	}

	@Override
	public void bindViews()
	{
		super.bindViews();
		
		// Needs initPanel to have supplied content first; a null image keeps the normal
		// bottom-sheet layout.
		bitmap = content.getShareContent().getImage();
		if (bitmap != null) {
			if (window != null) {
				// -1 is MATCH_PARENT for both width and height.
				window.setLayout(-1, -1);
			}
			
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
			layoutParams.height = -1;
			rootView.setLayoutParams(layoutParams);
			
			ViewStub viewStub = (ViewStub) findViewById(R.id.long_image_layout);
			View layoutView = viewStub.inflate();
			
			longImageView = (ImageView) layoutView.findViewById(R.id.long_image_view);
		}
	}

	@Override
	public void buildRows()
	{
		super.buildRows();
		
		if (bitmap != null) {
			longImageView.setImageBitmap(BitmapUtils.compressBitmap(bitmap));
		}
	}	
}
