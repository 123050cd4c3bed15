// Stand-in for the share SDK's base panel item (the share SDK is not served): the app's own panel
// items extend it.
package com.ss.android.share.base.impl.model;

import com.ss.android.share.base.api.panel.IPanelItem;

public abstract class BaseShareItem implements IPanelItem {
}
