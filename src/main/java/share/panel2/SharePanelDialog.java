/*
 * Bottom-anchored share dialog that lays out one horizontal RecyclerView for each non-empty row of
 * panel items. initPanel must run before the dialog is created, because onCreate reads the
 * activity, rows, content, callback and cancel text it stores. onCreate sizes the window, then
 * calls bindViews and buildRows in that order, and subclasses extend both. Each row's adapter is
 * attached later by a posted PanelRowsLayoutTask, and dismissing reports to the callback.
 */
package share.panel2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.share2.ShareLogger;
import share.ShareController;
import share.dialog.ProgressView;
import share.ui.ProgressDialogView;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.share.base.api.panel.IPanelItem;
import com.ss.android.share.base.api.panel.PanelContent;
import com.ss.android.share.base.impl.ui.panel.BasePanelDialog;
import com.ss.android.share.base.impl.ui.panel.ISharePanel;

import java.util.List;

public class SharePanelDialog extends BasePanelDialog implements ISharePanel
{
	public Resources resources;
	
	public List<List<IPanelItem>> rows;
	public PanelContent content;
	public ISharePanelCallback callback;
	
	public ViewGroup rootView;
	public ViewGroup rowContainer;
	public TextView cancelButton;

	public Window window;
	public String cancelText;
	/**
	 * The shorter display side, which PanelRowsLayoutTask uses as the row width before layout.
	 */
	public int screenWidth;

	public SharePanelDialog(Activity activity)
	{
		super(activity, R.style.share_sdk_detail_more_dlg);
		this.cancelText = "";
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_sdk_base_action_dialog);
		setCanceledOnTouchOutside(true);
		window = getWindow();
		if (window != null) {
			Display display = window.getWindowManager().getDefaultDisplay();
			Point point = new Point();

			display.getSize(point);
			// Taking the minimum keeps the value the same in portrait and landscape; for example,
			// 1080 x 2340 gives 1080 either way.
			this.screenWidth = Math.min(point.x, point.y);
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams attribute = window.getAttributes();
			// The slide animation is set only once the bottom gravity has taken effect.
			if (attribute.gravity == Gravity.BOTTOM) {
				window.setWindowAnimations(R.style.share_sdk_bottom_dialog_animation);
			}
		}

		bindViews();

		buildRows();
	}
	
	public void bindViews()
	{
		rootView = (ViewGroup) this.findViewById(R.id.dialog_root);
		cancelButton = this.findViewById(R.id.cancel_btn);
		rowContainer = (ViewGroup) this.findViewById(R.id.panel_rows);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView)
			{
				// Once the activity is finishing, the button neither dismisses the dialog nor
				// triggers onDismiss.
				if (!SharePanelDialog.this.activity.isFinishing()) {
					SharePanelDialog.this.dismiss();
				}
			}
		});
		// cancelText stays empty unless initPanel received a non-empty one, and in that case the
		// layout's own label is kept.
		if (!TextUtils.isEmpty(this.cancelText)) {
			cancelButton.setText(cancelText);
		}
	}

	public void buildRows()
	{
		if (rows != null && rows.size() != 0) {
			// rowIndex is the next insert position in rowContainer, counting rows and dividers
			// together.
			int rowIndex = 0;
			for (int rowPosition = 0; rowPosition < rows.size(); rowPosition++) {
				List<IPanelItem> list = rows.get(rowPosition);
				RecyclerView recylerView = null;
				if (list != null && list.size() != 0) {
					recylerView = new RecyclerView(activity, null);
					float f = this.activity.getResources().getDisplayMetrics().density;
					// 108dp converted to pixels and rounded: at density 3 this is 324.5, so 324.
					recylerView.setMinimumHeight((int) (108.0F * f + 0.5F));
					recylerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
					recylerView.setHasFixedSize(true);
					
					ShareItemAdapter adapter = new ShareItemAdapter(activity, list, content, callback);
					// The adapter is attached only in the posted task, after the view can have
					// been measured, so the spacing can use the real width.
					recylerView.post(new PanelRowsLayoutTask(this, recylerView, adapter));
				}
				if (recylerView != null) {
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					rowContainer.addView(recylerView, rowIndex, params);
					rowIndex = rowIndex + 1;
					// one-pixel divider between rows
					if (this.rows.size() > 1 && rowPosition != this.rows.size() - 1) {
						View view = new View(activity);
						Activity dialogActivity = this.activity;
						view.setBackgroundColor(ContextCompat.getColor(dialogActivity, R.color.share_sdk_panel_line));
						params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						params.height = 1;
						int targetIndex = rowIndex + 1;
						rowContainer.addView(view, rowIndex, params);
						rowIndex = targetIndex;
					}
				}
			}
		}
	}

	@Override
	public final void initPanel(PanelContent panel, List<List<IPanelItem>> rows, ISharePanelCallback clb)
	{
		// Resources come from the panel's activity, and PanelRowsLayoutTask later reads them from
		// this field.
		this.activity = panel.getActivity();
		this.resources = this.activity.getResources();
		
		this.content = panel;
		if (!TextUtils.isEmpty(panel.getCancelText())) {
			this.cancelText = panel.getCancelText();
		}

		this.rows = rows;
		this.callback = clb;
	}

	@Override
	public final void dismiss()
	{
		// This override is final, so a dismiss through this dialog, including from the cancel
		// button, always ends in onDismiss.
		super.dismiss();

		if (this.callback != null) {
			this.callback.onDismiss();
		}
	}

	public ProgressView progressView;

	@Override
	public final void showProgress()
	{
		// The progress view is found lazily. One supplied by the share content wins; otherwise
		// ShareController provides one for the activity.
		if (this.progressView == null) {
			if (this.content.getShareContent() != null) {
				this.progressView = this.content.getShareContent().getShareProgressView();
			}
			if (this.progressView == null) {
				this.progressView = ShareController.InstanceHolder.INSTANCE.getShareProgressView(this.activity);
			}
		}

		// The view must be a ProgressDialogView, since it is cast to one; a view that is already
		// showing is left alone.
		if ((this.progressView != null) && (!((ProgressDialogView) this.progressView).isShowing())) {
			((ProgressDialogView) this.progressView).show();
		}
	}

	@Override
	public final void dismissProgress()
	{
		// Errors while closing are logged instead of thrown.
		try {
			if ((this.progressView != null) && (((ProgressDialogView) this.progressView).isShowing())) {
				ProgressDialog dialog = ((ProgressDialogView) this.progressView).dialog;
				if (dialog != null) dialog.dismiss();
			}
		}
		catch (Exception exception) {
			ShareLogger.logError(exception.toString());
		}
		finally {
			// Cleared in every case, so the next showProgress looks up a view again.
			this.progressView = null;
		}
	}
}
