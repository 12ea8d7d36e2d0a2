/*
 * Checks the paging rules of BaseLitsViewGroup. A subclass records each requested page instead of
 * calling a server, and the test feeds in the answers through simpleRequestData. The test walks
 * pages 1 to 3 with load-more, then pulls to refresh, checking which pages were asked for and
 * which rows are shown.
 */
package com.alrovio.tf.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.alrovio.tf.R;
import com.alrovio.tf.Shop;
import com.alrovio.tf.base.xxbase.BaseLitsViewGroup;
import com.alrovio.tf.main.page_home.address.adapter.AdreAdapter;
import com.alrovio.tf.main.page_home.address.bean.AdreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseLitsViewGroupTest {
    /** A list with load-more whose page requests the test answers. */
    static class Pages extends BaseLitsViewGroup {
        /**
         * Pages in the order httpRequestData was called.
         */
        final List<Integer> asked = new ArrayList<>();

        Pages(Context context) {
            super(context);
        }

        @Override
        protected BaseQuickAdapter setAdapter() {
            return new AdreAdapter(new ArrayList<>());
        }

        @Override
        protected boolean isLoadMore() {
            return true;
        }

        @Override
        protected boolean isRefresh() {
            return true;
        }

        @Override
        protected void httpRequestData(int page) {
            // Only records the page; the rows for it come later, from answer().
            asked.add(page);
        }

        /**
         * Builds one AdreBean per name and passes them in as that page with lastPage. It then
         * settles, so the adapter and the refresh layout have updated before the test looks.
         */
        void answer(int page, int lastPage, String... names) {
            List<AdreBean> rows = new ArrayList<>();
            for (String name : names) {
                rows.add(new AdreBean());
                rows.get(rows.size() - 1).consignee = name;
            }
            simpleRequestData(rows, page, lastPage);
            Shop.settle();
        }

        /**
         * The consignee names of the shown rows joined together, for example "ab" for rows a and
         * b.
         */
        String shown() {
            StringBuilder s = new StringBuilder();
            for (Object row : getAdapter().getData()) s.append(((AdreBean) row).consignee);
            return s.toString();
        }
    }

    @Test
    public void pageOneReplacesLaterPagesAppend() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Pages list = new Pages(host);
        host.setContentView(list);
        SmartRefreshLayout refresh = list.findViewById(R.id.base_refresh);
        // refreshLoading makes the first request, which is page 1, as the final asked list shows.
        list.refreshLoading();
        list.answer(1, 3, "a", "b");
        assertEquals("ab", list.shown());
        // load-more stays on while page < lastPage and asks for the next page
        assertTrue(refresh.autoLoadMore());
        Shop.waitFor("page 2 asked", () -> list.asked.contains(2));
        list.answer(2, 3, "c");
        assertEquals("abc", list.shown());
        assertTrue(refresh.autoLoadMore());
        Shop.waitFor("page 3 asked", () -> list.asked.contains(3));
        list.answer(3, 3, "d");
        assertEquals("abcd", list.shown());
        // With lastPage 3, page 3 is the last page, so autoLoadMore now returns false.
        assertFalse(refresh.autoLoadMore());
        // pull-to-refresh asks for page 1 again, whose rows replace the others
        assertTrue(refresh.autoRefresh());
        // The refresh is the fourth request, and it asks for page 1.
        Shop.waitFor("page 1 asked", () -> list.asked.size() == 4);
        list.answer(1, 3, "e");
        // The page-1 answer replaced all four earlier rows instead of appending to them.
        assertEquals("e", list.shown());
        assertEquals(List.of(1, 2, 3, 1), list.asked);
    }
}
