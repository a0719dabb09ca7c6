/*
 * Tracks one waiter in a single atomically updated field that starts at REG. Results offered
 * through tryResume go to resumeState, which appends them to a list that is replaced by
 * compare-and-set. A cancellation delivered through invoke moves any state except COMPLETED to
 * CANCELLED. Each transition runs a read-and-swap loop, so a concurrent change makes it reread the
 * state rather than overwrite it.
 */
package continuation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

import util.Unit;

public final class ContinuationState
<R extends Object>
extends CancelHandler
implements Resumable<R>, Waiter {
	public static final AtomicReferenceFieldUpdater STATE_UPDATER =
		AtomicReferenceFieldUpdater.newUpdater(ContinuationState.class, Object.class, "state");
	private volatile Object state = ResumeStates.REG;
	@Override public final void invoke(Throwable cause) {
		while(true) {
			AtomicReferenceFieldUpdater newUpdater = STATE_UPDATER;
			Object obj = newUpdater.get(this);
			if(obj == ResumeStates.COMPLETED) return;
			Symbol cancelled = ResumeStates.CANCELLED;
			// The inner loop retries only while the field still holds the value read; once it
			// changes, the outer loop rereads it, so a COMPLETED set in the meantime is kept.
			do if(newUpdater.compareAndSet(this, obj, cancelled)) return;
			while(newUpdater.get(this) == obj);
		}
	}
	@Override public final Object invokeAsFunction(Object obj) {
		invoke((Throwable) obj);
		return Unit.INSTANCE;
	}
	@Override public final void invokeOnCancellation(Segment<?> target, int index) {}

	/**
	 * Returns 1 once result is recorded, 2 when CANCELLED, and 3 when COMPLETED or a Marker. For
	 * example, REG with result x becomes the list [x], and a later y gives [x, y].
	 */
	public final int resumeState(Object result) {
		while(true) {
			AtomicReferenceFieldUpdater newUpdater = STATE_UPDATER;
			Object obj = newUpdater.get(this);
			// Spins until the state is no longer a CancellableContinuation.
			if(obj instanceof CancellableContinuation) continue;
			boolean areEqual = Intrinsics.areEqual(obj, ResumeStates.COMPLETED) || obj instanceof ContinuationState.Marker;
			if(areEqual) return 3;
			if(Intrinsics.areEqual(obj, ResumeStates.CANCELLED)) return 2;
			if(Intrinsics.areEqual(obj, ResumeStates.REG)) {
				List list = kotlin.collections.CollectionsKt.listOf(result);
				do if(newUpdater.compareAndSet(this, obj, list)) return 1;
				while(newUpdater.get(this) == obj);
				continue;
			}
			if(!(obj instanceof List)) throw new IllegalStateException(("Unexpected state: " + obj).toString());
			Collection collection = (Collection) obj;
			Intrinsics.checkNotNullParameter(collection, "<this>");
			// A new list is built instead of adding to the old one, because the compare-and-set
			// needs the old reference unchanged and other readers may still hold it.
			ArrayList arrayList = new ArrayList(collection.size() + 1);
			arrayList.addAll(collection);
			arrayList.add(result);
			do if(newUpdater.compareAndSet(this, obj, arrayList)) return 1;
			while(newUpdater.get(this) == obj);
		}
	}

	@Override public final boolean tryResume(Object result, Object obj) {
		return resumeState(result) == 1;
	}

	public final class Marker {}
}
