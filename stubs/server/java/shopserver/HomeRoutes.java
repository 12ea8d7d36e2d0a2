// Stand-in shop server (tests and the start only): home page, popups, red packets, messages, search, user.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class HomeRoutes {
    static void register() {
        JsonObject s = ShopServer.store();
        ShopServer.route("/api/promotion/ad/index", r -> s.get("home"));
        // indexPopup: HomeItems; indexRecommendFor: the store's goods
        ShopServer.route("/api/promotion/ad/adIndexByPosition", r -> ShopServer.page((r.str("position").equals("indexRecommendFor")
                ? s.getAsJsonArray("goods") : s.getAsJsonObject("adPositions").getAsJsonArray(r.str("position"))).asList(),
                r.num("pageNumber", 1), r.num("pageSize", 10)));
        ShopServer.route("/api/promotion/coupon/notReceivedHongbaoPop", r -> s.get("hongbaoPop"));
        // the packets' amounts go to the user's hongbao asset
        ShopServer.route("/api/promotion/coupon/receiveHongbao", r -> {
            JsonObject assets = s.getAsJsonObject("assets");
            double sum = assets.get("hongbao").getAsDouble();
            for (JsonElement h : s.getAsJsonObject("hongbaoPop").getAsJsonArray("hongbao")) sum += h.getAsJsonObject().get("money").getAsDouble();
            assets.addProperty("hongbao", MineRoutes.cents(sum));
            s.getAsJsonObject("hongbaoPop").add("hongbao", new JsonArray());
            return "";
        });
        ShopServer.route("/api/common/otherIndex", r -> s.get("otherIndex"));
        ShopServer.route("/api/user/message/getUnreadMessageNumber", r -> {
            int n = 0;
            for (JsonElement m : s.getAsJsonArray("messages")) if (!m.getAsJsonObject().get("read").getAsBoolean()) n++;
            return n;
        });
        ShopServer.route("/api/user/message/systemMessage", r -> ShopServer.page(s.getAsJsonArray("messages").asList(),
                r.num("pageNumber", 1), r.num("pageSize", 40)));
        ShopServer.route("/api/goods/search/onCondition", r -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement g : s.getAsJsonArray("goods"))
                if (g.getAsJsonObject().get("name").getAsString().contains(r.str("keyWords"))) found.add(g);
            return ShopServer.page(found, r.num("pageNumber", 1), r.num("pageSize", 40));
        });
        ShopServer.route("/api/user/info/myHomePage", r -> s.get("user"));
    }
}
