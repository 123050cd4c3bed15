/*
 * Mutable holder of main and sub error codes and messages; every field starts null.
 */
package app.common;

public final class ErrorInfo {
    /**
     * 主错误码
     */
    public Integer errorCode;
    /**
     * 主错误信息
     */
    public String errorMessage;
    /**
     * 子错误码
     */
    public Integer subCode;
    /**
     * 子错误原文
     */
    public String subMessage;
}
