package com.bytedance.pipo.iap.model;

/**
 * The outcome of a payment step: a code (0 is success), the channel's or server's detail code and
 * a message. Written from its callers (the trade callbacks, the billing tasks and the pay flow).
 */
public class AbsResult {
    private int code;
    private String detailCode = "";
    private String message = "";

    public AbsResult() {
    }

    public AbsResult(int code, String detailCode, String message) {
        this.code = code;
        this.detailCode = detailCode;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** Sets the outer code that a failure path reports. */
    public void setErrorCode(int code) {
        this.code = code;
    }

    public AbsResult withErrorCode(int code) {
        this.code = code;
        return this;
    }

    public String getDetailCode() {
        return detailCode;
    }

    public AbsResult withDetailCode(int detailCode) {
        this.detailCode = String.valueOf(detailCode);
        return this;
    }

    public String getMessage() {
        return message;
    }

    public AbsResult withMessage(String message) {
        this.message = message;
        return this;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "code=" + code + ", detailCode=" + detailCode + ", message=" + message;
    }
}
