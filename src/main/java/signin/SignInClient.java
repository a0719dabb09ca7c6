package signin;

import androidx.fragment.app.g0_2;

import gamehelper.ClientHelper;

/**
 * Game-services operations: sign-in, achievements, scores and leaderboards.
 */
public interface SignInClient {
    public static final class SignInInformation {
        /**
         * Shared signed-out value with every field null and isSignedIn false.
         */
        public static final SignInInformation SIGNED_OUT = new SignInInformation(null, null, null, false);
        public final boolean isSignedIn;
        public final String userName;
        public final String prefixedUserId;

        /**
         * Argument order is prefix, user name, user id, signed-in flag.
         */
        public SignInInformation(String str, String str2, String str3, boolean z) {
            this.isSignedIn = z;
            this.userName = str2;
            // prefixedUserId stays null whenever the id is null, whatever the prefix.
            this.prefixedUserId = str3 == null ? null : g0_2.k(str, ":", str3);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("SignInInformation [isSignedIn=");
            sb.append(this.isSignedIn);
            sb.append(", userName=");
            sb.append(this.userName);
            sb.append(", prefixedUserId=");
            return strings.StringBuilders.appendAndBuild(sb, this.prefixedUserId, "]");
        }
    }

    /**
     * ClientHelper.Callbacks as the activity takes them: a sign-in reloads the persistent state.
     */
    interface Listener extends ClientHelper.Callbacks {
        void savePersistentState();

        @Override
        default void onSignInSucceeded() {
            savePersistentState();
        }
    }

    void beginSignIn();

    void signIn();

    void unlockAchievement();

    void setAchievementSteps(int i, String str);

    boolean isAvailable();

    void submitScore(String str, long j);

    SignInInformation getSignInInfo();

    void showAchievements();

    void showLeaderboards();
}
