package com.welsato.h.ei_spark.proto;

/**
 * Fields are public and mutable, so an instance whose fields change after it enters a hash map or
 * set is no longer found there.
 */
@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_SPARK$BindSparkTmplReq implements java.io.Serializable, Cloneable {
	private static final long serialVersionUID = 0;


	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
	public long questionId;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
	public long sparkTmplId;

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

		if (!(o instanceof PB_EI_SPARK$BindSparkTmplReq)) {
			return super.equals(o);
		}

		PB_EI_SPARK$BindSparkTmplReq that = (PB_EI_SPARK$BindSparkTmplReq) o;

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
