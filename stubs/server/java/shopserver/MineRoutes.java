// Stand-in shop server (tests and the start only): the mine page's answers.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Data keys: assets, members, orders (status 1 to pay, 2 to complete, 3 completed, 4 cancelled), logistics (order
 * number → shipments), assetLogs, demands, feedbacks, contact, favourites (goods ids); buy-again fills cart,
 * switching members sets user (the signed-in one).
 */
class MineRoutes {
    static void register() {
        ShopServer.route("/api/user/assets/allAmount", r -> store().get("assets"));
        ShopServer.route("/api/user/transaction/getGoodsOrderList", r -> {
            int type = r.num("type", 0);
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement o : store().getAsJsonArray("orders"))
                if (type == 0 || o.getAsJsonObject().get("status").getAsInt() == type) list.add(o);
            return ShopServer.page(list, r.num("pageNumber", 1), r.num("pageSize", 30));
        });
        ShopServer.route("/api/user/transaction/getOrderItem", r -> {
            JsonObject o = order(r).deepCopy();
            o.add("balance", store().getAsJsonObject("assets").get("balance"));
            return o;
        });
        ShopServer.route("/api//CancelOrder/cancel", r -> {
            order(r).addProperty("status", 4);
            return null;
        });
        // the order's goods go into the cart (rows goodsId, number, type as addCart keeps them)
        ShopServer.route("/api/goods/cart/addGoods", r -> {
            for (JsonElement e : order(r).getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject(), item = null;
                for (JsonElement c : store().getAsJsonArray("cart")) if (c.getAsJsonObject().get("goodsId").equals(g.get("goodsId"))) item = c.getAsJsonObject();
                if (item == null) {
                    item = new JsonObject();
                    item.add("goodsId", g.get("goodsId"));
                    item.addProperty("number", 0);
                    item.addProperty("type", 1);
                    store().getAsJsonArray("cart").add(item);
                }
                item.addProperty("number", item.get("number").getAsInt() + g.get("number").getAsInt());
            }
            return null;
        });
        ShopServer.route("/api//DeductionAccount/deduction", r -> {
            JsonObject o = order(r), assets = store().getAsJsonObject("assets");
            double amount = Double.parseDouble(r.str("amount")), balance = assets.get("balance").getAsDouble();
            double paid = o.get("paidAmount").getAsDouble(), total = o.get("totalAmount").getAsDouble();
            if (amount <= 0 || amount > balance || paid + amount > total) throw new ShopServer.Reply(400, "支付金额有误");
            assets.addProperty("balance", cents(balance - amount));
            o.addProperty("paidAmount", cents(paid + amount));
            if (cents(paid + amount) >= total) o.addProperty("status", 2);
            return null;
        });
        // billing stand-in: never paid
        ShopServer.route("/api/pay/aliPay", r -> {
            throw new ShopServer.Reply(402, "未支付");
        });
        ShopServer.route("/api/user/logistics", r -> {
            JsonElement l = store().getAsJsonObject("logistics").get(r.str("orderNo"));
            return l == null ? new JsonArray() : l;
        });
        ShopServer.route("/api/user/assets/useLog", r -> {
            JsonArray types = JsonParser.parseString(r.str("type")).getAsJsonArray();
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : store().getAsJsonArray("assetLogs")) if (types.contains(e.getAsJsonObject().get("type"))) list.add(e);
            return ShopServer.page(list, r.num("page", 1), r.num("per_page", 40));
        });
        ShopServer.route("/api/user/info/myProposal", r -> ShopServer.page(store().getAsJsonArray("demands").asList(),
                r.num("pageNumber", 1), r.num("pageSize", 40)));
        // favourites: goods ids
        ShopServer.route("/api/user/info/myCollectionGoods", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement id : store().getAsJsonArray("favourites"))
                for (JsonElement g : store().getAsJsonArray("goods")) if (g.getAsJsonObject().get("id").equals(id)) list.add(g);
            return ShopServer.page(list, r.num("pageNumber", 1), r.num("pageSize", 40));
        });
        ShopServer.route("/api/user/info/addFeedback", r -> {
            store().getAsJsonArray("feedbacks").add(r.params.deepCopy());
            return null;
        });
        ShopServer.route("/api/user/info/contactInfo", r -> store().get("contact"));
        ShopServer.route("/api/user/info/updateContact", r -> {
            for (String k : new String[]{"contactNumber", "email", "qq"}) store().getAsJsonObject("contact").add(k, r.params.get(k));
            return null;
        });
        ShopServer.route("/api/user/multiple/members", r -> store().get("members"));
        ShopServer.route("/api/user/multiple/changeMember", r -> {
            for (JsonElement m : store().getAsJsonArray("members"))
                if (m.getAsJsonObject().get("username").getAsString().equals(r.str("username"))) {
                    store().add("user", m.deepCopy());
                    return null;
                }
            throw new ShopServer.Reply(400, "账号不存在");
        });
    }

    private static JsonObject store() {
        return ShopServer.store();
    }

    private static JsonObject order(ShopServer.Request r) {
        for (JsonElement o : store().getAsJsonArray("orders"))
            if (o.getAsJsonObject().get("orderNumber").getAsString().equals(r.str("orderNumber"))) return o.getAsJsonObject();
        throw new ShopServer.Reply(400, "订单不存在");
    }

    static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
