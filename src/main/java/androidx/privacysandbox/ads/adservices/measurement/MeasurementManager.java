package androidx.privacysandbox.ads.adservices.measurement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresExtension;

import c0.c_2;

import h7.Intrinsics;

import o7.g_2;

import util.Unit;

import y6.d_2;

public abstract class MeasurementManager {
	public abstract Object getMeasurementApiStatus(d_2<? super Integer> continuation);
	public abstract Object registerSource(Uri uri, InputEvent inputEvent, d_2<? super Unit> continuation);

	/**
	 * Adapts the platform MeasurementManager's executor-and-callback calls to the continuation-taking
	 * signatures above.
	 */
	@RequiresExtension(extension = 1000000, version = 5)
	@SuppressLint({"NewApi", "ClassVerificationFailure"})
	public static final class Api33Ext5Impl
	extends MeasurementManager {
		public final android.adservices.measurement.MeasurementManager manager;

		public Api33Ext5Impl(Context context) {
			// getSystemService(Class) returns null when the device lacks this service, and that
			// value is passed to Intrinsics.d before the cast.
			Object system = context.getSystemService(android.adservices.measurement.MeasurementManager.class);
			Intrinsics.d(system, "context.getSystemService…:class.java\n            )");
			this.manager = (android.adservices.measurement.MeasurementManager) system;
		}

		@Override
		@DoNotInline
		public final Object getMeasurementApiStatus(d_2<? super Integer> continuation) {
			g_2 cancellable = new g_2(1, c_2.u(continuation));
			cancellable.s();
			// The callback wraps the same object whose r() is returned below.
			manager.getMeasurementApiStatus(new CallbackExecutor(), new z.e_2<>(cancellable));
			// r may be COROUTINE_SUSPENDED and is returned unchanged, so the caller receives
			// either that marker or the status.
			Object r = cancellable.r();
			z6.a_2 suspended = z6.a_2.COROUTINE_SUSPENDED;
			return r;
		}

		@Override
		@DoNotInline
		public final Object registerSource(Uri uri, InputEvent inputEvent, d_2<? super Unit> continuation) {
			g_2 cancellable = new g_2(1, c_2.u(continuation));
			cancellable.s();
			manager.registerSource(uri, inputEvent, new CallbackExecutor(), new z.e_2<>(cancellable));
			Object r = cancellable.r();
			// Passes the suspension marker up. Any other r means the call finished, and it is
			// reported as Unit whatever its value.
			if(r == z6.a_2.COROUTINE_SUSPENDED) return r;
			return Unit.INSTANCE;
		}
	}
}
