package com.welsato.h.ei_spark.proto;
import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;



public final class PB_EI_SPARK {
    private PB_EI_SPARK() {}

    /**
     * Fields are public and mutable, so an instance whose fields change after it enters a hash map or
     * set is no longer found there.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class BindSparkTmplReq implements java.io.Serializable, Cloneable {
    	private static final long serialVersionUID = 0;


    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    	public long questionId;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    	public long sparkTmplId;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    	@app.binding3.NameAlias(value = "BaseReq")
    	public com.welsato.h.comm_base.proto.PB_Base.BaseReq baseReq;



    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}


    	@Override
    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}

    		if (!(o instanceof PB_EI_SPARK.BindSparkTmplReq)) {
    			return super.equals(o);
    		}

    		PB_EI_SPARK.BindSparkTmplReq that = (PB_EI_SPARK.BindSparkTmplReq) o;

    		// Unset long fields stay 0, so an unset id equals an explicit 0.
    		if (this.questionId != that.questionId) { return false; }
    		if (this.sparkTmplId != that.sparkTmplId) { return false; }
    		if (this.baseReq != null ? !this.baseReq.equals(that.baseReq) : that.baseReq != null) { return false; }
    		return true;
    	}

    	@Override
    	public int hashCode() {
    		int hash;
    		hash = 0;
    		hash = 31 * hash + (int) Long.valueOf(this.questionId).hashCode();
    		hash = 31 * hash + (int) Long.valueOf(this.sparkTmplId).hashCode();
    		hash = 31 * hash + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    		return hash;
    	}
    }

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class BindSparkTmplResp implements java.io.Serializable, Cloneable {
    	private static final long serialVersionUID = 0;


    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    	public long sparkRecordId;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    	@app.binding3.NameAlias(value = "BaseResp")
    	public com.welsato.h.comm_base.proto.PB_Base.BaseResp baseResp;



    	/**
    	 * Object.clone makes a shallow copy, so the clone and the original share one baseResp
    	 * instance.
    	 */
    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}


    	@Override
    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}

    		if (!(o instanceof PB_EI_SPARK.BindSparkTmplResp)) {
    			return super.equals(o);
    		}

    		PB_EI_SPARK.BindSparkTmplResp that = (PB_EI_SPARK.BindSparkTmplResp) o;

    		if (this.sparkRecordId != that.sparkRecordId) { return false; }
    		if (this.baseResp != null ? !this.baseResp.equals(that.baseResp) : that.baseResp != null) { return false; }
    		return true;
    	}

    	@Override
    	public int hashCode() {
    		int hash;
    		hash = 0;
    		// Long.hashCode xors the high and low halves, so an id of 2^32 + 5 hashes to 1 ^ 5 = 4.
    		hash = 31 * hash + (int) Long.valueOf(this.sparkRecordId).hashCode();
    		hash = 31 * hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    		return hash;
    	}
    }

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class Color implements java.io.Serializable, Cloneable {
    	private static final long serialVersionUID = 0;


    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    	public String color;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    	public float transparency;



    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}


    	@Override
    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}

    		if (!(o instanceof PB_EI_SPARK.Color)) {
    			return super.equals(o);
    		}

    		PB_EI_SPARK.Color that = (PB_EI_SPARK.Color) o;

    		if (this.color != null ? !this.color.equals(that.color) : that.color != null) { return false; }
    		// Float.compare treats NaN as equal to NaN, but treats 0.0f and -0.0f as different, unlike
    		// ==.
    		if (Float.compare(transparency, that.transparency) != 0) { return false; }
    		return true;
    	}

    	@Override
    	public int hashCode() {
    		int hash;
    		hash = 0;
    		hash = 31 * hash + (this.color != null ? this.color.hashCode() : 0);
    		// -0.0f == 0f, so both zeros hash to 0. This stays consistent because unequal values may
    		// share a hash.
    		hash = 31 * hash + (transparency != 0f ? Float.floatToIntBits(transparency) : 0);
    		return hash;
    	}
    }

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class GetSparkConfigReq implements java.io.Serializable, Cloneable {
    	/**
    	 * Changing this id makes earlier Java-serialized copies fail to deserialize.
    	 */
    	private static final long serialVersionUID = 0;


    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    	@app.binding3.NameAlias(value = "BaseReq")
    	public com.welsato.h.comm_base.proto.PB_Base.BaseReq baseReq;



    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}


    	@Override
    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}

    		if (!(o instanceof PB_EI_SPARK.GetSparkConfigReq)) {
    			// Other types and null fall to Object.equals, an identity test already failed above,
    			// so the result is false.
    			return super.equals(o);
    		}

    		PB_EI_SPARK.GetSparkConfigReq that = (PB_EI_SPARK.GetSparkConfigReq) o;

    		if (this.baseReq != null ? !this.baseReq.equals(that.baseReq) : that.baseReq != null) { return false; }
    		return true;
    	}

    	@Override
    	public int hashCode() {
    		int hash;
    		hash = 0;
    		hash = 31 * hash + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    		return hash;
    	}
    }

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class GetSparkConfigResp implements java.io.Serializable, Cloneable {
    	private static final long serialVersionUID = 0;


    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
    	public java.util.List<com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkRole> sparkRoles;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 2, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
    	public java.util.List<com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkScene> sparkScenes;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
    	public boolean sparkSwitch;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 4, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
    	public java.util.List<String> sparkGuideWords;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 11)
    	public com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkRole userRole;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 12)
    	public com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkScene userScene;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    	@app.binding3.NameAlias(value = "BaseResp")
    	public com.welsato.h.comm_base.proto.PB_Base.BaseResp baseResp;



    	/**
    	 * Shallow copy: the clone shares the same list objects, so adding to sparkRoles on one adds to
    	 * the other.
    	 */
    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}


    	@Override
    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}

    		if (!(o instanceof PB_EI_SPARK.GetSparkConfigResp)) {
    			return super.equals(o);
    		}

    		PB_EI_SPARK.GetSparkConfigResp that = (PB_EI_SPARK.GetSparkConfigResp) o;

    		// Lists are compared element by element in order, so reordering roles, scenes or guide
    		// words makes two responses unequal.
    		if (this.sparkRoles != null ? !this.sparkRoles.equals(that.sparkRoles) : that.sparkRoles != null) { return false; }
    		if (this.sparkScenes != null ? !this.sparkScenes.equals(that.sparkScenes) : that.sparkScenes != null) { return false; }
    		if (this.sparkSwitch != that.sparkSwitch) { return false; }
    		if (this.sparkGuideWords != null ? !this.sparkGuideWords.equals(that.sparkGuideWords) : that.sparkGuideWords != null) { return false; }
    		if (this.userRole != null ? !this.userRole.equals(that.userRole) : that.userRole != null) { return false; }
    		if (this.userScene != null ? !this.userScene.equals(that.userScene) : that.userScene != null) { return false; }
    		if (this.baseResp != null ? !this.baseResp.equals(that.baseResp) : that.baseResp != null) { return false; }
    		return true;
    	}

    	@Override
    	public int hashCode() {
    		int hash;
    		hash = 0;
    		// A null list and an empty list are not equal. Null hashes to 0 and an empty list to 1.
    		hash = 31 * hash + (this.sparkRoles != null ? this.sparkRoles.hashCode() : 0);
    		hash = 31 * hash + (this.sparkScenes != null ? this.sparkScenes.hashCode() : 0);
    		// The switch adds 1 or 0. With every other field null, the hash is 31^4 = 923521 when true
    		// and 0 when false.
    		hash = 31 * hash + (this.sparkSwitch ? 1 : 0);
    		hash = 31 * hash + (this.sparkGuideWords != null ? this.sparkGuideWords.hashCode() : 0);
    		hash = 31 * hash + (this.userRole != null ? this.userRole.hashCode() : 0);
    		hash = 31 * hash + (this.userScene != null ? this.userScene.hashCode() : 0);
    		hash = 31 * hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    		return hash;
    	}
    }

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class GetSparkTmplReq implements java.io.Serializable, Cloneable {
    	private static final long serialVersionUID = 0;


    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    	public long sparkTmplId;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    	public long questionId;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
    	public long recordId;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    	@app.binding3.NameAlias(value = "BaseReq")
    	public com.welsato.h.comm_base.proto.PB_Base.BaseReq baseReq;



    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}


    	@Override
    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}

    		if (!(o instanceof PB_EI_SPARK.GetSparkTmplReq)) {
    			return super.equals(o);
    		}

    		PB_EI_SPARK.GetSparkTmplReq that = (PB_EI_SPARK.GetSparkTmplReq) o;

    		// All three ids must match, and an unset id compares as 0 because each is a primitive
    		// long.
    		if (this.sparkTmplId != that.sparkTmplId) { return false; }
    		if (this.questionId != that.questionId) { return false; }
    		if (this.recordId != that.recordId) { return false; }
    		if (this.baseReq != null ? !this.baseReq.equals(that.baseReq) : that.baseReq != null) { return false; }
    		return true;
    	}

    	@Override
    	public int hashCode() {
    		int hash;
    		hash = 0;
    		// Fields are mixed in declaration order with factor 31, so swapping values changes the
    		// hash. With a null baseReq, ids (1, 2, 0) give 31713 and (2, 1, 0) give 60543.
    		hash = 31 * hash + (int) Long.valueOf(this.sparkTmplId).hashCode();
    		hash = 31 * hash + (int) Long.valueOf(this.questionId).hashCode();
    		hash = 31 * hash + (int) Long.valueOf(this.recordId).hashCode();
    		hash = 31 * hash + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    		return hash;
    	}
    }

    /**
     * Nested fields may be null. equals treats two nulls as equal, and hashCode counts a null as 0.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class GetSparkTmplResp implements java.io.Serializable, Cloneable {
    	private static final long serialVersionUID = 0;


    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    	public com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkTmplDetail sparkTmpl;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
    	public com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkRole userSparkRole;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
    	public com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkScene userSparkScene;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    	@app.binding3.NameAlias(value = "BaseResp")
    	public com.welsato.h.comm_base.proto.PB_Base.BaseResp baseResp;



    	/**
    	 * The clone shares sparkTmpl, userSparkRole and userSparkScene with the original, so editing
    	 * them through the clone changes the original too.
    	 */
    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}


    	@Override
    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}

    		if (!(o instanceof PB_EI_SPARK.GetSparkTmplResp)) {
    			return super.equals(o);
    		}

    		PB_EI_SPARK.GetSparkTmplResp that = (PB_EI_SPARK.GetSparkTmplResp) o;

    		// Equality is delegated to the nested types, so it goes only as deep as their own equals
    		// methods.
    		if (this.sparkTmpl != null ? !this.sparkTmpl.equals(that.sparkTmpl) : that.sparkTmpl != null) { return false; }
    		if (this.userSparkRole != null ? !this.userSparkRole.equals(that.userSparkRole) : that.userSparkRole != null) { return false; }
    		if (this.userSparkScene != null ? !this.userSparkScene.equals(that.userSparkScene) : that.userSparkScene != null) { return false; }
    		if (this.baseResp != null ? !this.baseResp.equals(that.baseResp) : that.baseResp != null) { return false; }
    		return true;
    	}

    	@Override
    	public int hashCode() {
    		int hash;
    		hash = 0;
    		hash = 31 * hash + (this.sparkTmpl != null ? this.sparkTmpl.hashCode() : 0);
    		hash = 31 * hash + (this.userSparkRole != null ? this.userSparkRole.hashCode() : 0);
    		hash = 31 * hash + (this.userSparkScene != null ? this.userSparkScene.hashCode() : 0);
    		hash = 31 * hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    		return hash;
    	}
    }

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class RateSparkRecordReq implements java.io.Serializable, Cloneable {
    	/**
    	 * Changing this id makes earlier Java-serialized copies fail to deserialize.
    	 */
    	private static final long serialVersionUID = 0;


    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    	public long sparkRecordId;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    	public com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkRecordRateInfo sparkRecordRate;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    	@app.binding3.NameAlias(value = "BaseReq")
    	public com.welsato.h.comm_base.proto.PB_Base.BaseReq baseReq;



    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}


    	@Override
    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}

    		if (!(o instanceof PB_EI_SPARK.RateSparkRecordReq)) {
    			return super.equals(o);
    		}

    		PB_EI_SPARK.RateSparkRecordReq that = (PB_EI_SPARK.RateSparkRecordReq) o;

    		if (this.sparkRecordId != that.sparkRecordId) { return false; }
    		// sparkRecordRate is compared through its own equals. With a null rate on one side only,
    		// the requests differ.
    		if (this.sparkRecordRate != null ? !this.sparkRecordRate.equals(that.sparkRecordRate) : that.sparkRecordRate != null) { return false; }
    		if (this.baseReq != null ? !this.baseReq.equals(that.baseReq) : that.baseReq != null) { return false; }
    		return true;
    	}

    	@Override
    	public int hashCode() {
    		int hash;
    		hash = 0;
    		// With id 42 and both other fields null, the hash is 42 * 31 * 31 = 40362.
    		hash = 31 * hash + (int) Long.valueOf(this.sparkRecordId).hashCode();
    		hash = 31 * hash + (this.sparkRecordRate != null ? this.sparkRecordRate.hashCode() : 0);
    		hash = 31 * hash + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    		return hash;
    	}
    }

    /**
     * Holds only the common response block. Two responses are equal exactly when their baseResp values
     * are equal or both null.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class RateSparkRecordResp implements java.io.Serializable, Cloneable {
    	private static final long serialVersionUID = 0;


    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    	@app.binding3.NameAlias(value = "BaseResp")
    	public com.welsato.h.comm_base.proto.PB_Base.BaseResp baseResp;



    	/**
    	 * Shallow copy: the clone and the original share one baseResp.
    	 */
    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}


    	@Override
    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}

    		if (!(o instanceof PB_EI_SPARK.RateSparkRecordResp)) {
    			return super.equals(o);
    		}

    		PB_EI_SPARK.RateSparkRecordResp that = (PB_EI_SPARK.RateSparkRecordResp) o;

    		if (this.baseResp != null ? !this.baseResp.equals(that.baseResp) : that.baseResp != null) { return false; }
    		return true;
    	}

    	@Override
    	public int hashCode() {
    		int hash;
    		hash = 0;
    		hash = 31 * hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    		return hash;
    	}
    }

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class ReportSparkEventReq implements java.io.Serializable, Cloneable {
    	private static final long serialVersionUID = 0;


    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    	public int sparkEvent;

    	/**
    	 * This record id is a String, so it is compared by content and may be null, which equals only
    	 * another null.
    	 */
    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    	public String sparkRecordId;

    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    	@app.binding3.NameAlias(value = "BaseReq")
    	public com.welsato.h.comm_base.proto.PB_Base.BaseReq baseReq;



    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}


    	@Override
    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}

    		if (!(o instanceof PB_EI_SPARK.ReportSparkEventReq)) {
    			return super.equals(o);
    		}

    		PB_EI_SPARK.ReportSparkEventReq that = (PB_EI_SPARK.ReportSparkEventReq) o;

    		if (this.sparkEvent != that.sparkEvent) { return false; }
    		if (this.sparkRecordId != null ? !this.sparkRecordId.equals(that.sparkRecordId) : that.sparkRecordId != null) { return false; }
    		if (this.baseReq != null ? !this.baseReq.equals(that.baseReq) : that.baseReq != null) { return false; }
    		return true;
    	}

    	@Override
    	public int hashCode() {
    		int hash;
    		hash = 0;
    		// Integer.hashCode is the value itself, so event 7 with null other fields hashes to 7 *
    		// 961 = 6727.
    		hash = 31 * hash + (int) Integer.valueOf(this.sparkEvent).hashCode();
    		hash = 31 * hash + (this.sparkRecordId != null ? this.sparkRecordId.hashCode() : 0);
    		hash = 31 * hash + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    		return hash;
    	}
    }

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class ReportSparkEventResp implements java.io.Serializable, Cloneable {
    	/**
    	 * Changing this id makes earlier Java-serialized copies fail to deserialize.
    	 */
    	private static final long serialVersionUID = 0;


    	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    	@app.binding3.NameAlias(value = "BaseResp")
    	public com.welsato.h.comm_base.proto.PB_Base.BaseResp baseResp;



    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		return super.clone();
    	}


    	@Override
    	public boolean equals(Object o) {
    		if (o == this) {
    			return true;
    		}

    		if (!(o instanceof PB_EI_SPARK.ReportSparkEventResp)) {
    			// Other types and null go to Object.equals, an identity test already failed above, so
    			// the result is false.
    			return super.equals(o);
    		}

    		PB_EI_SPARK.ReportSparkEventResp that = (PB_EI_SPARK.ReportSparkEventResp) o;

    		if (this.baseResp != null ? !this.baseResp.equals(that.baseResp) : that.baseResp != null) { return false; }
    		return true;
    	}

    	@Override
    	public int hashCode() {
    		int hash;
    		hash = 0;
    		hash = 31 * hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    		return hash;
    	}
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class SparkRecordRateInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_SPARK.SparkRecordRateInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class SparkRole implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public SparkRoleColor sparkRoleColor;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_SPARK.Color> backgroundColors;
        @RpcFieldTag(id = 3)
        public com.welsato.h.model_comm.proto.Model_Common.Image bustFigure;
        @RpcFieldTag(id = 4)
        public com.welsato.h.model_comm.proto.Model_Common.Image detainPopupImage;
        @RpcFieldTag(id = 5)
        public com.welsato.h.model_comm.proto.Model_Common.Image roleImage;
        @RpcFieldTag(id = 6)
        public com.welsato.h.model_comm.proto.Model_Common.Image roleAvatar;
        @RpcFieldTag(id = 7)
        public com.welsato.h.model_comm.proto.Model_Common.Image bustWithBackground;
        @RpcFieldTag(id = 8)
        public String roleName;
        @RpcFieldTag(id = 9)
        public String roleWords;
        @RpcFieldTag(id = 10)
        public long roleId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_SPARK.SparkRole)) {
                return false;
            }
            PB_EI_SPARK.SparkRole that = (PB_EI_SPARK.SparkRole) o;
            return java.util.Objects.equals(sparkRoleColor, that.sparkRoleColor)
                    && java.util.Objects.equals(backgroundColors, that.backgroundColors)
                    && java.util.Objects.equals(bustFigure, that.bustFigure)
                    && java.util.Objects.equals(detainPopupImage, that.detainPopupImage)
                    && java.util.Objects.equals(roleImage, that.roleImage)
                    && java.util.Objects.equals(roleAvatar, that.roleAvatar)
                    && java.util.Objects.equals(bustWithBackground, that.bustWithBackground)
                    && java.util.Objects.equals(roleName, that.roleName)
                    && java.util.Objects.equals(roleWords, that.roleWords)
                    && roleId == that.roleId;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(sparkRoleColor, backgroundColors, bustFigure, detainPopupImage, roleImage,
                    roleAvatar, bustWithBackground, roleName, roleWords, roleId);
        }
    }

    /** A spark role's colours, as the card pages read them. */
    @RpcKeep
    public static final class SparkRoleColor implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_EI_SPARK.Color fontColor;
        @RpcFieldTag(id = 2)
        public PB_EI_SPARK.Color themeColor;
        @RpcFieldTag(id = 3)
        public PB_EI_SPARK.Color likeButtonColor;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_SPARK.Color> sparkContentGradColor;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_SPARK.Color> sparkMainBaseGradColor;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_SPARK.Color> sparkMainUpperGradColor;
        @RpcFieldTag(id = 7)
        public PB_EI_SPARK.Color detainFontColor;
        @RpcFieldTag(id = 8)
        public PB_EI_SPARK.Color detainButtonPressColor;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            return o == this || (o instanceof PB_EI_SPARK.SparkRoleColor
                    && java.util.Objects.equals(fontColor, ((PB_EI_SPARK.SparkRoleColor) o).fontColor)
                    && java.util.Objects.equals(themeColor, ((PB_EI_SPARK.SparkRoleColor) o).themeColor)
                    && java.util.Objects.equals(likeButtonColor, ((PB_EI_SPARK.SparkRoleColor) o).likeButtonColor)
                    && java.util.Objects.equals(sparkContentGradColor, ((PB_EI_SPARK.SparkRoleColor) o).sparkContentGradColor)
                    && java.util.Objects.equals(sparkMainBaseGradColor, ((PB_EI_SPARK.SparkRoleColor) o).sparkMainBaseGradColor)
                    && java.util.Objects.equals(sparkMainUpperGradColor, ((PB_EI_SPARK.SparkRoleColor) o).sparkMainUpperGradColor)
                    && java.util.Objects.equals(detainFontColor, ((PB_EI_SPARK.SparkRoleColor) o).detainFontColor)
                    && java.util.Objects.equals(detainButtonPressColor, ((PB_EI_SPARK.SparkRoleColor) o).detainButtonPressColor));
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(fontColor, themeColor, likeButtonColor, sparkContentGradColor,
                    sparkMainBaseGradColor, sparkMainUpperGradColor, detainFontColor, detainButtonPressColor);
        }
    }

    @RpcKeep
    public static final class SparkScene implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public com.welsato.h.model_comm.proto.Model_Common.Image sceneImage;
        @RpcFieldTag(id = 2)
        public long sceneId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_SPARK.SparkScene)) {
                return false;
            }
            return java.util.Objects.equals(sceneImage, ((PB_EI_SPARK.SparkScene) o).sceneImage)
                    && sceneId == ((PB_EI_SPARK.SparkScene) o).sceneId;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(sceneImage, sceneId);
        }
    }

    @RpcKeep
    public static final class SparkTmplDetail implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long sparkTmplId;
        @RpcFieldTag(id = 2)
        public boolean isPlaceholder;
        @RpcFieldTag(id = 3)
        public long sparkRecordId;
        @RpcFieldTag(id = 4)
        public String title;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
        @RpcFieldTag(id = 6)
        public long latestVersion;
        /** The chat's pages, in order. */
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_SPARK.SparkTmplContent> sparkTmplContents;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_SPARK.SparkTmplDetail)) {
                return false;
            }
            PB_EI_SPARK.SparkTmplDetail other = (PB_EI_SPARK.SparkTmplDetail) o;
            if (this.sparkTmplId != other.sparkTmplId) {
                return false;
            }
            if (this.isPlaceholder != other.isPlaceholder) {
                return false;
            }
            if (this.sparkRecordId != other.sparkRecordId) {
                return false;
            }
            return java.util.Objects.equals(title, other.title) && java.util.Objects.equals(tags, other.tags)
                    && latestVersion == other.latestVersion
                    && java.util.Objects.equals(sparkTmplContents, other.sparkTmplContents);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.sparkTmplId ^ (this.sparkTmplId >>> 32));
            result = result * 31 + (this.isPlaceholder ? 1 : 0);
            result = result * 31 + (int) (this.sparkRecordId ^ (this.sparkRecordId >>> 32));
            return result * 31 + java.util.Objects.hash(title, tags, latestVersion, sparkTmplContents);
        }
    }

    /** One page of a spark chat: its backgrounds per role and scene, and its content images. */
    @RpcKeep
    public static final class SparkTmplContent implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_SPARK.SparkBgImage> bgImages;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<com.welsato.h.model_comm.proto.Model_Common.Image> cntImages;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            return o == this || (o instanceof PB_EI_SPARK.SparkTmplContent
                    && java.util.Objects.equals(bgImages, ((PB_EI_SPARK.SparkTmplContent) o).bgImages)
                    && java.util.Objects.equals(cntImages, ((PB_EI_SPARK.SparkTmplContent) o).cntImages));
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(bgImages, cntImages);
        }
    }

    /** A spark chat page's background for one role in one scene. */
    @RpcKeep
    public static final class SparkBgImage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long sparkRoleId;
        @RpcFieldTag(id = 2)
        public long sparkSceneId;
        @RpcFieldTag(id = 3)
        public com.welsato.h.model_comm.proto.Model_Common.Image bgImage;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_SPARK.SparkBgImage)) {
                return false;
            }
            PB_EI_SPARK.SparkBgImage that = (PB_EI_SPARK.SparkBgImage) o;
            return sparkRoleId == that.sparkRoleId && sparkSceneId == that.sparkSceneId
                    && java.util.Objects.equals(bgImage, that.bgImage);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(sparkRoleId, sparkSceneId, bgImage);
        }
    }

    @RpcKeep
    public static final class UpdateUserSparkConfReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long sparkRoleId;
        @RpcFieldTag(id = 2)
        public long sparkSceneId;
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
            if (!(o instanceof PB_EI_SPARK.UpdateUserSparkConfReq)) {
                return false;
            }
            PB_EI_SPARK.UpdateUserSparkConfReq other = (PB_EI_SPARK.UpdateUserSparkConfReq) o;
            if (this.sparkRoleId != other.sparkRoleId) {
                return false;
            }
            if (this.sparkSceneId != other.sparkSceneId) {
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
            result = result * 31 + (int) (this.sparkRoleId ^ (this.sparkRoleId >>> 32));
            result = result * 31 + (int) (this.sparkSceneId ^ (this.sparkSceneId >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UpdateUserSparkConfResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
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
            if (!(o instanceof PB_EI_SPARK.UpdateUserSparkConfResp)) {
                return false;
            }
            PB_EI_SPARK.UpdateUserSparkConfResp other = (PB_EI_SPARK.UpdateUserSparkConfResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UserSparkRecordsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long offset;
        @RpcFieldTag(id = 2)
        public long limit;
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
            if (!(o instanceof PB_EI_SPARK.UserSparkRecordsReq)) {
                return false;
            }
            PB_EI_SPARK.UserSparkRecordsReq other = (PB_EI_SPARK.UserSparkRecordsReq) o;
            if (this.offset != other.offset) {
                return false;
            }
            if (this.limit != other.limit) {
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
            result = result * 31 + (int) (this.offset ^ (this.offset >>> 32));
            result = result * 31 + (int) (this.limit ^ (this.limit >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UserSparkRecordsResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_SPARK.SparkTmplDetail> sparkTmplDetails;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> unLockedTmplIds;
        @RpcFieldTag(id = 3)
        public int total;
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
            if (!(o instanceof PB_EI_SPARK.UserSparkRecordsResp)) {
                return false;
            }
            PB_EI_SPARK.UserSparkRecordsResp other = (PB_EI_SPARK.UserSparkRecordsResp) o;
            if (this.sparkTmplDetails == null ? other.sparkTmplDetails != null : !this.sparkTmplDetails.equals(other.sparkTmplDetails)) {
                return false;
            }
            if (this.unLockedTmplIds == null ? other.unLockedTmplIds != null : !this.unLockedTmplIds.equals(other.unLockedTmplIds)) {
                return false;
            }
            if (this.total != other.total) {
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
            result = result * 31 + (this.sparkTmplDetails != null ? this.sparkTmplDetails.hashCode() : 0);
            result = result * 31 + (this.unLockedTmplIds != null ? this.unLockedTmplIds.hashCode() : 0);
            result = result * 31 + this.total;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }
}
