/*
 * Listener for a share panel being shown and dismissed, for setting whether it may be dismissed,
 * and for item clicks with their ShareContent, which are answered with a boolean.
 */
package share.panel;

import com.ss.android.share.base.api.entity.ShareContent;
import com.ss.android.share.base.api.panel.IPanelItem;

public interface SharePanelListener {
    public void onPanelShow();

    public boolean interceptPanelClick(IPanelItem item, ShareContent shareContent);

    public void setDismissable(boolean dismissable);

    public void onDismiss();
}
