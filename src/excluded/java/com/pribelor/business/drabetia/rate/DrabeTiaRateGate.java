package com.pribelor.business.drabetia.rate;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * DrabeTiaRate 统一入口类（Facade / Gate）。
 */
public final class DrabeTiaRateGate {

    @NotNull
    public static final DrabeTiaRateFrequencyController rateConfig =
        new DrabeTiaRateFrequencyController();

    @NotNull
    public static final DrabeTiaRatePopupPresenter popupPresenter = new DrabeTiaRatePopupPresenter();

    /**
     * 判断当前是否满足弹窗 gate 条件，并输出判断日志。
     * 停留时长不足或达到频次限制时会清除待展示记录。
     */
    public static boolean canShowNow() {
        DrabeTiaRateFrequencyController controller = rateConfig;
        // ensureTodayState() runs before any controller field is read, so every check below sees its
        // result.
        controller.ensureTodayState();
        DrabeTiaRateFrequencyController.Pending pending = controller.pendingShow;
        DrabeTiaRateFrequencyController.GateResult result;
        // The checks run in a fixed order and the first failure decides the result. The
        // entry-not-visible and no-pending denials leave pendingShow as it is. Every later denial
        // clears it, so that request is dropped and not retried.
        if (!controller.entryVisible) {
            result = new DrabeTiaRateFrequencyController.GateResult.Deny("entry_not_visible");
        } else if (pending == null) {
            result = new DrabeTiaRateFrequencyController.GateResult.Deny("no_pending todayAttempt="
                    + controller.store.getTodayAttemptCount() + " todaySubmitted="
                    + controller.store.isTodaySubmitted() + " lifetimeSubmit="
                    + controller.store.getLifetimeSubmitCount());
        } else {
            // The providers are invoked on every call, so changed limits apply without rebuilding
            // the controller. For example, stayMs 4000 with minStayMs 5000 denies the request and
            // clears pending.
            long minStayMs = ((Number) controller.minStayMsProvider.invoke()).longValue();
            if (pending.stayMs < minStayMs) {
                controller.pendingShow = null;
                result = new DrabeTiaRateFrequencyController.GateResult.Deny("stay_not_enough stayMs="
                        + pending.stayMs + " minStayMs=" + minStayMs);
            } else {
                int maxSubmitLifetime = ((Number) controller.maxSubmitLifetimeProvider.invoke()).intValue();
                // The comparison is >=, so with maxSubmitLifetime 3 the gate denies once three
                // submits are recorded. A limit of 0 always denies.
                if (controller.store.getLifetimeSubmitCount() >= maxSubmitLifetime) {
                    controller.pendingShow = null;
                    result = new DrabeTiaRateFrequencyController.GateResult.Deny(
                            "lifetime_submit_limit lifetimeSubmit=" + controller.store.getLifetimeSubmitCount()
                                    + " maxSubmitLifetime=" + maxSubmitLifetime);
                } else if (controller.store.isTodaySubmitted()) {
                    controller.pendingShow = null;
                    result = new DrabeTiaRateFrequencyController.GateResult.Deny("today_submitted");
                } else {
                    int maxAttemptPerDay = ((Number) controller.maxAttemptPerDayProvider.invoke()).intValue();
                    // The gate only reads the attempt count and never increments it. With
                    // maxAttemptPerDay 2, a third request on the same day is denied once two
                    // attempts are stored.
                    if (controller.store.getTodayAttemptCount() >= maxAttemptPerDay) {
                        controller.pendingShow = null;
                        result = new DrabeTiaRateFrequencyController.GateResult.Deny(
                                "today_attempt_limit todayAttempt=" + controller.store.getTodayAttemptCount()
                                        + " maxAttemptPerDay=" + maxAttemptPerDay);
                    } else {
                        // Allow keeps pendingShow, so the log below still sees it and it stays
                        // available to the caller.
                        result = DrabeTiaRateFrequencyController.GateResult.Allow.INSTANCE;
                    }
                }
            }
        }
        boolean canShow;
        if (result instanceof DrabeTiaRateFrequencyController.GateResult.Allow) {
            DrabeTiaRateFrequencyController.Pending current = controller.pendingShow;
            Function1<String, Unit> logger = controller.logger;
            StringBuilder builder = new StringBuilder("canShowNow=true stayMs=")
                    .append(current != null ? Long.valueOf(current.stayMs) : null).append(" courseId=");
            // The literal "null" stands in for any missing field so the log line keeps a fixed
            // shape.
            String courseSource = "null";
            String courseId;
            if (current == null || (courseId = current.courseId) == null) {
                courseId = "null";
            }
            StringBuilder withCourse = builder.append(courseId).append(" lessonId=");
            String lessonId;
            if (current == null || (lessonId = current.lessonId) == null) {
                lessonId = "null";
            }
            StringBuilder withLesson = withCourse.append(lessonId).append(" courseSource=");
            if (current != null) {
                String source = current.courseSource;
                if (source != null) {
                    courseSource = source;
                }
            }
            logger.invoke(withLesson.append(courseSource).append(" todayAttempt=")
                    .append(controller.store.getTodayAttemptCount()).append(" todaySubmitted=")
                    .append(controller.store.isTodaySubmitted()).append(" lifetimeSubmit=")
                    .append(controller.store.getLifetimeSubmitCount()).toString());
            canShow = true;
        } else {
            if (!(result instanceof DrabeTiaRateFrequencyController.GateResult.Deny)) {
                // No branch above builds any other result type, so this only fires if a new
                // GateResult kind is added.
                throw new NoWhenBranchMatchedException();
            }
            controller.logger.invoke("canShowNow=false reason="
                    + ((DrabeTiaRateFrequencyController.GateResult.Deny) result).reason);
            canShow = false;
        }
        return canShow;
    }

}
