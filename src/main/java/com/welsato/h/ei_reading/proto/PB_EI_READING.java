package com.welsato.h.ei_reading.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

public final class PB_EI_READING {
    private PB_EI_READING() {}

    /**
     * Fields are public and mutable, and equals and hashCode read them directly. Changing a list after
     * using this object as a hash key makes it unfindable. A field added here must be both compared
     * and hashed.
     */
    @RpcKeep
    public static final class BookContent implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public long seqNo;
        @RpcFieldTag(
                id = 2
        )
        public String title;
        @RpcFieldTag(
                id = 50
        )
        public boolean isCharacter;
        @RpcFieldTag(
                id = 100,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_READING.QuoteParagraph> quotesParagraphs;
        @RpcFieldTag(
                id = 101,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_READING.bookParagraph> themeParagraphs;
        @RpcFieldTag(
                id = 102,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_READING.bookParagraph> symbolParagraphs;
        @RpcFieldTag(
                id = 103,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_READING.TranslationParagraph> translationParagraphs;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same title and lists with the original, so editing a
            // list through one shows in the other.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_READING.BookContent)) {
                // The superclass is Object, so this is an identity check that already failed above.
                // Any other type, including null, gives false.
                return super.equals(o);
            } else {
                PB_EI_READING.BookContent content = (PB_EI_READING.BookContent)o;
                if (this.seqNo != content.seqNo) {
                    return false;
                } else {
                    if (this.title != null) {
                        if (!this.title.equals(content.title)) {
                            return false;
                        }
                    } else if (content.title != null) {
                        return false;
                    }

                    if (this.isCharacter != content.isCharacter) {
                        return false;
                    } else {
                        // A null list and an empty list are not equal here, and list comparison is
                        // order-sensitive.
                        if (this.quotesParagraphs != null) {
                            if (!this.quotesParagraphs.equals(content.quotesParagraphs)) {
                                return false;
                            }
                        } else if (content.quotesParagraphs != null) {
                            return false;
                        }

                        if (this.themeParagraphs != null) {
                            if (!this.themeParagraphs.equals(content.themeParagraphs)) {
                                return false;
                            }
                        } else if (content.themeParagraphs != null) {
                            return false;
                        }

                        if (this.symbolParagraphs != null) {
                            if (!this.symbolParagraphs.equals(content.symbolParagraphs)) {
                                return false;
                            }
                        } else if (content.symbolParagraphs != null) {
                            return false;
                        }

                        if (this.translationParagraphs != null) {
                            if (!this.translationParagraphs.equals(content.translationParagraphs)) {
                                return false;
                            }
                        } else if (content.translationParagraphs != null) {
                            return false;
                        }

                        return true;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Folds the 64-bit seqNo into 32 bits the same way Long.hashCode does. For example, seqNo
            // 1 and 4294967296 both give 1.
            result = 31 * result + (int)(this.seqNo ^ this.seqNo >>> 32);
            result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
            result = 31 * result + (this.isCharacter ? 1 : 0);
            result = 31 * result + (this.quotesParagraphs != null ? this.quotesParagraphs.hashCode() : 0);
            result = 31 * result + (this.themeParagraphs != null ? this.themeParagraphs.hashCode() : 0);
            result = 31 * result + (this.symbolParagraphs != null ? this.symbolParagraphs.hashCode() : 0);
            result = 31 * result + (this.translationParagraphs != null ? this.translationParagraphs.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetReadingBookDetailReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public String bookId;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same baseReq instance.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_READING.GetReadingBookDetailReq)) {
                // This is Object.equals. The identity case was handled above, so any other type or
                // null returns false.
                return super.equals(o);
            } else {
                PB_EI_READING.GetReadingBookDetailReq req = (PB_EI_READING.GetReadingBookDetailReq)o;
                if (this.bookId != null) {
                    if (!this.bookId.equals(req.bookId)) {
                        return false;
                    }
                } else if (req.bookId != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    // The comparison of the last field is the result. A null baseReq matches only a
                    // null one.
                    return this.baseReq.equals(req.baseReq);
                } else {
                    return req.baseReq == null;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // With both fields null the hash is 0.
            result = 31 * result + (this.bookId != null ? this.bookId.hashCode() : 0);
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetReadingBookDetailResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public PB_EI_READING.ToolsReadingBook book;
        @RpcFieldTag(
                id = 2
        )
        public PB_EI_READING.ReadingBookDetailTabConfig tabConfig;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: book, tabConfig and baseResp are shared with the clone, not duplicated.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_READING.GetReadingBookDetailResp)) {
                // This is Object.equals. Since o == this was already tested, any other type or null
                // gives false.
                return super.equals(o);
            } else {
                PB_EI_READING.GetReadingBookDetailResp resp = (PB_EI_READING.GetReadingBookDetailResp)o;
                // Each nested message is compared with its own equals, and null equals only null.
                // Fields are checked in declaration order and the first mismatch returns.
                if (this.book != null) {
                    if (!this.book.equals(resp.book)) {
                        return false;
                    }
                } else if (resp.book != null) {
                    return false;
                }

                if (this.tabConfig != null) {
                    if (!this.tabConfig.equals(resp.tabConfig)) {
                        return false;
                    }
                } else if (resp.tabConfig != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    return this.baseResp.equals(resp.baseResp);
                } else {
                    return resp.baseResp == null;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Keep the fields hashed here in step with those compared in equals.
            result = 31 * result + (this.book != null ? this.book.hashCode() : 0);
            result = 31 * result + (this.tabConfig != null ? this.tabConfig.hashCode() : 0);
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetReadingBookListByModuleReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public String moduleID;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseReq is shared with the clone.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_READING.GetReadingBookListByModuleReq)) {
                // Falls through to Object.equals, which fails for any other type or null because
                // identity was tested above.
                return super.equals(o);
            } else {
                PB_EI_READING.GetReadingBookListByModuleReq req = (PB_EI_READING.GetReadingBookListByModuleReq)o;
                // moduleID compares by exact string content, case included, and null equals only null.
                if (this.moduleID != null) {
                    if (!this.moduleID.equals(req.moduleID)) {
                        return false;
                    }
                } else if (req.moduleID != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    return this.baseReq.equals(req.baseReq);
                } else {
                    return req.baseReq == null;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // The hash starts at 0, so an object with both fields null hashes to 0.
            result = 31 * result + (this.moduleID != null ? this.moduleID.hashCode() : 0);
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * readingBooks is a public mutable list. Changing it after this object is used as a hash key
     * changes its hashCode.
     */
    @RpcKeep
    public static final class GetReadingBookListByModuleResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_READING.ToolsReadingBook> readingBooks;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone holds the same readingBooks list object.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_READING.GetReadingBookListByModuleResp)) {
                // This is Object.equals, so any other type or null gives false.
                return super.equals(o);
            } else {
                PB_EI_READING.GetReadingBookListByModuleResp resp = (PB_EI_READING.GetReadingBookListByModuleResp)o;
                // List.equals is order-sensitive, and a null list never equals an empty one.
                if (this.readingBooks != null) {
                    if (!this.readingBooks.equals(resp.readingBooks)) {
                        return false;
                    }
                } else if (resp.readingBooks != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    return this.baseResp.equals(resp.baseResp);
                } else {
                    return resp.baseResp == null;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.readingBooks != null ? this.readingBooks.hashCode() : 0);
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetReadingBookListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public boolean isNeedPopular;
        @RpcFieldTag(
                id = 2
        )
        public boolean isNeedHistory;
        @RpcFieldTag(
                id = 3
        )
        public boolean isNeedBookList;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseReq is shared with the clone.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_READING.GetReadingBookListReq)) {
                // This is Object.equals. Identity was already tested, so other types and null give
                // false.
                return super.equals(o);
            } else {
                PB_EI_READING.GetReadingBookListReq req = (PB_EI_READING.GetReadingBookListReq)o;
                // The three flags are compared first, and any difference returns false before baseReq
                // is looked at.
                if (this.isNeedPopular != req.isNeedPopular) {
                    return false;
                } else if (this.isNeedHistory != req.isNeedHistory) {
                    return false;
                } else if (this.isNeedBookList != req.isNeedBookList) {
                    return false;
                } else {
                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(req.baseReq)) {
                            return false;
                        }
                    } else if (req.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Flags hash as 1 or 0 in declaration order, so position matters. With a null baseReq,
            // setting only isNeedPopular gives 29791 (31^3), while setting only isNeedBookList gives
            // 31.
            result = 31 * result + (this.isNeedPopular ? 1 : 0);
            result = 31 * result + (this.isNeedHistory ? 1 : 0);
            result = 31 * result + (this.isNeedBookList ? 1 : 0);
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Each of the three lists may be null. Equals treats null and empty as different, and hashCode
     * agrees: a null list adds 0, while an empty one adds 1.
     */
    @RpcKeep
    public static final class GetReadingBookListResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_READING.ToolsReadingBook> popularBooks;
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_READING.ToolsReadingBook> historyReadingBooks;
        @RpcFieldTag(
                id = 3,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_READING.ToolsReadingBook> readingBooks;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: all three lists and baseResp are shared with the clone.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_READING.GetReadingBookListResp)) {
                // This is Object.equals, so other types and null give false here.
                return super.equals(o);
            } else {
                PB_EI_READING.GetReadingBookListResp resp = (PB_EI_READING.GetReadingBookListResp)o;
                // Lists compare element by element in order, using the equals of each book.
                if (this.popularBooks != null) {
                    if (!this.popularBooks.equals(resp.popularBooks)) {
                        return false;
                    }
                } else if (resp.popularBooks != null) {
                    return false;
                }

                if (this.historyReadingBooks != null) {
                    if (!this.historyReadingBooks.equals(resp.historyReadingBooks)) {
                        return false;
                    }
                } else if (resp.historyReadingBooks != null) {
                    return false;
                }

                if (this.readingBooks != null) {
                    if (!this.readingBooks.equals(resp.readingBooks)) {
                        return false;
                    }
                } else if (resp.readingBooks != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    return this.baseResp.equals(resp.baseResp);
                } else {
                    return resp.baseResp == null;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Hashes the same four fields that equals compares, in the same order. Keep both in step
            // when adding a field.
            result = 31 * result + (this.popularBooks != null ? this.popularBooks.hashCode() : 0);
            result = 31 * result + (this.historyReadingBooks != null ? this.historyReadingBooks.hashCode() : 0);
            result = 31 * result + (this.readingBooks != null ? this.readingBooks.hashCode() : 0);
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Four request flags plus baseReq. Both equals and hashCode cover all five fields.
     */
    @RpcKeep
    public static final class GetReadingModuleListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public boolean isNeedPopular;
        @RpcFieldTag(
                id = 2
        )
        public boolean isNeedCommonModules;
        @RpcFieldTag(
                id = 3
        )
        public boolean isNeedAllBookModules;
        @RpcFieldTag(
                id = 4
        )
        public boolean isNeedHistory;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseReq is shared with the clone.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_READING.GetReadingModuleListReq)) {
                // This is Object.equals. Identity was tested above, so other types and null give
                // false.
                return super.equals(o);
            } else {
                PB_EI_READING.GetReadingModuleListReq req = (PB_EI_READING.GetReadingModuleListReq)o;
                // Flags are checked in declaration order, and the first mismatch returns false.
                if (this.isNeedPopular != req.isNeedPopular) {
                    return false;
                } else if (this.isNeedCommonModules != req.isNeedCommonModules) {
                    return false;
                } else if (this.isNeedAllBookModules != req.isNeedAllBookModules) {
                    return false;
                } else if (this.isNeedHistory != req.isNeedHistory) {
                    return false;
                } else {
                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(req.baseReq)) {
                            return false;
                        }
                    } else if (req.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Each flag adds 1 or 0 before the next multiply by 31. With a null baseReq, setting only
            // isNeedPopular gives 923521 (31^4), while setting only isNeedHistory gives 31.
            result = 31 * result + (this.isNeedPopular ? 1 : 0);
            result = 31 * result + (this.isNeedCommonModules ? 1 : 0);
            result = 31 * result + (this.isNeedAllBookModules ? 1 : 0);
            result = 31 * result + (this.isNeedHistory ? 1 : 0);
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * popularModule and allBookModule are single messages, while collectionModules and
     * historyReadingBooks are lists. Any of them may be null.
     */
    @RpcKeep
    public static final class GetReadingModuleListResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public PB_EI_READING.ToolsReadingModule popularModule;
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_READING.ToolsReadingModule> collectionModules;
        @RpcFieldTag(
                id = 3
        )
        public PB_EI_READING.ToolsReadingModule allBookModule;
        @RpcFieldTag(
                id = 4,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_READING.ToolsReadingBook> historyReadingBooks;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: nested modules, lists and baseResp are shared with the clone.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_EI_READING.GetReadingModuleListResp)) {
                // This is Object.equals. Other types and null give false, since identity was already
                // tested.
                return super.equals(o);
            } else {
                PB_EI_READING.GetReadingModuleListResp resp = (PB_EI_READING.GetReadingModuleListResp)o;
                if (this.popularModule != null) {
                    if (!this.popularModule.equals(resp.popularModule)) {
                        return false;
                    }
                } else if (resp.popularModule != null) {
                    return false;
                }

                // A null list and an empty list are not equal, and element order matters.
                if (this.collectionModules != null) {
                    if (!this.collectionModules.equals(resp.collectionModules)) {
                        return false;
                    }
                } else if (resp.collectionModules != null) {
                    return false;
                }

                if (this.allBookModule != null) {
                    if (!this.allBookModule.equals(resp.allBookModule)) {
                        return false;
                    }
                } else if (resp.allBookModule != null) {
                    return false;
                }

                if (this.historyReadingBooks != null) {
                    if (!this.historyReadingBooks.equals(resp.historyReadingBooks)) {
                        return false;
                    }
                } else if (resp.historyReadingBooks != null) {
                    return false;
                }

                // baseResp is compared last, and its result is returned directly.
                if (this.baseResp != null) {
                    return this.baseResp.equals(resp.baseResp);
                } else {
                    return resp.baseResp == null;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // If every field is null, the hash is 0. An empty collectionModules with everything else
            // null gives 1 * 31^3 = 29791. Keep these fields the same as those in equals.
            result = 31 * result + (this.popularModule != null ? this.popularModule.hashCode() : 0);
            result = 31 * result + (this.collectionModules != null ? this.collectionModules.hashCode() : 0);
            result = 31 * result + (this.allBookModule != null ? this.allBookModule.hashCode() : 0);
            result = 31 * result + (this.historyReadingBooks != null ? this.historyReadingBooks.hashCode() : 0);
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * A start and end pair compared by value; changing either field after an instance is used as a
     * hash key makes it unreachable by that key.
     */
    @RpcKeep
    public static final class HighlightIndex implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * field ID: 1
         */
        @RpcFieldTag(id = 1)
        public long start;

        /**
         * field ID: 2
         */
        @RpcFieldTag(id = 2)
        public long end;

        @Override
        public boolean equals(Object another) {
            if (another == this) {
                return true;
            }
            if (!(another instanceof PB_EI_READING.HighlightIndex)) {
                return super.equals(another);
            }
            PB_EI_READING.HighlightIndex another_ = (PB_EI_READING.HighlightIndex) another;

            if (this.start != another_.start) {
                return false;
            }
            if (this.end != another_.end) {
                return false;
            }


            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Xoring the upper and lower halves folds the long into an int, so start 4294967296 hashes
            // the same as start 1.
            result = 31 * result + (int) (start ^ (start >>> 32));
            result = 31 * result + (int) (end ^ (end >>> 32));


            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            PB_EI_READING.HighlightIndex newObject = (PB_EI_READING.HighlightIndex) super.clone();

            return newObject;
        }
    }

    @RpcKeep
    public static final class QuoteParagraph implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 段落序号
         * field ID: 1
         */
        @RpcFieldTag(id = 1)
        public long seqNo;

        /**
         * field ID: 2
         */
        @RpcFieldTag(id = 2)
        public String quote;

        /**
         * field ID: 3
         */
        @RpcFieldTag(id = 3)
        public String content;

        @Override
        public boolean equals(Object another) {
            if (another == this) {
                return true;
            }
            // Object.equals compares identity, and the check above already ruled that out, so null or
            // another type gives false.
            if (!(another instanceof PB_EI_READING.QuoteParagraph)) {
                return super.equals(another);
            }
            PB_EI_READING.QuoteParagraph another_ = (PB_EI_READING.QuoteParagraph) another;

            if (this.seqNo != another_.seqNo) {
                return false;
            }
            // A null quote equals only a null quote; content below follows the same rule.
            if (this.quote != null ? !this.quote.equals(another_.quote) : another_.quote != null) {
                return false;
            }
            if (this.content != null ? !this.content.equals(another_.content) : another_.content != null) {
                return false;
            }


            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: seqNo 5 with quote and content both null hashes to 5*31*31 = 4805.
            result = 31 * result + (int) (seqNo ^ (seqNo >>> 32));
            result = 31 * result + ((quote != null) ? quote.hashCode() : 0);
            result = 31 * result + ((content != null) ? content.hashCode() : 0);


            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            PB_EI_READING.QuoteParagraph newObject = (PB_EI_READING.QuoteParagraph) super.clone();

            return newObject;
        }
    }

    /**
     * 详情页展示的Tab
     */
    @RpcKeep
    public static final class ReadingBookDetailTabConfig implements Serializable, Cloneable {
        /**
         * Fixed at 0; changing it makes previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 分析
         * field ID: 1
         */
        @RpcFieldTag(id = 1)
        public boolean isShowAnalysisTab;

        /**
         * 名人名言
         * field ID: 2
         */
        @RpcFieldTag(id = 2)
        public boolean isShowQuotesTab;

        /**
         * 人物
         * field ID: 3
         */
        @RpcFieldTag(id = 3)
        public boolean isShowCharactersTab;

        /**
         * field ID: 4
         */
        @RpcFieldTag(id = 4)
        public boolean isShowSymbolTab;

        /**
         * 主题
         * field ID: 5
         */
        @RpcFieldTag(id = 5)
        public boolean isShowThemeTab;

        /**
         * 翻译
         * field ID: 6
         */
        @RpcFieldTag(id = 6)
        public boolean isShowTranslateTab;

        /**
         * field ID: 7
         */
        @RpcFieldTag(id = 7)
        public boolean isShowQuotesV2Tab;

        /**
         * 概述
         * field ID: 8
         */
        @RpcFieldTag(id = 8)
        public boolean isShowSummaryTab;

        /**
         * All eight flags take part here. A new flag belongs both here and in hashCode; a flag listed
         * only in hashCode would let equal configs hash differently.
         */
        @Override
        public boolean equals(Object another) {
            if (another == this) {
                return true;
            }
            if (!(another instanceof PB_EI_READING.ReadingBookDetailTabConfig)) {
                return super.equals(another);
            }
            PB_EI_READING.ReadingBookDetailTabConfig another_ = (PB_EI_READING.ReadingBookDetailTabConfig) another;

            if (this.isShowAnalysisTab != another_.isShowAnalysisTab) {
                return false;
            }
            if (this.isShowQuotesTab != another_.isShowQuotesTab) {
                return false;
            }
            if (this.isShowCharactersTab != another_.isShowCharactersTab) {
                return false;
            }
            if (this.isShowSymbolTab != another_.isShowSymbolTab) {
                return false;
            }
            if (this.isShowThemeTab != another_.isShowThemeTab) {
                return false;
            }
            if (this.isShowTranslateTab != another_.isShowTranslateTab) {
                return false;
            }
            if (this.isShowQuotesV2Tab != another_.isShowQuotesV2Tab) {
                return false;
            }
            if (this.isShowSummaryTab != another_.isShowSummaryTab) {
                return false;
            }


            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // The order sets each flag's weight. isShowSummaryTab alone hashes to 1 and
            // isShowQuotesV2Tab alone to 31. isShowAnalysisTab alone gives 31^7, which wraps to
            // 1742810335 in int arithmetic.
            result = 31 * result + (isShowAnalysisTab? 1 : 0);
            result = 31 * result + (isShowQuotesTab? 1 : 0);
            result = 31 * result + (isShowCharactersTab? 1 : 0);
            result = 31 * result + (isShowSymbolTab? 1 : 0);
            result = 31 * result + (isShowThemeTab? 1 : 0);
            result = 31 * result + (isShowTranslateTab? 1 : 0);
            result = 31 * result + (isShowQuotesV2Tab? 1 : 0);
            result = 31 * result + (isShowSummaryTab? 1 : 0);


            return result;
        }

        /**
         * This shallow copy is complete because every field is a boolean.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            PB_EI_READING.ReadingBookDetailTabConfig newObject = (PB_EI_READING.ReadingBookDetailTabConfig) super.clone();

            return newObject;
        }
    }

    /**
     * 上报阅读进度
     */
    @RpcKeep
    public static final class ReportBookProgressReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 书籍ID
         * field ID: 1
         */
        @RpcFieldTag(id = 1)
        public String bookId;

        /**
         * 当前阅读章节序号
         * field ID: 2
         */
        @RpcFieldTag(id = 2)
        public long currentReadChapterNo;

        /**
         * 书籍模块类型
         * field ID: 3
         */
        @RpcFieldTag(id = 3)
        public int bookModuleType;

        /**
         * field ID: 4
         */
        @RpcFieldTag(id = 4)
        public String featureProgress;

        /**
         * Field 255 carries the base request, aliased as BaseReq, apart from the numbered fields 1 to
         * 4.
         */
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public boolean equals(Object another) {
            if (another == this) {
                return true;
            }
            if (!(another instanceof PB_EI_READING.ReportBookProgressReq)) {
                return super.equals(another);
            }
            PB_EI_READING.ReportBookProgressReq another_ = (PB_EI_READING.ReportBookProgressReq) another;

            if (this.bookId != null ? !this.bookId.equals(another_.bookId) : another_.bookId != null) {
                return false;
            }
            if (this.currentReadChapterNo != another_.currentReadChapterNo) {
                return false;
            }
            if (this.bookModuleType != another_.bookModuleType) {
                return false;
            }
            if (this.featureProgress != null ? !this.featureProgress.equals(another_.featureProgress) : another_.featureProgress != null) {
                return false;
            }
            // baseReq is compared through its own equals, so two requests match only if their base
            // requests do too.
            if (this.baseReq != null ? !this.baseReq.equals(another_.baseReq) : another_.baseReq != null) {
                return false;
            }


            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + ((bookId != null) ? bookId.hashCode() : 0);
            result = 31 * result + (int) (currentReadChapterNo ^ (currentReadChapterNo >>> 32));
            // The int module type is added unchanged. Example: with only bookModuleType 2 set and the
            // other fields null or zero, the hash is 2*31*31 = 1922.
            result = 31 * result + bookModuleType;
            result = 31 * result + ((featureProgress != null) ? featureProgress.hashCode() : 0);
            result = 31 * result + ((baseReq != null) ? baseReq.hashCode() : 0);


            return result;
        }

        /**
         * super.clone copies fields shallowly, so the copy shares the same baseReq object and a change
         * through either one shows in both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            PB_EI_READING.ReportBookProgressReq newObject = (PB_EI_READING.ReportBookProgressReq) super.clone();

            return newObject;
        }
    }

    /**
     * Holds only the base response at field 255, so equality and hash depend on baseResp alone.
     */
    @RpcKeep
    public static final class ReportBookProgressResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public boolean equals(Object another) {
            if (another == this) {
                return true;
            }
            if (!(another instanceof PB_EI_READING.ReportBookProgressResp)) {
                return super.equals(another);
            }
            PB_EI_READING.ReportBookProgressResp another_ = (PB_EI_READING.ReportBookProgressResp) another;

            if (this.baseResp != null ? !this.baseResp.equals(another_.baseResp) : another_.baseResp != null) {
                return false;
            }


            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A null baseResp contributes 0, so two responses with null baseResp are equal and both
            // hash to 0.
            result = 31 * result + ((baseResp != null) ? baseResp.hashCode() : 0);


            return result;
        }

        /**
         * The copy shares the baseResp object with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            PB_EI_READING.ReportBookProgressResp newObject = (PB_EI_READING.ReportBookProgressResp) super.clone();

            return newObject;
        }
    }

    /**
     * eventType is a plain int, so an unset value reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    @RpcKeep
    public static final class ReportReadingEventReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * field ID: 1
         */
        @RpcFieldTag(id = 1)
        public int eventType;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public boolean equals(Object another) {
            if (another == this) {
                return true;
            }
            if (!(another instanceof PB_EI_READING.ReportReadingEventReq)) {
                return super.equals(another);
            }
            PB_EI_READING.ReportReadingEventReq another_ = (PB_EI_READING.ReportReadingEventReq) another;

            if (this.eventType != another_.eventType) {
                return false;
            }
            if (this.baseReq != null ? !this.baseReq.equals(another_.baseReq) : another_.baseReq != null) {
                return false;
            }


            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: eventType 3 with a null baseReq hashes to 3*31 = 93.
            result = 31 * result + eventType;
            result = 31 * result + ((baseReq != null) ? baseReq.hashCode() : 0);


            return result;
        }

        /**
         * Shallow copy: baseReq is shared, not duplicated.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            PB_EI_READING.ReportReadingEventReq newObject = (PB_EI_READING.ReportReadingEventReq) super.clone();

            return newObject;
        }
    }

    /**
     * Carries only baseResp at field 255, which alone decides equals and hashCode.
     */
    @RpcKeep
    public static final class ReportReadingEventResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public boolean equals(Object another) {
            if (another == this) {
                return true;
            }
            // Object.equals falls back to identity, already checked above, so null or any other type
            // is unequal.
            if (!(another instanceof PB_EI_READING.ReportReadingEventResp)) {
                return super.equals(another);
            }
            PB_EI_READING.ReportReadingEventResp another_ = (PB_EI_READING.ReportReadingEventResp) another;

            if (this.baseResp != null ? !this.baseResp.equals(another_.baseResp) : another_.baseResp != null) {
                return false;
            }


            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + ((baseResp != null) ? baseResp.hashCode() : 0);


            return result;
        }

        /**
         * The copy and the original share one baseResp.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            PB_EI_READING.ReportReadingEventResp newObject = (PB_EI_READING.ReportReadingEventResp) super.clone();

            return newObject;
        }
    }

    /**
     * Carries both a numeric cursor and a string cursor; each takes part in equals and hashCode on its
     * own.
     */
    @RpcKeep
    public static final class SearchReadingBookReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * field ID: 1
         */
        @RpcFieldTag(id = 1)
        public String searchText;

        /**
         * field ID: 2
         */
        @RpcFieldTag(id = 2)
        public long cursor;

        /**
         * field ID: 3
         */
        @RpcFieldTag(id = 3)
        public long limit;

        /**
         * field ID: 4
         */
        @RpcFieldTag(id = 4)
        public String cursorStr;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public boolean equals(Object another) {
            if (another == this) {
                return true;
            }
            if (!(another instanceof PB_EI_READING.SearchReadingBookReq)) {
                return super.equals(another);
            }
            PB_EI_READING.SearchReadingBookReq another_ = (PB_EI_READING.SearchReadingBookReq) another;

            if (this.searchText != null ? !this.searchText.equals(another_.searchText) : another_.searchText != null) {
                return false;
            }
            // Requests that differ only in cursor or cursorStr are unequal, even with the same search
            // text and limit.
            if (this.cursor != another_.cursor) {
                return false;
            }
            if (this.limit != another_.limit) {
                return false;
            }
            if (this.cursorStr != null ? !this.cursorStr.equals(another_.cursorStr) : another_.cursorStr != null) {
                return false;
            }
            if (this.baseReq != null ? !this.baseReq.equals(another_.baseReq) : another_.baseReq != null) {
                return false;
            }


            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + ((searchText != null) ? searchText.hashCode() : 0);
            result = 31 * result + (int) (cursor ^ (cursor >>> 32));
            // limit is folded like cursor; a limit of 20 contributes 20 before the later
            // multiplications.
            result = 31 * result + (int) (limit ^ (limit >>> 32));
            result = 31 * result + ((cursorStr != null) ? cursorStr.hashCode() : 0);
            result = 31 * result + ((baseReq != null) ? baseReq.hashCode() : 0);


            return result;
        }

        /**
         * Strings cannot change, so only the shared baseReq ties the copy to the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            PB_EI_READING.SearchReadingBookReq newObject = (PB_EI_READING.SearchReadingBookReq) super.clone();

            return newObject;
        }
    }

    /**
     * books is a repeated field held as a List. It and the other four fields all decide equality.
     */
    @RpcKeep
    public static final class SearchReadingBookResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * field ID: 1
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_READING.SearchReadingBookWrapper> books;

        /**
         * field ID: 2
         */
        @RpcFieldTag(id = 2)
        public boolean hasMore;

        /**
         * field ID: 3
         */
        @RpcFieldTag(id = 3)
        public long nextCursor;

        /**
         * field ID: 4
         */
        @RpcFieldTag(id = 4)
        public String nextCursorStr;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public boolean equals(Object another) {
            if (another == this) {
                return true;
            }
            if (!(another instanceof PB_EI_READING.SearchReadingBookResp)) {
                return super.equals(another);
            }
            PB_EI_READING.SearchReadingBookResp another_ = (PB_EI_READING.SearchReadingBookResp) another;

            // List.equals compares element by element in order. The same books in a different order
            // are unequal, and a null list never equals an empty one.
            if (this.books != null ? !this.books.equals(another_.books) : another_.books != null) {
                return false;
            }
            if (this.hasMore != another_.hasMore) {
                return false;
            }
            if (this.nextCursor != another_.nextCursor) {
                return false;
            }
            if (this.nextCursorStr != null ? !this.nextCursorStr.equals(another_.nextCursorStr) : another_.nextCursorStr != null) {
                return false;
            }
            if (this.baseResp != null ? !this.baseResp.equals(another_.baseResp) : another_.baseResp != null) {
                return false;
            }


            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // An empty list hashes to 1 under List.hashCode while null gives 0, so the two also hash
            // apart.
            result = 31 * result + ((books != null) ? books.hashCode() : 0);
            result = 31 * result + (hasMore? 1 : 0);
            result = 31 * result + (int) (nextCursor ^ (nextCursor >>> 32));
            result = 31 * result + ((nextCursorStr != null) ? nextCursorStr.hashCode() : 0);
            result = 31 * result + ((baseResp != null) ? baseResp.hashCode() : 0);


            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy shares the books list, so adding to one adds to the other.
            PB_EI_READING.SearchReadingBookResp newObject = (PB_EI_READING.SearchReadingBookResp) super.clone();

            return newObject;
        }
    }

    /**
     * Pairs one book with two lists of HighlightIndex values, one for the title and one for the
     * author, each compared by start and end.
     */
    @RpcKeep
    public static final class SearchReadingBookWrapper implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * field ID: 1
         */
        @RpcFieldTag(id = 1)
        public PB_EI_READING.ToolsReadingBook book;

        /**
         * field ID: 2
         */
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_READING.HighlightIndex> highlightIndexOfTitle;

        /**
         * field ID: 3
         */
        @RpcFieldTag(
                id = 3,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_READING.HighlightIndex> highlightIndexOfAuthor;

        @Override
        public boolean equals(Object another) {
            if (another == this) {
                return true;
            }
            if (!(another instanceof PB_EI_READING.SearchReadingBookWrapper)) {
                return super.equals(another);
            }
            PB_EI_READING.SearchReadingBookWrapper another_ = (PB_EI_READING.SearchReadingBookWrapper) another;

            if (this.book != null ? !this.book.equals(another_.book) : another_.book != null) {
                return false;
            }
            // Highlight lists match only with the same HighlightIndex values in the same order. Title
            // and author lists are never compared with each other.
            if (this.highlightIndexOfTitle != null ? !this.highlightIndexOfTitle.equals(another_.highlightIndexOfTitle) : another_.highlightIndexOfTitle != null) {
                return false;
            }
            if (this.highlightIndexOfAuthor != null ? !this.highlightIndexOfAuthor.equals(another_.highlightIndexOfAuthor) : another_.highlightIndexOfAuthor != null) {
                return false;
            }


            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + ((book != null) ? book.hashCode() : 0);
            // Swapping the title and author lists changes the hash, since each position gets a
            // different multiplier.
            result = 31 * result + ((highlightIndexOfTitle != null) ? highlightIndexOfTitle.hashCode() : 0);
            result = 31 * result + ((highlightIndexOfAuthor != null) ? highlightIndexOfAuthor.hashCode() : 0);


            return result;
        }

        /**
         * The copy shares book and both lists with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            PB_EI_READING.SearchReadingBookWrapper newObject = (PB_EI_READING.SearchReadingBookWrapper) super.clone();

            return newObject;
        }
    }

    /**
     * Data holder for one book's reading content and the reader's progress. Every field is public and
     * mutable, and equals and hashCode read all of them. An instance changed while it sits in a
     * HashSet, or serves as a HashMap key, can no longer be found there.
     */
    @RpcKeep
    public static final class ToolsReadingBook implements Serializable, Cloneable {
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
        public List<PB_EI_READING.bookCharacter> characters; // 本书的主要人物

        @RpcFieldTag(id = 51, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_READING.bookChapter> summaryChapters; // 总结简介

        @RpcFieldTag(id = 52, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_READING.bookChapter> quotesChapters; // 名言金句

        @RpcFieldTag(id = 53, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_READING.bookChapter> analysisChapters; // 深度解析

        @RpcFieldTag(id = 54, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_READING.BookContent> symbols; // 象征

        @RpcFieldTag(id = 55, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_READING.BookContent> themes; // 主题

        @RpcFieldTag(id = 56, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_READING.BookContent> translations; // 翻译

        @RpcFieldTag(id = 57, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_READING.BookContent> quotes; // 名言金句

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
            if (!(obj instanceof PB_EI_READING.ToolsReadingBook)) {
                return super.equals(obj);
            }
            PB_EI_READING.ToolsReadingBook o = (PB_EI_READING.ToolsReadingBook) obj;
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
            List<PB_EI_READING.bookCharacter> characterList = this.characters;
            result = (partial + (characterList != null ? characterList.hashCode() : 0)) * 31;
            List<PB_EI_READING.bookChapter> chapterList = this.summaryChapters;
            partial = (result + (chapterList != null ? chapterList.hashCode() : 0)) * 31;
            chapterList = this.quotesChapters;
            result = (partial + (chapterList != null ? chapterList.hashCode() : 0)) * 31;
            chapterList = this.analysisChapters;
            partial = (result + (chapterList != null ? chapterList.hashCode() : 0)) * 31;
            List<PB_EI_READING.BookContent> contentList = this.symbols;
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

    /**
     * Groups books under one module. equals and hashCode descend into every book and its chapters, so
     * each costs a walk over the whole module.
     */
    @RpcKeep
    public static final class ToolsReadingModule implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String moduleID; // 模块ID

        /**
         * A null list and an empty list differ under equals, and book order matters.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_READING.ToolsReadingBook> mainBooks; // 本模块中的主要书籍

        @RpcFieldTag(id = 3)
        public String desc; // 模块描述

        @RpcFieldTag(id = 4)
        public String coverColor; // 封面色值

        @RpcFieldTag(id = 5)
        public String coverUrl; // 封面URL

        @RpcFieldTag(id = 6)
        public String moduleName; // 模块名称

        /**
         * version takes part in equals and hashCode like any other field. Two modules that differ only
         * in version are unequal.
         */
        @RpcFieldTag(
                id = 7
        )
        public long version;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_READING.ToolsReadingModule)) {
                // For null or another type this is Object identity, which the check above has already
                // excluded, so the result is false.
                return super.equals(obj);
            }
            PB_EI_READING.ToolsReadingModule o = (PB_EI_READING.ToolsReadingModule) obj;
            if (this.moduleID != null ? !this.moduleID.equals(o.moduleID) : o.moduleID != null) {
                return false;
            }
            if (this.mainBooks != null ? !this.mainBooks.equals(o.mainBooks) : o.mainBooks != null) {
                return false;
            }
            if (this.desc != null ? !this.desc.equals(o.desc) : o.desc != null) {
                return false;
            }
            if (this.coverColor != null ? !this.coverColor.equals(o.coverColor) : o.coverColor != null) {
                return false;
            }
            if (this.coverUrl != null ? !this.coverUrl.equals(o.coverUrl) : o.coverUrl != null) {
                return false;
            }
            if (this.moduleName != null ? !this.moduleName.equals(o.moduleName) : o.moduleName != null) {
                return false;
            }
            return this.version == o.version;
        }

        @Override
        public int hashCode() {
            int partial = 0 * 31;
            String text = this.moduleID;
            int result = (partial + (text != null ? text.hashCode() : 0)) * 31;
            List<PB_EI_READING.ToolsReadingBook> books = this.mainBooks;
            partial = (result + (books != null ? books.hashCode() : 0)) * 31;
            text = this.desc;
            result = (partial + (text != null ? text.hashCode() : 0)) * 31;
            text = this.coverColor;
            partial = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.coverUrl;
            result = (partial + (text != null ? text.hashCode() : 0)) * 31;
            text = this.moduleName;
            partial = (result + (text != null ? text.hashCode() : 0)) * 31;
            int versionHash = (int) (this.version ^ this.version >>> 32);
            // The last field is added without a further * 31. The trailing + 0 changes nothing.
            return partial + versionHash + 0;
        }
    }

    /**
     * One line of original text with its translation and speaker. All three fields take part in
     * equality.
     */
    @RpcKeep
    public static final class TranslationParagraph implements Serializable, Cloneable {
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
            if (!(obj instanceof PB_EI_READING.TranslationParagraph)) {
                return super.equals(obj);
            }
            PB_EI_READING.TranslationParagraph o = (PB_EI_READING.TranslationParagraph) obj;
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

    /**
     * One chapter with its paragraphs. seqNo and readingTime are longs, so 0 stands in for unset.
     */
    @RpcKeep
    public static final class bookChapter implements Serializable, Cloneable {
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
        public List<PB_EI_READING.bookParagraph> bookParagraphs; // 段落内容

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_READING.bookChapter)) {
                return super.equals(obj);
            }
            PB_EI_READING.bookChapter o = (PB_EI_READING.bookChapter) obj;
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
            List<PB_EI_READING.bookParagraph> paragraphs = this.bookParagraphs;
            return partial + (paragraphs != null ? paragraphs.hashCode() : 0);
        }
    }

    /**
     * One character entry. Two entries with the same name but a different intro or content are
     * unequal.
     */
    @RpcKeep
    public static final class bookCharacter implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String name; // 姓名

        @RpcFieldTag(id = 2)
        public String intro; // 人物简介

        @RpcFieldTag(id = 3)
        public String content; // 人物详情

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_READING.bookCharacter)) {
                // For null or another type the result is false, because Object.equals is identity and
                // that was already checked.
                return super.equals(obj);
            }
            PB_EI_READING.bookCharacter o = (PB_EI_READING.bookCharacter) obj;
            if (this.name != null ? !this.name.equals(o.name) : o.name != null) {
                return false;
            }
            if (this.intro != null ? !this.intro.equals(o.intro) : o.intro != null) {
                return false;
            }
            return this.content != null ? this.content.equals(o.content) : o.content == null;
        }

        @Override
        public int hashCode() {
            int partial = 0 * 31;
            String text = this.name;
            int result = (partial + (text != null ? text.hashCode() : 0)) * 31;
            text = this.intro;
            partial = (result + (text != null ? text.hashCode() : 0)) * 31;
            text = this.content;
            return partial + (text != null ? text.hashCode() : 0);
        }
    }

    /**
     * seqNo takes part in equality, so identical text at two positions gives unequal paragraphs. A
     * seqNo of 0 cannot be told apart from unset.
     */
    @RpcKeep
    public static final class bookParagraph implements Serializable, Cloneable {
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
            if (!(obj instanceof PB_EI_READING.bookParagraph)) {
                return super.equals(obj);
            }
            PB_EI_READING.bookParagraph o = (PB_EI_READING.bookParagraph) obj;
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
}
