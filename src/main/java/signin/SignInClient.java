/*
 * Declares the sign-in and game-services calls that GameHelper implements. It also holds
 * SignInInformation, the immutable snapshot returned by getSignInInfo, and Listener, the
 * activity's callback form.
 */
package signin;

import gamehelper.ClientHelper;

import strings.StringBuilders;

public interface SignInClient {
    public static final class SignInInformation {
        /**
         * Returned whenever no player is signed in: isSignedIn is false and both strings are null.
         */
        public static final SignInInformation SIGNED_OUT = new SignInInformation(null, null, null, false);
        public final boolean isSignedIn;
        public final String userName;
        public final String prefixedUserId;

        public SignInInformation(String prefix, String userName, String userId, boolean isSignedIn) {
            this.isSignedIn = isSignedIn;
            this.userName = userName;
            // Joins prefix, ":" and userId with StringBuilders.join. A null userId yields null
            // whatever the prefix, as when GameHelper finds no current player.
            this.prefixedUserId = userId == null ? null : StringBuilders.join(prefix, ":", userId);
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

    void setAchievementSteps(int steps, String achievementId);

    boolean isAvailable();

    void submitScore(String leaderboardId, long score);

    SignInInformation getSignInInfo();

    void showAchievements();

    void showLeaderboards();
}
