/*
 * Wraps a single value that different entry points read as different types. The grid accessors
 * treat it as a char[][] stored row by row. The two-argument accept treats it as TelemetryData and
 * sends it to the telemetry service. The one-argument accept ignores it and runs its own argument
 * as an Action.
 */
package app.state;

import android.os.Parcel;
import android.os.RemoteException;

import actions.Action;

import app.playgames.callbacks.GamesCallbacks;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.TelemetryApi;
import com.google.android.gms.common.internal.service.TelemetryClientImpl;
import com.google.android.gms.common.internal.service.TelemetryService;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

import com.google.android.gms.tasks.TaskCompletionSource;

public class GridHolder implements RemoteCall, GamesCallbacks.Callback {
	public final Object value;

	public GridHolder(Object value) {
		this.value = value;
	}

	/**
	 * Column comes first in the arguments but second in the index, so charAt(2, 0) reads
	 * value[0][2].
	 */
	public final char charAt(int column, int row) {
		return ((char[][]) value)[row][column];
	}

	@Override
	public final void accept(Object target) {
		((Action) target).perform();
	}

	public final int columnCount() {
		// The width is taken from row 0, so an empty outer array throws here, and the lengths of
		// the other rows are never checked.
		return ((char[][]) value)[0].length;
	}

	@Override
	public final void accept(Object client, Object result) throws RemoteException {
		TelemetryData data = (TelemetryData) value;
		com.google.android.gms.common.internal.BaseGmsClient telemetryClient = (TelemetryClientImpl) client;
		TaskCompletionSource source = (TaskCompletionSource) result;
		com.google.android.gms.common.api.Api<TelemetryLoggingOptions> api = TelemetryApi.API;
		zaa service = (TelemetryService) telemetryClient.getService();
		// The data is written into the parcel from service.zaa and passed to zad with code 1; the
		// task is completed with null once zad returns.
		Parcel parcel = service.zaa();
		zac.zac(parcel, data);
		service.zad(1, parcel);
		source.setResult(null);
	}
}
