/*
 * Collects named step durations in a JSON object while instance is set. recordStep stores the
 * milliseconds since the previous step, or since creation for the first step. With lastTime 100
 * and now 150, it stores 50 and moves lastTime to 150.
 */
package app.timing2;

import android.os.SystemClock;

import org.json.JSONObject;

public final class TimingRecorder
{
	public static TimingRecorder instance = null;

	public final JSONObject timings = new JSONObject();
	public final long startTime = SystemClock.uptimeMillis();
	public long lastTime = startTime;

	public static void recordStep(String s)
	{
		if (TimingRecorder.instance == null)
		{
			return;
		}
		try
		{
			long now = SystemClock.uptimeMillis();
			TimingRecorder recorder = TimingRecorder.instance;
			recorder.timings.put(s, now - recorder.lastTime);
			TimingRecorder.instance.lastTime = now;
		}
		catch (Throwable ignored)
		{
		}
	}
}
