/*
 * Base list adapter whose rows live in a public list that callers fill or edit directly before
 * calling notifyDataSetChanged. Count and item come from that list, and subclasses still supply
 * getItemId and getView.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.*;
import android.view.*;
import android.widget.*;

import java.util.*;

public abstract class IPullToRefreshListAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final LayoutInflater inflater;
    public final List<T> list = new ArrayList<>();

    public IPullToRefreshListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }
}
