package com.welsato.h.share.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_question.proto.MODEL_QUESTION;
import java.io.Serializable;
import java.util.Map;
import java.util.List;

public final class PB_Share {
    private PB_Share() {}

    /**
     * Plain value holder; equals and hashCode both cover all six fields, including baseResp.
     */
    @RpcKeep
    public static final class ShareCommResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String url;

        @RpcFieldTag(id = 2)
        public String text;

        @RpcFieldTag(id = 3)
        public Map<String, String> extra;

        @RpcFieldTag(id = 4)
        public String imageURL;

        @RpcFieldTag(id = 5)
        public String desc;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the clone shares the same extra map and baseResp object with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public ShareCommResp() {
        }

        @Override
        public int hashCode() {
            // Starts at 0, so an all-null instance hashes to 0; url "a" alone gives 97 * 31^5, which
            // wraps to -1517939649.
            int hc = 0;

            hc = hc * 31 + (this.url != null ? this.url.hashCode() : 0);
            hc = hc * 31 + (this.text != null ? this.text.hashCode() : 0);
            hc = hc * 31 + (this.extra != null ? this.extra.hashCode() : 0);
            hc = hc * 31 + (this.imageURL != null ? this.imageURL.hashCode() : 0);
            hc = hc * 31 + (this.desc != null ? this.desc.hashCode() : 0);
            hc = hc * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);

            return hc;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Share.ShareCommResp)) {
                // The superclass is Object, whose equals is identity and already ruled out, so null
                // and other types get false.
                return super.equals(obj);
            }
            PB_Share.ShareCommResp o = (PB_Share.ShareCommResp) obj;

            if (this.url != null ? !this.url.equals(o.url) : o.url != null) {
                return false;
            }
            if (this.text != null ? !this.text.equals(o.text) : o.text != null) {
                return false;
            }
            // A null extra and an empty map are unequal, though both add 0 to the hash.
            if (this.extra != null ? !this.extra.equals(o.extra) : o.extra != null) {
                return false;
            }
            if (this.imageURL != null ? !this.imageURL.equals(o.imageURL) : o.imageURL != null) {
                return false;
            }
            if (this.desc != null ? !this.desc.equals(o.desc) : o.desc != null) {
                return false;
            }
            if (this.baseResp != null ? !this.baseResp.equals(o.baseResp) : o.baseResp != null) {
                return false;
            }

            return true;
        }

    }

    /**
     * Request keyed by channel and formulaId; all three fields take part in equals and hashCode.
     */
    @RpcKeep
    public static final class ShareFormulaReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int channel;

        @NameAlias("formula_id")
        @RpcFieldTag(id = 2)
        public long formulaId;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public ShareFormulaReq() {
        }

        @Override
        public int hashCode() {
            int hc = 0;

            hc = hc * 31 + this.channel;
            // Folds the long into an int as Long.hashCode does; 0x100000005 gives 1 ^ 5 = 4, and -1
            // gives 0.
            hc = hc * 31 + (int) (this.formulaId ^ (this.formulaId >>> 32));
            hc = hc * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);

            return hc;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Share.ShareFormulaReq)) {
                // Object.equals is identity, already false here, so null and other types are unequal.
                return super.equals(obj);
            }
            PB_Share.ShareFormulaReq o = (PB_Share.ShareFormulaReq) obj;

            if (this.channel != o.channel) {
                return false;
            }
            if (this.formulaId != o.formulaId) {
                return false;
            }
            if (this.baseReq != null ? !this.baseReq.equals(o.baseReq) : o.baseReq != null) {
                return false;
            }

            return true;
        }

    }

    /**
     * Response with url, text and an extra map; baseResp also counts toward equality.
     */
    @RpcKeep
    public static final class ShareFormulaResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String url;

        @RpcFieldTag(id = 2)
        public String text;

        @RpcFieldTag(id = 3)
        public Map<String, String> extra;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow clone: extra and baseResp are shared with the copy, so changing one changes both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public ShareFormulaResp() {
        }

        @Override
        public int hashCode() {
            // Fields are mixed in declaration order with multiplier 31; reordering these lines changes
            // every hash value.
            int hc = 0;

            hc = hc * 31 + (this.url != null ? this.url.hashCode() : 0);
            hc = hc * 31 + (this.text != null ? this.text.hashCode() : 0);
            hc = hc * 31 + (this.extra != null ? this.extra.hashCode() : 0);
            hc = hc * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);

            return hc;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Share.ShareFormulaResp)) {
                return super.equals(obj);
            }
            PB_Share.ShareFormulaResp o = (PB_Share.ShareFormulaResp) obj;

            if (this.url != null ? !this.url.equals(o.url) : o.url != null) {
                return false;
            }
            if (this.text != null ? !this.text.equals(o.text) : o.text != null) {
                return false;
            }
            // Map equality is entry by entry, regardless of map type; null is not equal to an empty
            // map.
            if (this.extra != null ? !this.extra.equals(o.extra) : o.extra != null) {
                return false;
            }
            if (this.baseResp != null ? !this.baseResp.equals(o.baseResp) : o.baseResp != null) {
                return false;
            }

            return true;
        }

    }

    /**
     * Request holding channel and itemId plus baseReq; all three decide equality and hashing.
     */
    @RpcKeep
    public static final class ShareLibraryReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int channel;

        @NameAlias("item_id")
        @RpcFieldTag(id = 2)
        public long itemId;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public ShareLibraryReq() {
        }

        @Override
        public int hashCode() {
            int hc = 0;

            // Channel is added as is; with channel 1, itemId 0 and baseReq null the result is 961.
            hc = hc * 31 + this.channel;
            hc = hc * 31 + (int) (this.itemId ^ (this.itemId >>> 32));
            hc = hc * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);

            return hc;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Share.ShareLibraryReq)) {
                // Reached only for null or another type; Object.equals then returns false, since
                // identity was already checked.
                return super.equals(obj);
            }
            PB_Share.ShareLibraryReq o = (PB_Share.ShareLibraryReq) obj;

            if (this.channel != o.channel) {
                return false;
            }
            if (this.itemId != o.itemId) {
                return false;
            }
            if (this.baseReq != null ? !this.baseReq.equals(o.baseReq) : o.baseReq != null) {
                return false;
            }

            return true;
        }

    }

    @RpcKeep
    public static final class ShareLibraryResp implements Serializable, Cloneable {

        /**
         * Fixed at 0 so the serialized form does not depend on a computed class fingerprint; changing
         * it breaks reading older serialized copies.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String url;

        @RpcFieldTag(id = 2)
        public String text;

        @RpcFieldTag(id = 3)
        public Map<String, String> extra;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy; the extra map is shared, not duplicated.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public ShareLibraryResp() {
        }

        @Override
        public int hashCode() {
            int hc = 0;

            // Null strings contribute 0, matching equals, which treats two nulls as equal.
            hc = hc * 31 + (this.url != null ? this.url.hashCode() : 0);
            hc = hc * 31 + (this.text != null ? this.text.hashCode() : 0);
            hc = hc * 31 + (this.extra != null ? this.extra.hashCode() : 0);
            hc = hc * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);

            return hc;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Share.ShareLibraryResp)) {
                return super.equals(obj);
            }
            PB_Share.ShareLibraryResp o = (PB_Share.ShareLibraryResp) obj;

            if (this.url != null ? !this.url.equals(o.url) : o.url != null) {
                return false;
            }
            if (this.text != null ? !this.text.equals(o.text) : o.text != null) {
                return false;
            }
            if (this.extra != null ? !this.extra.equals(o.extra) : o.extra != null) {
                return false;
            }
            if (this.baseResp != null ? !this.baseResp.equals(o.baseResp) : o.baseResp != null) {
                return false;
            }

            return true;
        }

    }

    /**
     * Unlike ShareLibraryReq, this request also carries an extra map, and that map is part of equality
     * and hashing.
     */
    @RpcKeep
    public static final class ShareManualSolveReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int channel;

        @NameAlias("solve_id")
        @RpcFieldTag(id = 2)
        public long solveId;

        /**
         * 扩展字段
         */
        @RpcFieldTag(id = 3)
        public Map<String, String> extra;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * Shallow clone; the extra map and baseReq are shared with the copy.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public ShareManualSolveReq() {
        }

        @Override
        public int hashCode() {
            int hc = 0;

            hc = hc * 31 + this.channel;
            // solveId is folded as high half XOR low half; a solveId of 1L << 32 contributes 1.
            hc = hc * 31 + (int) (this.solveId ^ (this.solveId >>> 32));
            hc = hc * 31 + (this.extra != null ? this.extra.hashCode() : 0);
            hc = hc * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);

            return hc;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Share.ShareManualSolveReq)) {
                return super.equals(obj);
            }
            PB_Share.ShareManualSolveReq o = (PB_Share.ShareManualSolveReq) obj;

            if (this.channel != o.channel) {
                return false;
            }
            if (this.solveId != o.solveId) {
                return false;
            }
            // A null extra differs from an empty map, even though both hash to 0.
            if (this.extra != null ? !this.extra.equals(o.extra) : o.extra != null) {
                return false;
            }
            if (this.baseReq != null ? !this.baseReq.equals(o.baseReq) : o.baseReq != null) {
                return false;
            }

            return true;
        }

    }

    /**
     * url, text, extra and baseResp all decide equality; two instances are equal only if each pair
     * matches or both are null.
     */
    @RpcKeep
    public static final class ShareManualSolveResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String url;

        @RpcFieldTag(id = 2)
        public String text;

        @RpcFieldTag(id = 3)
        public Map<String, String> extra;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy; the class implements Cloneable, so the declared exception is never thrown
         * here.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public ShareManualSolveResp() {
        }

        @Override
        public int hashCode() {
            // With only text "a" set, the result is 97 * 31^2 = 93217.
            int hc = 0;

            hc = hc * 31 + (this.url != null ? this.url.hashCode() : 0);
            hc = hc * 31 + (this.text != null ? this.text.hashCode() : 0);
            hc = hc * 31 + (this.extra != null ? this.extra.hashCode() : 0);
            hc = hc * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);

            return hc;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Share.ShareManualSolveResp)) {
                // Object.equals compares identity, already false here, so null and foreign types yield
                // false.
                return super.equals(obj);
            }
            PB_Share.ShareManualSolveResp o = (PB_Share.ShareManualSolveResp) obj;

            if (this.url != null ? !this.url.equals(o.url) : o.url != null) {
                return false;
            }
            if (this.text != null ? !this.text.equals(o.text) : o.text != null) {
                return false;
            }
            if (this.extra != null ? !this.extra.equals(o.extra) : o.extra != null) {
                return false;
            }
            if (this.baseResp != null ? !this.baseResp.equals(o.baseResp) : o.baseResp != null) {
                return false;
            }

            return true;
        }

    }

    /**
     * Request for a pdfId on a channel; equals and hashCode use channel, pdfId and baseReq.
     */
    @RpcKeep
    public static final class SharePDFReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int channel;

        @NameAlias("pdf_id")
        @RpcFieldTag(id = 2)
        public long pdfId;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public SharePDFReq() {
        }

        @Override
        public int hashCode() {
            int hc = 0;

            hc = hc * 31 + this.channel;
            // Same folding as Long.hashCode: a pdfId of -1 contributes 0, just as 0 does.
            hc = hc * 31 + (int) (this.pdfId ^ (this.pdfId >>> 32));
            hc = hc * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);

            return hc;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Share.SharePDFReq)) {
                // Falls back to Object.equals, which is identity and therefore false here, including
                // for null.
                return super.equals(obj);
            }
            PB_Share.SharePDFReq o = (PB_Share.SharePDFReq) obj;

            if (this.channel != o.channel) {
                return false;
            }
            if (this.pdfId != o.pdfId) {
                return false;
            }
            if (this.baseReq != null ? !this.baseReq.equals(o.baseReq) : o.baseReq != null) {
                return false;
            }

            return true;
        }

    }

    /**
     * All four fields count toward equality, so responses that differ only in baseResp are unequal.
     */
    @RpcKeep
    public static final class SharePDFResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String url;

        @RpcFieldTag(id = 2)
        public String text;

        @RpcFieldTag(id = 3)
        public Map<String, String> extra;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Returns a shallow copy; mutating the clone's extra map also changes the original's.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public SharePDFResp() {
        }

        @Override
        public int hashCode() {
            // Declaration-order hash with multiplier 31; int arithmetic wraps silently on overflow.
            int hc = 0;

            hc = hc * 31 + (this.url != null ? this.url.hashCode() : 0);
            hc = hc * 31 + (this.text != null ? this.text.hashCode() : 0);
            hc = hc * 31 + (this.extra != null ? this.extra.hashCode() : 0);
            hc = hc * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);

            return hc;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Share.SharePDFResp)) {
                return super.equals(obj);
            }
            PB_Share.SharePDFResp o = (PB_Share.SharePDFResp) obj;

            if (this.url != null ? !this.url.equals(o.url) : o.url != null) {
                return false;
            }
            if (this.text != null ? !this.text.equals(o.text) : o.text != null) {
                return false;
            }
            // Map equality ignores implementation and iteration order; null and empty are not equal.
            if (this.extra != null ? !this.extra.equals(o.extra) : o.extra != null) {
                return false;
            }
            if (this.baseResp != null ? !this.baseResp.equals(o.baseResp) : o.baseResp != null) {
                return false;
            }

            return true;
        }

    }

    /**
     * Same shape as ShareLibraryReq, but the two are distinct types and never equal each other.
     */
    @RpcKeep
    public static final class ShareSolutionReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int channel;

        @NameAlias("item_id")
        @RpcFieldTag(id = 2)
        public long itemId;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public ShareSolutionReq() {
        }

        @Override
        public int hashCode() {
            int hc = 0;

            hc = hc * 31 + this.channel;
            // itemId is folded to 32 bits; ids that differ only by swapped high and low halves
            // collide.
            hc = hc * 31 + (int) (this.itemId ^ (this.itemId >>> 32));
            hc = hc * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);

            return hc;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Share.ShareSolutionReq)) {
                // Null and other types reach Object.equals, which is false here because identity was
                // already tested.
                return super.equals(obj);
            }
            PB_Share.ShareSolutionReq o = (PB_Share.ShareSolutionReq) obj;

            if (this.channel != o.channel) {
                return false;
            }
            if (this.itemId != o.itemId) {
                return false;
            }
            if (this.baseReq != null ? !this.baseReq.equals(o.baseReq) : o.baseReq != null) {
                return false;
            }

            return true;
        }

    }

    /**
     * Response carrying url, text, extra and baseResp; every field takes part in both equals and
     * hashCode, which keeps the two consistent.
     */
    @RpcKeep
    public static final class ShareSolutionResp implements Serializable, Cloneable {

        /**
         * An explicit 0 keeps default serialization matching across field additions; editing it
         * invalidates previously serialized instances.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String url;

        @RpcFieldTag(id = 2)
        public String text;

        @RpcFieldTag(id = 3)
        public Map<String, String> extra;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy; extra and baseResp are shared references.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public ShareSolutionResp() {
        }

        @Override
        public int hashCode() {
            // An all-null instance hashes to 0, the same as one whose strings and baseResp are null
            // and whose extra is empty.
            int hc = 0;

            hc = hc * 31 + (this.url != null ? this.url.hashCode() : 0);
            hc = hc * 31 + (this.text != null ? this.text.hashCode() : 0);
            hc = hc * 31 + (this.extra != null ? this.extra.hashCode() : 0);
            hc = hc * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);

            return hc;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Share.ShareSolutionResp)) {
                return super.equals(obj);
            }
            PB_Share.ShareSolutionResp o = (PB_Share.ShareSolutionResp) obj;

            if (this.url != null ? !this.url.equals(o.url) : o.url != null) {
                return false;
            }
            if (this.text != null ? !this.text.equals(o.text) : o.text != null) {
                return false;
            }
            if (this.extra != null ? !this.extra.equals(o.extra) : o.extra != null) {
                return false;
            }
            if (this.baseResp != null ? !this.baseResp.equals(o.baseResp) : o.baseResp != null) {
                return false;
            }

            return true;
        }

    }

    /**
     * Each constant carries its wire number, which is not its ordinal. The numbers have gaps (6 to 9,
     * 11 to 19 and so on), so map through getValue and findByValue, never ordinal(). The NameAlias
     * string repeats that same number.
     */
    @RpcKeep
    public enum ShareType {
        @NameAlias("0")
        ShareType_UNKNOW(0),
        @NameAlias("1")
        ShareType_Solution(1),
        @NameAlias("2")
        ShareType_LibraryVideo(2),
        @NameAlias("3")
        ShareType_FormulaSolution(3),
        @NameAlias("4")
        ShareType_ManualSolve(4),
        @NameAlias("5")
        ShareType_PDF(5),
        @NameAlias("10")
        ShareType_DailyQuiz(10),
        @NameAlias("20")
        ShareType_MockTest(20),
        @NameAlias("30")
        ShareType_Question(30),
        @NameAlias("110")
        ShareType_ConceptVideo(110),
        @NameAlias("120")
        ShareType_ChapterVideo(120),
        @NameAlias("130")
        ShareType_SimilarSolution(130),
        @NameAlias("160")
        ShareType_MasterClasses(160),
        @NameAlias("1000")
        ShareType_InvitationCode(1000),
        @NameAlias("1001")
        ShareType_TeamGrouping(1001),
        @NameAlias("1002")
        ShareType_CommunityPost(1002),
        @NameAlias("1003")
        ShareType_QuestionAnswer(1003),
        @NameAlias("1004")
        ShareType_QuestionChat(1004),
        @NameAlias("1005")
        ShareType_TutorProAnswer(1005),
        @NameAlias("1006")
        ShareType_SparkRecord(1006),
        @NameAlias("1007")
        ShareType_SparkVideo(1007),
        @NameAlias("1008")
        ShareType_AllThings(1008),
        @NameAlias("1009")
        SHareType_StudyMaterials(1009),
        @NameAlias("1010")
        ShareType_AILesson(1010),
        /**
         * UNRECOGNIZED has no number of its own; its -1 is never handed out, because getValue throws
         * for it.
         */
        UNRECOGNIZED(-1);

        private final int value;

        private ShareType(int value2) {
            this.value = value2;
        }

        /**
         * Maps a wire number back to its constant. Any number not listed, including -1, returns null
         * rather than UNRECOGNIZED, so callers must check for null. A new constant needs its own
         * branch here as well.
         */
        public static PB_Share.ShareType findByValue(int i) {
            if (i == 0) {
                return ShareType_UNKNOW;
            }
            if (i == 1) {
                return ShareType_Solution;
            }
            if (i == 2) {
                return ShareType_LibraryVideo;
            }
            if (i == 3) {
                return ShareType_FormulaSolution;
            }
            if (i == 4) {
                return ShareType_ManualSolve;
            }
            if (i == 5) {
                return ShareType_PDF;
            }
            if (i == 10) {
                return ShareType_DailyQuiz;
            }
            if (i == 20) {
                return ShareType_MockTest;
            }
            if (i == 30) {
                return ShareType_Question;
            }
            if (i == 110) {
                return ShareType_ConceptVideo;
            }
            if (i == 120) {
                return ShareType_ChapterVideo;
            }
            if (i == 130) {
                return ShareType_SimilarSolution;
            }
            if (i == 160) {
                return ShareType_MasterClasses;
            }
            switch (i) {
                case 1000:
                    return ShareType_InvitationCode;
                case 1001:
                    return ShareType_TeamGrouping;
                case 1002:
                    return ShareType_CommunityPost;
                case 1003:
                    return ShareType_QuestionAnswer;
                case 1004:
                    return ShareType_QuestionChat;
                case 1005:
                    return ShareType_TutorProAnswer;
                case 1006:
                    return ShareType_SparkRecord;
                case 1007:
                    return ShareType_SparkVideo;
                case 1008:
                    return ShareType_AllThings;
                case 1009:
                    return SHareType_StudyMaterials;
                case 1010:
                    return ShareType_AILesson;
                default:
                    return null;
            }
        }

        public final int getValue() {
            // Only UNRECOGNIZED lacks a usable number.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Tags 1, 2 and 255 are the field ids on the wire; renumbering one breaks decoding against the
     * other side.
     */
    @RpcKeep
    public static final class SubmitInvitationCodeReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public int activityCode;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public String invitationCode;

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // An object of another type, or null, falls back to Object.equals and is therefore
            // unequal.
            if (!(obj instanceof PB_Share.SubmitInvitationCodeReq)) {
                return super.equals(obj);
            }
            PB_Share.SubmitInvitationCodeReq other = (PB_Share.SubmitInvitationCodeReq) obj;
            String code = this.invitationCode;
            if (code == null ? other.invitationCode != null : !code.equals(other.invitationCode)) {
                return false;
            }
            if (this.activityCode != other.activityCode) {
                return false;
            }
            PB_Base.BaseReq thisBaseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (thisBaseReq == null ? otherBaseReq != null : !thisBaseReq.equals(otherBaseReq)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String code = this.invitationCode;
            int i = 0;
            // Hashes the same three fields that equals compares, so equal requests hash alike. With a
            // null code, activityCode 7 and a null baseReq: ((0 + 0) * 31 + 7) * 31 + 0 + 0 = 217.
            int hashCode = (((((code != null ? code.hashCode() : 0) + 0) * 31) + this.activityCode) * 31) + 0;
            PB_Base.BaseReq req = this.baseReq;
            if (req != null) {
                i = req.hashCode();
            }
            return hashCode + i;
        }
    }

    /**
     * Only baseResp is carried (tag 255), so equality and hash depend on it alone.
     */
    @RpcKeep
    public static final class SubmitInvitationCodeResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Another type, or null, falls back to Object.equals and is never equal.
            if (!(obj instanceof PB_Share.SubmitInvitationCodeResp)) {
                return super.equals(obj);
            }
            PB_Base.BaseResp thisBaseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = ((PB_Share.SubmitInvitationCodeResp) obj).baseResp;
            if (thisBaseResp == null ? otherBaseResp != null : !thisBaseResp.equals(otherBaseResp)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The 0 * 31 leaves the result as baseResp's own hash, or 0 when baseResp is null.
            int i = 0 * 31;
            PB_Base.BaseResp resp = this.baseResp;
            return i + (resp != null ? resp.hashCode() : 0);
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class GetShareContentReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int shareType;
        @RpcFieldTag(id = 2)
        public String resourceID;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> vIDs;
        @RpcFieldTag(id = 4)
        public String vidRegion;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> albumID;
        @RpcFieldTag(id = 6)
        public String albumRegion;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Share.GetShareContentReq)) {
                return false;
            }
            PB_Share.GetShareContentReq other = (PB_Share.GetShareContentReq) o;
            if (this.shareType != other.shareType) {
                return false;
            }
            if (this.resourceID == null ? other.resourceID != null : !this.resourceID.equals(other.resourceID)) {
                return false;
            }
            if (this.vIDs == null ? other.vIDs != null : !this.vIDs.equals(other.vIDs)) {
                return false;
            }
            if (this.vidRegion == null ? other.vidRegion != null : !this.vidRegion.equals(other.vidRegion)) {
                return false;
            }
            if (this.albumID == null ? other.albumID != null : !this.albumID.equals(other.albumID)) {
                return false;
            }
            if (this.albumRegion == null ? other.albumRegion != null : !this.albumRegion.equals(other.albumRegion)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.shareType;
            result = result * 31 + (this.resourceID != null ? this.resourceID.hashCode() : 0);
            result = result * 31 + (this.vIDs != null ? this.vIDs.hashCode() : 0);
            result = result * 31 + (this.vidRegion != null ? this.vidRegion.hashCode() : 0);
            result = result * 31 + (this.albumID != null ? this.albumID.hashCode() : 0);
            result = result * 31 + (this.albumRegion != null ? this.albumRegion.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetShareContentResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public MODEL_QUESTION.Question question;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> videos;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> albums;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Share.GetShareContentResp)) {
                return false;
            }
            PB_Share.GetShareContentResp other = (PB_Share.GetShareContentResp) o;
            if (this.question == null ? other.question != null : !this.question.equals(other.question)) {
                return false;
            }
            if (this.videos == null ? other.videos != null : !this.videos.equals(other.videos)) {
                return false;
            }
            if (this.albums == null ? other.albums != null : !this.albums.equals(other.albums)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.question != null ? this.question.hashCode() : 0);
            result = result * 31 + (this.videos != null ? this.videos.hashCode() : 0);
            result = result * 31 + (this.albums != null ? this.albums.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ShareCommReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int shareType;
        @RpcFieldTag(id = 2)
        public long sourceID;
        @RpcFieldTag(id = 3)
        public long extraID;
        @RpcFieldTag(id = 4)
        public long shareId;
        @RpcFieldTag(id = 5)
        public String sourceIDStr;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Share.ShareCommReq)) {
                return false;
            }
            PB_Share.ShareCommReq other = (PB_Share.ShareCommReq) o;
            if (this.shareType != other.shareType) {
                return false;
            }
            if (this.sourceID != other.sourceID) {
                return false;
            }
            if (this.extraID != other.extraID) {
                return false;
            }
            if (this.shareId != other.shareId) {
                return false;
            }
            if (this.sourceIDStr == null ? other.sourceIDStr != null : !this.sourceIDStr.equals(other.sourceIDStr)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.shareType;
            result = result * 31 + (int) (this.sourceID ^ (this.sourceID >>> 32));
            result = result * 31 + (int) (this.extraID ^ (this.extraID >>> 32));
            result = result * 31 + (int) (this.shareId ^ (this.shareId >>> 32));
            result = result * 31 + (this.sourceIDStr != null ? this.sourceIDStr.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }
}
