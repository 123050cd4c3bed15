package com.welsato.h.ei_spark.proto;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_SPARK$BindSparkTmplResp implements java.io.Serializable, Cloneable {
	private static final long serialVersionUID = 0;


	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
	public long sparkRecordId;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
	@app.binding3.NameAlias(value = "BaseResp")
	public com.welsato.h.comm_base.proto.PB_Base$BaseResp baseResp;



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

		if (!(o instanceof PB_EI_SPARK$BindSparkTmplResp)) {
			return super.equals(o);
		}

		PB_EI_SPARK$BindSparkTmplResp that = (PB_EI_SPARK$BindSparkTmplResp) o;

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
