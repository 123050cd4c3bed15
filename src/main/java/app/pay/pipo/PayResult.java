package app.pay.pipo;

import com.bytedance.pipo.iap.common.ability.model.api.entity.ErrorGuideForUser;
import com.bytedance.pipo.iap.model.AbsResult;

/**
 * The result that the pay flow hands to its observers and callbacks. Written from its callers:
 * the code (0 is success), the detail code (a number or the server's string) and a message.
 */
public class PayResult extends AbsResult {

    /** The server's guide for a failed payment, when it sent one. */
    private ErrorGuideForUser errorGuide;

    public PayResult() {
    }

    public PayResult(int code) {
        this(code, "", "");
    }

    public PayResult(int code, String message) {
        this(code, "", message);
    }

    public PayResult(int code, int detailCode, String message) {
        this(code, String.valueOf(detailCode), message);
    }

    public PayResult(int code, String detailCode, String message) {
        super(code, detailCode == null ? "" : detailCode, message == null ? "" : message);
    }

    /** A copy, so observers of one order do not share the instance. */
    public PayResult(AbsResult other) {
        this(other.getCode(), other.getDetailCode(), other.getMessage());
    }

    public ErrorGuideForUser getErrorGuide() {
        return errorGuide;
    }

    public void setErrorGuide(ErrorGuideForUser errorGuide) {
        this.errorGuide = errorGuide;
    }

    public static PayResult of(AbsResult result) {
        return result instanceof PayResult ? (PayResult) result : new PayResult(result);
    }

    public static PayResult fromResult(AbsResult result) {
        return new PayResult(result);
    }
}
