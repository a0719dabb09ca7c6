package continuation;

public interface Resumable<R> {
	/**
	 * ContinuationState answers true only when resumeState returns 1, once the result is recorded.
	 */
	boolean tryResume(Object result, Object obj);
}
