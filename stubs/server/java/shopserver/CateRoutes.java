// Stand-in shop server (tests and the start only): categories, the goods list and the cart.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CateRoutes {
    static void register() {
        JsonObject store = ShopServer.store();
        JsonArray goods = store.getAsJsonArray("goods");
        // rows made from the template: every %d in its texts becomes 1..count; ids from 101
        JsonObject template = store.getAsJsonObject("goodsTemplate");
        for (int i = 1; i <= template.get("count").getAsInt(); i++) {
            JsonObject row = new JsonObject();
            for (Map.Entry<String, JsonElement> e : template.entrySet()) {
                JsonElement v = e.getValue();
                boolean text = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString();
                if (!e.getKey().equals("count")) row.add(e.getKey(), text ? new JsonPrimitive(String.format(v.getAsString(), i)) : v);
            }
            row.addProperty("id", 100 + i);
            goods.add(row);
        }
        ShopServer.route("/api/goods/category/list", r -> store.get("goodsCategories"));
        // GoodsPostBean: category_id, keyword (in the name), search_type; page, per_page
        ShopServer.route("/api/goods/goodsList", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                if (!r.str("category_id").isEmpty() && !r.str("category_id").equals(text(g, "category_id"))) continue;
                if (!text(g, "name").contains(r.str("keyword"))) continue;
                if (!r.str("search_type").isEmpty() && !r.str("search_type").equals(text(g, "search_type"))) continue;
                out.add(g);
            }
            return ShopServer.page(out, r.num("page", 1), r.num("per_page", 30));
        });
        // puts number of goodsId in the cart, taking it from the goods' stock
        ShopServer.route("/api/goods/cart/addCart", r -> {
            JsonObject g = null;
            for (JsonElement e : goods) if (e.getAsJsonObject().get("id").getAsInt() == r.num("goodsId", 0)) g = e.getAsJsonObject();
            if (g == null) throw new ShopServer.Reply(400, "商品不存在");
            int number = r.num("number", 1), stock = g.get("stock").getAsInt();
            if (number > stock) throw new ShopServer.Reply(400, "库存不足");
            g.addProperty("stock", stock - number);
            JsonObject item = null;
            for (JsonElement e : store.getAsJsonArray("cart")) if (e.getAsJsonObject().get("goodsId").getAsInt() == g.get("id").getAsInt()) item = e.getAsJsonObject();
            if (item == null) {
                item = new JsonObject();
                item.addProperty("goodsId", g.get("id").getAsInt());
                item.addProperty("number", 0);
                store.getAsJsonArray("cart").add(item);
            }
            item.addProperty("number", item.get("number").getAsInt() + number);
            item.addProperty("type", r.num("type", 1));
            return "";
        });
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null ? "" : e.getAsString();
    }
}
