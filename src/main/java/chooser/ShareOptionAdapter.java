/*
 * Renders one section's ShareTargets as label-and-icon rows. A row is inflated only when no
 * recycled view is given, and its child views are cached in a ViewHolder tag so reused rows skip
 * the lookups.
 */
package chooser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.share.ShareTarget;

import com.zalnonex.wordsnake.R;

import java.util.List;

/**
 * An adapter used to populate the option list. Each view we create keeps a
 * ViewHolder in its tag.
 */
public final class ShareOptionAdapter extends ArrayAdapter<ShareTarget> {

  public final ShareActivity activity;

  public ShareOptionAdapter(ShareActivity activity1, Context context,
      List<ShareTarget> data) {
    // Resource id 0 is passed because getView inflates share_item itself.
    super(context, 0, data);
    activity = activity1;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    final View view;
    if (convertView == null) {
      view = activity.getLayoutInflater().inflate(R.layout.share_item, parent, false);
      ShareActivity.ViewHolder holder = new ShareActivity.ViewHolder();
      holder.label = (TextView) view.findViewById(R.id.text1);
      holder.icon = (ImageView) view.findViewById(R.id.icon);
      holder.divider = view.findViewById(R.id.item_divider);
      view.setTag(holder);
    } else {
      view = convertView;
    }
    ShareActivity.ViewHolder holder = (ShareActivity.ViewHolder) view.getTag();

    ShareTarget target = getItem(position);
    holder.label.setText(target.getLabel());
    holder.icon.setImageDrawable(target.getIcon());
    // Only the last row hides its divider; with three items that is position 2. The VISIBLE branch
    // is needed because a recycled row may have been the last one before.
    if (position == getCount() - 1) {
      holder.divider.setVisibility(View.GONE);
    } else {
      holder.divider.setVisibility(View.VISIBLE);
    }

    return view;
  }

}
