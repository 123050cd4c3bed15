package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One line of original text with its translation and speaker. All three fields take part in
 * equality.
 */
@RpcKeep
public final class PB_EI_READING$TranslationParagraph implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String character; // 人物（角色）

    @RpcFieldTag(id = 2)
    public String originalText; // 原文

    @RpcFieldTag(id = 3)
    public String translation; // 译文

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // For null or another type the result is false, because Object.equals is identity and that
        // was already checked.
        if (!(obj instanceof PB_EI_READING$TranslationParagraph)) {
            return super.equals(obj);
        }
        PB_EI_READING$TranslationParagraph o = (PB_EI_READING$TranslationParagraph) obj;
        if (this.character != null ? !this.character.equals(o.character) : o.character != null) {
            return false;
        }
        if (this.originalText != null ? !this.originalText.equals(o.originalText) : o.originalText != null) {
            return false;
        }
        return this.translation != null ? this.translation.equals(o.translation) : o.translation == null;
    }

    @Override
    public int hashCode() {
        int partial = 0 * 31;
        String text = this.character;
        int result = (partial + (text != null ? text.hashCode() : 0)) * 31;
        text = this.originalText;
        partial = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.translation;
        return partial + (text != null ? text.hashCode() : 0);
    }
}
