// Stand-in for the share SDK's panel settings (the share SDK is not served): a panel id with the
// channels it offers, in order, and the channels filtered out of it.
package com.ss.android.share.base.impl.network.model;

import java.util.List;

public class PanelInfo {
    private String panelId;
    private List<String> channelList;
    private List<String> filteredChannelList;

    public String getPanelId() { return panelId; }
    public void setPanelId(String panelId) { this.panelId = panelId; }
    public List<String> getChannelList() { return channelList; }
    public void setChannelList(List<String> channelList) { this.channelList = channelList; }
    public List<String> getFilteredChannelList() { return filteredChannelList; }
    public void setFilteredChannelList(List<String> filteredChannelList) { this.filteredChannelList = filteredChannelList; }
}
