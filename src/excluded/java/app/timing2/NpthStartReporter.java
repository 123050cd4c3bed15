/*
 * Sends the recorded timings once as an npthStart event, then clears the instance so that
 * recordStep stops recording.
 */
package app.timing2;

public final class NpthStartReporter implements Runnable
{
	@Override
	public final void run()
	{
		if (TimingRecorder.instance != null)
		{
			EventReporter.Event event = new EventReporter.Event("npthStart");
			event.data = TimingRecorder.instance.timings;
			event.send();
			TimingRecorder.instance = null;
		}
	}
}
