/*
 * Main game activity that builds the libGDX renderer from the shell's persistence and session,
 * prepares an exit interstitial on creation, and queues extra persistence work on the game thread
 * whenever state is saved.
 */
package com.zalnonex.wordsnake;

import android.os.Bundle;

import jobs.QueuedJob;
import app.shell.BaseActivity;

import ads.interstitial.InterstitialManager;

import game.GameContext;
import game.GameRenderer;

import com.badlogic.gdx.Application;

import callbacks.AppTask;

import com.badlogic.gdx.Gdx;

public class MainActivity extends BaseActivity {
  public InterstitialManager.InterstitialData exitHelper;

  @Override
  public final void savePersistentState() {
    super.savePersistentState();
    // Gdx.app is null until the game backend starts, and saves before that skip the queued job.
    Application taskQueue = Gdx.app;
    if (taskQueue != null) {
      // Posting runs the job on the libGDX thread after the current frame instead of on the
      // Android thread.
      taskQueue.postRunnable(new QueuedJob(1));
    }
  }

  @Override
  public final GameRenderer createRenderer() {
    return new GameRenderer(new GameContext(this, persistence, session,
        new AppTask(this, 3)));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created up front so the ad is ready when the user leaves.
    exitHelper = InterstitialManager.createInterstitial(this,
        InterstitialManager.InterstitialLocation.EXIT);
  }
}
