/*
 * Three-step region picker in a dialog. Each step loads one level of districts from the server by
 * the parent id and lists them. A tap stores that level's name and id, then loads the next level.
 * The adapter's colouring, the click handler and the load callback all share step. ids starts as
 * the caller's current choice, so matching rows are highlighted and scrolled to, and each pick
 * overwrites the entry for its level.
 */
package com.alrovio.tf.dialog.addess;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.alrovio.tf.R;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.tools.OnAppListener;
import com.alrovio.tf.tools.ToastUtils;

import java.util.List;

/**
 * Region picker: province → city → county, each step loaded by its parent's id (0 for the
 * provinces). The given ids are marked; picking a county reports names [0..2] and ids [3..5].
 */
public class AddressChoiceDiaLog extends Dialog {
    /**
     * Filled one level at a time. The title shows the names of the levels already picked.
     */
    private final String[] names = new String[3];
    /**
     * Holds the caller's initial ids, and each level's entry is replaced when the user picks at
     * that level.
     */
    private final int[] ids;
    private int step;
    private TextView addr_title;
    private ListView addr_list;
    private ArrayAdapter<DistrictBean> adapter;
    private OnAppListener.OnViewChangeListener listener;

    public AddressChoiceDiaLog(Context context, int provinceId, int downtownId, int countyId) {
        super(context);
        ids = new int[]{provinceId, downtownId, countyId};
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_address_choice);
        addr_title = findViewById(R.id.addr_title);
        addr_list = findViewById(R.id.addr_list);
        adapter = new ArrayAdapter<DistrictBean>(context, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                DistrictBean bean = getItem(position);
                view.setText(bean.name);
                // The row whose id equals the stored id for the current level is drawn in C1, and
                // all others in the normal address colour.
                view.setTextColor(getContext().getColor(bean.id == ids[step] ? R.color.C1 : R.color.adre_txt));
                return view;
            }
        };
        addr_list.setAdapter(adapter);
        addr_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DistrictBean bean = adapter.getItem(position);
                // The pick is recorded before branching, so the final callback sees all three
                // levels.
                names[step] = bean.name;
                ids[step] = bean.id;
                if (step == 2) {
                    // The arguments are 0, then the three names, then the three ids. The listener
                    // must be set before the last pick, or this throws.
                    listener.onCallback(0, names[0], names[1], names[2], ids[0], ids[1], ids[2]);
                    dismiss();
                } else {
                    // The picked id becomes the parent of the next load. For example, picking a
                    // province with id 11 loads the cities with pid 11.
                    load(step + 1, bean.id);
                }
            }
        });
        // The provinces load first, with parent id 0.
        load(0, 0);
    }

    private void load(int level, int pid) {
        step = level;
        // Clears the list before the request so rows from the previous level do not show while the
        // next level loads.
        adapter.clear();
        StringBuilder title = new StringBuilder();
        // Example: at level 2, with "A" and "B" picked, the title reads "A B 请选择".
        for (int i = 0; i < level; i++) title.append(names[i]).append(" ");
        addr_title.setText(title.append("请选择").toString());
        CommonApi.buildAddessApi(pid).submit(new RequestBack<ResponseData<List<DistrictBean>>>() {
            @Override
            public void onSuccess(ResponseData<List<DistrictBean>> data) {
                // Only code 200 fills the list. Any other code shows the server's message and
                // leaves the list empty.
                if (data.getCode() == 200) {
                    adapter.addAll(data.getContent());
                    // Scrolls to the row that matches the stored id. If several rows match, the
                    // last one wins. If none match, the list does not scroll.
                    for (int i = 0; i < data.getContent().size(); i++)
                        if (data.getContent().get(i).id == ids[step]) addr_list.setSelection(i);
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A failed request only shows a toast. The dialog stays on the same step with an
                // empty list.
                ToastUtils.show(err.msg);
            }
        });
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }
}
