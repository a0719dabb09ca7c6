// Stand-in for the ad SDK's activity that hosts its screens when no dialog can show them: the
// screen named in its extras, framed as in the SDK's dialog over a dimmed background, hears the
// activity's lifecycle (BaseScreen.ScreenManager).
package com.appbrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads3.BaseScreen;

public final class AppBrainActivity extends Activity implements BaseScreen.ScreenHost {
    public final BaseScreen.ScreenManager session = new BaseScreen.ScreenManager();

    /** Starts the activity with the screen's arguments. */
    public static void start(Activity activity, Bundle args) {
        activity.startActivity(new Intent(activity, AppBrainActivity.class).putExtras(args));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = BaseScreen.wrapInBorderedLayout(session.createScreenView(this, savedInstanceState));
        content.setBackgroundColor(0x99000000);
        setContentView(content);
    }

    @Override
    public Bundle getArguments() {
        return getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /** True once the activity is closed. */
    @Override
    public boolean isClosed() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public boolean isEmbedded() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!session.consumesBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        session.resumeScreen();
    }

    @Override
    protected void onPause() {
        session.pauseScreen();
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (session.screen != null) {
            BaseScreen.handleStop(session.screen);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        session.destroyScreen();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putLong("StartTime", session.startTime);
        if (session.screen != null) {
            session.screen.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }
}
