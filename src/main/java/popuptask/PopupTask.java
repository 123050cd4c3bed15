package popuptask;

import com.fenrozo.common.popqueue.base.PopItem;
import com.ss.android.common.utility.utils.ThreadManager;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * A popup for the pop queue: it answers the triggers in getTriggerTags (all triggers when empty),
 * may show while canShowCondition holds, shows through showAction and reports the outcome to the
 * queue's finish listener. A task that is not repeatable shows at most once.
 */
public class PopupTask implements PopItem {

    private final int priority;
    public Set<String> getTriggerTags = Collections.emptySet();
    public Function0<Boolean> canShowCondition = () -> true;
    public Function1<Function2<PopItem, Boolean, Unit>, Unit> showAction =
            callback -> callback.invoke(this, false);
    public boolean repeatable = true;
    /** A disabled task never matches. */
    public boolean enabled = true;
    /** Told the outcome of each show, before the queue's listener. */
    public Function2<PopItem, Boolean, Unit> finishCallback = null;
    private boolean active = false;
    private boolean shown = false;

    public PopupTask(int priority) {
        this.priority = priority;
    }

    @NotNull
    @Override
    public String getKey() {
        return "popup_task_" + priority;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    /**
     * The queue calls this once a round reports the task done while it is no longer showing.
     */
    @Override
    public void show() {
        shown = true;
    }

    /**
     * The queue hands the listener over when it runs the task: showAction runs, and its outcome
     * reaches the listener.
     */
    @Override
    public void setFinishListener(@NotNull Function2<? super PopItem, ? super Boolean, Unit> listener) {
        active = true;
        // The outcome may come from a background thread; the queue takes it on the main thread.
        showAction.invoke((task, success) -> {
            ThreadManager.runOnUiThread(() -> {
                active = false;
                if (success) {
                    shown = true;
                }
                if (finishCallback != null) {
                    finishCallback.invoke(task, success);
                }
                listener.invoke(task, success);
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * doneKeys are the keys of tasks already done in this round.
     */
    public boolean matches(@NotNull String trigger, @NotNull String pageTag, List<String> triggers,
            @NotNull List<String> doneKeys) {
        if (!enabled) {
            return false;
        }
        if (!getTriggerTags.isEmpty() && !getTriggerTags.contains(trigger)) {
            return false;
        }
        if (!repeatable && shown) {
            return false;
        }
        if (doneKeys.contains(getKey())) {
            return false;
        }
        return canShowCondition.invoke();
    }
}
