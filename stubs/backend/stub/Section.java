/** Stands in for one section's server (default: /system/api, green: /menu/system/api): seed catalogue, in-memory clients, carts, orders, messages. */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Section {
    static final String[] LINE = {"sub_category_id", "size_id", "quantity", "addition_id", "remove_id", "potato_id", "drink_id", "spicy_type", "summer_meal", "note"};
    final Backend b;
    final JsonObject sec, common;
    final List<JsonObject> clients = new ArrayList<>(), favs = new ArrayList<>(), cart = new ArrayList<>(), addresses = new ArrayList<>(),
            comments = new ArrayList<>(), orders = new ArrayList<>(), notes = new ArrayList<>(), complaints = new ArrayList<>(), messages;
    int seq = 100;

    Section(Backend b, JsonObject seed, String name) {
        this.b = b;
        sec = seed.getAsJsonObject(name);
        common = seed.getAsJsonObject("common");
        messages = list("messages");
    }

    /** A seed entry of this section, or the shared one. */
    public JsonElement get(String k) {
        return sec.has(k) ? sec.get(k) : common.get(k);
    }

    /** The seed object of list k whose key equals v (live: changes show in replies). */
    public JsonObject find(String k, String key, String v) {
        return one(list(k), key, v);
    }

    List<JsonObject> list(String k) {
        List<JsonObject> l = new ArrayList<>();
        get(k).getAsJsonArray().forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    Object call(String ep, Backend.Req r) {
        String c = r.g("client_id");
        JsonObject cl = one(clients, "client_id", c), x;
        String L = lang(r.g("lang"), cl);
        switch (ep) {
            case "login.php" -> {
                JsonObject u = one(clients, "client_phone", r.g("client_phone"), "client_password", r.g("client_password"));
                if (u == null) return no("login_bad", L);
                r.p.forEach((k, v) -> { if (k.matches("device_token|type|lang")) u.addProperty(k, v); });
                return ok(L, List.of(loc(u, L)));
            }
            case "add-client.php" -> {
                if (empty(r.g("client_phone")) || empty(r.g("client_password"))) return no("missing", L);
                if (one(clients, "client_phone", r.g("client_phone")) != null) return no("phone_used", L);
                JsonObject u = put(new JsonObject(), "client_id", next(), "client_image", "");
                r.p.forEach((k, v) -> { if (!k.equals("client_id")) u.addProperty(k, v); });
                clients.add(u);
                return ok(L, List.of(loc(u, L)));
            }
            case "check-number-exist.php" -> {
                x = one(clients, "client_phone", first(r, "phone", "client_phone"));
                return o("success", x != null || r.g("phone") == null ? 1 : 0, "message", t(x != null ? "phone_used" : "phone_unknown", L),
                        "exist", x != null ? 1 : 0, "client_id", s(x, "client_id"));
            }
            case "update_pass.php" -> {
                x = one(clients, "client_id", c, "client_phone", r.g("phone"));
                if (x == null || empty(r.g("password"))) return no("not_found", L);
                x.addProperty("client_password", r.g("password"));
                return ok(L, List.of());
            }
            case "edit-client.php" -> {
                if (cl == null) return no("not_found", L);
                r.p.forEach((k, v) -> { if (k.matches("client_(name|email|password|phone)|lang") && !empty(v)) cl.addProperty(k, v); });
                if (r.f.containsKey("image")) cl.addProperty("client_image", upload(r.f.get("image"), "c" + c));
                return ok(L, List.of(loc(cl, L)));
            }
            case "update-token.php" -> {
                if (cl == null) return no("not_found", L);
                put(cl, "device_token", r.g("device_token"), "type", r.g("type"));
                return ok(L, List.of());
            }
            case "check-client.php" -> {
                return ok(L, List.of(o("exist", cl != null ? 1 : 0)));
            }
            case "add-fav.php" -> {
                if (cl == null || product(r) == null) return no("not_found", L);
                if (one(favs, "client_id", c, "sub_category_id", r.g("sub_category_id")) == null)
                    favs.add(o("fav_id", next(), "client_id", c, "sub_category_id", r.g("sub_category_id")));
                return ok(L, List.of());
            }
            case "delete-fav.php" -> {
                return gone(favs, L, "client_id", c, "sub_category_id", r.g("sub_category_id"));
            }
            case "get-client-fav.php" -> {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject f : all(favs, "client_id", c)) l.add(prod(find("products", "sub_category_id", s(f, "sub_category_id")), L, c));
                return ok(L, l);
            }
            case "get-parent-categories.php" -> {
                return ok(L, loc(get("parents"), L));
            }
            case "get-sub-categories.php", "get-product-details.php" -> {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject p : list("products"))
                    if (ep.contains("details") ? p == product(r) : Objects.equals(s(p, "parent_category_id"), r.g("parent_category_id")))
                        l.add(prod(p, L, c));
                return ok(L, l);
            }
            case "get-sub-categories-images.php" -> {
                List<JsonObject> l = new ArrayList<>();
                if (product(r) != null) product(r).getAsJsonArray("images").forEach(i -> l.add(o("sub_category_image", loc(i, L))));
                return ok(L, l);
            }
            case "get-sub-categories-size-prices.php" -> {
                return product(r) == null ? no("not_found", L) : ok(L, loc(product(r).get("size_prices"), L));
            }
            case "get-addition-prices.php" -> {
                return ok(L, loc(all(list("additions"), "parent_category_id", r.g("parent_category_id")), L));
            }
            case "get-removes.php" -> {
                List<JsonObject> l = new ArrayList<>();
                list("removes").forEach(m -> l.add(rem(m, L)));
                return ok(L, l);
            }
            case "get-drinks-and-potatos.php" -> {
                return ok(L, List.of(o("potatos", loc(get("potatos"), L), "drinks", loc(get("drinks"), L))));
            }
            case "get-sub-category-comments.php" -> {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : all(comments, "sub_category_id", r.g("sub_category_id")))
                    l.add(put(loc(m, L), "client_name", s(one(clients, "client_id", s(m, "client_id")), "client_name")));
                return ok(L, l);
            }
            case "add-comment.php" -> {
                if (cl == null || product(r) == null || empty(r.g("rate"))) return no("missing", L);
                comments.add(o("comment_id", next(), "client_id", c, "sub_category_id", r.g("sub_category_id"), "comment", r.g("comment"), "rate", r.g("rate")));
                return ok(L, List.of());
            }
            case "edit-comment.php" -> {
                x = one(comments, "comment_id", r.g("comment_id"));
                if (x == null) return no("not_found", L);
                put(x, "comment", r.g("comment"), "rate", r.g("rate"));
                return ok(L, List.of());
            }
            case "delete-comment.php" -> {
                return gone(comments, L, "comment_id", r.g("comment_id"));
            }
            case "add-to-cart.php" -> {
                JsonObject p = product(r);
                if (cl == null || p == null || size(p, r.g("size_id")) == null) return no("missing", L);
                JsonObject line = o("cart_id", next(), "client_id", c, "quantity", "1", "type", s(p, "type"));
                for (String k : LINE) if (r.g(k) != null) line.addProperty(k, r.g(k));
                cart.add(line);
                return cart(c, L);
            }
            case "get-cart.php" -> {
                return cart(c, L);
            }
            case "delete-cart.php" -> {
                return gone(cart, L, "client_id", c, "cart_id", r.g("cart_id"));
            }
            case "empty-cart.php" -> {
                cart.removeAll(all(cart, "client_id", c));
                return ok(L, List.of());
            }
            case "get-all-regions.php" -> {
                return ok(L, loc(get("regions"), L));
            }
            case "add-client-address.php" -> {
                JsonObject a = o("client_address_id", next(), "client_id", c);
                if (cl == null || find("regions", "region_id", r.g("region_id")) == null) return no("missing", L);
                r.p.forEach((k, v) -> { if (!k.matches("client_(address_)?id")) a.addProperty(k, v); });
                addresses.add(a);
                return ok(L, addresses(c, L));
            }
            case "get-client-addresses.php" -> {
                return ok(L, addresses(c, L));
            }
            case "delete-client-address.php" -> {
                return gone(addresses, L, "client_id", c, "client_address_id", r.g("client_address_id"));
            }
            case "get-branches.php", "get-delivered_way.php", "get-payment-methods.php" -> {
                return ok(L, loc(get(ep.contains("branch") ? "branches" : ep.contains("deliver") ? "delivery" : "payments"), L));
            }
            case "avaliable.php" -> {
                return ok(L, List.of(avail()));
            }
            case "check-subcategory-exist.php" -> {
                x = one(orders, "order_id", r.g("order_id"));
                List<JsonObject> l = x != null ? items(x) : List.of();
                boolean gone = l.isEmpty() || l.stream().anyMatch(i -> !available(i));
                return put(ok(L, List.of(avail())), "not_exist", gone ? "1" : "0");
            }
            case "confirm-order.php" -> {
                return place(cl, all(cart, "client_id", c), r, L, null);
            }
            case "re-order.php" -> {
                x = one(orders, "order_id", r.g("order_id"), "client_id", c);
                return x == null ? no("not_found", L) : place(cl, items(x), r, L, x);
            }
            case "my-current-orders.php", "my-last-orders.php" -> {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : all(orders, "client_id", c))
                    if (!ep.contains("last") || "3".equals(s(m, "order_follow"))) l.add(0, order(m, L));
                return ok(L, l);
            }
            case "get-notify.php" -> {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject n : all(notes, "client_id", c))
                    l.add(0, o("order_id", s(n, "order_id"), "notification_date", s(n, "date"), "notification_status",
                            String.format(t("order_" + s(n, "order_follow"), L), s(n, "order_id"))));
                return o("success", 1, "product", l);
            }
            case "add-complaint.php" -> {
                if (cl == null) return o("success", 0, "message", t("not_found", L));
                String id = next();
                JsonArray imgs = new JsonArray();
                for (int i = 1; i <= 5; i++) if (r.f.containsKey("image_" + i)) imgs.add(upload(r.f.get("image_" + i), "m" + id + "_" + i));
                complaints.add(o("complaint_id", id, "client_id", c, "message_type_id", "1", "title", r.g("title"), "content", r.g("content"), "date", now(),
                        "images", imgs, "messages", List.of(o("type", "1", "content", r.g("content"), "date", now()))));
                return o("success", 1, "message", t("ok", L));
            }
            case "get-complaints.php" -> {
                return ok(L, loc(all(complaints, "client_id", c), L));
            }
            case "add-message.php" -> {
                if (cl == null || empty(r.g("content"))) return no("missing", L);
                x = one(complaints, "complaint_id", r.g("complaint_id"), "client_id", c);
                if (x == null) complaints.add(x = o("complaint_id", next(), "client_id", c, "message_type_id", first(r, "message_type_id"), "title", r.g("title"),
                        "content", r.g("content"), "date", now(), "images", List.of(), "messages", List.of()));
                x.getAsJsonArray("messages").add(o("type", "1", "content", r.g("content"), "date", now()));
                return ok(L, List.of(loc(x, L)));
            }
            case "get-messages_type.php" -> {
                return ok(L, loc(get("message_types"), L));
            }
            case "get-messages.php" -> {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : all(messages, "message_type_id", r.g("message_type_id")))
                    if (m.get("client_id") == null || Objects.equals(c, s(m, "client_id"))) l.add(0, loc(m, L));
                return ok(L, l);
            }
            case "main_page.php" -> {
                List<JsonObject> sl = new ArrayList<>(), most = new ArrayList<>(), month = new ArrayList<>();
                list("slider").forEach(m -> sl.add(o("image", loc(m.get("image"), L), "sub_category_data", List.of(prod(find("products", "sub_category_id", s(m, "sub_category_id")), L, c)))));
                get("most_request").getAsJsonArray().forEach(i -> most.add(slide(i.getAsString(), L, c)));
                get("sub_Month").getAsJsonArray().forEach(i -> month.add(slide(i.getAsString(), L, c)));
                return o("success", 1, "message", t("ok", L), "slider", sl, "parent_categories", loc(get("parents"), L), "most_request", most, "sub_Month", month);
            }
            case "get-setting.php", "get-about.php", "get-contact.php", "support.php" -> {
                return ok(L, List.of(loc(get(ep.replaceAll("^get-|\\.php$", "").replace("setting", "settings")), L)));
            }
            case "get-terms-conditions.php" -> {
                JsonObject terms = get("terms").getAsJsonObject();
                return ok(L, List.of(loc(terms.has(String.valueOf(r.g("type"))) ? terms.get(r.g("type")) : terms.get("1"), L)));
            }
            default -> {
                return null;
            }
        }
    }

    String advance(String id) {
        JsonObject x = one(orders, "order_id", id);
        if (x == null || "3".equals(s(x, "order_follow"))) return s(x, "order_follow");
        // An order that is not a delivery has no stage 2 (on its way): it goes from 1 to 3 (ready).
        int stage = Integer.parseInt(s(x, "order_follow")) + 1;
        String f = String.valueOf(stage == 2 && !"1".equals(s(x, "deliver_id")) ? 3 : stage);
        put(x, "order_follow", f, "order_status", f.equals("3") ? "1" : "0");
        note(x);
        return f;
    }

    boolean answer(String id, String text) {
        JsonObject x = one(complaints, "complaint_id", id);
        if (x == null) return false;
        x.getAsJsonArray("messages").add(o("type", "0", "content", text, "date", now()));
        messages.add(o("message_type_id", s(x, "message_type_id"), "client_id", s(x, "client_id"), "complaint_id", id, "content", text, "date", now()));
        return true;
    }

    /** Places an order from cart lines (or a past order's items), after check(...). */
    Object place(JsonObject cl, List<JsonObject> lines, Backend.Req r, String L, JsonObject old) {
        String d = first(r, "deliver_id"), a = r.g("client_address_id"), br = r.g("branch_id");
        if (old != null) {
            d = d == null ? s(old, "deliver_id") : d;
            a = a == null ? s(old, "client_address_id") : a;
            br = br == null ? s(old, "branch_id") : br;
        }
        JsonObject err = check(s(cl, "client_id"), lines, d, a, L);
        if (s(err, "success").equals("0")) return err;
        if (!"1".equals(s(get("settings").getAsJsonObject(), "accept_orders"))) return no("closed", L);
        if (lines.stream().anyMatch(i -> !available(i))) return no("unavailable", L);
        String id = next();
        JsonArray items = new JsonArray();
        lines.forEach(i -> items.add(i.deepCopy()));
        JsonObject x = o("order_id", id, "client_id", s(cl, "client_id"), "deliver_id", d, "payment", first(r, "payment"), "client_address_id", "1".equals(d) ? a : null, "address_details", "1".equals(d) ? one(addresses, "client_address_id", a).deepCopy() : null,
                "branch_id", "1".equals(d) ? null : br, "order_date", now(), "order_status", "0", "order_follow", "0",
                "discount", s(get("settings").getAsJsonObject(), "discount_percentage"), "items", items);
        orders.add(x);
        if (old == null) cart.removeAll(lines);
        note(x);
        return o("success", 1, "message", t("order_done", L), "order_id", id, "product", List.of(order(x, L)));
    }

    JsonObject check(String c, List<JsonObject> lines, String deliver, String address, String L) {
        if (one(clients, "client_id", c) == null) return no("not_found", L);
        if (lines.isEmpty()) return no("cart_empty", L);
        if (!"1".equals(deliver)) return ok(L, List.of());
        JsonObject a = one(addresses, "client_address_id", address, "client_id", c);
        if (a == null) return no("missing", L);
        float min = f(s(find("regions", "region_id", s(a, "region_id")), "min_order"));
        return f(s(sum(lines(lines, L), get("settings").getAsJsonObject().get("discount_percentage").getAsFloat()), "summary")) < min
                ? no("below_min", L) : ok(L, List.of());
    }

    JsonObject cart(String c, String L) {
        List<JsonObject> l = lines(all(cart, "client_id", c), L);
        if (!l.isEmpty()) l.add(sum(l, get("settings").getAsJsonObject().get("discount_percentage").getAsFloat()));
        return ok(L, l);
    }

    List<JsonObject> lines(List<JsonObject> raw, String L) {
        List<JsonObject> l = new ArrayList<>();
        raw.forEach(x -> l.add(line(x, L)));
        return l;
    }

    /** A cart or order line as the app reads it: the product, size, additions, removes, meal extras, prices. */
    JsonObject line(JsonObject x, String L) {
        JsonObject p = find("products", "sub_category_id", s(x, "sub_category_id")), o = prod(p, L, null), sz = loc(size(p, s(x, "size_id")), L);
        List<JsonObject> adds = new ArrayList<>(), rems = new ArrayList<>();
        float unit = f(s(sz, "size_price"));
        for (String id : ids(s(x, "addition_id"))) {
            JsonObject a = loc(find("additions", "addition_id", id), L);
            adds.add(a);
            unit += f(s(a, "addition_price"));
        }
        for (String id : ids(s(x, "remove_id"))) rems.add(rem(find("removes", "remove_id", id), L));
        x.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        JsonObject dr = find("drinks", "drink_id", s(x, "drink_id")), po = find("potatos", "potato_id", s(x, "potato_id"));
        return put(o, "size_name", s(sz, "size_name"), "size_price", fmt(f(s(sz, "size_price"))), "price", fmt(unit * Integer.parseInt(s(x, "quantity"))),
                "addition", adds, "remove", rems, "drinks_name", dr == null ? null : loc(dr.get("title"), L), "potatos_name", po == null ? null : loc(po.get("title"), L));
    }

    /** The totals element the cart reads last. */
    JsonObject sum(List<JsonObject> lines, float disc) {
        float tot = 0, vat = get("settings").getAsJsonObject().get("vat").getAsFloat();
        List<String> ids = new ArrayList<>();
        for (JsonObject l : lines) {
            tot += f(s(l, "price"));
            ids.add(s(l, "cart_id"));
        }
        float after = tot * (100 - disc) / 100;
        return o("cart_id", String.join(",", ids), "total_amount", fmt(tot), "check_discount", disc > 0 ? "1" : "0", "discount_percentage", (int) disc,
                "total_amount_after_disc", fmt(after), "vat", fmt(after * vat / 100), "summary", fmt(after * (100 + vat) / 100), "addition", List.of(), "remove", List.of());
    }

    JsonObject order(JsonObject x, String L) {
        List<JsonObject> l = lines(items(x), L);
        JsonObject o = loc(x, L), br = find("branches", "branch_id", s(x, "branch_id"));
        JsonObject adr = x.get("address_details").isJsonNull() ? null : address(x.getAsJsonObject("address_details"), L);
        float charge = adr == null ? 0 : f(s(adr, "charge"));
        sum(l, f(s(x, "discount"))).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return put(o, "items", l, "address_details", adr, "branch_name", br == null ? null : loc(br.get("name"), L), "charge", fmt(charge),
                "net_price", fmt(f(s(o, "summary")) + charge));
    }

    List<JsonObject> items(JsonObject order) {
        List<JsonObject> l = new ArrayList<>();
        order.getAsJsonArray("items").forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    List<JsonObject> addresses(String c, String L) {
        List<JsonObject> l = new ArrayList<>();
        all(addresses, "client_id", c).forEach(a -> l.add(address(a, L)));
        return l;
    }

    JsonObject address(JsonObject a, String L) {
        JsonObject o = a.deepCopy();
        loc(find("regions", "region_id", s(a, "region_id")), L).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** A product as SubCategory reads it, with the client's favourite flag and the rating from the comments. */
    JsonObject prod(JsonObject p, String L, String c) {
        JsonObject fav = one(favs, "client_id", c, "sub_category_id", s(p, "sub_category_id"));
        List<JsonObject> cs = all(comments, "sub_category_id", s(p, "sub_category_id"));
        double avg = cs.stream().mapToDouble(m -> f(s(m, "rate"))).average().orElse(0);
        return put(loc(p, L), "parent_category_name", s(loc(find("parents", "parent_category_id", s(p, "parent_category_id")), L), "parent_category_name"),
                "sub_category_fav", fav == null ? "0" : "1", "fav_id", s(fav, "fav_id"), "client_id", c, "evaluate", String.format(Locale.ENGLISH, "%.1f", avg),
                "rates_count", cs.size(), "section_id", sec == b.green.sec ? "2" : "1");
    }

    JsonObject slide(String id, String L, String c) {
        JsonObject p = prod(find("products", "sub_category_id", id), L, c);
        return o("image", p.get("sub_category_image"), "sub_category_data", List.of(p));
    }

    JsonObject rem(JsonObject m, String L) {
        JsonObject o = loc(m, L);
        return put(o, "remove_name", o.get("remove_title"));
    }

    JsonObject avail() {
        JsonObject s = get("settings").getAsJsonObject();
        return o("accept_orders", s.get("accept_orders"), "discount_percentage", s.get("discount_percentage"));
    }

    boolean available(JsonObject line) {
        JsonObject p = find("products", "sub_category_id", s(line, "sub_category_id"));
        return p != null && !"0".equals(s(p, "available")) && size(p, s(line, "size_id")) != null;
    }

    JsonObject product(Backend.Req r) {
        return find("products", "sub_category_id", r.g("sub_category_id"));
    }

    JsonObject size(JsonObject p, String id) {
        List<JsonObject> l = new ArrayList<>();
        p.getAsJsonArray("size_prices").forEach(e -> l.add(e.getAsJsonObject()));
        return one(l, "sub_category_size_price_id", id);
    }

    String upload(byte[] data, String name) {
        String n = "up/" + name + "_" + next() + ".jpg";
        b.uploads.put(n, data);
        return n;
    }

    void note(JsonObject order) {
        notes.add(o("client_id", s(order, "client_id"), "order_id", s(order, "order_id"), "order_follow", s(order, "order_follow"), "date", now()));
    }

    JsonObject gone(List<JsonObject> l, String L, String... kv) {
        return l.removeAll(all(l, kv)) ? ok(L, List.of()) : no("not_found", L);
    }

    /** Localises a seed or state value: {"en","ar"} objects to the text, image names to URLs on this server. */
    JsonElement loc(JsonElement e, String L) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(i -> a.add(loc(i, L)));
            return a;
        }
        if (e.isJsonObject()) {
            if (e.getAsJsonObject().has("en")) return e.getAsJsonObject().get(L);
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(i -> o.add(i.getKey(), loc(i.getValue(), L)));
            return o;
        }
        return e.getAsString().matches("[\\w/]+\\.(png|jpg)") ? new JsonPrimitive(b.url() + "/images/" + e.getAsString()) : e;
    }

    JsonObject loc(JsonObject o, String L) {
        return o == null ? null : loc((JsonElement) o, L).getAsJsonObject();
    }

    List<JsonObject> loc(List<JsonObject> l, String L) {
        List<JsonObject> r = new ArrayList<>();
        l.forEach(x -> r.add(loc(x, L)));
        return r;
    }

    String t(String key, String L) {
        return common.getAsJsonObject("texts").getAsJsonObject(key).get(L).getAsString();
    }

    JsonObject ok(String L, Object product) {
        return o("success", 1, "message", t("ok", L), "product", product);
    }

    JsonObject no(String key, String L) {
        return o("success", 0, "message", t(key, L), "product", List.of());
    }

    String next() {
        return String.valueOf(++seq);
    }

    static String lang(String l, JsonObject client) {
        return "ar".equals(l) || "en".equals(l) ? l : "ar".equals(s(client, "lang")) ? "ar" : "en";
    }

    static String first(Backend.Req r, String... keys) {
        for (String k : keys) if (!empty(r.g(k))) return r.g(k);
        return null;
    }

    static List<String> ids(String s) {
        return empty(s) ? List.of() : List.of(s.split(","));
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static float f(String s) {
        return empty(s) ? 0 : Float.parseFloat(s);
    }

    static String fmt(float v) {
        return String.format(Locale.ENGLISH, "%.3f", v);
    }

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject one(List<JsonObject> l, String... kv) {
        List<JsonObject> a = all(l, kv);
        return a.isEmpty() ? null : a.get(0);
    }

    static List<JsonObject> all(List<JsonObject> l, String... kv) {
        List<JsonObject> r = new ArrayList<>();
        outer:
        for (JsonObject o : l) {
            for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] == null || !kv[i + 1].equals(s(o, kv[i]))) continue outer;
            r.add(o);
        }
        return r;
    }

    static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            ((Collection<?>) v).forEach(x -> a.add(el(x)));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }
}
