// Stand-in for the merge-adapter library: one ListAdapter showing the rows of several adapters
// and single views one after the other. Added views are rows that can't be clicked (headers),
// and their item is the view itself.
package com.commonsware.cwac.merge;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MergeAdapter extends BaseAdapter {
  private final List<ListAdapter> pieces = new ArrayList<ListAdapter>();
  private final DataSetObserver observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
      notifyDataSetInvalidated();
    }
  };

  public void addAdapter(ListAdapter adapter) {
    pieces.add(adapter);
    adapter.registerDataSetObserver(observer);
    notifyDataSetChanged();
  }

  public void addView(View view) {
    addAdapter(new ViewAdapter(view));
  }

  @Override
  public int getCount() {
    int count = 0;
    for (ListAdapter piece : pieces) {
      count += piece.getCount();
    }
    return count;
  }

  /** The piece showing the position at[0], which becomes the position in it; null past the end. */
  private ListAdapter pieceAt(int[] at) {
    for (ListAdapter piece : pieces) {
      if (at[0] < piece.getCount()) {
        return piece;
      }
      at[0] -= piece.getCount();
    }
    return null;
  }

  @Override
  public Object getItem(int position) {
    int[] at = {position};
    ListAdapter piece = pieceAt(at);
    return piece == null ? null : piece.getItem(at[0]);
  }

  @Override
  public long getItemId(int position) {
    int[] at = {position};
    ListAdapter piece = pieceAt(at);
    return piece == null ? -1 : piece.getItemId(at[0]);
  }

  @Override
  public int getViewTypeCount() {
    int count = 0;
    for (ListAdapter piece : pieces) {
      count += piece.getViewTypeCount();
    }
    return Math.max(count, 1);
  }

  @Override
  public int getItemViewType(int position) {
    int typeOffset = 0;
    for (ListAdapter piece : pieces) {
      if (position < piece.getCount()) {
        int type = piece.getItemViewType(position);
        // Unlike the library's MergeAdapter, which adds the offset to every type it gets, a
        // negative type such as IGNORE_ITEM_VIEW_TYPE passes through here unshifted.
        return type < 0 ? type : typeOffset + type;
      }
      position -= piece.getCount();
      typeOffset += piece.getViewTypeCount();
    }
    return IGNORE_ITEM_VIEW_TYPE;
  }

  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }

  @Override
  public boolean isEnabled(int position) {
    int[] at = {position};
    ListAdapter piece = pieceAt(at);
    return piece != null && piece.isEnabled(at[0]);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    int[] at = {position};
    ListAdapter piece = pieceAt(at);
    return piece == null ? null : piece.getView(at[0], convertView, parent);
  }

  /** One view as one row that can't be clicked. */
  private static final class ViewAdapter extends BaseAdapter {
    private final View view;

    ViewAdapter(View view) {
      this.view = view;
    }

    @Override
    public int getCount() {
      return 1;
    }

    @Override
    public Object getItem(int position) {
      return view;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public int getItemViewType(int position) {
      return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean isEnabled(int position) {
      return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      return view;
    }
  }
}
