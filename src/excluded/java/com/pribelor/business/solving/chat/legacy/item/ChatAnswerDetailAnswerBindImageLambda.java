/*
 * Opens a preview screen for a tapped answer image. The click handler receives the View, builds a
 * Question message holding the answer's numeric question id, and starts ImagePreviewActivity with
 * three extras: a one-element image URL list, that question and the item's table flag. The image,
 * view holder and item are captured at construction, so each handler keeps the values of the bind
 * that created it.
 */
package com.pribelor.business.solving.chat.legacy.item;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import app.common.util.ui.view.ext.ViewUtils;
import app.solving.chat.item.detail.view.holder.ChatAnswerDetailAnswerViewHolder;
import com.pribelor.business.solving.imageviewer.ImagePreviewActivity;
import com.welsato.h.model_question.proto.MODEL_QUESTION;
import com.ss.android.service.model.TosImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatAnswerDetailAnswerBindImageLambda extends Lambda implements Function1 {
    public final TosImage tosImage;
    public final ChatAnswerDetailAnswerViewHolder holder;
    public final ChatAnswerDetailAnswerViewItem model;

    public ChatAnswerDetailAnswerBindImageLambda(TosImage tosImage, ChatAnswerDetailAnswerViewHolder holder, ChatAnswerDetailAnswerViewItem model) {
        super(1);
        this.tosImage = tosImage;
        this.holder = holder;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        MODEL_QUESTION.Question question = new MODEL_QUESTION.Question();
        // TextUtils.isEmpty covers both null and "", and either gives id 0. Any other value must
        // parse as a long: "123" gives 123L, while "12a" throws NumberFormatException before the
        // activity starts.
        question.questionId = TextUtils.isEmpty(this.model.getQuestionId()) ? 0L : Long.parseLong(this.model.getQuestionId());
        Context context = this.holder.context;
        Intent intent = new Intent(context, ImagePreviewActivity.class).putStringArrayListExtra("imageList", ViewUtils.arrayListOf(new String[]{TosImage.getImageUrl(this.tosImage, 0, 1)})).putExtra("question", question);
        ChatAnswerDetailAnswerViewItem chatAnswerDetailAnswerViewItem = this.model;
        context.startActivity(intent.putExtra("is_table", chatAnswerDetailAnswerViewItem != null ? chatAnswerDetailAnswerViewItem.getIsTable() : null));
    }
}
