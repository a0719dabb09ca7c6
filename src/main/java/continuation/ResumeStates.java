package continuation;

import c5.f_2;

public final class ResumeStates {
	/**
	 * Distinct instances, compared by identity in ContinuationState.
	 */
	public static final f_2 COMPLETED = new f_2("STATE_COMPLETED");
	public static final f_2 CANCELLED = new f_2("STATE_CANCELLED");
	public static final f_2 REG       = new f_2("STATE_REG"      );
}
