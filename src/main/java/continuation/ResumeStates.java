package continuation;

import kotlinx.coroutines.internal.Symbol;

/**
 * Sentinel objects for ContinuationState's field, compared by identity; REG is the starting state.
 */
public final class ResumeStates {
	public static final Symbol COMPLETED = new Symbol("STATE_COMPLETED");
	public static final Symbol CANCELLED = new Symbol("STATE_CANCELLED");
	public static final Symbol REG       = new Symbol("STATE_REG"      );
}
