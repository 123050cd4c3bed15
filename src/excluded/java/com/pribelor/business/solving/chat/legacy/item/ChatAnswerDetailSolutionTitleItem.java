/*
 * Carries the title text for a solution section of the chat answer detail list. PRESENTER_CREATOR
 * pairs the item with ChatAnswerDetailSolutionTitleViewHolder and the
 * chat_answer_detail_solution_title_item layout. The content is fixed at construction.
 */
package com.pribelor.business.solving.chat.legacy.item;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Keep;
import app.common.feed.list.presenter.base.BaseViewHolder;
import app.solving.chat.item.detail.view.holder.BaseStepItem;
import app.solving.chat.item.detail.view.holder.ChatAnswerDetailSolutionTitleViewHolder;
import app.solving.chat.res.main.R;
import com.google.android.gms.internal.measurement.zzh;
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator;
import kotlin.jvm.internal.Intrinsics;

public final class ChatAnswerDetailSolutionTitleItem extends BaseStepItem {

    @Keep
    public static final AllPresenterCreator<ChatAnswerDetailSolutionTitleItem> PRESENTER_CREATOR = new AllPresenterCreator<ChatAnswerDetailSolutionTitleItem>() {
        @Override
        public BaseViewHolder<ChatAnswerDetailSolutionTitleItem> create(View view) {
            return new ChatAnswerDetailSolutionTitleViewHolder(view);
        }

        @Override
        public View customInflateView(ViewGroup parentViewGroup) {
            zzh.a(parentViewGroup);
            return null;
        }

        @Override
        public int layoutId() {
            return R.layout.chat_answer_detail_solution_title_item;
        }
    };

    /**
     * Final, so a changed title needs a new item rather than an update in place.
     */
    public final String content;

    public ChatAnswerDetailSolutionTitleItem(String content) {
        this.content = content;
    }

    @Override
    public boolean isSameItem(Object obj) {
        // Objects of any other type become null and so never match; otherwise matching relies on
        // equals.
        return Intrinsics.areEqual(!(obj instanceof ChatAnswerDetailSolutionTitleItem) ? null : (ChatAnswerDetailSolutionTitleItem) obj, this);
    }

    public final String getContent() {
        return content;
    }
}
