package p2;

import android.app.Activity;

import com.badlogic.gdx.scenes.scene2d.Actor;

import tracking.ProgressTracker;

/**
 * Stands in for the ad SDK's 130x130 promotion button in the home menu's bottom-left corner: an
 * empty actor (no ad is shown here).
 */
public class PuzzleView extends Actor {
    public PuzzleView(Activity activity, ProgressTracker tracker) {
    }
}
