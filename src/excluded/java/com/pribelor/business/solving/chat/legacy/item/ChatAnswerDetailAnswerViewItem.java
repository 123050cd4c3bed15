/*
 * Holds one answer block for the chat answer detail list: its text, image, question id and table
 * flag, all passed in at construction. PRESENTER_CREATOR links the item type to
 * ChatAnswerDetailAnswerViewHolder and the chat_answer_detail_answer_item layout. The image click
 * handler reads getQuestionId and getIsTable from it.
 */
package com.pribelor.business.solving.chat.legacy.item;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Keep;
import app.common.feed.list.presenter.base.BaseViewHolder;
import app.solving.chat.item.detail.view.holder.BaseStepItem;
import app.solving.chat.item.detail.view.holder.ChatAnswerDetailAnswerViewHolder;
import app.solving.chat.res.main.R;
import com.google.android.gms.internal.measurement.zzh;
import com.welsato.h.model_comm.proto.Model_Common;
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator;
import kotlin.jvm.internal.Intrinsics;

public final class ChatAnswerDetailAnswerViewItem extends BaseStepItem {

    @Keep
    public static final AllPresenterCreator<ChatAnswerDetailAnswerViewItem> PRESENTER_CREATOR = new AllPresenterCreator<ChatAnswerDetailAnswerViewItem>() {
        @Override
        public BaseViewHolder<ChatAnswerDetailAnswerViewItem> create(View view) {
            return new ChatAnswerDetailAnswerViewHolder(view);
        }

        @Override
        public View customInflateView(ViewGroup parentViewGroup) {
            zzh.a(parentViewGroup);
            return null;
        }

        @Override
        public int layoutId() {
            return R.layout.chat_answer_detail_answer_item;
        }
    };
    public String content;
    public Model_Common.Image chatImage;
    /**
     * Kept as text. The image click handler treats null or empty as 0 and otherwise parses the
     * value as a long.
     */
    public String questionId;
    public String isTable;

    public ChatAnswerDetailAnswerViewItem(String content, Model_Common.Image chatImage, String questionId, String isTable) {
        this.content = content;
        this.chatImage = chatImage;
        this.questionId = questionId;
        this.isTable = isTable;
    }

    @Override
    public boolean isSameItem(Object obj) {
        // A value of another type is turned into null, and areEqual(null, this) is false, so only
        // an equal ChatAnswerDetailAnswerViewItem matches.
        return Intrinsics.areEqual(!(obj instanceof ChatAnswerDetailAnswerViewItem) ? null : (ChatAnswerDetailAnswerViewItem) obj, this);
    }

    public final Model_Common.Image getChatImage() {
        return chatImage;
    }

    public final String getContent() {
        return content;
    }

    public final String getQuestionId() {
        return questionId;
    }

    public final String getIsTable() {
        return isTable;
    }
}
