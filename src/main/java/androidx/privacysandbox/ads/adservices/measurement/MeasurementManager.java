/*
 * Exposes the platform measurement service through suspend-style calls: each method takes a Kotlin
 * continuation and returns either COROUTINE_SUSPENDED or the finished value. The nested
 * implementation looks the service up once in its constructor. On each call it wraps the caller's
 * intercepted continuation in a CancellableContinuationImpl and gives the platform a receiver that
 * resumes that wrapper. It then returns the wrapper's getResult(), so callers must treat the
 * returned Object as either the suspension marker or the result.
 */
package androidx.privacysandbox.ads.adservices.measurement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresExtension;

import androidx.core.os.ContinuationOutcomeReceiver;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;

import util.Unit;

public abstract class MeasurementManager {
	public abstract Object getMeasurementApiStatus(Continuation<? super Integer> continuation);
	public abstract Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation);

	/**
	 * Adapts the platform MeasurementManager's executor-and-callback calls to the continuation-taking
	 * signatures above.
	 */
	@RequiresExtension(extension = 1000000, version = 5)
	@SuppressLint({"NewApi", "ClassVerificationFailure"})
	public static final class Api33Ext5Impl
	extends MeasurementManager {
		// Platform service handle, set once in the constructor and used by every call.
		public final android.adservices.measurement.MeasurementManager manager;

		public Api33Ext5Impl(Context context) {
			// getSystemService(Class) returns null when the device lacks this service, and that
			// value is passed to Intrinsics.checkNotNullExpressionValue before the cast.
			Object system = context.getSystemService(android.adservices.measurement.MeasurementManager.class);
			Intrinsics.checkNotNullExpressionValue(system, "context.getSystemService…:class.java\n            )");
			this.manager = (android.adservices.measurement.MeasurementManager) system;
		}

		@Override
		@DoNotInline
		public final Object getMeasurementApiStatus(Continuation<? super Integer> continuation) {
			// The wrapper is built and initCancellability() is called before the platform call, so
			// it is tied to the caller's job before any callback can resume it.
			CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation));
			cancellable.initCancellability();
			// The callback wraps the same object whose getResult() is returned below.
			manager.getMeasurementApiStatus(new CallbackExecutor(), new ContinuationOutcomeReceiver<>(cancellable));
			Object r = cancellable.getResult();
			CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
			return r;
		}

		@Override
		@DoNotInline
		public final Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
			CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation));
			cancellable.initCancellability();
			manager.registerSource(uri, inputEvent, new CallbackExecutor(), new ContinuationOutcomeReceiver<>(cancellable));
			Object r = cancellable.getResult();
			// While the platform call is pending, getResult() gives COROUTINE_SUSPENDED and that
			// marker is passed back. Otherwise the call has already finished, and Unit.INSTANCE is
			// returned in place of whatever value was recorded.
			if(r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
			return Unit.INSTANCE;
		}
	}
}
