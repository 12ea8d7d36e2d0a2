// Stand-in for the com.enjoy.xbase library's DataListFragment, written for this project: a list whose rows the
// subclass hands over (setData, also before the view exists), under the header from onCreateTopView; no paging,
// no pull-to-refresh (the list itself is the BaseListFragment stand-in's).
package com.enjoy.xbase.ui.old;

import java.util.List;

public abstract class DataListFragment extends BaseListFragment {
    protected void setData(List<?> list) {
        loaded = true;
        data.clear();
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    protected List<Object> getAllData() {
        return data;
    }

    protected void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
