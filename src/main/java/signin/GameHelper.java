/*
 * Connects the game to Play Games services through a ClientHelper and offers achievements,
 * leaderboards, scores and player info through SignInClient. The constructor builds the helper's
 * GoogleApiClient and opens the "social" preferences. A call that needs a signed-in player while
 * signed out stores a DeferredAction in pendingAction and calls beginSignIn. onSignInSucceeded
 * runs and clears that action, while onSignInFailed clears it and, except for auto-connect, shows
 * a retry dialog whose buttons re-queue the action or set autoLogin false. Success also sets
 * connectOnStart, which signIn needs before it connects on its own.
 */
package signin;

import android.app.Activity;
import android.content.SharedPreferences;

import analytics.Analytics;

import androidx.collection.ArrayMap;

import app.common.ValueCallback;
import app.common.PlatformSupport;

import app.shell.RunnableDispatcher;

import com.zalnonex.wordsnake.R;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ApiConnectionCallbacks;
import com.google.android.gms.common.api.internal.GoogleApiClientImpl;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.signin.SignInApi;
import com.google.android.gms.signin.SignInOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import callbacks.AppTask;

import gamehelper.ClientHelper;

public final class GameHelper implements SignInClient, ClientHelper.Callbacks {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * The one action waiting for a sign-in outcome; a newer request overwrites an older one, and
     * both outcome handlers set it back to null.
     */
    public DeferredAction pendingAction;
    public ValueCallback<Runnable> pendingQueue;
    /**
     * Queued while signed out; run after a successful sign-in it calls showAchievements again,
     * which can then open the screen. Its name is the analytics label.
     */
    public final DeferredAction achievementsAction = new DeferredAction("achievments") {
        @Override
        public final void run() {
            GameHelper.this.showAchievements();
        }
    };
    public final DeferredAction leaderboardAction = new DeferredAction("leaderboard") {
        @Override
        public final void run() {
            GameHelper.this.showLeaderboards();
        }
    };
    /**
     * Its run does nothing; it only supplies the analytics label, and onSignInFailed compares
     * against it by identity to skip the retry dialog.
     */
    public final DeferredAction autoConnectAction = new DeferredAction("auto_connect_with_dialog");

    /**
     * An inner class, so instances reach the enclosing GameHelper; actionName is the label sent
     * with the "social" analytics events for the action's outcome.
     */
    public class DeferredAction implements Runnable {
        public final String actionName;

        public DeferredAction(String actionName) {
            this.actionName = actionName;
        }

        @Override
        public void run() {
        }
    }

    public final ClientHelper helper;
    public final Activity activity;
    public final ClientHelper.Callbacks callbacks;
    public final SharedPreferences prefs;

    /**
     * Performs ClientHelper setup and builds its GoogleApiClient in place, then opens preferences.
     * It throws IllegalStateException if the helper already reports setup done.
     */
    public GameHelper(Activity activity, ClientHelper.Callbacks callbacks, RunnableDispatcher runnableDispatcher) {
        Scope scope;
        this.activity = activity;
        this.callbacks = callbacks;
        this.helper = new ClientHelper(activity);
        this.pendingQueue = runnableDispatcher;
        ClientHelper clientHelper = this.helper;
        if (clientHelper.setupDone) {
            throw new IllegalStateException("GameHelper: you cannot call GameHelper.setup() more than once!");
        }
        clientHelper.listener = this;
        // A builder is made only when none is prepared; the ClientHelper is registered on it as
        // both connection and failure listener.
        if (clientHelper.clientBuilder == null) {
            if (clientHelper.setupDone) {
                throw new IllegalStateException("GameHelper: you called GameHelper.createApiClientBuilder() after calling setup. You can only get a client builder BEFORE performing setup.");
            }
            Activity helperActivity = clientHelper.activity;
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(helperActivity);
            builder.connectionCallbacks.add(clientHelper);
            builder.failedListeners.add(clientHelper);
            // requestedClients is a bit mask: bit 1 adds the Games API with gamesOptions and the
            // games scope, and bit 8 adds the Drive API with the app-folder scope. For example, 9
            // adds both and 0 adds none.
            int requested = clientHelper.requestedClients;
            Set set = builder.requiredScopes;
            Set set2 = builder.impliedScopes;
            ArrayMap apis = builder.apis;
            if ((requested & 1) != 0) {
                Api gamesApi = Games.API;
                Preconditions.checkNotNull(gamesApi, "Api must not be null");
                Games.Options options = clientHelper.gamesOptions;
                Preconditions.checkNotNull(options, "Null options are not permitted for this Api");
                apis.put(gamesApi, options);
                Api.BaseClientBuilder baseBuilder = gamesApi.clientBuilder;
                Preconditions.checkNotNull(baseBuilder, "Base client builder must not be null");
                // Implied scopes go into both the required and the implied set, while the explicit
                // scopes go only into the required set; the sign-in check further down compares
                // the two sets.
                List<Scope> impliedScopes = baseBuilder.getImpliedScopes(options);
                set2.addAll(impliedScopes);
                set.addAll(impliedScopes);
                scope = Games.SCOPE_GAMES;
                if (scope == null) {
                    throw new NullPointerException("Scope must not be null");
                }
                builder.requiredScopes.add(scope);
            }
            if ((requested & 8) != 0) {
                scope = Drive.SCOPE_APPFOLDER;
                if (scope == null) {
                    throw new NullPointerException("Scope must not be null");
                }
                builder.requiredScopes.add(scope);
                Api snapshotApi = Drive.API;
                Preconditions.checkNotNull(snapshotApi, "Api must not be null");
                apis.put(snapshotApi, null);
                Api.BaseClientBuilder snapshotBaseBuilder = snapshotApi.clientBuilder;
                Preconditions.checkNotNull(snapshotBaseBuilder, "Base client builder must not be null");
                List<Scope> impliedScopes2 = snapshotBaseBuilder.getImpliedScopes(null);
                set2.addAll(impliedScopes2);
                set.addAll(impliedScopes2);
            }
            clientHelper.clientBuilder = builder;
        }
        GoogleApiClient.Builder builder2 = clientHelper.clientBuilder;
        // With no API added, for example when neither mask bit was set, this throws
        // IllegalArgumentException.
        Preconditions.checkArgument(!builder2.apis.isEmpty(), "must call addApi() to add at least one API");
        SignInOptions signInOptions = SignInOptions.DEFAULT;
        Api<SignInOptions> signInApi = SignInApi.API;
        if (builder2.apis.containsKey(signInApi)) {
            signInOptions = (SignInOptions) builder2.apis.getOrDefault(signInApi, null);
        }
        com.google.android.gms.common.internal.ClientSettings clientSettings = new com.google.android.gms.common.internal.ClientSettings(null, builder2.requiredScopes, builder2.optionalApiSettings, builder2.packageName, builder2.className, signInOptions);
        Map settingsMap = clientSettings.optionalApiSettings;
        ArrayMap apiFlags = new ArrayMap();
        ArrayMap clients = new ArrayMap();
        ArrayList clientCallbacks = new ArrayList();
        Api signInProvider = null;
        int priorityOptions = 0;
        // Builds one client per added API, keyed by its client key. It also records whether the
        // API has optional settings and creates a callbacks object for each API.
        for (Object key : builder2.apis.keySet()) {
            Api api = (Api) key;
            Object options = builder2.apis.getOrDefault(api, null);
            boolean hasSettings = settingsMap.get(api) != null;
            apiFlags.put(api, Boolean.valueOf(hasSettings));
            ApiConnectionCallbacks connectionCallbacks = new ApiConnectionCallbacks(api, hasSettings);
            clientCallbacks.add(connectionCallbacks);
            Api.AbstractClientBuilder clientFactory = api.clientBuilder;
            Preconditions.checkNotNull(clientFactory);
            Api.Client client = clientFactory.buildClient(builder2.context, builder2.looper, clientSettings, options, connectionCallbacks, connectionCallbacks);
            clients.put(api.clientKey, client);
            // Holds 1 when the last priority-1 API had options, else 0; it matters only when a
            // sign-in provider exists.
            if (clientFactory.getPriority() == 1) {
                priorityOptions = options != null ? 1 : 0;
            }
            // At most one API may provide sign-in; a second one throws IllegalStateException
            // naming both.
            if (client.providesSignIn()) {
                if (signInProvider != null) {
                    String apiName = api.name;
                    String providerName = signInProvider.name;
                    String message = new StringBuilder(String.valueOf(apiName).length() + 21 + String.valueOf(providerName).length()).append(apiName).append(" cannot be used with ").append(providerName).toString();
                    throw new IllegalStateException(message);
                }
                signInProvider = api;
            }
        }
        // With a sign-in provider, options on the priority API are rejected, and so are scope sets
        // where required and implied differ.
        if (signInProvider != null) {
            if (priorityOptions != 0) {
                String providerName = signInProvider.name;
                String message = new StringBuilder(String.valueOf(providerName).length() + 82).append("With using ").append(providerName).append(", GamesOptions can only be specified within GoogleSignInOptions.Builder").toString();
                throw new IllegalStateException(message);
            }
            Object[] objArr = {signInProvider.name};
            if (!builder2.requiredScopes.equals(builder2.impliedScopes)) {
                throw new IllegalStateException(String.format("Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.", objArr));
            }
        }
        int signInMode = GoogleApiClientImpl.selectSignInMode(clients.values(), true);
        GoogleApiClientImpl apiClient = new GoogleApiClientImpl(builder2.context, new ReentrantLock(), builder2.looper, clientSettings, builder2.availability, builder2.signInClientBuilder, apiFlags, builder2.connectionCallbacks, builder2.failedListeners, clients, builder2.autoManageId, signInMode, clientCallbacks);
        Set set3 = GoogleApiClient.allClients;
        // The client is added to the shared allClients set under that set's own lock.
        synchronized (set3) {
            set3.add(apiClient);
        }
        if (builder2.autoManageId >= 0) {
            LifecycleCallback.getFragment(null);
            throw null;
        }
        // These three writes finish setup: the client is installed and the builder released.
        // setupDone then makes a second setup throw and lets onStop proceed.
        clientHelper.apiClient = apiClient;
        clientHelper.clientBuilder = null;
        clientHelper.setupDone = true;
        // The private "social" preferences hold connectOnStart and autoLogin, read by signIn and
        // written on success and by the dialog's cancel button.
        this.prefs = activity.getSharedPreferences("social", Activity.MODE_PRIVATE);
    }

    /**
     * A value of exactly -1 is skipped; otherwise scale times value is truncated toward zero, e.g.
     * 0.256 with scale 100 sends 25.
     */
    public static void sendStat(GameHelper helper, String name, float value, float scale) {
        if (value != -1.0f) {
            Analytics.trackEvent("player", "stats", name, (long) (scale * value));
        }
    }

    @Override
    public final void onSignInSucceeded() {
        this.prefs.edit().putBoolean("connectOnStart", true).apply();
        DeferredAction deferredAction = this.pendingAction;
        if (deferredAction != null) {
            deferredAction.run();
        }
        DeferredAction deferredAction2 = this.pendingAction;
        if (deferredAction2 != null) {
            Analytics.trackEvent("social", deferredAction2.actionName, "success", 1L);
        }
        this.pendingAction = null;
        ClientHelper.Callbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onSignInSucceeded();
        }
        Games.Stats.loadPlayerStats(this.helper.getApiClient(), false).setResultCallback(new SignInStatsCallback(this));
    }

    @Override
    public final void unlockAchievement() {
        ClientHelper clientHelper = this.helper;
        if (clientHelper.isSignedIn()) {
            Games.Achievements.unlock(clientHelper.getApiClient(), "CgkIp7Cw5KIJEAIQCg");
        }
    }

    @Override
    public final void beginSignIn() {
        this.activity.runOnUiThread(new AppTask(this.helper, 2));
    }

    @Override
    public final void setAchievementSteps(int steps, String achievementId) {
        ClientHelper clientHelper = this.helper;
        // Calls made while signed out, or with zero or negative steps, are dropped rather than
        // queued.
        if (clientHelper.isSignedIn() && steps > 0) {
            Games.Achievements.setSteps(clientHelper.getApiClient(), achievementId, steps);
        }
    }

    /**
     * Signs in on its own when an earlier sign-in succeeded (connectOnStart), the user did not turn
     * it off in the retry dialog (autoLogin) and did not cancel the sign-in screen since the start.
     */
    @Override
    public final void signIn() {
        // Besides the two preferences, the helper's autoConnect must be true. autoConnectAction is
        // queued only so the outcome is logged and a failure shows no dialog.
        if (!this.helper.isSignedIn() && this.helper.autoConnect && this.prefs.getBoolean("connectOnStart", false) && this.prefs.getBoolean("autoLogin", true)) {
            this.pendingAction = this.autoConnectAction;
            beginSignIn();
        }
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void submitScore(String leaderboardId, long score) {
        ClientHelper clientHelper = this.helper;
        if (clientHelper.isSignedIn()) {
            Games.Leaderboards.submitScore(clientHelper.getApiClient(), leaderboardId, score);
        }
    }

    @Override
    public final SignInInformation getSignInInfo() {
        ClientHelper clientHelper = this.helper;
        boolean signedIn = clientHelper.isSignedIn();
        if (!signedIn) {
            return SignInInformation.SIGNED_OUT;
        }
        Player currentPlayer = Games.Players.getCurrentPlayer(clientHelper.getApiClient());
        if (currentPlayer == null) {
            return new SignInInformation("gp:", null, null, signedIn);
        }
        return new SignInInformation("gp:", currentPlayer.getDisplayName(), currentPlayer.getPlayerId(), signedIn);
    }

    @Override
    public final void showAchievements() {
        ClientHelper clientHelper = this.helper;
        if (clientHelper.isSignedIn()) {
            this.activity.startActivityForResult(Games.Achievements.getAchievementsIntent(clientHelper.getApiClient()), ClientHelper.REQUEST_CODE);
        } else {
            this.pendingAction = this.achievementsAction;
            beginSignIn();
        }
    }

    @Override
    public final void showLeaderboards() {
        ClientHelper clientHelper = this.helper;
        if (clientHelper.isSignedIn()) {
            this.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(clientHelper.getApiClient()), ClientHelper.REQUEST_CODE);
        } else {
            this.pendingAction = this.leaderboardAction;
            beginSignIn();
        }
    }

    @Override
    public final void onSignInFailed() {
        ClientHelper.Callbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onSignInFailed();
        }
        DeferredAction deferredAction = this.pendingAction;
        if (deferredAction != null) {
            Analytics.trackEvent("social", deferredAction.actionName, "fail", 0L);
        }
        DeferredAction deferredAction2 = this.pendingAction;
        if (deferredAction2 != null && deferredAction2 != this.autoConnectAction) {
            PlatformSupport.DialogConfig config = PlatformSupport.getInstance().createDialogConfig(this.activity);
            config.builder.setTitle(R.string.login_to_google_games_failed);
            config.builder.setMessage(R.string.retry_login_message);
            config.builder.setPositiveButton(R.string.try_again, new RetryClickListener(this, deferredAction2));
            config.builder.setNegativeButton(android.R.string.cancel, new CancelClickListener(this));
            config.builder.create().show();
        }
        this.pendingAction = null;
    }

    /**
     * Throws IllegalStateException before setup finishes. Otherwise it disconnects a connected
     * client, resets the helper's connecting and resolution flags and drops its activity
     * reference.
     */
    public final void onStop() {
        ClientHelper clientHelper = this.helper;
        if (!clientHelper.setupDone) {
            throw new IllegalStateException("GameHelper error: Operation attempted without setup: onStop. The setup() method must be called before attempting any other operation.");
        }
        if (clientHelper.apiClient.isConnected()) {
            clientHelper.apiClient.disconnect();
        }
        clientHelper.connecting = false;
        clientHelper.expectingResolution = false;
        clientHelper.activity = null;
    }
}
