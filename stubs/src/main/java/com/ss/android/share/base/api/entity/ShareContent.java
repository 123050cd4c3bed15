// Stand-in for the share SDK's share content (the share SDK is not served): what is shared and
// through which channel, with the members the app's share channels and share manager read and set.
package com.ss.android.share.base.api.entity;

import android.graphics.Bitmap;

import java.util.ArrayList;

import app.share.report.ShareExtraParams;

import com.ss.android.share.base.api.panel.ShareChannelType;

import org.json.JSONObject;

import share.dialog.CancellableDialog;
import share.dialog.ProgressView;
import share.dialog.ShareUiContainer;
import share.panel.SharePanelCallback;

public class ShareContent {
    private ShareChannelType shareChanelType;
    /** Makes the share token of the content; the SDK's token service is not rebuilt. */
    public Object mShareTokenGenerator;
    public ShareContentType mShareContentType = ShareContentType.ALL;
    public ShareContentType mSystemShareType = ShareContentType.TEXT;
    private ShareStrategy shareStrategy = ShareStrategy.NORMAL;
    /** Strategies a channel tries in turn; unset, the single strategy above is used. */
    private java.util.List<ShareStrategy> shareStrategyList;
    public String mTitle;
    public String mText;
    public String mTargetUrl;
    private String copyUrl;
    public String mImageUrl;
    private String hiddenImageUrl;
    private String videoUrl;
    private String videoName;
    private String fileUrl;
    private String fileName;
    public String mShareToken;
    private String from;
    private String panelId;
    private String resourceId;
    public Bitmap mImage;
    /** Several images shared at once, sent before the image URL or the single image. */
    public ArrayList<Bitmap> mImageBitmapList;
    public JSONObject mLogEventParams;
    private ShareExtraParams extraParams;
    public SharePanelCallback mEventCallBack;
    private CancellableDialog downloadProgressDialog;
    private ProgressView shareProgressView;
    /** The token dialog this content brings; unset, the share's dialog factories make one. */
    private ShareUiContainer imageTokenDialog;

    public ShareChannelType getShareChanelType() { return shareChanelType; }
    public void setShareChanelType(ShareChannelType type) { this.shareChanelType = type; }
    public ShareContentType getShareContentType() { return mShareContentType; }
    public void setShareContentType(ShareContentType type) { this.mShareContentType = type; }
    public ShareContentType getSystemShareType() { return mSystemShareType; }
    public void setSystemShareType(ShareContentType type) { this.mSystemShareType = type; }
    public ShareStrategy getShareStrategy() { return shareStrategy; }
    public void setShareStrategy(ShareStrategy strategy) { this.shareStrategy = strategy; }
    public java.util.List<ShareStrategy> getShareStrategyList() { return shareStrategyList; }
    public String getTitle() { return mTitle; }
    public void setTitle(String title) { this.mTitle = title; }
    public String getText() { return mText; }
    public void setText(String text) { this.mText = text; }
    public String getTargetUrl() { return mTargetUrl; }
    public void setTargetUrl(String targetUrl) { this.mTargetUrl = targetUrl; }
    public String getCopyUrl() { return copyUrl; }
    public void setCopyUrl(String copyUrl) { this.copyUrl = copyUrl; }
    public String getImageUrl() { return mImageUrl; }
    public void setImageUrl(String imageUrl) { this.mImageUrl = imageUrl; }
    public String getHiddenImageUrl() { return hiddenImageUrl; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public String getVideoName() { return videoName; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getShareToken() { return mShareToken; }
    public void setShareToken(String shareToken) { this.mShareToken = shareToken; }
    public String getFrom() { return from; }
    public String getPanelId() { return panelId; }
    public String getResourceId() { return resourceId; }
    public Bitmap getImage() { return mImage; }
    public ArrayList<Bitmap> getImageBitmapList() { return mImageBitmapList; }
    public void setImage(Bitmap image) { this.mImage = image; }
    public JSONObject getLogEventParams() { return mLogEventParams; }
    public ShareExtraParams getExtraParams() { return extraParams; }
    public void setExtraParams(ShareExtraParams extraParams) { this.extraParams = extraParams; }
    public SharePanelCallback getEventCallBack() { return mEventCallBack; }
    public void setEventCallBack(SharePanelCallback callback) { this.mEventCallBack = callback; }
    public CancellableDialog getDownloadProgressDialog() { return downloadProgressDialog; }
    public ProgressView getShareProgressView() { return shareProgressView; }
    public ShareUiContainer getImageTokenDialog() { return imageTokenDialog; }

    /** Fills a content and hands it over. */
    public static class Builder {
        public final ShareContent content = new ShareContent();

        public ShareContent build() { return content; }
    }
}
