/*
 * Captures thread pool sizes into plain snapshots and renders them as JSON. snapshotOf reads
 * counts from a ThreadPoolExecutor. Callers store snapshots under names in the two concurrent
 * maps, and toJson turns one such map into a JSON object keyed by those same names.
 */
package download.aidl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线程池运行时快照
 * 用于监控各线程池的活跃线程数、核心线程数、队列大小等指标
 */

public final class ThreadPoolStats {

	/**
	 * 主线程池快照
	 */
	public final Map<String, PoolSnapshot> primaryPools = new ConcurrentHashMap<>();

	/**
	 * 次级线程池快照
	 */
	public final Map<String, PoolSnapshot> secondaryPools = new ConcurrentHashMap<>();

	/**
	 * 转换为 JSON
	 *
	 * @param pools 线程池集合
	 * @return JSON 对象
	 * @throws JSONException JSON 异常
	 */
	public static JSONObject toJson(Map<String, PoolSnapshot> pools) throws JSONException {
		JSONObject result = new JSONObject();
		// An empty map yields an empty object. Each entry becomes a nested object with the keys
		// active, core, max and queue.
		for (Map.Entry<String, PoolSnapshot> entry : pools.entrySet()) {
			PoolSnapshot snapshot = entry.getValue();
			JSONObject poolJson = new JSONObject();
			poolJson.put("active", snapshot.activeCount);
			poolJson.put("core", snapshot.coreSize);
			poolJson.put("max", snapshot.maxSize);
			poolJson.put("queue", snapshot.queueSize);
			result.put(entry.getKey(), poolJson);
		}
		return result;
	}

	/**
	 * 从 ExecutorService 创建快照
	 *
	 * @param pool 线程池
	 * @return 快照对象
	 */
	public static PoolSnapshot snapshotOf(ExecutorService pool) {
		PoolSnapshot snapshot = new PoolSnapshot();
		// Any other ExecutorService, or null, gets an all-zero snapshot, so zeros in the output
		// can also mean the pool was not a ThreadPoolExecutor.
		if (pool != null && pool instanceof ThreadPoolExecutor) {
			ThreadPoolExecutor executor = (ThreadPoolExecutor) pool;
			// The four values are read one after another rather than as one atomic view, so on a
			// busy pool they can reflect slightly different moments.
			snapshot.activeCount = executor.getActiveCount();
			snapshot.coreSize = executor.getCorePoolSize();
			snapshot.maxSize = executor.getMaximumPoolSize();
			snapshot.queueSize = executor.getQueue().size();
		}
		return snapshot;
	}

	/**
	 * 线程池快照数据
	 */
	public static final class PoolSnapshot {
		/** 活跃线程数 */
		public int activeCount;

		/** 核心线程数 */
		public int coreSize;

		/** 最大线程数 */
		public int maxSize;

		/** 队列大小 */
		public int queueSize;
	}
}
