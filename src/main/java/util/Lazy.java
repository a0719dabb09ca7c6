/*
 * Computes a value on the first getValue() call by running the initializer under a lock on this
 * object. The volatile field lets later reads skip the lock. Serialization writes a Holder of the
 * computed value instead of this object.
 */
package util;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Lazy
<T extends Object>
implements Serializable {
	public Function0<? extends T> initializer;
	public volatile Object value;

	public final Object lock;

	public Lazy(Function0<? extends T> initializer) {
		this.initializer = initializer;
		this.value = UninitializedValue.INSTANCE;
		this.lock = this;
	}

	private final Object writeReplace() {
		return new Holder(this.getValue());
	}

	public final T getValue() {
		T result = (T) this.value;
		if(result != UninitializedValue.INSTANCE) return result;
		Object lock = this.lock;
		synchronized(lock) {
			// Checked again inside the lock because another thread may have set the value between
			// the unlocked read and taking the lock.
			result = (T) this.value;
			if(result == UninitializedValue.INSTANCE) {
				Function0 init = this.initializer;
				Intrinsics.checkNotNull(init);
				result = (T) init.invoke();
				this.value = result;
				// The initializer is dropped after use so whatever it references can be collected;
				// the recheck above keeps checkNotNull from ever seeing it cleared.
				init = null;
				this.initializer = init;
			}
			return result;
		}
	}

	@Override public final String toString() {
		String str;
		// Checking value first keeps toString from running the initializer.
		if(this.value != UninitializedValue.INSTANCE) str = String.valueOf(this.getValue());
		else str = "Lazy value not initialized yet.";
		return str;
	}
}
