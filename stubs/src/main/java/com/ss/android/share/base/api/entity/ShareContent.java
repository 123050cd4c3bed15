// Stand-in for the share SDK's share content (the share SDK is not served): what is shared and
// through which channel, with the members the app's share channels read and set.
package com.ss.android.share.base.api.entity;

import android.graphics.Bitmap;

import app.share.report.ShareExtraParams;

import com.ss.android.share.base.api.panel.ShareChannelType;

import org.json.JSONObject;

import share.dialog.CancellableDialog;
import share.dialog.ProgressView;
import share.panel.SharePanelCallback;

public class ShareContent {
    private ShareChannelType shareChanelType;
    private ShareContentType shareContentType = ShareContentType.ALL;
    private ShareContentType systemShareType = ShareContentType.TEXT;
    private ShareStrategy shareStrategy = ShareStrategy.NORMAL;
    private String title;
    private String targetUrl;
    private String copyUrl;
    private String imageUrl;
    private String hiddenImageUrl;
    private String videoUrl;
    private String videoName;
    private String fileUrl;
    private String fileName;
    private String shareToken;
    private String from;
    private String panelId;
    private String resourceId;
    private Bitmap image;
    private JSONObject logEventParams;
    private ShareExtraParams extraParams;
    private SharePanelCallback eventCallBack;
    private CancellableDialog downloadProgressDialog;
    private ProgressView shareProgressView;

    public ShareChannelType getShareChanelType() { return shareChanelType; }
    public void setShareChanelType(ShareChannelType type) { this.shareChanelType = type; }
    public ShareContentType getShareContentType() { return shareContentType; }
    public void setShareContentType(ShareContentType type) { this.shareContentType = type; }
    public ShareContentType getSystemShareType() { return systemShareType; }
    public void setSystemShareType(ShareContentType type) { this.systemShareType = type; }
    public ShareStrategy getShareStrategy() { return shareStrategy; }
    public void setShareStrategy(ShareStrategy strategy) { this.shareStrategy = strategy; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTargetUrl() { return targetUrl; }
    public void setTargetUrl(String targetUrl) { this.targetUrl = targetUrl; }
    public String getCopyUrl() { return copyUrl; }
    public void setCopyUrl(String copyUrl) { this.copyUrl = copyUrl; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getHiddenImageUrl() { return hiddenImageUrl; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public String getVideoName() { return videoName; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getShareToken() { return shareToken; }
    public void setShareToken(String shareToken) { this.shareToken = shareToken; }
    public String getFrom() { return from; }
    public String getPanelId() { return panelId; }
    public String getResourceId() { return resourceId; }
    public Bitmap getImage() { return image; }
    public void setImage(Bitmap image) { this.image = image; }
    public JSONObject getLogEventParams() { return logEventParams; }
    public ShareExtraParams getExtraParams() { return extraParams; }
    public void setExtraParams(ShareExtraParams extraParams) { this.extraParams = extraParams; }
    public SharePanelCallback getEventCallBack() { return eventCallBack; }
    public void setEventCallBack(SharePanelCallback callback) { this.eventCallBack = callback; }
    public CancellableDialog getDownloadProgressDialog() { return downloadProgressDialog; }
    public ProgressView getShareProgressView() { return shareProgressView; }
}
