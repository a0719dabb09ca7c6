/*
 * Immutable two-value tuple compared on both components, with equals and hashCode that accept
 * nulls and a "(a, b)" text form.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair<A, B>
implements Serializable {
	public final A first;
	public final B second;

	public Pair(A a, B b) {
		this.first = a;
		this.second = b;
	}

	@Override public final boolean equals(Object obj) {
		if(this == obj) return true;
		if(!(obj instanceof Pair)) return false;
		Pair pair = (Pair) obj;
		if(!Intrinsics.areEqual(this.first, pair.first)) return false;
		if(!Intrinsics.areEqual(this.second, pair.second)) return false;
		return true;
	}

	@Override public final int hashCode() {
		Object obj = this.first;
		// The hash is first's hash times 31 plus second's hash, with null counting as 0; for
		// example, hashes 2 and 5 give 67.
		int hash = (obj == null ? 0 : obj.hashCode()) * 31;
		obj = this.second;
		return hash + (obj != null ? obj.hashCode() : 0);
	}

	@Override public final String toString() {
		return "(" + this.first + ", " + this.second + ')';
	}
}
