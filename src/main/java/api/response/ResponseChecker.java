/*
 * Decides whether a response succeeded from its base part: only a present base with a present
 * error whose code is 0 counts.
 */
package api.response;

import com.welsato.h.comm_base.proto.PB_Base;

/**
 * 判断是否成功   是否成功标记放到这一块来处理
 */

public final class ResponseChecker {

    /**
     * base是否成功，如果传入的base是null，也认为false
     */
    public static final boolean isSuccess(PB_Base.BaseResp base) {
        return base != null && base.error != null && base.error.code == 0;
    }
}
