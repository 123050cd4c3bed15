/*
 * Checks sign-in input. An email must have a local part of allowed characters, an "@" and a dotted
 * domain, and a password must mix character kinds within a length range. Both methods return false
 * for null or empty input.
 */
package com.ss.android.business.account.utils;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.common.utility.context.BaseApplication;

import compat.ResourceCompat;

import java.util.regex.Pattern;

public final class AccountValidator {

    public static final int defaultValue = 0;

    static {
        BaseApplication application = BaseApplication.Companion.getInstance();
        ResourceCompat.DrawableHelper.getDrawable(application, R.drawable.account_main_button_default_bg);
        ResourceCompat.DrawableHelper.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.account_main_button_disable_bg);
        ResourceCompat.ColorHelper.getColor(BaseApplication.Companion.getInstance(), R.color.ui_standard_color_F3565E);
        ResourceCompat.ColorHelper.getColor(BaseApplication.Companion.getInstance(), R.color.ui_standard_color_0051FF);
    }

    public static boolean isValidEmail(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        try {
            return Pattern.compile("^[a-zA-Z0-9.a-zA-Z0-9.!#$%&'*+-/=?^_`{|}~]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$").matcher(str).matches();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean isValidPassword(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        try {
            Pattern compile = Pattern.compile("(?=.*?[a-zA-Z])");
            Pattern compile2 = Pattern.compile("(?=.*?[0-9])");
            Pattern compile3 = Pattern.compile("(?=.*?[#?!@$%^&*-.,])");
            // At least two of: letters, digits, symbols; length 6..20.
            int categories = (compile.matcher(str).find() ? 1 : 0) + (compile2.matcher(str).find() ? 1 : 0)
                    + (compile3.matcher(str).find() ? 1 : 0);
            // Length is counted in UTF-16 chars. "abc123" has letters and digits with length 6, so
            // it is true. "abcdefgh" has one kind, so it is false. "ab1" has two kinds but length
            // 3, so it is false.
            return categories >= 2 && str.length() >= 6 && str.length() <= 20;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
