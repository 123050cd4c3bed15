package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * One chapter with its paragraphs. seqNo and readingTime are longs, so 0 stands in for unset.
 */
@RpcKeep
public final class PB_EI_READING$bookChapter implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long seqNo; // 章节号

    @RpcFieldTag(id = 2)
    public String title; // 标题

    @RpcFieldTag(id = 3)
    public String chapterRange; // 章节范围

    @RpcFieldTag(
            id = 50
    )
    public long readingTime; // 预估阅读时间

    @RpcFieldTag(
            id = 100,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_READING$bookParagraph> bookParagraphs; // 段落内容

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_READING$bookChapter)) {
            return super.equals(obj);
        }
        PB_EI_READING$bookChapter o = (PB_EI_READING$bookChapter) obj;
        if (this.seqNo != o.seqNo) {
            return false;
        }
        if (this.title != null ? !this.title.equals(o.title) : o.title != null) {
            return false;
        }
        if (this.chapterRange != null ? !this.chapterRange.equals(o.chapterRange) : o.chapterRange != null) {
            return false;
        }
        if (this.readingTime != o.readingTime) {
            return false;
        }
        return this.bookParagraphs != null ? this.bookParagraphs.equals(o.bookParagraphs) : o.bookParagraphs == null;
    }

    @Override
    public int hashCode() {
        // Here, and again further down, result holds a single field's hash, not the running total.
        int result = (int) (this.seqNo ^ this.seqNo >>> 32);
        int partial = (0 + result) * 31;
        String text = this.title;
        result = (partial + (text != null ? text.hashCode() : 0)) * 31;
        text = this.chapterRange;
        partial = (result + (text != null ? text.hashCode() : 0)) * 31;
        result = (int) (this.readingTime ^ this.readingTime >>> 32);
        partial = (partial + result) * 31;
        List<PB_EI_READING$bookParagraph> paragraphs = this.bookParagraphs;
        return partial + (paragraphs != null ? paragraphs.hashCode() : 0);
    }
}
