/*
 * Helpers for the Failure-or-value encoding: failure wraps a non-null Throwable, and
 * throwOnFailure rethrows a Failure's exception while letting values pass.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

public final class ResultKt {
	public static final util.Result.Failure failure(Throwable t) {
		Intrinsics.checkNotNullParameter(t, "exception");
		return new Result.Failure(t);
	}

	public static final void throwOnFailure(Object obj) {
		// rethrow always throws, so the outer throw is never reached and only marks the line as
		// ending control flow.
		if(obj instanceof Result.Failure) throw rethrow(((Result.Failure) obj).exception);
	}

	// Throws any Throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
