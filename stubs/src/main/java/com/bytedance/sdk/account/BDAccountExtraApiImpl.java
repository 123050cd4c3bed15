// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the email calls (code sends and checks, password reset). No sign-in server answers, so every call gets a failed response.
package com.bytedance.sdk.account;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.api.callback.CheckCodeCallback;
import com.bytedance.sdk.account.api.callback.TicketResetPasswordCallback;
import com.bytedance.sdk.account.api.response.CheckCodeResponse;
import com.bytedance.sdk.account.api.response.TicketResetPasswordResponse;
import com.bytedance.sdk.account.mobile.query.EmailCheckRegisterQueryObj;
import com.bytedance.sdk.account.mobile.query.EmailRegisterVerifyQueryObj;
import com.bytedance.sdk.account.mobile.query.EmailSendCodeQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.EmailCheckRegisterCallback;
import com.bytedance.sdk.account.mobile.thread.call.EmailRegisterVerifyCallback;
import com.bytedance.sdk.account.mobile.thread.call.EmailSendCodeCallback;

import java.util.Map;

public final class BDAccountExtraApiImpl {
    private static final BDAccountExtraApiImpl INSTANCE = new BDAccountExtraApiImpl();

    public static BDAccountExtraApiImpl instance() {
        return INSTANCE;
    }

    public void emailCheckRegister(String email, String scene, Map<String, String> extra, EmailCheckRegisterCallback callback) {
        callback.onResponse(failed(new EmailCheckRegisterQueryObj(email)));
    }

    public void emailSendCode(String email, String captcha, String password, int type, int resend,
                              String next, Map<String, String> extra, EmailSendCodeCallback callback) {
        callback.onResponse(failed(new EmailSendCodeQueryObj(email, type)));
    }

    public void emailCheckCode(String email, String code, int type, Map<String, String> extra, String next, CheckCodeCallback callback) {
        CheckCodeResponse response = new CheckCodeResponse();
        response.error = -1;
        response.errorMsg = "no account server";
        callback.onResponse(response);
    }

    public void emailRegisterVerifyLogin(String email, String code, int type, Map<String, String> extra, String next,
                                         EmailRegisterVerifyCallback callback) {
        callback.onResponse(failed(new EmailRegisterVerifyQueryObj(email)));
    }

    public void emailTicketResetPassword(String password, String ticket, Map<String, String> extra, String next,
                                         TicketResetPasswordCallback callback) {
        TicketResetPasswordResponse response = new TicketResetPasswordResponse();
        response.error = -1;
        response.errorMsg = "no account server";
        callback.onResponse(response);
    }

    static <T extends com.bytedance.sdk.account.mobile.query.MobileQueryObj> MobileApiResponse<T> failed(T query) {
        MobileApiResponse<T> response = new MobileApiResponse<>(false, query);
        response.error = -1;
        response.errorMsg = "no account server";
        return response;
    }
}
