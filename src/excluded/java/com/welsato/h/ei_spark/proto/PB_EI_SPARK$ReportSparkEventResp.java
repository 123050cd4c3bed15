package com.welsato.h.ei_spark.proto;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_SPARK$ReportSparkEventResp implements java.io.Serializable, Cloneable {
	/**
	 * Changing this id makes earlier Java-serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = 0;


	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
	@app.binding3.NameAlias(value = "BaseResp")
	public com.welsato.h.comm_base.proto.PB_Base$BaseResp baseResp;



	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}


	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}

		if (!(o instanceof PB_EI_SPARK$ReportSparkEventResp)) {
			// Other types and null go to Object.equals, an identity test already failed above, so
			// the result is false.
			return super.equals(o);
		}

		PB_EI_SPARK$ReportSparkEventResp that = (PB_EI_SPARK$ReportSparkEventResp) o;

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
