package com.zalnonex.wordsnake;

import android.app.Application;

import app.ads3.AppBrainCore;

/**
 * Starts the common layer before any activity or receiver of the process runs.
 */
public final class GameApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    AppBrainCore.INSTANCE.initialize(this, false);
  }
}
