/*
 * Runs the game's Android activity: on create it does one-time ads and analytics setup in the main
 * process, then builds the libGDX backend field by field, publishes it through the Gdx statics,
 * loads saved state and shows the game view above a banner. Saved state travels from StateStore
 * through the persister that PersistenceInitializer installs, and activityListener, registered on
 * the store, relays snapshots to the UI thread. The order in onCreate matters: persistence must
 * exist before persistenceInitializer runs, and Gdx.app must be set before the load.
 * onActivityResult completes the sign-in resolution run by the session's ClientHelper, and
 * onDestroy stops that session.
 */
package app.shell;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.internal.client.AdsFlags;
import com.google.android.gms.ads.internal.client.AdsInitializer;
import com.google.android.gms.ads.internal.client.BackgroundInitTask;
import com.google.android.gms.ads.internal.client.InitStatusListener;
import com.google.android.gms.ads.internal.client.WorkerInitTask;

import analytics.Analytics;

import app.ads2.BannerView;

import app.ads3.AdsServices;
import app.ads3.AdsStartup;
import app.ads3.AppBrainCore;
import app.ads3.ExecutorRunner;
import app.ads3.LaunchHandler;
import app.ads3.LaunchListener;
import app.ads3.MainThreadExecutor;
import app.ads3.ModeListener;
import app.ads3.OverlayLauncher;

import app.zenvadex.SaveStore;

import app.common.ActivityHost;
import app.common.Preconditions;
import app.common.EventBus;
import app.common.GlVersionParser;
import app.common.UiUtils;

import app.state.LegacySnapshotCallback;
import app.state.StateStore;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AudioLifecycleListener;
import com.badlogic.gdx.backends.android.DefaultAndroidAudio;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;
import com.badlogic.gdx.backends.android.DefaultAndroidInput;
import com.badlogic.gdx.backends.android.ImmersiveListener;

import com.badlogic.gdx.backends.android.AndroidNet;

import checks.NullChecks;

import com.appbrain.AppBrainActivity;
import com.google.android.gms.common.api.internal.GoogleApiClientImpl;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbn;

import kotlinx.coroutines.CoroutineScope;

import game.GameRenderer;

import signin.SignInClient;
import gamehelper.ClientHelper;
import gamesignin.SignInCodes;

import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;

import com.badlogic.gdx.backends.android.AndroidApplication;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import com.badlogic.gdx.Gdx;

import pending.PendingState;

import scopes.AppScope;

import signin.GameHelper;

import startup.AppStartup;
import startup.StartupConfig;

import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Wires persistence, sign-in, ads and the host backend; subclasses supply the renderer through
 * createRenderer.
 */
public abstract class BaseActivity extends AndroidApplication implements SignInClient.Listener {
    /**
     * Set from graphics.view in onCreate and placed in the layout above the banner.
     */
    public GLSurfaceView20 gameView;
    /**
     * Created with the activity so onCreate can register it on the new StateStore before any load
     * runs.
     */
    public final ActivityDispatcher activityListener = new ActivityDispatcher(this);
    public FrameLayout contentFrame;
    public StateStore persistence;
    /**
     * Assigned by PersistenceInitializer during onCreate; onActivityResult and onDestroy
     * dereference it, so both rely on onCreate having reached that call.
     */
    public GameHelper session;
    /**
     * A single stateless instance shared by every BaseActivity; each call builds fresh objects for
     * the activity it is given.
     */
    public static final PersistenceInitializer persistenceInitializer = new PersistenceInitializer();

    /**
     * Asks the persister to load through a LegacySnapshotCallback; it does nothing before onCreate
     * creates the store or while Gdx.app is null, and only logs a warning when no persister is
     * installed.
     */
    @Override
    public void savePersistentState() {
        StateStore stateStore = this.persistence;
        if (stateStore != null) {
            SaveStore<PendingState> saveStore = stateStore.persister;
            if (saveStore == null) {
                Logger.getLogger("persistence").warning("no persistence handler set");
            } else if (Gdx.app != null) {
                saveStore.load(new LegacySnapshotCallback(stateStore));
            }
        }
    }

    @Override
    public final void onSignInFailed() {
    }

    @Override
    public final void onActivityResult(
            int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        ClientHelper signInClient = this.session.helper;
        signInClient.getClass();
        int resolutionRequest = ClientHelper.RESOLUTION_REQUEST;
        if (requestCode != resolutionRequest) {
            String.valueOf(requestCode);
        }
        SignInCodes.describe(resultCode);
        // Only results for ClientHelper.RESOLUTION_REQUEST change sign-in state; any other request
        // code leaves the helper untouched.
        if (requestCode == resolutionRequest) {
            signInClient.expectingResolution = false;
            // Outside a connection attempt only a 10001 result acts, and only on an existing
            // client where isConnected() holds; every other result is ignored.
            if (!signInClient.connecting) {
                if (resultCode == 10001) {
                    GoogleApiClientImpl apiClient = signInClient.apiClient;
                    if (apiClient != null && apiClient.isConnected()) {
                        signInClient.apiClient.disconnect();
                    }
                }
                return;
            }
            // RESULT_OK or 10001 (RESULT_RECONNECT_REQUIRED) retries the connection, RESULT_CANCELED
            // counts as a user cancel, anything else gives up.
            if (resultCode == RESULT_OK || resultCode == 10001) {
                signInClient.connect();
            } else if (resultCode == RESULT_CANCELED) {
                // A user cancel turns off autoConnect and tears down the attempt before the cancel
                // counter is bumped and the listener is told with false.
                signInClient.signInCancelled = true;
                signInClient.autoConnect = false;
                signInClient.failureReason = null;
                signInClient.connecting = false;
                signInClient.apiClient.disconnect();
                // Cancel counter in GAMEHELPER_SHARED_PREFS, incremented and written back with
                // commit, which writes synchronously; a stored 2 becomes 3, and a missing key
                // counts from 0, so the first cancel stores 1.
                int cancellations = signInClient.context.getSharedPreferences("GAMEHELPER_SHARED_PREFS", MODE_PRIVATE).getInt("KEY_SIGN_IN_CANCELLATIONS", 0);
                signInClient.context.getSharedPreferences("GAMEHELPER_SHARED_PREFS", MODE_PRIVATE).getInt("KEY_SIGN_IN_CANCELLATIONS", 0);
                int newCancellations = cancellations + 1;
                SharedPreferences.Editor edit = signInClient.context.getSharedPreferences("GAMEHELPER_SHARED_PREFS", MODE_PRIVATE).edit();
                edit.putInt("KEY_SIGN_IN_CANCELLATIONS", newCancellations);
                edit.commit();
                signInClient.notifyListener(false);
            } else {
                SignInCodes.describe(resultCode);
                // The Failure pairs the stored connection error code with this activity result
                // code.
                signInClient.giveUp(new ClientHelper.Failure(signInClient.connectionResult.errorCode, resultCode));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so the default back handling never runs; back only returns focus to
        // the game view.
        this.gameView.requestFocus();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The main process is the entry whose pid equals myPid and whose processName equals the
        // package name; a secondary process named like "pkg:remote" fails the name test. A null
        // service or list skips all of this.
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            if (runningAppProcesses != null) {
                int myPid = android.os.Process.myPid();
                Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                while (true) {
                    if (it.hasNext()) {
                        ActivityManager.RunningAppProcessInfo next = it.next();
                        int pid = next.pid;
                        if (pid == myPid && getPackageName().equals(next.processName)) {
                            // Ads and AppBrain are set up only in the app's main process
                            if (AdsStartup.firstRun) {
                                // firstRun is static, so this block runs once per process even
                                // when the activity is recreated; it is cleared first, so a throw
                                // part-way does not rerun it.
                                AdsStartup.firstRun = false;
                                CoroutineScope scope = AppScope.scope;
                                NullChecks.checkParameter(getApplicationContext(), "<set-?>");
                                new AppStartup(AppScope.scope, new StartupConfig(), getApplicationContext());
                                AdsInitializer adsInitializer = AdsInitializer.instance();
                                boolean startInitialization;
                                // Check-and-claim under the lock: only a caller that finds neither
                                // initializing nor initialized sets initializing and proceeds, so
                                // a concurrent caller skips the setup.
                                synchronized (adsInitializer.lock) {
                                    startInitialization = !adsInitializer.initializing && !adsInitializer.initialized;
                                    if (startInitialization) {
                                        adsInitializer.initializing = true;
                                    }
                                }
                                if (startInitialization) {
                                    synchronized (adsInitializer.settingsLock) {
                                        try {
                                            adsInitializer.ensureManager(this);
                                            adsInitializer.manager.zzs(new InitStatusListener(adsInitializer));
                                            adsInitializer.manager.zzo(new zzbpo());
                                            adsInitializer.options.getClass();
                                            adsInitializer.options.getClass();
                                        } catch (RemoteException e) {
                                            // The exception is logged and swallowed; the choice of
                                            // initialization thread below still runs.
                                            zzcbn.zzk("MobileAdsSettingManager initialization failed", e);
                                        }
                                        zzbdc.zza(this);
                                        // The first branch whose flag pair is on wins; with both
                                        // pairs off, initializeNow runs synchronously inside
                                        // onCreate.
                                        if ((Boolean) zzbet.zza.zze() && (Boolean) AdsFlags.INSTANCE.reader.zza(zzbdc.zzks)) {
                                            zzcbn.zze("Initializing on bg thread");
                                            zzcbc.zza.execute(new BackgroundInitTask(adsInitializer, this));
                                        } else if ((Boolean) zzbet.zzb.zze() && (Boolean) AdsFlags.INSTANCE.reader.zza(zzbdc.zzks)) {
                                            zzcbc.zzb.execute(new WorkerInitTask(adsInitializer, this));
                                        } else {
                                            zzcbn.zze("Initializing on calling thread");
                                            adsInitializer.initializeNow(this);
                                        }
                                    }
                                }
                                MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
                                AppBrainCore core = AppBrainCore.INSTANCE;
                                // Starts AppBrainCore only if nothing did earlier, and reports a
                                // warning when it had to.
                                if (!core.isInitialized()) {
                                    core.initialize(this, false);
                                    Preconditions.reportWarning("AppBrain was not initialized yet in ensureInitialized()");
                                }
                                // Installs a process-wide ExecutorRunner around a new
                                // MainThreadExecutor.
                                AdsServices.runner = new ExecutorRunner(mainThreadExecutor);
                                EventBus eventBus = EventBus.INSTANCE;
                                // Registered only on the first run, so from this code the shared
                                // EventBus gets one LaunchListener, LaunchHandler and ModeListener
                                // per process.
                                eventBus.addListener(new LaunchListener());
                                eventBus.addHandler(new LaunchHandler());
                                Analytics.ensureStarted();
                                eventBus.addListener(new ModeListener(0));
                            }
                            // Runs on every create in the main process: the activity found from
                            // this context gets the overlay unless it is an AppBrainActivity, and
                            // an ActivityHost defers attaching through runWhenReady.
                            Activity activity = UiUtils.findActivity(this);
                            if (activity != null && !(activity instanceof AppBrainActivity)) {
                                if (activity instanceof ActivityHost) {
                                    ((ActivityHost) activity).runWhenReady(new AdsStartup.AttachCallback(activity));
                                } else {
                                    OverlayLauncher.attach(activity);
                                }
                            }
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        if (!analyticsSettings.disabled) {
            // Screen name is "/" plus the concrete subclass name, e.g. "/GameActivity" for a
            // subclass named GameActivity.
            String str = "/" + getClass().getSimpleName();
            Analytics.ensureStarted();
            Analytics.tracker.trackScreen(str);
        }
        // Immersive mode, compass and accelerometer are off, so with this config both
        // immersive-mode blocks below are skipped.
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = false;
        config.useCompass = false;
        config.useAccelerometer = false;
        // Store and listener must exist before persistenceInitializer installs the persister and
        // session, and both before the load further down.
        this.persistence = new StateStore();
        this.persistence.pending.add(this.activityListener);
        persistenceInitializer.accept(this);
        // Called before this activity sets Gdx.app and the other Gdx fields; the returned renderer
        // becomes the backend's listener.
        GameRenderer renderer = createRenderer();
        config.nativeLoader.getClass();
        // Native libraries are loaded before any backend object is built.
        GdxNativesLoader.load();
        applicationLogger = new GlVersionParser();
        // A FillResolutionStrategy is used when no resolution strategy is configured.
        AndroidGraphics hostGraphics = new AndroidGraphics(this, config, config.resolutionStrategy == null ? new FillResolutionStrategy() : config.resolutionStrategy);
        graphics = hostGraphics;
        DefaultAndroidInput hostInput = new DefaultAndroidInput(this, this, hostGraphics.view, config);
        input = hostInput;
        audio = new DefaultAndroidAudio(this, config);
        getFilesDir();
        this.files = new DefaultAndroidFiles(getAssets(), this);
        new AndroidNet();
        listener = renderer;
        handler = new Handler();
        useImmersiveMode = config.useImmersiveMode;
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        addLifecycleListener(new AudioLifecycleListener(this));
        // RunnableDispatcher and the persistence load both check Gdx.app, so before this
        // point they drop work or skip loading.
        Gdx.app = this;
        Gdx.input = input;
        Gdx.audio = audio;
        Gdx.files = this.files;
        Gdx.graphics = graphics;
        if (useImmersiveMode) {
            // fullscreen with hidden navigation, immersive sticky
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        if (useImmersiveMode) {
            try {
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveListener(this));
            } catch (Throwable unused) {
                if (logLevel >= 2) {
                    applicationLogger.getClass();
                }
            }
        }
        if (getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS) {
            input.getClass();
        }
        // The view exists only once AndroidGraphics has been constructed.
        this.gameView = graphics.view;
        // This load comes after Gdx.app is set, so it proceeds whenever a persister exists.
        StateStore stateStore = this.persistence;
        SaveStore<PendingState> saveStore = stateStore.persister;
        if (saveStore == null) {
            Logger.getLogger("persistence").warning("no persistence handler set");
        } else if (Gdx.app != null) {
            saveStore.load(new LegacySnapshotCallback(stateStore));
        }
        BannerView bannerView = new BannerView(this);
        // The banner never takes focus, so key and touch focus stay with the game view.
        bannerView.setFocusable(false);
        bannerView.setFocusableInTouchMode(false);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the game view whatever the wrap-content banner leaves: in a
        // 1920 px column with a 150 px banner, the game gets 1770 px.
        linearLayout.addView(this.gameView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        linearLayout.addView(bannerView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.contentFrame = new FrameLayout(this);
        this.contentFrame.addView(linearLayout);
        setContentView(this.contentFrame);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // session is set during onCreate, so this relies on onCreate having reached
        // PersistenceInitializer.
        this.session.onStop();
    }

    /**
     * Called once from onCreate, before the backend exists.
     */
    public abstract GameRenderer createRenderer();
}
