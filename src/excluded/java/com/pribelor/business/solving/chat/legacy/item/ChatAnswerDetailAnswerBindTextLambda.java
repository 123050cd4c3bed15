/*
 * Renders an answer's text into its LaTeX view as a resumable coroutine body. invoke makes a fresh
 * copy through create and runs invokeSuspend on it, so each call starts from label 0 with the same
 * captured item and holder. The first run looks up the cached text view, records label 1 and hands
 * the content and question id to setLatexDefault. If that call suspends, the later resume enters
 * the label 1 branch and returns the resumed value.
 */
package com.pribelor.business.solving.chat.legacy.item;

import app.common.util.ui.view.ext.ViewUtils;
import app.latex.view.ext.LatexViewExt;
import app.solving.chat.item.detail.view.holder.ChatAnswerDetailAnswerViewHolder;
import app.solving.chat.res.main.R;
import com.edu.ev.latex.android.LaTeXtView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pribelor.business.solving.chat.legacy.item.ChatAnswerDetailAnswerViewHolder$bind$1$1", f = "ChatAnswerDetailAnswerViewItem.kt", l = 66, m = "invokeSuspend")
public final class ChatAnswerDetailAnswerBindTextLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 for a first run and 1 once setLatexDefault has been started. Any other value
     * means resume came before invoke, and the body throws.
     */
    public int label;
    public final ChatAnswerDetailAnswerViewItem answerItem;
    public final ChatAnswerDetailAnswerViewHolder holder;
    public final ChatAnswerDetailAnswerViewItem model;

    public ChatAnswerDetailAnswerBindTextLambda(ChatAnswerDetailAnswerViewItem answerItem, Continuation continuation, ChatAnswerDetailAnswerViewHolder holder, ChatAnswerDetailAnswerViewItem model) {
        super(2, continuation);
        this.answerItem = answerItem;
        this.holder = holder;
        this.model = model;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The obj argument is ignored; only the completion is bound to the new copy, which starts
        // at label 0.
        return (Continuation<Unit>) (Continuation) new ChatAnswerDetailAnswerBindTextLambda(this.answerItem, completion, this.holder, this.model);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ChatAnswerDetailAnswerBindTextLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ViewUtils.throwOnFailure(obj);
            LaTeXtView laTeXtView = (LaTeXtView) this.holder.findCachedViewById(R.id.chat_answer_detail_answer_item_text_content);
            String content = this.answerItem.getContent();
            String questionId = this.answerItem.getQuestionId();
            // Set before the call because a suspending call returns at once, and the next entry
            // must skip the rendering step.
            this.label = 1;
            // mask 4 leaves the max width at its default
            obj = LatexViewExt.setLatexDefault(laTeXtView, content, questionId, 0, this, 4);
            if (obj == suspended) {
                return suspended;
            }
        } else if (i == 1) {
            ViewUtils.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Returns the rendering call's own result, or the resumed value, rather than Unit.
        return obj;
    }
}
