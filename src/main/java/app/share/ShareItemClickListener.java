/*
 * Handles a tap on the share list. For a ShareTarget it copies the pending share intent, aims it
 * at that target, and lets the registered handlers claim it; otherwise it starts the target
 * itself. It then notifies the callbacks, stores the package in the picker history, and logs
 * analytics.
 */
package app.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import analytics.Analytics;
import app.common.MarketUtils;
import chooser.ShareActivity;
import com.commonsware.cwac.merge.MergeAdapter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    public final ShareActivity activity;
    public final MergeAdapter adapter;

    public ShareItemClickListener(ShareActivity activity, MergeAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = adapter.getItem(position);
        if (item instanceof ShareTarget) {
            ShareTarget target = (ShareTarget) item;
            String packageName = target.getPackageName();

            Intent intent = new Intent(activity.shareIntent);
            intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
            intent.setPackage(target.getPackageName());
            // A null class name clears the component, so the intent is limited only by package.
            intent.setComponent(target.getClassName() == null ? null : new ComponentName(target.getPackageName(), target.getClassName()));

            // A handler may take over the share; otherwise the target is started directly
            boolean handled = false;
            // Handlers are asked in order, and the first one that returns true stops the loop.
            for (ShareActivity.ShareHandler handler : ShareActivity.shareHandlers) {
                if (handler.handle(activity, target.getPackageName(), activity.getIntent(), intent)) {
                    handled = true;
                    break;
                }
            }
            if (!handled) {
                // The read grant is passed on only when the share intent carries that flag, and it
                // covers the EXTRA_STREAM uri.
                if ((activity.shareIntent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0) {
                    activity.grantUriPermission(target.getPackageName(), (Uri) activity.shareIntent.getExtras().get(Intent.EXTRA_STREAM), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                try {
                    activity.startActivityForResult(intent, ShareActivity.interstitialRequestCode);
                } catch (Exception e) {
                    intent.toString();
                    MarketUtils.openStore(activity, target.getPackageName(), "share_dialog");
                }
            }

            activity.getIntent().getBundleExtra("extra_data");

            // Callbacks run whether a handler or this method started the share.
            for (ShareActivity.ShareCallback callback : ShareActivity.shareCallbacks) {
                callback.onShared();
            }

            // Record the chosen package in the picker history, keeping at most 15 entries
            SharePickerHistory history = activity.ranker;
            try {
                FileOutputStream output = history.activity.openFileOutput("shareactivity_picker", Context.MODE_PRIVATE);
                // This list is the history's cached list, so the new entry also shows in later
                // loadHistory calls.
                List<String> items = history.loadHistory();
                items.add(0, packageName);
                // With 15 stored entries, adding one makes 16 and the oldest, at index 15, is
                // removed; a package already in the list is added again.
                while (items.size() > 15) {
                    items.remove(15);
                }
                output.write(new JSONArray(items).toString().getBytes());
                output.close();
            } catch (IOException ignored) {
            }

            String action;
            // Video MIME types log "start_video" and all others log "start"; the list position is
            // the event value.
            if (activity.shareIntent.getType() != null && activity.shareIntent.getType().startsWith("video/")) {
                action = "start_video";
            } else {
                action = "start";
            }

            Analytics.trackEvent("share_resolver", action, packageName, (long) position);
            if (activity.getIntent().getBooleanExtra("share_experiment_enabled", false)) {
                Analytics.trackEvent("share_experiment", "share_click_scm", packageName, 1L);
            }

            return;
        }
    }
}
