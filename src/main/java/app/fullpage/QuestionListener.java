/*
 * Callbacks from a full page for reopening a page's history with its name and images, and for
 * creating a question from full-page parameters.
 */
package app.fullpage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.pribelor.common.business.utility.tosimage.TosImage;

public interface QuestionListener {
    void openPageHistory(@NotNull String pageId, String pageName, List<TosImage> images);

    void createQuestionWithSSE(@NotNull FullPageCreateQuestionParams params);
}
