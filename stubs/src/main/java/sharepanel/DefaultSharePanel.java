// Stand-in for the share SDK's own panel (the share SDK is not served): the panel that lists all
// share channels.
package sharepanel;

import com.ss.android.share.base.impl.ui.panel.ISharePanel;

public class DefaultSharePanel implements ISharePanel {
}
