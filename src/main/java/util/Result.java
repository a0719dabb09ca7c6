/*
 * Encodes an outcome as a plain Object that is either the value itself or a Failure wrapping a
 * Throwable. exceptionOrNull tells the two apart with an instanceof check.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Result
<T extends Object>
implements Serializable {
	public static final class Failure
	implements Serializable {
		public final Throwable exception;
		public Failure(Throwable t) {
			Intrinsics.checkNotNullParameter(t, "exception");
			this.exception = t;
		}
		@Override public final boolean equals(Object obj) {
			return obj instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
		}
		@Override public final int hashCode() {
			return this.exception.hashCode();
		}
		@Override public final String toString() {
			return "Failure(" + this.exception + ')';
		}
	}

	/**
	 * Returns null for any object that is not a Failure, including a null success value.
	 */
	public static final Throwable exceptionOrNull(Object obj) {
		Throwable failure = null;
		if(obj instanceof Failure) failure = ((Failure) obj).exception;
		return failure;
	}
}
