/*
 * Wraps a ProfileShareContent so that its invite-click action can be handed off and run later as a
 * Runnable.
 */
package com.ss.android.share.widget;

public final class ProfileShareRunnable implements Runnable {
    @Override
    public final void run() {
        ProfileShareContent.triggerInviteClick(this.shareContent);
    }

    public ProfileShareRunnable(ProfileShareContent profileShareContent) {
        this.shareContent = profileShareContent;
    }

    public final ProfileShareContent shareContent;
}
