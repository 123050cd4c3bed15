/*
 * Describes one name-and-value row in the chat answer detail list, shown through
 * ChatAnswerDetailPropertyViewHolder with the chat_answer_detail_property_view_item layout. No
 * constructor takes values, so name and value stay null until they are set directly on the public
 * fields.
 */
package com.pribelor.business.solving.chat.legacy.item;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Keep;
import app.common.feed.list.presenter.base.BaseViewHolder;
import app.solving.chat.item.detail.view.holder.BaseItem;
import app.solving.chat.item.detail.view.holder.ChatAnswerDetailPropertyViewHolder;
import app.solving.chat.res.main.R;
import com.google.android.gms.internal.measurement.zzh;
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator;
import kotlin.jvm.internal.Intrinsics;

public final class ChatAnswerDetailPropertyViewItem extends BaseItem {

    @Keep
    public static final AllPresenterCreator<ChatAnswerDetailPropertyViewItem> PRESENTER_CREATOR = new AllPresenterCreator<ChatAnswerDetailPropertyViewItem>() {
        @Override
        public BaseViewHolder<ChatAnswerDetailPropertyViewItem> create(View view) {
            return new ChatAnswerDetailPropertyViewHolder(view);
        }

        @Override
        public View customInflateView(ViewGroup parentViewGroup) {
            zzh.a(parentViewGroup);
            return null;
        }

        @Override
        public int layoutId() {
            return R.layout.chat_answer_detail_property_view_item;
        }
    };
    /**
     * Public and mutable; getName and getValue return whatever was last assigned, and null by
     * default.
     */
    public String name;
    public String value;

    @Override
    public boolean isSameItem(Object obj) {
        // A value of another type becomes null and never matches; otherwise equality follows
        // equals.
        return Intrinsics.areEqual(!(obj instanceof ChatAnswerDetailPropertyViewItem) ? null : (ChatAnswerDetailPropertyViewItem) obj, this);
    }

    public final String getValue() {
        return value;
    }

    public final String getName() {
        return name;
    }
}
