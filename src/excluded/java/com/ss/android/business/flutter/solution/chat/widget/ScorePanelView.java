/*
 * Shows a constraint-layout score panel that inflates its own layout and wires two image buttons,
 * change tutor and well done, to coroutine tasks. bind finds a numeric code in three places: the
 * panel's bound ChatModel, then the activity's model map entries 10016 and 10020. It then builds
 * report parameters from the activity's chat id, extras and mode. Both click handlers share the
 * actionTaken flag. The first tap on either button launches its task in the panel's scope, and
 * later taps do nothing. The job and scope are set up in the constructor after the layout is
 * inflated.
 */
package com.ss.android.business.flutter.solution.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.CommonExtensions;
import app.business.R;
import app.business.solution.chat.model.ChatModel;
import app.business.solution.chat.report.ScoreReportParams;
import app.business.solution.chat.score.ChangeTutorTask;
import app.business.solution.chat.score.ScorePanelScope;
import app.business.solution.chat.score.WellDoneTask;
import app.event.EventExtraInfo;

import com.ss.android.business.flutter.solution.chat.ChatActivity;
import com.ss.android.ui_standard.imageview.PressImageView;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

public final class ScorePanelView extends ConstraintLayout {
    /**
     * Set to true on the first tap of either button and never cleared in this class, so at most
     * one task is launched per panel.
     */
    public boolean actionTaken;
    public final CompletableJob job;
    public ChatModel chatModel;
    /**
     * Created lazily and maps a view id to the view found for it.
     */
    public HashMap viewCache;
    public final ScorePanelScope scope;

    /**
     * Static accessor that the local click classes in bind use to reach the scope.
     */
    public static final ScorePanelScope getScope(ScorePanelView view) {
        return view.scope;
    }

    public static final boolean isActionTaken(ScorePanelView view) {
        return view.actionTaken;
    }

    public final ChatModel getChatModel() {
        return this.chatModel;
    }

    public final void setChatModel(ChatModel chatModel) {
        this.chatModel = chatModel;
    }

    public View findViewByIdCached(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();

        // A stored null reads back the same as a missing key, so an id that once failed to resolve
        // is searched again on each call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Throws on a null activity. If setChatModel is called afterwards, the listeners already set
     * are not changed; the code is only read while bind runs. Each call sets new listeners on both
     * buttons.
     */
    public final void bind(final ChatActivity activity, String str, EventExtraInfo eventExtraInfo) {
        if (activity != null) {
            ChatModel chatModel = this.chatModel;
            Integer code = chatModel != null ? chatModel.code : null;
            // Without a bound model, fall back to the activity's model of type 10016.
            if (chatModel == null) {
                LinkedHashMap<Integer, ChatModel> models = activity.getChatModelMap();
                if (models != null) {
                    ChatModel chatModel2 = models.get(10016);
                    code = chatModel2 != null ? chatModel2.code : null;
                } else {
                    code = null;
                }
            }
            // This step also runs when a model is bound but its code is null. For example, a bound
            // model with a null code skips the 10016 entry entirely and goes straight to 10020.
            if (code == null) {
                LinkedHashMap<Integer, ChatModel> models = activity.getChatModelMap();
                if (models != null) {
                    ChatModel chatModel3 = models.get(10020);
                    code = chatModel3 != null ? chatModel3.code : null;
                } else {
                    code = null;
                }
            }
            // If none of the three sources gives a code, it defaults to 0.
            int codeValue = code != null ? code.intValue() : 0;
            // parseLong throws NumberFormatException if the chat id is not a decimal number.
            long chatId = Long.parseLong(activity.getChatId());

            ScoreReportParams params = new ScoreReportParams(chatId, activity, str, activity.getChatExtra(), codeValue, activity.getChatMode(), true);


            // Handles a change-tutor tap. It checks actionTaken and sets it before launching, so a
            // second tap on either button is ignored.
            class ChangeTutorClick extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    View view = (View) o;
                    if (ScorePanelView.isActionTaken(ScorePanelView.this)) {
                        return Unit.INSTANCE;
                    }
                    ScorePanelView.this.actionTaken = true;
                    // The task is given this handler and runs in the panel's scope.
                    CommonExtensions.launch(ScorePanelView.getScope(ScorePanelView.this), null, null, new ChangeTutorTask(this, null), 3, null);

                    return Unit.INSTANCE;
                }

                public ChangeTutorClick() {
                    // Arity 1 matches Function1's single view argument.
                    super(1);
                }
            }

            ((PressImageView) findViewByIdCached(R.id.iv_change_tutor))
                    .setOnClickListener(CommonExtensions.toClickListener(new ChangeTutorClick()));


            // Handles a well-done tap in the same way, sharing the same one-time flag.
            class WellDoneClick extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    View view = (View) o;
                    if (ScorePanelView.isActionTaken(ScorePanelView.this)) {
                        return Unit.INSTANCE;
                    }
                    ScorePanelView.this.actionTaken = true;
                    CommonExtensions.launch(ScorePanelView.getScope(ScorePanelView.this), null, null, new WellDoneTask(this, null), 3, null);

                    return Unit.INSTANCE;
                }

                public WellDoneClick() {
                    super(1);
                }
            }

            ((PressImageView) findViewByIdCached(R.id.iv_well_done))
                    .setOnClickListener(CommonExtensions.toClickListener(new WellDoneClick()));
        } else {
            Intrinsics.throwParameterIsNullException("activity");
            throw null;
        }
    }

    public ScorePanelView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
        // Bits of mask choose defaults. Bit 2 replaces the attribute set with null, and bit 4
        // replaces defStyleAttr with 0. For example, mask 6 keeps neither value.
        super(checkContext(context), (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        // Attaches the layout's children directly to this panel, which findViewByIdCached depends
        // on to find both buttons.
        LayoutInflater.from(context).inflate(R.layout.chat_score_panel_layout, this, true);
        this.job = CommonExtensions.createJob((Job) null, 1, (java.lang.Object) null);
        // The scope is given this panel and is created after the job has been assigned.
        this.scope = new ScorePanelScope(this);
    }

    // Rejects a null context before the superclass constructor runs.
    private static Context checkContext(Context context) {
        if (context == null) {
            Intrinsics.throwParameterIsNullException("context");
            throw null;
        }
        return context;
    }
}
