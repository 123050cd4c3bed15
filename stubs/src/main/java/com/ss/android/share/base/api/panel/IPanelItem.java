// Stand-in for the share SDK's panel item (the share SDK is not served): one entry of the share
// panel, its channel, icon and label, and what a tap on it does.
package com.ss.android.share.base.api.panel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.share.base.api.entity.ShareContent;

import sharechannel.ShareChannelKey;

public interface IPanelItem {
    ShareChannelKey getItemType();

    int getIconId();

    String getIconUrl();

    int getTextId();

    String getTextStr();

    void onItemClick(Context context, View view, ShareContent shareContent);

    /** The views a panel bound the item to; an item that restyles itself keeps them. */
    default void setItemView(View itemView, ImageView icon, TextView title) {
    }
}
