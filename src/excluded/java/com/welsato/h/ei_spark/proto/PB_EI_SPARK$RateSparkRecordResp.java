package com.welsato.h.ei_spark.proto;

/**
 * Holds only the common response block. Two responses are equal exactly when their baseResp values
 * are equal or both null.
 */
@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_SPARK$RateSparkRecordResp implements java.io.Serializable, Cloneable {
	private static final long serialVersionUID = 0;


	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
	@app.binding3.NameAlias(value = "BaseResp")
	public com.welsato.h.comm_base.proto.PB_Base$BaseResp baseResp;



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

		if (!(o instanceof PB_EI_SPARK$RateSparkRecordResp)) {
			return super.equals(o);
		}

		PB_EI_SPARK$RateSparkRecordResp that = (PB_EI_SPARK$RateSparkRecordResp) o;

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
