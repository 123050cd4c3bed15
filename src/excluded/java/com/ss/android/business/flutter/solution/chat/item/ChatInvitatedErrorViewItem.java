/*
 * Marks an invitation error tip in the chat list, with no fields of its own. It supplies a static
 * creator that names the center-tips layout and wraps a given view in a ChatCenterTipsPresenter.
 * The creator's methods throw on a null argument.
 */
package com.ss.android.business.flutter.solution.chat.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import app.business.R;
import app.business.solution.chat.item.BaseChatItem;
import app.business.solution.chat.item.ChatCenterTipsPresenter;
import app.feed.presenter.FeedPresenter;

import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator;

import kotlin.jvm.internal.Intrinsics;

/**
 * 邀请错误的提示
 */
public final class ChatInvitatedErrorViewItem extends BaseChatItem {
    @Override
    public boolean isSameItem(Object other) {
        ChatInvitatedErrorViewItem item = other instanceof ChatInvitatedErrorViewItem ? (ChatInvitatedErrorViewItem) other : null;
        // Any other type becomes null before the comparison, so areEqual gives false for it.
        return Intrinsics.areEqual(item, this);
    }

    @Keep
    public static final AllPresenterCreator<ChatInvitatedErrorViewItem> PRESENTER_CREATOR = new AllPresenterCreator<ChatInvitatedErrorViewItem>() {

        @Override
        public int layoutId() {
            return R.layout.chat_item_center_tips_layout;
        }

        @Override
        public FeedPresenter<ChatInvitatedErrorViewItem> create(View v) {
            if (v != null) {
                return new ChatCenterTipsPresenter(v);
            }
            Intrinsics.throwParameterIsNullException("view");
            // throwParameterIsNullException always throws, so this line is never reached. It is
            // there only so the method ends without returning a value.
            throw null;
        }

        @Override
        public View customInflateView(ViewGroup parentViewGroup) {
            if (parentViewGroup != null) {
                // Returns null for any non-null parent. Only a null parent throws.
                return null;
            }
            Intrinsics.throwParameterIsNullException("parentViewGroup");
            throw null;
        }
    };
}
