/*
 * Fetches the install referrer from the Play Store referrer service and caches it in the SDK
 * preferences, so later runs can read it without connecting. The constructor runs its work through
 * runOnMain. It loads a stored referrer and the attempt count; if no referrer is stored and fewer
 * than five attempts were made, it persists an increased count and calls connectService. Otherwise
 * it releases connectedLatch and hands the referrer, or null, to the listeners. connectService
 * drives an InstallReferrerClientImpl through its states. Its setup listener calls fetchReferrer
 * when the result code is 0, which stores the result and notifies the listeners. The listener then
 * unbinds and counts the latch down.
 */
package app.ads3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import app.common.AppBrainPrefs;
import app.common.Preconditions;
import app.common.PrefsEditor;
import app.common.PrefsStore;
import app.common.ValueCallback;
import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Connects to the Google Play Install Referrer service and fetches the
 * referrer.
 */
public final class InstallReferrer {
    /**
     * Shared instance, created lazily by getInstance.
     */
    public static InstallReferrer instance;

    // This needs to be volatile because reads/writes can occur on different threads
    public volatile ReferrerDetails referrerDetails;

    /**
     * Count of one, released once the referrer is known from storage, the attempts are used up, or
     * setup reports a result.
     */
    public final CountDownLatch connectedLatch = new CountDownLatch(1);
    /**
     * Guarded by synchronizing on the list itself whenever listeners are notified.
     */
    public final ArrayList<ValueCallback<String>> listeners = new ArrayList<>();
    /**
     * Mirrors the "install_referrer_attempts" preference, so the limit of five holds across
     * process restarts.
     */
    public int connectAttempts;

    public InstallReferrer(final Context context) {
        AppBrainPrefs.INSTANCE.runOnMain(new Runnable() {
            @Override
            public final void run() {
                AppBrainPrefs appPrefs = AppBrainPrefs.INSTANCE;
                PrefsStore prefs = AppBrainPrefs.Loader.sdkStore(appPrefs.context);
                // Missing keys read as 0, so a fresh install starts with zero attempts.
                connectAttempts = prefs.getInt(0, "install_referrer_attempts");
                String referrer = prefs.getString("install_referrer", null);
                if (referrer != null) {
                    referrerDetails = new ReferrerDetails(referrer,
                            prefs.getInt(0, "referrer_click_timestamp"),
                            prefs.getInt(0, "install_begin_timestamp"));
                }
                // The count is saved before connecting, so an attempt that never returns still
                // counts. For example, a stored 4 becomes 5; on the next start, 5 fails the check
                // and no connection is made.
                if (referrerDetails == null && connectAttempts < 5) {
                    connectAttempts++;
                    PrefsEditor editor = new PrefsEditor(AppBrainPrefs.Loader.sdkStore(appPrefs.context));
                    editor.putInt("install_referrer_attempts", connectAttempts);
                    AppBrainPrefs.applyEdits(editor);
                    try {
                        connectService(context);
                    } catch (Throwable t) {
                        // A missing referrer library shows up as a class-loading error; it is
                        // reported with code 1 and logged. Any other failure is only logged.
                        if (t instanceof NoClassDefFoundError || t instanceof ClassNotFoundException) {
                            ErrorReports.getInstance().send(ErrorReports.create(1));
                            Log.e("AppBrain", "Couldn't find referrer API dependency. Please check "
                                    + "https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
                        } else {
                            Preconditions.logError("conn installref", t);
                        }
                    }
                } else {
                    // Connect done; after five failed attempts there is no referrer, and listeners get null
                    connectedLatch.countDown();
                    synchronized (listeners) {
                        for (ValueCallback<String> listener : listeners) {
                            listener.accept(referrerDetails == null ? null : referrerDetails.installReferrer);
                        }
                    }
                }
            }
        });
    }

    public static synchronized InstallReferrer getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the shared instance never holds on to an
            // activity.
            instance = new InstallReferrer(context.getApplicationContext());
        }
        return instance;
    }

    public final void connectService(Context context) {
        // Elapsed-realtime start, used to report how long a successful fetch took.
        final long startTime = SystemClock.elapsedRealtime();
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        final InstallReferrerClientImpl client = new InstallReferrerClientImpl(context);
        InstallReferrerStateListener listener = new InstallReferrerStateListener() {

            public final void onInstallReferrerSetupFinished(final int responseCode) {
                // Code 0 fetches the referrer and reports event 11 with the elapsed milliseconds.
                // Code 3 is reported as a developer error, and every other code just closes the
                // connection.
                switch (responseCode) {
                    case 0:
                        try {
                            fetchReferrer(InstallReferrer.this, client);

                            long elapsedMillis = SystemClock.elapsedRealtime() - startTime;
                            EventTracker.EventRequest request =
                                    new EventTracker.EventRequest(11, "InstallReferrerFetch");
                            request.putCount(1, (int) elapsedMillis);
                            request.flush();
                        } catch (Exception e) {
                            Preconditions.logError("handle_referrer_resp", e);
                        }
                        break;
                    case 3:
                        Preconditions.reportError("developer error");
                        break;
                    default:
                        break;

                }
                // End the connection to the referrer service
                client.state = 3;
                if (client.connection != null) {
                    Log.isLoggable("InstallReferrerClient", Log.VERBOSE);
                    client.context.unbindService(client.connection);
                    client.connection = null;
                }
                client.service = null;
                // The latch is released whatever the response code, after the service is unbound.
                connectedLatch.countDown();
            }
        };

        // State 2 with a live service and connection counts as connected and succeeds at once.
        // States 1 and 3, including a client already closed by this listener, answer code 3. Any
        // other state tries a fresh bind.
        int state = client.state;
        if (state == 2 && client.service != null && client.connection != null) {
            Log.isLoggable("InstallReferrerClient", Log.VERBOSE);
            listener.onInstallReferrerSetupFinished(0);
        } else if (state == 1 || state == 3) {
            Log.isLoggable("InstallReferrerClient", Log.WARN);
            listener.onInstallReferrerSetupFinished(3);
        } else {
            Log.isLoggable("InstallReferrerClient", Log.VERBOSE);
            // The explicit component limits the bind to the Play Store's referrer service.
            Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
            intent.setComponent(new ComponentName("com.android.vending",
                    "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
            Context clientContext = client.context;
            List<ResolveInfo> intentServices =
                    clientContext.getPackageManager().queryIntentServices(intent, 0);
            ServiceInfo serviceInfo;
            // Only the first service that resolves is checked.
            if (intentServices != null && !intentServices.isEmpty()
                    && (serviceInfo = intentServices.get(0).serviceInfo) != null) {
                String packageName = serviceInfo.packageName;
                String className = serviceInfo.name;
                // A bind is tried only for a Play Store service whose versionCode is at least
                // 80837300. Any other case ends with code 2.
                if ("com.android.vending".equals(packageName) && className != null) {
                    boolean supported;
                    try {
                        supported = clientContext.getPackageManager()
                                .getPackageInfo("com.android.vending", PackageManager.GET_META_DATA)
                                .versionCode >= 80837300;
                    } catch (PackageManager.NameNotFoundException e) {
                        supported = false;
                    }
                    if (supported) {
                        Intent bindIntent = new Intent(intent);
                        // The connection is given the listener, so a successful bind returns
                        // without a result here and the result arrives through the connection.
                        client.connection = client.new InstallReferrerServiceConnection(listener);
                        boolean connected;
                        try {
                            connected = clientContext.bindService(bindIntent, client.connection,
                                    Context.BIND_AUTO_CREATE);
                        } catch (SecurityException e) {
                            // app is not allowed to bind to the service
                            Log.isLoggable("InstallReferrerClient", Log.WARN);
                            // A bind refused by the system resets the client to state 0 and
                            // reports code 4.
                            client.state = 0;
                            listener.onInstallReferrerSetupFinished(4);
                            return;
                        }
                        // check that binding was successful
                        if (connected) {
                            Log.isLoggable("InstallReferrerClient", Log.VERBOSE);
                            return;
                        }
                        Log.isLoggable("InstallReferrerClient", Log.WARN);
                        client.state = 0;
                        // bindService returning false resets to state 0 and reports code 1.
                        listener.onInstallReferrerSetupFinished(1);
                        return;
                    }
                }
                // Reached when the service is not the Play Store's or its version is too old; the
                // code falls through to report code 2.
                Log.isLoggable("InstallReferrerClient", Log.WARN);
                client.state = 0;
            } else {
                // no service can handle install referral
                client.state = 0;
                Log.isLoggable("InstallReferrerClient", Log.VERBOSE);
            }
            // service unavailable
            listener.onInstallReferrerSetupFinished(2);
        }
    }

    public static void fetchReferrer(InstallReferrer self, com.android.installreferrer.api.InstallReferrerClient referrerClient)
            throws RemoteException {
        InstallReferrerClientImpl client = (InstallReferrerClientImpl) referrerClient;
        // The precondition matches the connected case in connectService: state 2 with both service
        // and connection set.
        if (client.state != 2 || client.service == null || client.connection == null) {
            throw new IllegalStateException(
                    "Service not connected. Please start a connection before using the service.");
        }
        Bundle request = new Bundle();
        request.putString("package_name", client.context.getPackageName());
        Bundle response;
        try {
            response = client.service.requestReferrer(request);
        } catch (RemoteException e) {
            Log.isLoggable("InstallReferrerClient", Log.WARN);
            // The state is reset before rethrowing; the setup listener catches the exception, logs
            // it, and still closes the connection.
            client.state = 0;
            throw e;
        }
        String installReferrer = response.getString("install_referrer");
        if (installReferrer == null) {
            // A missing referrer is stored as an empty string, so the preference is non-null and
            // the constructor treats the fetch as done on later runs.
            installReferrer = "";
        }
        // The service gives timestamps in seconds as longs; ReferrerDetails narrows them to int.
        self.referrerDetails = new ReferrerDetails(installReferrer,
                response.getLong("referrer_click_timestamp_seconds"),
                response.getLong("install_begin_timestamp_seconds"));

        AppBrainPrefs appPrefs = AppBrainPrefs.INSTANCE;
        PrefsEditor editor = new PrefsEditor(AppBrainPrefs.Loader.sdkStore(appPrefs.context));
        editor.putString("install_referrer", installReferrer);
        editor.putInt("install_begin_timestamp", self.referrerDetails.installBeginTimestamp);
        editor.putInt("referrer_click_timestamp", self.referrerDetails.referrerClickTimestamp);
        AppBrainPrefs.applyEdits(editor);

        // Store the referrer the first time
        if (AppBrainPrefs.Loader.sdkStore(appPrefs.context).getString("ref", null) == null) {
            PrefsEditor refEditor = new PrefsEditor(AppBrainPrefs.Loader.sdkStore(appPrefs.context));
            refEditor.putString("ref", installReferrer);
            AppBrainPrefs.applyEdits(refEditor);
        }

        // Listeners are told only after the preferences are written, so a listener reading the
        // preferences sees the new values.
        synchronized (self.listeners) {
            for (ValueCallback<String> listener : self.listeners) {
                listener.accept(self.referrerDetails.installReferrer);
            }
        }
    }

    /**
     * Immutable holder of the referrer string and its two timestamps, as read from preferences or
     * from the service response.
     */
    public static final class ReferrerDetails {
        public final String installReferrer;
        public final int referrerClickTimestamp;
        public final int installBeginTimestamp;

        public ReferrerDetails(String referrer, long referrerClickTimestamp, long installBeginTimestamp) {
            super();
            this.installReferrer = referrer;
            // The (int) cast keeps only the low 32 bits, so a value above Integer.MAX_VALUE would
            // wrap.
            this.referrerClickTimestamp = (int) referrerClickTimestamp;
            this.installBeginTimestamp = (int) installBeginTimestamp;
        }

        @Override
        public final String toString() {
            return "InstallReferrerDetails{"
                    + "installReferrer='"
                    + installReferrer
                    + "', "
                    + "referrerClickTimestamp="
                    + referrerClickTimestamp
                    + ", "
                    + "installBeginTimestamp="
                    + installBeginTimestamp
                    + "}";
        }
    }
}
