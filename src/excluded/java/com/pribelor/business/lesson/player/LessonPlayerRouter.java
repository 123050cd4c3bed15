package com.pribelor.business.lesson.player;

import com.pribelor.business.lesson.tab.model.LessonSegment;
import com.ss.android.common.utility.context.BaseApplication;

import router.RouteBuilder;
import router.SchemeRouter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

/**
 * LessonPlayer 路由
 *
 * - openAiLessonPage(): 打开 Lesson Player 页面
 */
public final class LessonPlayerRouter {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * 打开 lesson player 页面
     *
     * @param lessonId  lesson ID
     * @param style     样式
     * @param segment   打开页面时的来源 segment（可选）
     * @param containerUrl 容器 URL（可选，去除首尾空白后非空才传给页面）
     *
     * @return true  本次调用已发起页面跳转
     *         false 本次调用未发起页面跳转
     */
    public static boolean openAiLessonPage(
        String lessonId,
        String style,
        LessonSegment segment,
        String containerUrl
    ) {
        // Stays false on Failure and becomes true only after open() is called.
        boolean handled = false;

        // 1) 根据入参构建结果
        LessonPlayerBuildResult buildResult = LessonPlayerUrlBuilder.INSTANCE.buildPlayerUrl(lessonId, style);

        // 2) 根据构建结果决定是否跳转页面
        if (buildResult instanceof LessonPlayerBuildResult.Failure) {
            // 构建失败：不发起页面跳转，返回 false
        } else if (buildResult instanceof LessonPlayerBuildResult.Success) {
            // 构建成功：使用内部 Scheme 唤起 Lesson 页面，并传递必要参数
            RouteBuilder builder = SchemeRouter.buildRoute(BaseApplication.Companion.getContext(), "pribelor://ai_lesson_page");

            // 隐藏工具栏与标题
            builder.getIntent().putExtra("intent_key_show_toolbar", false);
            // The toolbar and title are always hidden, whatever the arguments.
            builder.getIntent().putExtra("intent_key_show_title", false);

            // 来源信息
            builder.getIntent().putExtra("from_page", "lesson_tab");
            // Both source fields are fixed to lesson_tab regardless of the caller.
            builder.getIntent().putExtra("from_source", "lesson_tab");

            LessonPlayerBuildResult.Success success = (LessonPlayerBuildResult.Success) buildResult;

            // 传递核心参数：lesson_id / style
            builder.getIntent().putExtra("lesson_id", success.getLessonId());
            // Values come from the build result rather than the raw arguments, so the page
            // receives what the builder returned.
            builder.getIntent().putExtra("style", success.getStyle());

            // 可选参数：来源 segment
            if (segment != null) {
                // The enum constant name is sent, so renaming a LessonSegment constant changes the
                // route value.
                builder.withParam("source_segment", segment.name());
            }

            if (containerUrl != null) {
                // Whitespace-only URLs trim to an empty string and are dropped. For example, "  "
                // sends no container_url.
                String trimmed = StringsKt.trim(containerUrl).toString();

                // containerUrl 非空才写入
                if (trimmed != null) {
                    if (trimmed.length() > 0) {
                        // 透传容器 url
                        builder.withParam("container_url", trimmed);
                    }
                }
            }

            // 发起 Scheme 路由跳转到 Lesson Page
            builder.open();

            // 进入页面已发起
            handled = true;
        } else {
            // Reached only when buildResult is neither Failure nor Success, including when it is
            // null.
            throw new NoWhenBranchMatchedException();
        }

        return handled;
    }
}
