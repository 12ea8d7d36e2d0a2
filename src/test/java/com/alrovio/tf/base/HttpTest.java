package com.alrovio.tf.base;

import static org.junit.Assert.assertEquals;

import com.alrovio.tf.Shop;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.base.xxbase.http.OKHttp;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.dialog.addess.DistrictBean;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    @Test
    public void commonApiBuildersReachTheServer() {
        Shop.start();
        // GET: the query's pid picks the cities; the answer is parsed into the callback's type
        List<List<DistrictBean>> cities = new ArrayList<>();
        CommonApi.buildAddessApi(1).submit(new RequestBack<ResponseData<List<DistrictBean>>>() {
            @Override
            public void onSuccess(ResponseData<List<DistrictBean>> data) {
                cities.add(data.getContent());
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
        Shop.waitFor("the cities", () -> !cities.isEmpty());
        // The shipped data has two cities under id 1, and the first is 广州市.
        assertEquals(2, cities.get(0).size());
        assertEquals("广州市", cities.get(0).get(0).name);

        // POST as a form and as JSON (numbers stay numbers): the server echoes the parameters it read
        ShopServer.route("/api/user/multiple/changeMember", r -> r.params);
        ShopServer.route("/api/goods/cart/addCart", r -> r.params);
        List<Map<String, Object>> echoes = new ArrayList<>();
        RequestBack<ResponseData<Map<String, Object>>> echo = new RequestBack<ResponseData<Map<String, Object>>>() {
            @Override
            public void onSuccess(ResponseData<Map<String, Object>> data) {
                echoes.add(data.getContent());
            }

            @Override
            public void onFailed(ERR err) {
            }
        };
        CommonApi.buildAccountChangeApi("u2").submit(echo);
        Shop.waitFor("the form", () -> echoes.size() == 1);
        CommonApi.buildAddCartApi(7, 2, 1).submit(echo);
        Shop.waitFor("the JSON", () -> echoes.size() == 2);
        assertEquals(Map.of("username", "u2"), echoes.get(0));
        // Gson reads JSON numbers into a Map as doubles, so 7 comes back as 7.0.
        assertEquals(Map.of("goodsId", 7.0, "number", 2.0, "type", 1.0), echoes.get(1));
        // The log records each request in order, as its method and path without the query.
        assertEquals(List.of("GET /api/common/district", "POST /api/user/multiple/changeMember",
                "POST /api/goods/cart/addCart"), ShopServer.log);
    }

    @Test
    public void serverSettingRedirectsUrls() {
        String url = "https://www.shop.example/api/user/order/addressList?page=2";
        String server = System.getProperty("tf.server");
        try {
            System.setProperty("tf.server", "http://127.0.0.1:4321");
            // Scheme, host and port are replaced, while the path and query are kept.
            assertEquals("http://127.0.0.1:4321/api/user/order/addressList?page=2", OKHttp.toServer(url));
            System.clearProperty("tf.server");
            // With the property cleared, the URL is returned unchanged.
            assertEquals(url, OKHttp.toServer(url));
        } finally {
            System.setProperty("tf.server", server);
        }
    }
}
