/*
 * Keeps timestamps for successive stages of a download and reports them either as raw stamps or as
 * gaps between neighbouring stages. The fields are public and set by callers. Both report methods
 * read the current clock for the final after_on_finish value.
 */
package download.aidl;

import org.json.JSONObject;

/**
 * 下载各阶段计时统计
 *
 */
public final class TimingStats {

	/** 调用 download 的时间 */
	public long callDownloadTime;

	/** 构建 DownloadInfo 完成的时间 */
	public long buildDownloadInfoTime;

	/** tryDownload 的时间 */
	public long tryDownloadTime;

	/** doDownload 的时间 */
	public long doDownloadTime;

	/** 线程执行前的时间 */
	public long beforeThreadExecuteTime;

	/** 线程执行的时间 */
	public long threadExecuteTime;

	/** onPrepare 前的时间 */
	public long beforeOnPrepareTime;

	/** onPrepare 后的时间 */
	public long afterOnPrepareTime;

	/** onStart 前的时间 */
	public long beforeOnStartTime;

	/** onStart 后的时间 */
	public long afterOnStartTime;

	/** onFinish 前的时间 */
	public long beforeOnFinishTime;

	/**
	 * 转换为包含各阶段时间戳的 JSON
	 *
	 * @return JSON 对象（各阶段时间戳）
	 */
	public JSONObject timestampsJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("call_download", callDownloadTime);
			json.put("build_download_info", buildDownloadInfoTime);
			json.put("try_download", tryDownloadTime);
			json.put("do_download", doDownloadTime);
			json.put("before_thread_execute", beforeThreadExecuteTime);
			json.put("thread_execute", threadExecuteTime);
			json.put("before_on_prepare", beforeOnPrepareTime);
			json.put("after_on_prepare", afterOnPrepareTime);
			json.put("before_on_start", beforeOnStartTime);
			json.put("after_on_start", afterOnStartTime);
			json.put("before_on_finish", beforeOnFinishTime);
			// The last stage is not stored but taken from the clock on each call, so two calls
			// return different values.
			json.put("after_on_finish", System.currentTimeMillis());
		} catch (Throwable throwable) {
			// On any exception the trace is printed and the object is returned with whatever keys
			// were set before the failure.
			throwable.printStackTrace();
		}
		return json;
	}

	/**
	 * 转换为包含各阶段耗时的 JSON
	 *
	 * @return JSON 对象（各阶段耗时）
	 */
	public JSONObject durationsJson() {
		JSONObject json = new JSONObject();
		try {
			// Only these first two gaps fall back to 0 when their start stamp is unset. For
			// example, with callDownloadTime 0, build_download_info is 0 whatever
			// buildDownloadInfoTime holds.
			json.put("build_download_info", callDownloadTime > 0 ? (buildDownloadInfoTime - callDownloadTime) : 0);
			json.put("try_download", buildDownloadInfoTime > 0 ? (tryDownloadTime - buildDownloadInfoTime) : 0);
			// The remaining gaps are plain differences. With tryDownloadTime 1000 and
			// doDownloadTime still 0, do_download comes out as -1000.
			json.put("do_download", doDownloadTime - tryDownloadTime);
			json.put("before_thread_execute", beforeThreadExecuteTime - doDownloadTime);
			json.put("thread_execute", threadExecuteTime - beforeThreadExecuteTime);
			json.put("before_on_prepare", beforeOnPrepareTime - threadExecuteTime);
			json.put("after_on_prepare", afterOnPrepareTime - beforeOnPrepareTime);
			json.put("before_on_start", beforeOnStartTime - afterOnPrepareTime);
			json.put("after_on_start", afterOnStartTime - beforeOnStartTime);
			json.put("before_on_finish", beforeOnFinishTime - afterOnStartTime);
			// Measured against the clock at call time, so the value grows the later this method is
			// called.
			json.put("after_on_finish", System.currentTimeMillis() - beforeOnFinishTime);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return json;
	}
}
