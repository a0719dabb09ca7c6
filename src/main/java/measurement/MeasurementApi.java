package measurement;

import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresExtension;

import kotlin.jvm.internal.Intrinsics;

import o7.g_2;

import util.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class MeasurementApi {
	public abstract Object getMeasurementApiStatus(Continuation<? super Integer> continuation);
	public abstract Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation);

	/**
	 * Adapts MeasurementManager's executor-and-callback calls to the continuation-taking
	 * signatures above.
	 */
	@RequiresExtension(extension = 1000000, version = 5)
	@SuppressLint({"NewApi", "ClassVerificationFailure"})
	public static final class Api33Impl
	extends MeasurementApi {
		public final MeasurementManager manager;

		public Api33Impl(Context context) {
			// getSystemService(Class) returns null when the device lacks this service, and that
			// value is passed to Intrinsics.checkNotNullExpressionValue before the cast.
			Object system = context.getSystemService(MeasurementManager.class);
			Intrinsics.checkNotNullExpressionValue(system, "context.getSystemService…:class.java\n            )");
			this.manager = (MeasurementManager) system;
		}

		@Override
		@DoNotInline
		public final Object getMeasurementApiStatus(Continuation<? super Integer> continuation) {
			g_2 cancellable = new g_2(1, IntrinsicsKt.intercepted(continuation));
			cancellable.s();
			// The callback wraps the same object whose r() is returned below.
			manager.getMeasurementApiStatus(new CallbackExecutor(), new z.e_2<>(cancellable));
			// r may be COROUTINE_SUSPENDED and is returned unchanged, so the caller receives
			// either that marker or the status.
			Object r = cancellable.r();
			kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			return r;
		}

		@Override
		@DoNotInline
		public final Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
			g_2 cancellable = new g_2(1, IntrinsicsKt.intercepted(continuation));
			cancellable.s();
			manager.registerSource(uri, inputEvent, new CallbackExecutor(), new z.e_2<>(cancellable));
			Object r = cancellable.r();
			// Passes the suspension marker up. Any other r means the call finished, and it is
			// reported as Unit whatever its value.
			if(r == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return r;
			return Unit.INSTANCE;
		}
	}
}
