// Stand-in shop server (tests and the start only): addresses, districts and the goods' qualification files.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AddressRoutes {
    private static final String[] NUMS = {"province_id", "downtown_id", "county_id", "is_acquiesce"};
    private static final String[] TEXTS = {"consignee", "phone", "address"};

    static void register() {
        JsonObject store = ShopServer.store();
        // rows made from the template: every %d in its texts becomes 1..count
        JsonObject template = store.getAsJsonObject("qualificationTemplate");
        for (int i = 1; i <= template.get("count").getAsInt(); i++) {
            JsonObject row = new JsonObject();
            for (Map.Entry<String, JsonElement> e : template.entrySet())
                if (!e.getKey().equals("count")) row.addProperty(e.getKey(), String.format(e.getValue().getAsString(), i));
            store.getAsJsonArray("qualifications").add(row);
        }
        ShopServer.route("/api/user/order/addressList", r -> ShopServer.page(list("addresses"), r.num("page", 1), r.num("page_size", 20)));
        // adds (no id) or changes an address; is_acquiesce 1 makes it the only default
        ShopServer.route("/api/user/order/setAddress", r -> {
            JsonObject a = find(r.num("id", 0));
            if (a == null) {
                int id = 0;
                for (JsonElement e : list("addresses")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
                a = new JsonObject();
                a.addProperty("id", id + 1);
                a.addProperty("is_acquiesce", 0);
                store.getAsJsonArray("addresses").add(a);
            }
            for (String k : NUMS) if (r.params.has(k)) a.addProperty(k, r.num(k, 0));
            for (String k : TEXTS) if (r.params.has(k)) a.addProperty(k, r.str(k));
            String complete = "";
            for (String level : new String[]{"province", "downtown", "county"}) {
                String name = districtName(a.get(level + "_id").getAsInt());
                a.addProperty(level + "_name", name);
                complete += name;
            }
            a.addProperty("complete_address", complete + a.get("address").getAsString());
            if (a.get("is_acquiesce").getAsInt() == 1)
                for (JsonElement e : list("addresses")) if (e != a) e.getAsJsonObject().addProperty("is_acquiesce", 0);
            return new JsonArray();
        });
        ShopServer.route("/api/user/order/delAddress", r -> {
            store.getAsJsonArray("addresses").remove(find(r.num("id", 0)));
            return new JsonArray();
        });
        // children of pid (0: the provinces)
        ShopServer.route("/api/common/district", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : list("districts")) if (e.getAsJsonObject().get("pid").getAsInt() == r.num("pid", 0)) out.add(e);
            return out;
        });
        // goods whose name holds keyWords, pageSize a page
        ShopServer.route("/api/goods/goodsQualification", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : list("qualifications")) if (e.getAsJsonObject().get("name").getAsString().contains(r.str("keyWords"))) out.add(e);
            return ShopServer.page(out, r.num("pageNumber", 1), r.num("pageSize", 30));
        });
        // a goods' batch files (none: an empty list)
        ShopServer.route("/api/user/transaction/getBatch", r -> {
            JsonElement files = store.getAsJsonObject("batches").get(r.str("serial_number"));
            return files == null ? new JsonArray() : files;
        });
    }

    private static List<JsonElement> list(String key) {
        return ShopServer.store().getAsJsonArray(key).asList();
    }

    private static JsonObject find(int id) {
        for (JsonElement e : list("addresses")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static String districtName(int id) {
        for (JsonElement e : list("districts")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("name").getAsString();
        return "";
    }
}
