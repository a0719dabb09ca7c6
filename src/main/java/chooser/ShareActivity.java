/*
 * Shows a custom share chooser for the intent passed in EXTRA_INTENT. It queries the apps that can
 * handle that intent, drops this app's own activities, and lets caller-supplied display_items
 * replace resolved entries of the same package. The result is split by click history into up to
 * three sections of one MergeAdapter list, with row clicks going to ShareItemClickListener.
 * onCreate must set shareIntent and ranker before findResolveInfo and groupTargets run, because
 * both read those fields. An interstitial may be prepared at creation and is shown once when a
 * result with interstitialRequestCode comes back.
 */
package chooser;

import ads.interstitial.InterstitialManager;

import app.common.MarketUtils;
import app.common.UiUtils;

import app.share.ClipboardSpan;
import app.share.ResolveInfoTarget;
import app.share.ResultFinisher;
import app.share.ShareItemClickListener;
import app.share.ShareTarget;
import app.share.SharePickerHistory;
import app.share.SharePickerHistory.RankedTarget;
import app.share.TargetComparator;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import handlers.FirstShareHandler;
import handlers.SecondShareHandler;
import handlers.ThirdShareHandler;
import handlers.FourthShareHandler;

import analytics.Analytics;

import ads.AdPolicy;

import com.commonsware.cwac.merge.MergeAdapter;

import com.zalnonex.wordsnake.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Activity that implements a modified share dialog.
 */
public class ShareActivity extends Activity {

  /**
   * Only results arriving with this request code make onActivityResult show the interstitial and
   * finish through ResultFinisher.
   */
  public static final int interstitialRequestCode = UiUtils.nextRequestId();


  /** Share callbacks are run when the user shares */
  public static final ArrayList<ShareCallback> shareCallbacks =
      new ArrayList<ShareCallback>();

  public static final ShareHandler[] shareHandlers = new ShareHandler[] {
    new FirstShareHandler(), new SecondShareHandler(),
    new ThirdShareHandler(), new FourthShareHandler(),
  };

  /**
   * Set from EXTRA_INTENT in onCreate; findResolveInfo queries it, and the preview reads its type
   * and stream.
   */
  public Intent shareIntent;
  public SharePickerHistory ranker;
  /**
   * Stays null when the caller passed interstitial_on_end as false or AdPolicy disallows it; it is
   * cleared again after being shown.
   */
  public InterstitialManager.InterstitialData interstitial;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.share_activity);

    /* Extract share data */
    final Intent intent = getIntent();
    Parcelable extra = intent.getParcelableExtra(Intent.EXTRA_INTENT);
    // Without an Intent extra there is nothing to share, so the activity closes; the return keeps
    // the rest of onCreate from running with a null shareIntent.
    if (!(extra instanceof Intent)) {
      finish();
      return;
    }
    shareIntent = (Intent) extra;

    CharSequence title =
        intent.getCharSequenceExtra(Intent.EXTRA_TITLE);
    // Callers that send no title get the complete_action_using string with an ellipsis appended.
    if (title == null) {
      title = getText(R.string.complete_action_using) + "...";
    }
    TextView titleText = (TextView) findViewById(R.id.titleText);
    titleText.setText(title);

    String attributionUrl = intent.getStringExtra("attribution_url");
    if (attributionUrl != null) {
      TextView attribution = (TextView) findViewById(R.id.attribution);
      attribution.setVisibility(View.VISIBLE);

      /* Format attribution text */
      ClipboardSpan link = new ClipboardSpan(this, attributionUrl);
      String descUrl = getText(R.string.attribution1).toString();
      String description = descUrl + "\n\n" +
          getText(R.string.attribution2);
      Spannable spanAttr = Spannable.Factory.getInstance().newSpannable(
          description);
      // The span starts two characters past attribution1 to skip the two newlines, so only the
      // attribution2 text is clickable; for a 20-character attribution1 the span runs from 22 to
      // the end.
      spanAttr.setSpan(link, descUrl.length() + 2, description.length(),
          Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      attribution.setText(spanAttr);
      attribution.setMovementMethod(LinkMovementMethod.getInstance());
    }
    ranker = new SharePickerHistory(this);

    final List<ResolveInfo> list = findResolveInfo();

    final ArrayList<ShareTarget> targets = new ArrayList<ShareTarget>();
    for (ResolveInfo info : list) {
      targets.add(new ResolveInfoTarget(info));
    }

    /* add any extra options */
    Serializable extras = getIntent().getSerializableExtra("display_items");
    Iterable<ShareTarget> iter = null;
    if (extras instanceof ShareTarget) {
      iter = Collections.singletonList((ShareTarget) extras);
    } else if (extras instanceof Iterable<?>) {
      iter = (Iterable<ShareTarget>) extras;
    }
    // First every resolved target whose package matches an extra is removed, then the extras are
    // appended, so one caller item replaces all resolved entries of its package. The Iterable is
    // walked twice, so it must allow repeated iteration.
    if (iter != null) {
      for (ShareTarget tar : iter) {
        String pkg = tar.getPackageName();
        for (Iterator<ShareTarget> iterator = targets.iterator();
            iterator.hasNext();) {
          ShareTarget target = iterator.next();
          if (target.getPackageName().equals(pkg)) {
            iterator.remove();
          }
        }
      }
      for (ShareTarget tar : iter) {
        targets.add(tar);
      }
    }

    // groupTargets always returns exactly three lists, so indexes 0 to 2 below exist even when
    // some lists are empty.
    final List<List<ShareTarget>> groups = groupTargets(targets);

    final ArrayList<ShareOptionAdapter> adapters = new ArrayList<ShareOptionAdapter>();

    for (List<ShareTarget> list1 : groups) {
      adapters.add(new ShareOptionAdapter(this, this, list1));
    }

    final MergeAdapter adapter = new MergeAdapter();

    // The first group, scores of 100 or more, has no header; an empty group gets neither an
    // adapter nor a header.
    if (!groups.get(0).isEmpty()) {
      adapter.addAdapter(adapters.get(0));
    }

    if (!groups.get(1).isEmpty()) {
      View view = getLayoutInflater().inflate(R.layout.share_groupheader_item,
          null);
      TextView labelView = (TextView) view.findViewById(R.id.item_title);
      labelView.setText(getText(R.string.top_apps));
      adapter.addView(view);
      adapter.addAdapter(adapters.get(1));
    }

    if (!groups.get(2).isEmpty()) {
      View view = getLayoutInflater().inflate(R.layout.share_groupheader_item,
          null);
      TextView labelView = (TextView) view.findViewById(R.id.item_title);
      labelView.setText(getText(R.string.other_apps));
      adapter.addView(view);
      adapter.addAdapter(adapters.get(2));
    }

    ListView optionList = (ListView) findViewById(R.id.optionList);
    optionList.setAdapter(adapter);

    // The listener gets the merged adapter because list positions count the headers and all
    // sections together.
    optionList.setOnItemClickListener(new ShareItemClickListener(this, adapter));

    shareIntent.getType();
    final ImageView previewImage = (ImageView) findViewById(R.id.previewImage);
    // Only image MIME types show a preview, loaded from EXTRA_STREAM; any other type, or a missing
    // one, hides the view.
    if (shareIntent.getType() != null && shareIntent.getType().startsWith("image/")) {
      Bundle extras1 = shareIntent.getExtras();
      // A share intent without extras yields a null URI instead of failing.
      Uri uri = extras1 == null ? null : (Uri) extras1.getParcelable(Intent.EXTRA_STREAM);
      previewImage.setImageURI(uri);
    } else {
      previewImage.setVisibility(View.GONE);
    }

    // A non-null state means the activity is being recreated, for example after rotation, so the
    // screen is tracked only on first creation.
    if (savedInstanceState == null) {
      String screenName = "/" + getClass().getSimpleName();
      Analytics.ensureStarted();
      Analytics.tracker.trackScreen(screenName);
    }

    /* Prepare an interstitial ad unless the caller disabled it */
    if (intent.getBooleanExtra("interstitial_on_end", true)
        && AdPolicy.interstitial.isAllowed()) {
      // Both checks must pass, and a missing extra counts as enabled.
      interstitial = InterstitialManager.createInterstitial(this,
          InterstitialManager.InterstitialLocation.IN_APP);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Other request codes are ignored here. Nulling the field after show keeps a later result with
    // the same code from reusing the ad.
    if (requestCode == interstitialRequestCode) {
      InterstitialManager.show(this, interstitial, new ResultFinisher(this, resultCode));
      interstitial = null;
    }
  }

  /**
   * Counts how often each target's package appears in the saved click history, for example 2 for
   * package a in history [a, b, a], and wraps the target with that count in a RankedTarget. Scores
   * of 100 or more go to the first list, other nonzero scores to the second and zeros to the
   * third. Each list is then sorted with TargetComparator and returned as plain targets in that
   * order.
   */
  private List<List<ShareTarget>> groupTargets(final ArrayList<ShareTarget> targets) {
    /* Group targets: the groups after the first are preceded by a group header */
    final SharePickerHistory rank = ranker;
    final List<RankedTarget> topTargets = new ArrayList<RankedTarget>();
    final List<RankedTarget> mehTargets = new ArrayList<RankedTarget>();
    final List<RankedTarget> defaultTargets = new ArrayList<RankedTarget>();
    final ArrayList<List<RankedTarget>> tGroups =
        new ArrayList<List<RankedTarget>>(3);
    tGroups.add(topTargets);
    tGroups.add(mehTargets);
    tGroups.add(defaultTargets);
    for (ShareTarget target : targets) {
      List<String> clicks = rank.loadHistory();
      int count = Collections.frequency(clicks, target.getPackageName());
      RankedTarget ranked = new RankedTarget(target, count);
      target.select();
      if (ranked.score >= 100) {
        topTargets.add(ranked);
      } else {
        target.select();
        if (ranked.score != 0) {
          mehTargets.add(ranked);
        } else {
          defaultTargets.add(ranked);
        }
      }
    }
    /* sort each group */
    for (List<RankedTarget> group : tGroups) {
      // Lists of zero or one entry are already ordered, so the comparator is built only for longer
      // ones.
      if (group.size() > 1) {
        Collections.sort(group, new TargetComparator(rank));
      }
    }
    final List<List<ShareTarget>> unRankedGroups =
        new ArrayList<List<ShareTarget>>();
    // Index i of the result holds group i's targets in their sorted order, unwrapped from
    // RankedTarget.
    for (int i = 0; i < tGroups.size(); i++) {
      unRankedGroups.add(new ArrayList<ShareTarget>());
      for (RankedTarget tar : tGroups.get(i)) {
        unRankedGroups.get(i).add(tar.target);
      }
    }
    return unRankedGroups;
  }

  /**
   * Lists the activities that accept shareIntent as a default action and removes this app's own,
   * so the chooser does not offer itself. A null query result becomes an empty immutable list,
   * which onCreate only iterates.
   */
  private List<ResolveInfo> findResolveInfo() {
    final PackageManager pm = MarketUtils.getPackageManager();

    List<ResolveInfo> list = pm.queryIntentActivities(shareIntent,
        PackageManager.MATCH_DEFAULT_ONLY);

    if (list == null) {
      list = Collections.emptyList();
    } else {
      /* Remove this app's own activities from the list */
      Application app = getApplication();
      final String myselfPackage = app.getPackageName();
      final Iterator<ResolveInfo> iter = list.iterator();
      while (iter.hasNext()) {
        ActivityInfo ai = iter.next().activityInfo;
        // Entries without activityInfo are kept, since their package cannot be compared.
        if (ai != null && myselfPackage.equals(ai.packageName)) {
          iter.remove();
        }
      }
    }
    return list;
  }

  /** Holds the views of one share option row. */
  public static final class ViewHolder {
    public TextView label;
    public ImageView icon;
    public View divider;
  }

  public interface ShareCallback {
    public void onShared();
  }

  /**
   * A class that handles the actual share.
   */
  public interface ShareHandler {

    public boolean handle(ShareActivity activity, String packageName, Intent intent,
        Intent copy);

  }
}
