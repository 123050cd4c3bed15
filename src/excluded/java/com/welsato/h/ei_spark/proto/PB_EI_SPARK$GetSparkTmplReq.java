package com.welsato.h.ei_spark.proto;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_SPARK$GetSparkTmplReq implements java.io.Serializable, Cloneable {
	private static final long serialVersionUID = 0;


	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
	public long sparkTmplId;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
	public long questionId;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
	public long recordId;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
	@app.binding3.NameAlias(value = "BaseReq")
	public com.welsato.h.comm_base.proto.PB_Base$BaseReq baseReq;



	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}


	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}

		if (!(o instanceof PB_EI_SPARK$GetSparkTmplReq)) {
			return super.equals(o);
		}

		PB_EI_SPARK$GetSparkTmplReq that = (PB_EI_SPARK$GetSparkTmplReq) o;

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
