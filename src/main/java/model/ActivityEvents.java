package model;

import android.os.Bundle;

import com.badlogic.gdx.utils.Array;

/**
 * Hands the results of the app's own activities (such as the nickname screen) to the game screens
 * waiting for them. The screens add and remove their listeners on the game thread, and the
 * activities post the results there.
 */
public final class ActivityEvents {
  private static final ActivityEvents INSTANCE = new ActivityEvents();

  public final Array<Listener> listeners = new Array<Listener>();

  public static ActivityEvents getInstance() {
    return INSTANCE;
  }

  /** Receives the results sent with its request code. */
  public abstract static class Listener {
    public final int requestCode;

    public Listener(int requestCode) {
      this.requestCode = requestCode;
    }

    public abstract void onEvent(Bundle result);
  }
}
