package com.welsato.h.ei_spark.proto;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_SPARK$GetSparkConfigReq implements java.io.Serializable, Cloneable {
	/**
	 * Changing this id makes earlier Java-serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = 0;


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

		if (!(o instanceof PB_EI_SPARK$GetSparkConfigReq)) {
			// Other types and null fall to Object.equals, an identity test already failed above,
			// so the result is false.
			return super.equals(o);
		}

		PB_EI_SPARK$GetSparkConfigReq that = (PB_EI_SPARK$GetSparkConfigReq) o;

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
