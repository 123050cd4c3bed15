package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Data holder for one book's reading content and the reader's progress. Every field is public and
 * mutable, and equals and hashCode read all of them. An instance changed while it sits in a
 * HashSet, or serves as a HashMap key, can no longer be found there.
 */
@RpcKeep
public final class PB_EI_READING$ToolsReadingBook implements Serializable, Cloneable {
    /**
     * Pinned to 0 so the UID does not change when fields are added. Java serialization then
     * matches fields by name and leaves those absent from the stream at their defaults.
     */
    private static final long serialVersionUID = 0;
    /**
     * Tag ids run in separate blocks (1-5, 20-26, 50-57, 100-108). A new field needs an id not
     * already used in this class.
     */
    @RpcFieldTag(id = 1)
    public String bookId; // 书籍ID

    @RpcFieldTag(id = 2)
    public String title; // 书籍标题

    @RpcFieldTag(id = 3)
    public String author; // 书籍作者

    @RpcFieldTag(id = 4)
    public String coverUrl; // 书籍封面

    @RpcFieldTag(id = 5)
    public String bookOverview; // 书籍概览

    /**
     * The long counts default to 0 and cannot be null, so an unset count and a count of zero look
     * the same. Nothing here keeps a count in step with the size of its matching list.
     */
    @RpcFieldTag(id = 20)
    public long summarySize; // 本书的总结简介条数

    @RpcFieldTag(id = 21)
    public long quotesSize; // 本书的名言金句条数

    @RpcFieldTag(id = 22)
    public long analysisSize; // 本书的深度解析条数

    @RpcFieldTag(id = 23)
    public long symbolSize; // 象征

    @RpcFieldTag(id = 24)
    public long themeSize; // 主题

    @RpcFieldTag(id = 25)
    public long translateSize; // 翻译

    @RpcFieldTag(id = 26)
    public long quotesV2Size; // 名言金句数

    /**
     * Under equals a null list and an empty list are not equal, and element order matters.
     */
    @RpcFieldTag(id = 50, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_READING$bookCharacter> characters; // 本书的主要人物

    @RpcFieldTag(id = 51, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_READING$bookChapter> summaryChapters; // 总结简介

    @RpcFieldTag(id = 52, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_READING$bookChapter> quotesChapters; // 名言金句

    @RpcFieldTag(id = 53, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_READING$bookChapter> analysisChapters; // 深度解析

    @RpcFieldTag(id = 54, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_READING$BookContent> symbols; // 象征

    @RpcFieldTag(id = 55, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_READING$BookContent> themes; // 主题

    @RpcFieldTag(id = 56, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_READING$BookContent> translations; // 翻译

    @RpcFieldTag(id = 57, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_READING$BookContent> quotes; // 名言金句

    /**
     * Kept as text, not a number; no format is enforced here.
     */
    @RpcFieldTag(id = 100)
    public String readTimes; // 总阅读时长

    @RpcFieldTag(id = 101)
    public String bookTitleInitial; // 书名首字母

    @RpcFieldTag(id = 102)
    public long currentSummaryReadChapterNo; // 总结当前正在阅读的 chapter_no

    @RpcFieldTag(id = 103)
    public long currentQuotesReadChapterNo; // 金句当前正在阅读的 chapter_no

    @RpcFieldTag(id = 104)
    public long currentAnalysisReadChapterNo; // 解析当前正在阅读的 chapter_no

    @RpcFieldTag(id = 105)
    public String currentSummaryReadChapterRange; // 总结当前正在阅读的章节区间

    @RpcFieldTag(id = 106)
    public String currentQuotesReadChapterRange; // 名言金句当前正在阅读的章节区间

    @RpcFieldTag(id = 107)
    public String currentAnalysisReadChapterRange; // 解析当前正在阅读的章节区间

    @RpcFieldTag(id = 108)
    public String featureProgress; // 功能阅读进度数据

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Reached for null or another type. Object.equals is identity, which the check above has
        // already ruled out, so this always gives false.
        if (!(obj instanceof PB_EI_READING$ToolsReadingBook)) {
            return super.equals(obj);
        }
        PB_EI_READING$ToolsReadingBook o = (PB_EI_READING$ToolsReadingBook) obj;
        if (this.bookId != null ? !this.bookId.equals(o.bookId) : o.bookId != null) {
            return false;
        }
        if (this.title != null ? !this.title.equals(o.title) : o.title != null) {
            return false;
        }
        if (this.author != null ? !this.author.equals(o.author) : o.author != null) {
            return false;
        }
        if (this.coverUrl != null ? !this.coverUrl.equals(o.coverUrl) : o.coverUrl != null) {
            return false;
        }
        if (this.bookOverview != null ? !this.bookOverview.equals(o.bookOverview) : o.bookOverview != null) {
            return false;
        }
        if (this.summarySize != o.summarySize) {
            return false;
        }
        if (this.quotesSize != o.quotesSize) {
            return false;
        }
        if (this.analysisSize != o.analysisSize) {
            return false;
        }
        if (this.symbolSize != o.symbolSize) {
            return false;
        }
        if (this.themeSize != o.themeSize) {
            return false;
        }
        if (this.translateSize != o.translateSize) {
            return false;
        }
        if (this.quotesV2Size != o.quotesV2Size) {
            return false;
        }
        // Lists are compared element by element, in order, using the element classes' own equals.
        if (this.characters != null ? !this.characters.equals(o.characters) : o.characters != null) {
            return false;
        }
        if (this.summaryChapters != null ? !this.summaryChapters.equals(o.summaryChapters) : o.summaryChapters != null) {
            return false;
        }
        if (this.quotesChapters != null ? !this.quotesChapters.equals(o.quotesChapters) : o.quotesChapters != null) {
            return false;
        }
        if (this.analysisChapters != null ? !this.analysisChapters.equals(o.analysisChapters) : o.analysisChapters != null) {
            return false;
        }
        if (this.symbols != null ? !this.symbols.equals(o.symbols) : o.symbols != null) {
            return false;
        }
        if (this.themes != null ? !this.themes.equals(o.themes) : o.themes != null) {
            return false;
        }
        if (this.translations != null ? !this.translations.equals(o.translations) : o.translations != null) {
            return false;
        }
        if (this.quotes != null ? !this.quotes.equals(o.quotes) : o.quotes != null) {
            return false;
        }
        if (this.readTimes != null ? !this.readTimes.equals(o.readTimes) : o.readTimes != null) {
            return false;
        }
        if (this.bookTitleInitial != null ? !this.bookTitleInitial.equals(o.bookTitleInitial) : o.bookTitleInitial != null) {
            return false;
        }
        if (this.currentSummaryReadChapterNo != o.currentSummaryReadChapterNo) {
            return false;
        }
        if (this.currentQuotesReadChapterNo != o.currentQuotesReadChapterNo) {
            return false;
        }
        if (this.currentAnalysisReadChapterNo != o.currentAnalysisReadChapterNo) {
            return false;
        }
        if (this.currentSummaryReadChapterRange != null ? !this.currentSummaryReadChapterRange.equals(o.currentSummaryReadChapterRange) : o.currentSummaryReadChapterRange != null) {
            return false;
        }
        if (this.currentQuotesReadChapterRange != null ? !this.currentQuotesReadChapterRange.equals(o.currentQuotesReadChapterRange) : o.currentQuotesReadChapterRange != null) {
            return false;
        }
        if (this.currentAnalysisReadChapterRange != null ? !this.currentAnalysisReadChapterRange.equals(o.currentAnalysisReadChapterRange) : o.currentAnalysisReadChapterRange != null) {
            return false;
        }
        return this.featureProgress != null ? this.featureProgress.equals(o.featureProgress) : o.featureProgress == null;
    }

    @Override
    public int hashCode() {
        int partial = 0 * 31;
        String text = this.bookId;
        int result = (partial + (text != null ? text.hashCode() : 0)) * 31;
        text = this.title;
        partial = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.author;
        result = (partial + (text != null ? text.hashCode() : 0)) * 31;
        text = this.coverUrl;
        partial = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.bookOverview;
        result = (partial + (text != null ? text.hashCode() : 0)) * 31;
        // Folds a long the way Long.hashCode does, by XORing its high and low 32 bits. For
        // example, 1L gives 1 and 1L << 32 also gives 1.
        int fieldHash = (int) (this.summarySize ^ this.summarySize >>> 32);
        result = (result + fieldHash) * 31;
        fieldHash = (int) (this.quotesSize ^ this.quotesSize >>> 32);
        result = (result + fieldHash) * 31;
        fieldHash = (int) (this.analysisSize ^ this.analysisSize >>> 32);
        result = (result + fieldHash) * 31;
        fieldHash = (int) (this.symbolSize ^ this.symbolSize >>> 32);
        result = (result + fieldHash) * 31;
        fieldHash = (int) (this.themeSize ^ this.themeSize >>> 32);
        result = (result + fieldHash) * 31;
        fieldHash = (int) (this.translateSize ^ this.translateSize >>> 32);
        result = (result + fieldHash) * 31;
        fieldHash = (int) (this.quotesV2Size ^ this.quotesV2Size >>> 32);
        partial = (result + fieldHash) * 31;
        // Hashing the lists walks every nested chapter and paragraph, so the cost grows with the
        // size of the book.
        List<PB_EI_READING$bookCharacter> characterList = this.characters;
        result = (partial + (characterList != null ? characterList.hashCode() : 0)) * 31;
        List<PB_EI_READING$bookChapter> chapterList = this.summaryChapters;
        partial = (result + (chapterList != null ? chapterList.hashCode() : 0)) * 31;
        chapterList = this.quotesChapters;
        result = (partial + (chapterList != null ? chapterList.hashCode() : 0)) * 31;
        chapterList = this.analysisChapters;
        partial = (result + (chapterList != null ? chapterList.hashCode() : 0)) * 31;
        List<PB_EI_READING$BookContent> contentList = this.symbols;
        result = (partial + (contentList != null ? contentList.hashCode() : 0)) * 31;
        contentList = this.themes;
        partial = (result + (contentList != null ? contentList.hashCode() : 0)) * 31;
        contentList = this.translations;
        result = (partial + (contentList != null ? contentList.hashCode() : 0)) * 31;
        contentList = this.quotes;
        partial = (result + (contentList != null ? contentList.hashCode() : 0)) * 31;
        text = this.readTimes;
        result = (partial + (text != null ? text.hashCode() : 0)) * 31;
        text = this.bookTitleInitial;
        partial = (result + (text != null ? text.hashCode() : 0)) * 31;
        fieldHash = (int) (this.currentSummaryReadChapterNo ^ this.currentSummaryReadChapterNo >>> 32);
        result = (partial + fieldHash) * 31;
        fieldHash = (int) (this.currentQuotesReadChapterNo ^ this.currentQuotesReadChapterNo >>> 32);
        result = (result + fieldHash) * 31;
        fieldHash = (int) (this.currentAnalysisReadChapterNo ^ this.currentAnalysisReadChapterNo >>> 32);
        result = (result + fieldHash) * 31;
        text = this.currentSummaryReadChapterRange;
        partial = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.currentQuotesReadChapterRange;
        result = (partial + (text != null ? text.hashCode() : 0)) * 31;
        text = this.currentAnalysisReadChapterRange;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.featureProgress;
        return result + (text != null ? text.hashCode() : 0);
    }
}
