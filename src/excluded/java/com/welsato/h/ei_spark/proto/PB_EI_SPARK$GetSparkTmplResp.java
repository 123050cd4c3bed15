package com.welsato.h.ei_spark.proto;

/**
 * Nested fields may be null. equals treats two nulls as equal, and hashCode counts a null as 0.
 */
@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_SPARK$GetSparkTmplResp implements java.io.Serializable, Cloneable {
	private static final long serialVersionUID = 0;


	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
	public com.welsato.h.ei_spark.proto.PB_EI_SPARK$SparkTmplDetail sparkTmpl;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
	public com.welsato.h.ei_spark.proto.PB_EI_SPARK$SparkRole userSparkRole;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
	public com.welsato.h.ei_spark.proto.PB_EI_SPARK$SparkScene userSparkScene;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
	@app.binding3.NameAlias(value = "BaseResp")
	public com.welsato.h.comm_base.proto.PB_Base$BaseResp baseResp;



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

		if (!(o instanceof PB_EI_SPARK$GetSparkTmplResp)) {
			return super.equals(o);
		}

		PB_EI_SPARK$GetSparkTmplResp that = (PB_EI_SPARK$GetSparkTmplResp) o;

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
