package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * seqNo takes part in equality, so identical text at two positions gives unequal paragraphs. A
 * seqNo of 0 cannot be told apart from unset.
 */
@RpcKeep
public final class PB_EI_READING$bookParagraph implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long seqNo; // 段落号

    @RpcFieldTag(id = 2)
    public String title; // 标题

    @RpcFieldTag(id = 3)
    public String content; // 内容

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_READING$bookParagraph)) {
            return super.equals(obj);
        }
        PB_EI_READING$bookParagraph o = (PB_EI_READING$bookParagraph) obj;
        if (this.seqNo != o.seqNo) {
            return false;
        }
        if (this.title != null ? !this.title.equals(o.title) : o.title != null) {
            return false;
        }
        return this.content != null ? this.content.equals(o.content) : o.content == null;
    }

    @Override
    public int hashCode() {
        int result = (int) (this.seqNo ^ this.seqNo >>> 32);
        int partial = (0 + result) * 31;
        String text = this.title;
        result = (partial + (text != null ? text.hashCode() : 0)) * 31;
        text = this.content;
        return result + (text != null ? text.hashCode() : 0);
    }
}
