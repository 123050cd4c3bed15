package com.ss.android.ui_standard.actionsheet;

import com.bytedance.common.utility.UIUtils;
import com.ss.android.common.utility.context.BaseApplication;
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;

public final class BottomSheetParamFactory {
    // 初始化默认参数
    @NotNull
    public static final BaseBottomSheetDialogFragment.Param createDefaultParam() {
        // 440 dp is converted to pixels with the app context's density, and the int cast truncates
        // it. At density 2.75 that gives 1210.
        return new BaseBottomSheetDialogFragment.Param(BaseBottomSheetDialogFragment.Style.DIALOG, true, true, true, -1.0F,
              (int)UIUtils.dpToPx(BaseApplication.Companion.getAppContext(), 440),
              null, 0, 12, 20, true, true);
    }
}
