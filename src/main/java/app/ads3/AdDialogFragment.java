/*
 * Shows an ad screen inside a translucent dialog fragment and passes the fragment's lifecycle
 * events to a ScreenManager that holds the current BaseScreen. The screen's view is wrapped in a
 * bordered layout when it is created, and is wrapped again from its header view on a configuration
 * change. If the host activity is gone, isFinishing starts AppBrainActivity with the fragment's
 * arguments and reports that the screen is finishing.
 */
package app.ads3;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.UiUtils;

import com.appbrain.AppBrainActivity;

@TargetApi(14)
public final class AdDialogFragment extends DialogFragment implements BaseScreen.ScreenHost {
    public final BaseScreen.ScreenManager session = new BaseScreen.ScreenManager();

    @Override
    public final boolean isClosed() {
        // The screen counts as closed as soon as the fragment is detached from its activity.
        return !isAdded();
    }

    @Override
    public final boolean isEmbedded() {
        return false;
    }

    @Override
    public final boolean isFinishing() {
        if (UiUtils.isActivityGone(getActivity())) {
            AppBrainActivity.start(getActivity(), getArguments());
            return true;
        }
        return false;
    }

    @Override
    public final void close() {
        // Allowing state loss lets the dialog close even after the activity has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public final Context getContext() {
        return getActivity();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Dialog dialog = getDialog();
        // On a configuration change the header view is wrapped again and set as the content;
        // nothing happens until a screen exists.
        View view = session.screen == null ? null : session.screen.getHeaderView();
        if (dialog != null && view != null) {
            dialog.setContentView(BaseScreen.wrapInBorderedLayout(view));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle sis) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public final void onBackPressed() {
                // The back press is consumed while consumesBackPress() is true. Only otherwise does
                // the dialog take its default dismiss action.
                if (!session.consumesBackPress()) {
                    super.onBackPressed();
                }
            }
        };
        // The fragment's own onCreateView supplies the content.
        ScreenHelpers.setupDialog(dialog);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle sis) {
        return BaseScreen.wrapInBorderedLayout(session.createScreenView(this, sis));
    }

    @Override
    public final void onDestroy() {
        session.destroyScreen();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The screen pauses before the fragment does and resumes after it, so it is only active
        // while the fragment is.
        session.pauseScreen();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        session.resumeScreen();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The start time is saved next to the screen's own state, so the timing can carry over
        // when the fragment is restored.
        outState.putLong("StartTime", session.startTime);
        BaseScreen screen = session.screen;
        if (screen != null) {
            screen.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        BaseScreen screen = session.screen;
        if (screen != null) {
            BaseScreen.handleStop(screen);
        }
        super.onStop();
    }
}
