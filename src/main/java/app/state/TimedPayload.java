/*
 * Abstract base pairing a start time with a level typed as a subclass of Scored.
 */
package app.state;

public abstract class TimedPayload<T extends Scored> {
	public long startTime;
	public T level;
}
