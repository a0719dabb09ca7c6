package continuation;

public interface Resumable<R> {
	/**
	 * ContinuationState answers true only when resumeState returns 0.
	 */
	boolean tryResume(Object result, Object obj);
}
