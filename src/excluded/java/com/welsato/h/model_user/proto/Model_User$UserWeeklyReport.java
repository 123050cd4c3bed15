package com.welsato.h.model_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public final class Model_User$UserWeeklyReport implements Serializable, Cloneable {
	/**
	 * Changing this value stops Java deserialization of instances that were serialized under the
	 * current value.
	 */
	private static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public long userId;

	@RpcFieldTag(id = 2)
	public long reportId;

	@RpcFieldTag(id = 3)
	public String dateStr;

	@RpcFieldTag(id = 4)
	public int level;

	@RpcFieldTag(id = 5)
	public Model_User$WeeklyCounter weeklyCounter;

	/**
	 * 表扬了哪些知识点
	 */
	@RpcFieldTag(id = 6)
	public Map<String, String> commends;

	/**
	 * 哪学的不太好
	 */
	@RpcFieldTag(id = 7)
	public Map<String, String> improves;

	/**
	 * 错题知识点
	 */
	@RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
	public List<Model_User$WrongItemPointCounter> wrongItemPoitCounters;

	@RpcFieldTag(id = 9)
	public String remake;

	/**
	 * 建议
	 */
	@RpcFieldTag(id = 10, tag = RpcFieldTag.Tag.REPEATED)
	public List<String> suggests;

	@RpcFieldTag(id = 11)
	public String reportDate;

	/**
	 * 错题的总知识点数
	 */
	@RpcFieldTag(id = 12)
	public int sumOfWrongItemPoints;

	/**
	 * 周报id
	 */
	@RpcFieldTag(id = 13)
	public long weeklyId;

	/**
	 * Enable generating practice
	 */
	@RpcFieldTag(id = 14)
	public boolean enableGenPractice;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// This is a shallow copy. The clone shares weeklyCounter, both maps and both lists with
		// the original, so changing one through the clone changes the original too.
		return super.clone();
	}

	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Model_User$UserWeeklyReport)) {
			// Object.equals compares identity, which was already ruled out above, so any other
			// type, null included, compares unequal.
			return super.equals(o);
		}
		Model_User$UserWeeklyReport other = (Model_User$UserWeeklyReport) o;
		if (this.userId != other.userId) {
			return false;
		}

		if (this.reportId != other.reportId) {
			return false;
		}

		if (this.dateStr == null ? other.dateStr != null : !this.dateStr.equals(other.dateStr)) {
			return false;
		}

		if (this.level != other.level) {
			return false;
		}

		if (this.weeklyCounter == null ? other.weeklyCounter != null : !this.weeklyCounter.equals(other.weeklyCounter)) {
			return false;
		}

		if (this.commends == null ? other.commends != null : !this.commends.equals(other.commends)) {
			return false;
		}

		if (this.improves == null ? other.improves != null : !this.improves.equals(other.improves)) {
			return false;
		}

		// List equality depends on order, so the same counters in a different order make two
		// reports unequal. The maps above ignore entry order.
		if (this.wrongItemPoitCounters == null ? other.wrongItemPoitCounters != null : !this.wrongItemPoitCounters.equals(other.wrongItemPoitCounters)) {
			return false;
		}

		if (this.remake == null ? other.remake != null : !this.remake.equals(other.remake)) {
			return false;
		}

		if (this.suggests == null ? other.suggests != null : !this.suggests.equals(other.suggests)) {
			return false;
		}

		if (this.reportDate == null ? other.reportDate != null : !this.reportDate.equals(other.reportDate)) {
			return false;
		}

		if (this.sumOfWrongItemPoints != other.sumOfWrongItemPoints) {
			return false;
		}

		if (this.weeklyId != other.weeklyId) {
			return false;
		}

		if (this.enableGenPractice != other.enableGenPractice) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		// This must hash exactly the fields that equals compares, with null as 0, so equal reports
		// get equal codes. Add any new field to both methods.
		int code = 0;
		// This folds the long into an int by XOR of its two halves. A userId of 0x100000001 gives
		// 0x100000001 ^ 0x1 = 0x100000000, which truncates to 0.
		code = code * 31 + (int) (this.userId ^ (this.userId >>> 32));
		code = code * 31 + (int) (this.reportId ^ (this.reportId >>> 32));
		code = code * 31 + (this.dateStr == null ? 0 : this.dateStr.hashCode());
		code = code * 31 + this.level;
		code = code * 31 + (this.weeklyCounter == null ? 0 : this.weeklyCounter.hashCode());
		code = code * 31 + (this.commends == null ? 0 : this.commends.hashCode());
		code = code * 31 + (this.improves == null ? 0 : this.improves.hashCode());
		code = code * 31 + (this.wrongItemPoitCounters == null ? 0 : this.wrongItemPoitCounters.hashCode());
		code = code * 31 + (this.remake == null ? 0 : this.remake.hashCode());
		code = code * 31 + (this.suggests == null ? 0 : this.suggests.hashCode());
		code = code * 31 + (this.reportDate == null ? 0 : this.reportDate.hashCode());
		code = code * 31 + this.sumOfWrongItemPoints;
		code = code * 31 + (int) (this.weeklyId ^ (this.weeklyId >>> 32));
		code = code * 31 + (this.enableGenPractice ? 1 : 0);

		return code;
	}

}
