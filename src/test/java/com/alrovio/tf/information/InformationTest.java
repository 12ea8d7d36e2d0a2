/*
 * Robolectric test of the information screen, which lists goods 30 a page and searches them by
 * name. The search runs from the search icon and from the keyboard's search key. Tapping a goods
 * with files shows them in a popup. Tapping a file downloads it and starts a viewer with a VIEW
 * intent on the local copy. A goods with no files gets a toast instead.
 */
package com.alrovio.tf.information;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alrovio.tf.R;
import com.alrovio.tf.Shop;
import com.alrovio.tf.main.page_min.information.InfoBean;
import com.alrovio.tf.main.page_min.information.InfoListView;
import com.alrovio.tf.main.page_min.information.InformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    @Test
    public void searchesGoodsAndOpensTheirFiles() throws Exception {
        Shop.start();
        InformationActivity a = Robolectric.buildActivity(InformationActivity.class).setup().get();
        InfoListView list = a.findViewById(R.id.info_list_view);
        EditText search = a.findViewById(R.id.info_search_edt);
        // The first page must hold 30 goods before any search runs.
        Shop.waitFor("a page of 30", () -> list.getAdapter().getItemCount() == 30);

        // the search icon: one goods with two files; the first downloads and opens in a viewer
        search.setText("阿莫西林");
        Shop.click(a.findViewById(R.id.info_search_img));
        Shop.waitFor("one goods", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("阿莫西林胶囊", ((InfoBean) list.getAdapter().getData().get(0)).name);
        Shop.tapRow(list.getRecycler(), 0);
        Shop.waitFor("the files pop", () -> Shop.view(R.id.pop_info_re) != null);
        RecyclerView files = Shop.view(R.id.pop_info_re);
        assertEquals(2, files.getAdapter().getItemCount());
        Shop.tapRow(files, 0);
        // The file downloads before the viewer starts, so the test polls with peek, which leaves
        // the Intent for getNextStartedActivity to take.
        Shop.waitFor("the viewer", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The local copy is named after the document's title and holds the body the test server
        // sent for that file's path.
        File pdf = new File(view.getData().getPath());
        assertEquals("阿莫西林胶囊药检报告", pdf.getName());
        assertEquals("file /files/amx001-report.pdf", Files.readString(pdf.toPath()));

        // the keyboard's search key: a goods without files
        search.setText("板蓝根");
        // Sending the search action to the field must run the same search as the icon.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Shop.waitFor("one goods", () -> list.getAdapter().getItemCount() == 1
                && ((InfoBean) list.getAdapter().getData().get(0)).name.equals("板蓝根颗粒"));
        Shop.tapRow(list.getRecycler(), 0);
        Shop.waitFor("no files", () -> "暂无资料可下载".equals(ShadowToast.getTextOfLatestToast()));
    }
}
