/*
 * Clipboard contract for a sandbox. Each read or write of clip content takes a Cert, and most of
 * them also take an optional String callback. The methods can get the description and text of the
 * primary clip, set a ClipData, plain text or a title with text, test for a clip and clear it.
 */
package com.ss.android.service.sandbox;

import android.content.ClipData;
import android.content.ClipDescription;

import com.bytedance.bpea.basics.Cert;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * SandboxClipboardService - 剪切板沙盒服务接口
 */
public interface SandboxClipboardService {

    /**
     * getPrimaryClipDescription - 获取剪切板主要内容的描述信息
     */
    ClipDescription getPrimaryClipDescription(@NotNull Cert cert, Function1<? super String, Unit> callback);

    /**
     * setPrimaryClip - 将 ClipData 对象设置为剪切板的主要内容
     */
    void setPrimaryClip(@NotNull Cert cert, @NotNull ClipData clip, Function1<? super String, Unit> callback);

    /**
     * setText - 将纯文本内容设置到剪切板
     */
    void setText(@NotNull Cert cert, @NotNull String text, Function1<? super String, Unit> callback);

    /**
     * hasPrimaryClip - 检查剪切板是否包含主要内容
     */
    boolean hasPrimaryClip();

    /**
     * getText - 获取剪切板中的文本内容
     */
    CharSequence getText(@NotNull Cert cert, Function1<? super String, Unit> callback);

    /**
     * Unlike the other setters, this one takes no callback, so nothing reports back to the caller.
     */
    void setTitleAndText(
            @NotNull Cert cert,
            @NotNull CharSequence title,
            @NotNull CharSequence text);

    /**
     * Like hasPrimaryClip, this takes no Cert.
     */
    void clearPrimaryClip();
}
