package callbacks;

import ads.interstitial.InterstitialManager;

import com.zalnonex.wordsnake.MainActivity;

import game.GameContext;
import gamehelper.ClientHelper;

/**
 * One Runnable for several small jobs, chosen by kind: 2 starts a sign-in the user asked for, 3
 * leaves the game (MainActivity: the exit interstitial, then finish), 4 is the home menu's back
 * action (the game's finish action).
 */
public final class AppTask implements Runnable {
    public final Object target;
    public final int kind;

    public AppTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((ClientHelper) target).beginUserInitiatedSignIn();
                break;
            case 3:
                final MainActivity activity = (MainActivity) target;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InterstitialManager.show(activity, activity.exitHelper,
                                new InterstitialManager.CloseListener() {
                                    @Override
                                    public void onClosed() {
                                        activity.finish();
                                    }
                                });
                    }
                });
                break;
            case 4:
                ((GameContext) target).finishAction.run();
                break;
        }
    }
}
