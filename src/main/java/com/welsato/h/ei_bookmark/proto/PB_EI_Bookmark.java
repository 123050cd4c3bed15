package com.welsato.h.ei_bookmark.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.question.proto.PB_QUESTION;
import java.io.Serializable;
import java.util.List;

public final class PB_EI_Bookmark {
    private PB_EI_Bookmark() {}

    /**
     * Fields are public and mutable. An instance used as a hash key must not be changed, because
     * hashCode reads the fields directly.
     */
    @RpcKeep
    public static final class CreateBookmarkTagReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(
                id = 1
        )
        public String bookmarkTagName;

        /**
         * Object.clone makes a shallow copy, so the clone shares baseReq and the name string.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.CreateBookmarkTagReq)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.CreateBookmarkTagReq oneCreateBookmarkTagReq = (PB_EI_Bookmark.CreateBookmarkTagReq)obj;
                return (this.bookmarkTagName == null?oneCreateBookmarkTagReq.bookmarkTagName == null:this.bookmarkTagName.equals(oneCreateBookmarkTagReq.bookmarkTagName)) && (this.baseReq == null?oneCreateBookmarkTagReq.baseReq == null:this.baseReq.equals(oneCreateBookmarkTagReq.baseReq));
            }
        }

        public int hashCode() {
            byte result = 0;
            // The seed is zero. A name "a" (hash 97) with a null baseReq gives 97 * 31 + 0 = 3007.
            int result1 = result * 31 + (this.bookmarkTagName != null?this.bookmarkTagName.hashCode():0);
            result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
            return result1;
        }
    }

    /**
     * Response carrying the created tag and the shared base response under id 255.
     */
    @RpcKeep
    public static final class CreateBookmarkTagResp implements Serializable, Cloneable {
        /**
         * A fixed serialVersionUID stops Java serialization from rejecting streams after compatible
         * field changes.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(
                id = 1
        )
        public PB_QUESTION.BookmarkTag bookmarkTag;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.CreateBookmarkTagResp)) {
                // Any other type falls back to Object.equals, which compares identity and so returns
                // false here.
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.CreateBookmarkTagResp oneCreateBookmarkTagResp = (PB_EI_Bookmark.CreateBookmarkTagResp)obj;
                // Two null tags count as equal. A null tag and a non-null tag never do.
                return (this.bookmarkTag == null?oneCreateBookmarkTagResp.bookmarkTag == null:this.bookmarkTag.equals(oneCreateBookmarkTagResp.bookmarkTag)) && (this.baseResp == null?oneCreateBookmarkTagResp.baseResp == null:this.baseResp.equals(oneCreateBookmarkTagResp.baseResp));
            }
        }

        public int hashCode() {
            byte result = 0;
            int result1 = result * 31 + (this.bookmarkTag != null?this.bookmarkTag.hashCode():0);
            result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
            return result1;
        }
    }

    @RpcKeep
    public static final class DeleteBookmarkTagReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Repeated field. The list may be null, and a null list equals only another null list, not an
         * empty one.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Long> bookmarkTagIDList;

        /**
         * The clone shares the same id list, so adding to it changes the original too.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.DeleteBookmarkTagReq)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.DeleteBookmarkTagReq oneDeleteBookmarkTagReq = (PB_EI_Bookmark.DeleteBookmarkTagReq)obj;
                // List.equals is order-sensitive, so ids [1, 2] and [2, 1] make unequal requests.
                return (this.bookmarkTagIDList == null?oneDeleteBookmarkTagReq.bookmarkTagIDList == null:this.bookmarkTagIDList.equals(oneDeleteBookmarkTagReq.bookmarkTagIDList)) && (this.baseReq == null?oneDeleteBookmarkTagReq.baseReq == null:this.baseReq.equals(oneDeleteBookmarkTagReq.baseReq));
            }
        }

        public int hashCode() {
            byte result = 0;
            int result1 = result * 31 + (this.bookmarkTagIDList != null?this.bookmarkTagIDList.hashCode():0);
            result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
            return result1;
        }
    }

    /**
     * Carries only the base response, so equality and hash depend on baseResp alone.
     */
    @RpcKeep
    public static final class DeleteBookmarkTagResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.DeleteBookmarkTagResp)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.DeleteBookmarkTagResp oneDeleteBookmarkTagResp = (PB_EI_Bookmark.DeleteBookmarkTagResp)obj;
                return this.baseResp == null?oneDeleteBookmarkTagResp.baseResp == null:this.baseResp.equals(oneDeleteBookmarkTagResp.baseResp);
            }
        }

        public int hashCode() {
            byte result = 0;
            // With a null baseResp the hash is 0, the same as every other instance whose baseResp is
            // null.
            int result1 = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
            return result1;
        }
    }

    /**
     * Request with no parameters beyond the base request at id 255.
     */
    @RpcKeep
    public static final class GetAllBookmarkTagReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * equals and hashCode both read only baseReq. A field added later must go into both, or equal
         * objects may hash differently.
         */
        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.GetAllBookmarkTagReq)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.GetAllBookmarkTagReq oneGetAllBookmarkTagReq = (PB_EI_Bookmark.GetAllBookmarkTagReq)obj;
                return this.baseReq == null?oneGetAllBookmarkTagReq.baseReq == null:this.baseReq.equals(oneGetAllBookmarkTagReq.baseReq);
            }
        }

        public int hashCode() {
            byte result = 0;
            int result1 = result * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
            return result1;
        }
    }

    @RpcKeep
    public static final class GetAllBookmarkTagResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Repeated tag list. Null and empty are distinct for equals, and element order matters.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_QUESTION.BookmarkTag> bookmarkTagList;

        /**
         * Shallow copy: the clone and the original share one list object.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.GetAllBookmarkTagResp)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.GetAllBookmarkTagResp oneGetAllBookmarkTagResp = (PB_EI_Bookmark.GetAllBookmarkTagResp)obj;
                return (this.bookmarkTagList == null?oneGetAllBookmarkTagResp.bookmarkTagList == null:this.bookmarkTagList.equals(oneGetAllBookmarkTagResp.bookmarkTagList)) && (this.baseResp == null?oneGetAllBookmarkTagResp.baseResp == null:this.baseResp.equals(oneGetAllBookmarkTagResp.baseResp));
            }
        }

        public int hashCode() {
            byte result = 0;
            // List.hashCode folds in each element's hashCode, so this relies on the tag type's
            // hashCode agreeing with its equals.
            int result1 = result * 31 + (this.bookmarkTagList != null?this.bookmarkTagList.hashCode():0);
            result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
            return result1;
        }
    }

    @RpcKeep
    public static final class GetBookmarkQuestionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Primitive long, so it cannot be null. An unset value reads as 0.
         */
        @RpcFieldTag(
                id = 1
        )
        public long questionID;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.GetBookmarkQuestionReq)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.GetBookmarkQuestionReq oneGetBookmarkQuestionReq = (PB_EI_Bookmark.GetBookmarkQuestionReq)obj;
                return this.questionID == oneGetBookmarkQuestionReq.questionID && (this.baseReq == null?oneGetBookmarkQuestionReq.baseReq == null:this.baseReq.equals(oneGetBookmarkQuestionReq.baseReq));
            }
        }

        public int hashCode() {
            byte result = 0;
            // Same mix as Long.hashCode. For 1L << 32, the value (2^32 ^ 1) truncated to int is 1, so
            // it collides with questionID 1.
            int result1 = result * 31 + (int)(this.questionID ^ this.questionID >>> 32);
            result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
            return result1;
        }
    }

    /**
     * Response with a single question and the base response.
     */
    @RpcKeep
    public static final class GetBookmarkQuestionResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * May be null. equals treats two null questions as equal.
         */
        @RpcFieldTag(
                id = 1
        )
        public PB_QUESTION.Question question;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.GetBookmarkQuestionResp)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.GetBookmarkQuestionResp oneGetBookmarkQuestionResp = (PB_EI_Bookmark.GetBookmarkQuestionResp)obj;
                return (this.question == null?oneGetBookmarkQuestionResp.question == null:this.question.equals(oneGetBookmarkQuestionResp.question)) && (this.baseResp == null?oneGetBookmarkQuestionResp.baseResp == null:this.baseResp.equals(oneGetBookmarkQuestionResp.baseResp));
            }
        }

        public int hashCode() {
            byte result = 0;
            // The question hash comes first and is multiplied by 31 before baseResp is added, so
            // swapping these two lines changes the hash values.
            int result1 = result * 31 + (this.question != null?this.question.hashCode():0);
            result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
            return result1;
        }
    }

    @RpcKeep
    public static final class GetQuestionBookmarkRelReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Both questionID and questionIDStr are carried. Nothing here ties them to the same value, and
         * equals requires both to match.
         */
        @RpcFieldTag(
                id = 1
        )
        public long questionID;

        @RpcFieldTag(
                id = 2
        )
        public String questionIDStr;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.GetQuestionBookmarkRelReq)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.GetQuestionBookmarkRelReq oneGetQuestionBookmarkRelReq = (PB_EI_Bookmark.GetQuestionBookmarkRelReq)obj;
                return this.questionID == oneGetQuestionBookmarkRelReq.questionID && (this.questionIDStr == null?oneGetQuestionBookmarkRelReq.questionIDStr == null:this.questionIDStr.equals(oneGetQuestionBookmarkRelReq.questionIDStr)) && (this.baseReq == null?oneGetQuestionBookmarkRelReq.baseReq == null:this.baseReq.equals(oneGetQuestionBookmarkRelReq.baseReq));
            }
        }

        public int hashCode() {
            byte result = 0;
            // Example: questionID 7 with a null string and a null baseReq gives (7 * 31 + 0) * 31 + 0
            // = 6727.
            int result1 = result * 31 + (int)(this.questionID ^ this.questionID >>> 32);
            result1 = result1 * 31 + (this.questionIDStr != null?this.questionIDStr.hashCode():0);
            result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
            return result1;
        }
    }

    @RpcKeep
    public static final class GetQuestionBookmarkRelResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_QUESTION.BookmarkTag> bookmarkTagList;

        /**
         * Primitive boolean, so false and unset cannot be told apart.
         */
        @RpcFieldTag(
                id = 2
        )
        public boolean inBookmark;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.GetQuestionBookmarkRelResp)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.GetQuestionBookmarkRelResp oneGetQuestionBookmarkRelResp = (PB_EI_Bookmark.GetQuestionBookmarkRelResp)obj;
                // All three fields must match. An empty tag list with inBookmark true differs from the
                // same list with it false.
                return (this.bookmarkTagList == null?oneGetQuestionBookmarkRelResp.bookmarkTagList == null:this.bookmarkTagList.equals(oneGetQuestionBookmarkRelResp.bookmarkTagList)) && this.inBookmark == oneGetQuestionBookmarkRelResp.inBookmark && (this.baseResp == null?oneGetQuestionBookmarkRelResp.baseResp == null:this.baseResp.equals(oneGetQuestionBookmarkRelResp.baseResp));
            }
        }

        public int hashCode() {
            byte result = 0;
            int result1 = result * 31 + (this.bookmarkTagList != null?this.bookmarkTagList.hashCode():0);
            // Adds 1 or 0, unlike the 1231 or 1237 from Boolean.hashCode. The hash still agrees with
            // equals, since both read the same flag.
            result1 = result1 * 31 + (this.inBookmark?1:0);
            result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
            return result1;
        }
    }

    @RpcKeep
    public static final class QueryBookmarkQuestionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Field ids need not follow declaration order: limit has id 3 though it is declared first.
         */
        @RpcFieldTag(
                id = 3
        )
        public int limit;

        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Long> bookmarkTagIDList;

        @RpcFieldTag(
                id = 2
        )
        public long cursor;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.QueryBookmarkQuestionReq)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.QueryBookmarkQuestionReq oneQueryBookmarkQuestionReq = (PB_EI_Bookmark.QueryBookmarkQuestionReq)obj;
                // equals compares the tag ids, cursor, limit and baseReq. hashCode folds in the same
                // four fields in the same order.
                return (this.bookmarkTagIDList == null?oneQueryBookmarkQuestionReq.bookmarkTagIDList == null:this.bookmarkTagIDList.equals(oneQueryBookmarkQuestionReq.bookmarkTagIDList)) && this.cursor == oneQueryBookmarkQuestionReq.cursor && this.limit == oneQueryBookmarkQuestionReq.limit && (this.baseReq == null?oneQueryBookmarkQuestionReq.baseReq == null:this.baseReq.equals(oneQueryBookmarkQuestionReq.baseReq));
            }
        }

        public int hashCode() {
            byte result = 0;
            int result1 = result * 31 + (this.bookmarkTagIDList != null?this.bookmarkTagIDList.hashCode():0);
            result1 = result1 * 31 + (int)(this.cursor ^ this.cursor >>> 32);
            // The int limit is added as is, so a limit of 20 contributes 20 before the next multiply
            // by 31.
            result1 = result1 * 31 + this.limit;
            result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
            return result1;
        }
    }

    /**
     * A page of questions with hasMore and newCursor. Both are primitives that default to false and 0.
     */
    @RpcKeep
    public static final class QueryBookmarkQuestionResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_QUESTION.Question> questionList;

        @RpcFieldTag(
                id = 2
        )
        public boolean hasMore;

        @RpcFieldTag(
                id = 3
        )
        public long newCursor;

        /**
         * Shallow copy. The clone shares questionList and the Question objects inside it.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.QueryBookmarkQuestionResp)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.QueryBookmarkQuestionResp oneQueryBookmarkQuestionResp = (PB_EI_Bookmark.QueryBookmarkQuestionResp)obj;
                // Order-sensitive: the same questions in another order make unequal responses.
                return (this.questionList == null?oneQueryBookmarkQuestionResp.questionList == null:this.questionList.equals(oneQueryBookmarkQuestionResp.questionList)) && this.hasMore == oneQueryBookmarkQuestionResp.hasMore && this.newCursor == oneQueryBookmarkQuestionResp.newCursor && (this.baseResp == null?oneQueryBookmarkQuestionResp.baseResp == null:this.baseResp.equals(oneQueryBookmarkQuestionResp.baseResp));
            }
        }

        public int hashCode() {
            byte result = 0;
            int result1 = result * 31 + (this.questionList != null?this.questionList.hashCode():0);
            result1 = result1 * 31 + (this.hasMore?1:0);
            // newCursor 1L << 32 and newCursor 1 hash alike, because the high and low words are XORed.
            result1 = result1 * 31 + (int)(this.newCursor ^ this.newCursor >>> 32);
            result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
            return result1;
        }
    }

    @RpcKeep
    public static final class RemoveBookmarkQuestionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Numeric ids go in id 1 and string ids in id 2. The two lists are separate and may differ in
         * length or be null.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Long> questionIDList;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<String> questionIDStrList;

        /**
         * The clone shares both lists with the original, so editing either list affects both requests.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.RemoveBookmarkQuestionReq)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.RemoveBookmarkQuestionReq oneRemoveBookmarkQuestionReq = (PB_EI_Bookmark.RemoveBookmarkQuestionReq)obj;
                // A null list equals only null, so a request with an empty questionIDStrList differs
                // from one where that list is null.
                return (this.questionIDList == null?oneRemoveBookmarkQuestionReq.questionIDList == null:this.questionIDList.equals(oneRemoveBookmarkQuestionReq.questionIDList)) && (this.questionIDStrList == null?oneRemoveBookmarkQuestionReq.questionIDStrList == null:this.questionIDStrList.equals(oneRemoveBookmarkQuestionReq.questionIDStrList)) && (this.baseReq == null?oneRemoveBookmarkQuestionReq.baseReq == null:this.baseReq.equals(oneRemoveBookmarkQuestionReq.baseReq));
            }
        }

        public int hashCode() {
            byte result = 0;
            int result1 = result * 31 + (this.questionIDList != null?this.questionIDList.hashCode():0);
            result1 = result1 * 31 + (this.questionIDStrList != null?this.questionIDStrList.hashCode():0);
            result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
            return result1;
        }
    }

    /**
     * Carries only the base response under id 255.
     */
    @RpcKeep
    public static final class RemoveBookmarkQuestionResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.RemoveBookmarkQuestionResp)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.RemoveBookmarkQuestionResp oneRemoveBookmarkQuestionResp = (PB_EI_Bookmark.RemoveBookmarkQuestionResp)obj;
                // Equality rests on baseResp alone, so when both are null any two instances are equal.
                return this.baseResp == null?oneRemoveBookmarkQuestionResp.baseResp == null:this.baseResp.equals(oneRemoveBookmarkQuestionResp.baseResp);
            }
        }

        public int hashCode() {
            byte result = 0;
            // A null baseResp hashes to 0, which stays consistent with equals above.
            int result1 = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
            return result1;
        }
    }

    @RpcKeep
    public static final class UpdateBookmarkQuestionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Repeated numeric tag ids. The list may be null, and a null list equals only another null
         * list.
         */
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Long> bookmarkTagID;

        @RpcFieldTag(
                id = 1
        )
        public long questionID;

        /**
         * The string variants sit at ids 253 and 254, apart from their numeric partners at 2 and 1.
         * The ids, not the declaration order, set the field layout.
         */
        @RpcFieldTag(
                id = 253,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<String> bookmarkTagIDStr;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(
                id = 254
        )
        public String questionIDStr;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.UpdateBookmarkQuestionReq)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.UpdateBookmarkQuestionReq oneUpdateBookmarkQuestionReq = (PB_EI_Bookmark.UpdateBookmarkQuestionReq)obj;
                // All five fields must match. The long is compared first, so a question id mismatch
                // ends the check before any list is walked.
                return this.questionID == oneUpdateBookmarkQuestionReq.questionID && (this.bookmarkTagID == null?oneUpdateBookmarkQuestionReq.bookmarkTagID == null:this.bookmarkTagID.equals(oneUpdateBookmarkQuestionReq.bookmarkTagID)) && (this.bookmarkTagIDStr == null?oneUpdateBookmarkQuestionReq.bookmarkTagIDStr == null:this.bookmarkTagIDStr.equals(oneUpdateBookmarkQuestionReq.bookmarkTagIDStr)) && (this.questionIDStr == null?oneUpdateBookmarkQuestionReq.questionIDStr == null:this.questionIDStr.equals(oneUpdateBookmarkQuestionReq.questionIDStr)) && (this.baseReq == null?oneUpdateBookmarkQuestionReq.baseReq == null:this.baseReq.equals(oneUpdateBookmarkQuestionReq.baseReq));
            }
        }

        public int hashCode() {
            byte result = 0;
            // Five terms, each step multiplying by 31. With only questionID 2 set, the hash is 2 *
            // 31^4 = 1847042.
            int result1 = result * 31 + (int)(this.questionID ^ this.questionID >>> 32);
            result1 = result1 * 31 + (this.bookmarkTagID != null?this.bookmarkTagID.hashCode():0);
            result1 = result1 * 31 + (this.bookmarkTagIDStr != null?this.bookmarkTagIDStr.hashCode():0);
            result1 = result1 * 31 + (this.questionIDStr != null?this.questionIDStr.hashCode():0);
            result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
            return result1;
        }
    }

    /**
     * Response returning a tag list and the base response.
     */
    @RpcKeep
    public static final class UpdateBookmarkQuestionResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Repeated field at id 1, while baseResp has id 255. Declaration order plays no part in the
         * result of equals or hashCode.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_QUESTION.BookmarkTag> bookmarkTagList;

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof PB_EI_Bookmark.UpdateBookmarkQuestionResp)) {
                return super.equals(obj);
            } else {
                PB_EI_Bookmark.UpdateBookmarkQuestionResp oneUpdateBookmarkQuestionResp = (PB_EI_Bookmark.UpdateBookmarkQuestionResp)obj;
                return (this.bookmarkTagList == null?oneUpdateBookmarkQuestionResp.bookmarkTagList == null:this.bookmarkTagList.equals(oneUpdateBookmarkQuestionResp.bookmarkTagList)) && (this.baseResp == null?oneUpdateBookmarkQuestionResp.baseResp == null:this.baseResp.equals(oneUpdateBookmarkQuestionResp.baseResp));
            }
        }

        public int hashCode() {
            byte result = 0;
            // Starts from zero, so an empty list (hash 1) with a null baseResp gives 1 * 31 + 0 = 31.
            int result1 = result * 31 + (this.bookmarkTagList != null?this.bookmarkTagList.hashCode():0);
            result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
            return result1;
        }
    }
}
