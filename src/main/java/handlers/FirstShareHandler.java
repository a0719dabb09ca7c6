package handlers;

import android.content.Intent;

import chooser.ShareActivity;

/**
 * A share handler of the chooser: it leaves every target to the chooser, which starts the chosen
 * app with the copied intent.
 */
public class FirstShareHandler implements ShareActivity.ShareHandler {
  @Override
  public boolean handle(ShareActivity activity, String packageName, Intent intent, Intent copy) {
    return false;
  }
}
