// Stand-in shop server (tests and the start only): the flash sale (poster, sessions, stock, purchase, result).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class SeckillRoutes {
    static void register() {
        // the poster (and any page's adverts): the data's adByPage entry for pageName
        ShopServer.route("/api//promotion/ad/byPage", r -> ShopServer.store().getAsJsonObject("adByPage").get(r.str("pageName")));
        // sessions, their times made relative to the server's clock now (startIn/endIn in seconds)
        ShopServer.route("/api/promotion/flashSale/getGroupAndGoods", r -> {
            long now = System.currentTimeMillis();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JsonArray out = new JsonArray();
            for (JsonElement e : ShopServer.store().getAsJsonArray("flashSale")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                long start = now + s.get("startIn").getAsLong() * 1000, end = now + s.get("endIn").getAsLong() * 1000;
                s.addProperty("startTime", f.format(new Date(start)));
                s.addProperty("endTime", f.format(new Date(end)));
                s.addProperty("status", now > end ? 0 : now > start ? 1 : 2);
                s.addProperty("now", now);
                out.add(s);
            }
            return out;
        });
        // stock of the asked goods
        ShopServer.route("/api/promotion/flashSale/getFlashSaleGoodQuantity", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : ShopServer.GSON.fromJson(r.str("data"), JsonArray.class)) {
                JsonObject q = e.getAsJsonObject();
                JsonObject g = goods(q.get("infoId").getAsInt(), q.get("goodsId").getAsLong());
                if (g != null) q.add("quantity", g.get("quantity"));
                out.add(q);
            }
            return out;
        });
        // a purchase: "2" no right to buy (legality), "0" sold out, "1" bought (takes stock)
        ShopServer.route("/api/promotion/flashSale/addFlashSaleBasket", r -> {
            JsonObject g = goods(r.num("flash_sale_info_id", 0), r.num("goods_id", 0));
            int n = r.num("quantity", 0), stock = g.get("quantity").getAsInt();
            if (g.get("legalityStatus").getAsInt() != 1) return "2";
            if (n < g.get("minimum").getAsInt() || n > g.get("maximum").getAsInt())
                throw new ShopServer.Reply(400, "购买数量需在" + g.get("minimum") + "到" + g.get("maximum") + "之间");
            if (stock < n) return "0";
            g.addProperty("quantity", stock - n);
            return "1";
        });
        // a queued purchase's result by its code ("" while pending)
        ShopServer.route("/api/flashSale/result/*", r -> {
            JsonElement v = ShopServer.store().getAsJsonObject("flashSaleResults").get(r.path.substring(r.path.lastIndexOf('/') + 1));
            return v == null ? "" : v.getAsString();
        });
    }

    private static JsonObject goods(int infoId, long goodsId) {
        for (JsonElement s : ShopServer.store().getAsJsonArray("flashSale"))
            for (JsonElement t : s.getAsJsonObject().getAsJsonArray("typeList"))
                for (JsonElement g : t.getAsJsonObject().getAsJsonObject("result").getAsJsonArray("goodsList")) {
                    JsonObject o = g.getAsJsonObject();
                    if (o.get("flashSaleInfoId").getAsInt() == infoId && o.get("goodsId").getAsLong() == goodsId) return o;
                }
        return null;
    }
}
