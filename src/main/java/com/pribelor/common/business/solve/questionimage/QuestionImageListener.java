/*
 * Declares one callback that receives a non-null TosImage through onImageChanged.
 */
package com.pribelor.common.business.solve.questionimage;

import com.pribelor.common.business.utility.tosimage.TosImage;

import org.jetbrains.annotations.NotNull;

public interface QuestionImageListener {

    void onImageChanged(@NotNull TosImage tosImage);
}
