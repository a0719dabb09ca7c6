package app.util;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Back-key actions of screens and popups: the action runs when the back key reaches the actor,
 * which GameContext gives the keyboard focus when it shows it.
 */
public final class BackKey {
    public static void attach(Actor actor, final Runnable action) {
        actor.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode != Input.Keys.BACK) {
                    return false;
                }
                action.run();
                return true;
            }
        });
    }
}
