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
import java.util.Map;
import java.util.Objects;

public class Section {
    /** The fields of an add-to-cart request that its cart line keeps. */
    static final String[] LINE_FIELDS = {"sub_category_id", "size_id", "quantity", "addition_id", "remove_id", "potato_id", "drink_id", "spicy_type", "summer_meal", "note"};
    final Backend backend;
    final JsonObject sectionSeed;
    final JsonObject common;
    final List<JsonObject> clients = new ArrayList<>();
    final List<JsonObject> favourites = new ArrayList<>();
    final List<JsonObject> cart = new ArrayList<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final List<JsonObject> complaints = new ArrayList<>();
    final List<JsonObject> messages;
    int lastId = 100;

    Section(Backend backend, JsonObject seed, String name) {
        this.backend = backend;
        sectionSeed = seed.getAsJsonObject(name);
        common = seed.getAsJsonObject("common");
        messages = list("messages");
    }

    /** A seed entry of this section, or the shared one. */
    public JsonElement get(String key) {
        return sectionSeed.has(key) ? sectionSeed.get(key) : common.get(key);
    }

    /** The seed object of list name whose key equals value (live: changes show in replies). */
    public JsonObject find(String name, String key, String value) {
        return first(list(name), key, value);
    }

    List<JsonObject> list(String name) {
        return objects(get(name).getAsJsonArray());
    }

    /** The reply to one endpoint's request, or null for an unknown endpoint. */
    Object call(String endpoint, Backend.Request request) {
        String clientId = request.param("client_id");
        JsonObject client = first(clients, "client_id", clientId);
        String language = language(request.param("lang"), client);
        switch (endpoint) {
            case "login.php" -> {
                JsonObject user = first(clients, "client_phone", request.param("client_phone"), "client_password", request.param("client_password"));
                if (user == null)
                    return error("login_bad", language);
                request.params.forEach((name, value) -> {
                    if (name.matches("device_token|type|lang"))
                        user.addProperty(name, value);
                });
                return ok(language, List.of(localise(user, language)));
            }
            case "add-client.php" -> {
                if (empty(request.param("client_phone")) || empty(request.param("client_password")))
                    return error("missing", language);
                if (first(clients, "client_phone", request.param("client_phone")) != null)
                    return error("phone_used", language);
                JsonObject user = json("client_id", nextId(), "client_image", "");
                request.params.forEach((name, value) -> {
                    if (!name.equals("client_id"))
                        user.addProperty(name, value);
                });
                clients.add(user);
                return ok(language, List.of(localise(user, language)));
            }
            case "check-number-exist.php" -> {
                // Forgot-password sends phone and needs the number known; sign-up sends client_phone and reads exist.
                JsonObject owner = first(clients, "client_phone", request.nonEmpty("phone", "client_phone"));
                return json("success", owner != null || request.param("phone") == null ? 1 : 0,
                        "message", text(owner != null ? "phone_used" : "phone_unknown", language),
                        "exist", owner != null ? 1 : 0, "client_id", string(owner, "client_id"));
            }
            case "update_pass.php" -> {
                JsonObject user = first(clients, "client_id", clientId, "client_phone", request.param("phone"));
                if (user == null || empty(request.param("password")))
                    return error("not_found", language);
                user.addProperty("client_password", request.param("password"));
                return ok(language, List.of());
            }
            case "edit-client.php" -> {
                if (client == null)
                    return error("not_found", language);
                request.params.forEach((name, value) -> {
                    if (name.matches("client_(name|email|password|phone)|lang") && !empty(value))
                        client.addProperty(name, value);
                });
                if (request.files.containsKey("image"))
                    client.addProperty("client_image", upload(request.files.get("image"), "c" + clientId));
                return ok(language, List.of(localise(client, language)));
            }
            case "update-token.php" -> {
                if (client == null)
                    return error("not_found", language);
                put(client, "device_token", request.param("device_token"), "type", request.param("type"));
                return ok(language, List.of());
            }
            case "check-client.php" -> {
                return ok(language, List.of(json("exist", client != null ? 1 : 0)));
            }
            case "add-fav.php" -> {
                String productId = request.param("sub_category_id");
                if (client == null || requestedProduct(request) == null)
                    return error("not_found", language);
                if (first(favourites, "client_id", clientId, "sub_category_id", productId) == null)
                    favourites.add(json("fav_id", nextId(), "client_id", clientId, "sub_category_id", productId));
                return ok(language, List.of());
            }
            case "delete-fav.php" -> {
                return delete(favourites, language, "client_id", clientId, "sub_category_id", request.param("sub_category_id"));
            }
            case "get-client-fav.php" -> {
                List<JsonObject> products = new ArrayList<>();
                for (JsonObject favourite : matching(favourites, "client_id", clientId)) {
                    JsonObject product = find("products", "sub_category_id", string(favourite, "sub_category_id"));
                    products.add(productReply(product, language, clientId));
                }
                return ok(language, products);
            }
            case "get-parent-categories.php" -> {
                return ok(language, localise(get("parents"), language));
            }
            case "get-sub-categories.php", "get-product-details.php" -> {
                // The requested product, or the products of the requested parent category.
                JsonObject requested = requestedProduct(request);
                List<JsonObject> products = new ArrayList<>();
                for (JsonObject product : list("products")) {
                    boolean wanted = endpoint.equals("get-product-details.php") ? product == requested
                            : Objects.equals(string(product, "parent_category_id"), request.param("parent_category_id"));
                    if (wanted)
                        products.add(productReply(product, language, clientId));
                }
                return ok(language, products);
            }
            case "get-sub-categories-images.php" -> {
                JsonObject product = requestedProduct(request);
                List<JsonObject> images = new ArrayList<>();
                if (product != null) {
                    for (JsonElement image : product.getAsJsonArray("images")) {
                        images.add(json("sub_category_image", localise(image, language)));
                    }
                }
                return ok(language, images);
            }
            case "get-sub-categories-size-prices.php" -> {
                JsonObject product = requestedProduct(request);
                return product == null ? error("not_found", language) : ok(language, localise(product.get("size_prices"), language));
            }
            case "get-addition-prices.php" -> {
                return ok(language, localise(matching(list("additions"), "parent_category_id", request.param("parent_category_id")), language));
            }
            case "get-removes.php" -> {
                List<JsonObject> removes = new ArrayList<>();
                for (JsonObject remove : list("removes")) {
                    removes.add(removeReply(remove, language));
                }
                return ok(language, removes);
            }
            case "get-drinks-and-potatos.php" -> {
                return ok(language, List.of(json("potatos", localise(get("potatos"), language), "drinks", localise(get("drinks"), language))));
            }
            case "get-sub-category-comments.php" -> {
                List<JsonObject> replies = new ArrayList<>();
                for (JsonObject comment : matching(comments, "sub_category_id", request.param("sub_category_id"))) {
                    String author = string(first(clients, "client_id", string(comment, "client_id")), "client_name");
                    replies.add(put(localise(comment, language), "client_name", author));
                }
                return ok(language, replies);
            }
            case "add-comment.php" -> {
                if (client == null || requestedProduct(request) == null || empty(request.param("rate")))
                    return error("missing", language);
                comments.add(json("comment_id", nextId(), "client_id", clientId, "sub_category_id", request.param("sub_category_id"),
                        "comment", request.param("comment"), "rate", request.param("rate")));
                return ok(language, List.of());
            }
            case "edit-comment.php" -> {
                JsonObject comment = first(comments, "comment_id", request.param("comment_id"));
                if (comment == null)
                    return error("not_found", language);
                put(comment, "comment", request.param("comment"), "rate", request.param("rate"));
                return ok(language, List.of());
            }
            case "delete-comment.php" -> {
                return delete(comments, language, "comment_id", request.param("comment_id"));
            }
            case "add-to-cart.php" -> {
                JsonObject product = requestedProduct(request);
                if (client == null || product == null || size(product, request.param("size_id")) == null)
                    return error("missing", language);
                JsonObject line = json("cart_id", nextId(), "client_id", clientId, "quantity", "1", "type", string(product, "type"));
                for (String field : LINE_FIELDS) {
                    if (request.param(field) != null)
                        line.addProperty(field, request.param(field));
                }
                cart.add(line);
                return cartReply(clientId, language);
            }
            case "get-cart.php" -> {
                return cartReply(clientId, language);
            }
            case "delete-cart.php" -> {
                return delete(cart, language, "client_id", clientId, "cart_id", request.param("cart_id"));
            }
            case "empty-cart.php" -> {
                cart.removeAll(matching(cart, "client_id", clientId));
                return ok(language, List.of());
            }
            case "get-all-regions.php" -> {
                return ok(language, localise(get("regions"), language));
            }
            case "add-client-address.php" -> {
                JsonObject address = json("client_address_id", nextId(), "client_id", clientId);
                if (client == null || find("regions", "region_id", request.param("region_id")) == null)
                    return error("missing", language);
                request.params.forEach((name, value) -> {
                    if (!name.matches("client_(address_)?id"))
                        address.addProperty(name, value);
                });
                addresses.add(address);
                return ok(language, addressReplies(clientId, language));
            }
            case "get-client-addresses.php" -> {
                return ok(language, addressReplies(clientId, language));
            }
            case "delete-client-address.php" -> {
                return delete(addresses, language, "client_id", clientId, "client_address_id", request.param("client_address_id"));
            }
            case "get-branches.php", "get-delivered_way.php", "get-payment-methods.php" -> {
                String key = endpoint.contains("branch") ? "branches" : endpoint.contains("deliver") ? "delivery" : "payments";
                return ok(language, localise(get(key), language));
            }
            case "avaliable.php" -> {
                return ok(language, List.of(availability()));
            }
            case "check-subcategory-exist.php" -> {
                // Whether every item of a past order can be ordered again.
                JsonObject order = first(orders, "order_id", request.param("order_id"));
                List<JsonObject> items = order == null ? List.of() : items(order);
                boolean missing = items.isEmpty() || items.stream().anyMatch(item -> !isAvailable(item));
                return put(ok(language, List.of(availability())), "not_exist", missing ? "1" : "0");
            }
            case "confirm-order.php" -> {
                return place(client, matching(cart, "client_id", clientId), request, language, null);
            }
            case "re-order.php" -> {
                JsonObject order = first(orders, "order_id", request.param("order_id"), "client_id", clientId);
                return order == null ? error("not_found", language) : place(client, items(order), request, language, order);
            }
            case "my-current-orders.php", "my-last-orders.php" -> {
                // Newest first; the last orders are the ready ones (stage 3), which the current orders show too.
                List<JsonObject> replies = new ArrayList<>();
                for (JsonObject order : matching(orders, "client_id", clientId)) {
                    if (endpoint.equals("my-current-orders.php") || "3".equals(string(order, "order_follow")))
                        replies.add(0, orderReply(order, language));
                }
                return ok(language, replies);
            }
            case "get-notify.php" -> {
                List<JsonObject> replies = new ArrayList<>();
                for (JsonObject notification : matching(notifications, "client_id", clientId)) {
                    String orderId = string(notification, "order_id");
                    String status = String.format(text("order_" + string(notification, "order_follow"), language), orderId);
                    replies.add(0, json("order_id", orderId, "notification_date", string(notification, "date"), "notification_status", status));
                }
                return json("success", 1, "product", replies);
            }
            case "add-complaint.php" -> {
                if (client == null)
                    return json("success", 0, "message", text("not_found", language));
                String id = nextId();
                JsonArray images = new JsonArray();
                for (int i = 1; i <= 5; i++) {
                    if (request.files.containsKey("image_" + i))
                        images.add(upload(request.files.get("image_" + i), "m" + id + "_" + i));
                }
                complaints.add(json("complaint_id", id, "client_id", clientId, "message_type_id", "1", "title", request.param("title"),
                        "content", request.param("content"), "date", now(), "images", images,
                        "messages", List.of(json("type", "1", "content", request.param("content"), "date", now()))));
                return json("success", 1, "message", text("ok", language));
            }
            case "get-complaints.php" -> {
                return ok(language, localise(matching(complaints, "client_id", clientId), language));
            }
            case "add-message.php" -> {
                if (client == null || empty(request.param("content")))
                    return error("missing", language);
                JsonObject complaint = first(complaints, "complaint_id", request.param("complaint_id"), "client_id", clientId);
                if (complaint == null) {
                    complaint = json("complaint_id", nextId(), "client_id", clientId, "message_type_id", request.nonEmpty("message_type_id"),
                            "title", request.param("title"), "content", request.param("content"), "date", now(), "images", List.of(), "messages", List.of());
                    complaints.add(complaint);
                }
                complaint.getAsJsonArray("messages").add(json("type", "1", "content", request.param("content"), "date", now()));
                return ok(language, List.of(localise(complaint, language)));
            }
            case "get-messages_type.php" -> {
                return ok(language, localise(get("message_types"), language));
            }
            case "get-messages.php" -> {
                // Newest first; a message without client_id is for every client.
                List<JsonObject> replies = new ArrayList<>();
                for (JsonObject message : matching(messages, "message_type_id", request.param("message_type_id"))) {
                    if (message.get("client_id") == null || Objects.equals(clientId, string(message, "client_id")))
                        replies.add(0, localise(message, language));
                }
                return ok(language, replies);
            }
            case "main_page.php" -> {
                List<JsonObject> slider = new ArrayList<>();
                List<JsonObject> mostRequested = new ArrayList<>();
                List<JsonObject> ofTheMonth = new ArrayList<>();
                for (JsonObject slide : list("slider")) {
                    JsonObject product = find("products", "sub_category_id", string(slide, "sub_category_id"));
                    slider.add(json("image", localise(slide.get("image"), language), "sub_category_data", List.of(productReply(product, language, clientId))));
                }
                for (JsonElement productId : get("most_request").getAsJsonArray()) {
                    mostRequested.add(slide(productId.getAsString(), language, clientId));
                }
                for (JsonElement productId : get("sub_Month").getAsJsonArray()) {
                    ofTheMonth.add(slide(productId.getAsString(), language, clientId));
                }
                return json("success", 1, "message", text("ok", language), "slider", slider, "parent_categories", localise(get("parents"), language),
                        "most_request", mostRequested, "sub_Month", ofTheMonth);
            }
            case "get-setting.php", "get-about.php", "get-contact.php", "support.php" -> {
                // The seed entry named after the endpoint ("settings" for get-setting.php).
                String key = endpoint.replaceAll("^get-|\\.php$", "").replace("setting", "settings");
                return ok(language, List.of(localise(get(key), language)));
            }
            case "get-terms-conditions.php" -> {
                JsonObject terms = get("terms").getAsJsonObject();
                String type = String.valueOf(request.param("type"));
                return ok(language, List.of(localise(terms.has(type) ? terms.get(type) : terms.get("1"), language)));
            }
            default -> {
                return null;
            }
        }
    }

    String advance(String orderId) {
        JsonObject order = first(orders, "order_id", orderId);
        if (order == null || "3".equals(string(order, "order_follow")))
            return string(order, "order_follow");
        // An order that is not a delivery has no stage 2 (on its way): it goes from 1 to 3 (ready).
        int stage = Integer.parseInt(string(order, "order_follow")) + 1;
        String follow = String.valueOf(stage == 2 && !"1".equals(string(order, "deliver_id")) ? 3 : stage);
        put(order, "order_follow", follow, "order_status", follow.equals("3") ? "1" : "0");
        addNotification(order);
        return follow;
    }

    boolean answer(String complaintId, String text) {
        JsonObject complaint = first(complaints, "complaint_id", complaintId);
        if (complaint == null)
            return false;
        complaint.getAsJsonArray("messages").add(json("type", "0", "content", text, "date", now()));
        messages.add(json("message_type_id", string(complaint, "message_type_id"), "client_id", string(complaint, "client_id"),
                "complaint_id", complaintId, "content", text, "date", now()));
        return true;
    }

    /** Places an order from cart lines, or from a past order's items and its choices where the request has none. */
    Object place(JsonObject client, List<JsonObject> lines, Backend.Request request, String language, JsonObject previous) {
        String clientId = string(client, "client_id");
        String deliverId = request.nonEmpty("deliver_id");
        String addressId = request.param("client_address_id");
        String branchId = request.param("branch_id");
        if (previous != null) {
            deliverId = deliverId == null ? string(previous, "deliver_id") : deliverId;
            addressId = addressId == null ? string(previous, "client_address_id") : addressId;
            branchId = branchId == null ? string(previous, "branch_id") : branchId;
        }
        JsonObject checked = check(clientId, lines, deliverId, addressId, language);
        if (string(checked, "success").equals("0"))
            return checked;
        JsonObject settings = get("settings").getAsJsonObject();
        if (!"1".equals(string(settings, "accept_orders")))
            return error("closed", language);
        if (lines.stream().anyMatch(line -> !isAvailable(line)))
            return error("unavailable", language);
        String id = nextId();
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            items.add(line.deepCopy());
        }
        boolean delivery = "1".equals(deliverId);
        JsonObject order = json("order_id", id, "client_id", clientId, "deliver_id", deliverId, "payment", request.nonEmpty("payment"),
                "client_address_id", delivery ? addressId : null,
                "address_details", delivery ? first(addresses, "client_address_id", addressId).deepCopy() : null,
                "branch_id", delivery ? null : branchId, "order_date", now(), "order_status", "0", "order_follow", "0",
                "discount", string(settings, "discount_percentage"), "items", items);
        orders.add(order);
        if (previous == null)
            cart.removeAll(lines);
        addNotification(order);
        return json("success", 1, "message", text("order_done", language), "order_id", id, "product", List.of(orderReply(order, language)));
    }

    /** Refuses an order with no client or no lines, or a delivery with no address or below its region's minimum. */
    JsonObject check(String clientId, List<JsonObject> lines, String deliverId, String addressId, String language) {
        if (first(clients, "client_id", clientId) == null)
            return error("not_found", language);
        if (lines.isEmpty())
            return error("cart_empty", language);
        if (!"1".equals(deliverId))
            return ok(language, List.of());
        JsonObject address = first(addresses, "client_address_id", addressId, "client_id", clientId);
        if (address == null)
            return error("missing", language);
        float minimum = number(string(find("regions", "region_id", string(address, "region_id")), "min_order"));
        float summary = number(string(totals(lineReplies(lines, language), discount()), "summary"));
        return summary < minimum ? error("below_min", language) : ok(language, List.of());
    }

    /** The client's cart lines, then their totals. */
    JsonObject cartReply(String clientId, String language) {
        List<JsonObject> lines = lineReplies(matching(cart, "client_id", clientId), language);
        if (!lines.isEmpty())
            lines.add(totals(lines, discount()));
        return ok(language, lines);
    }

    List<JsonObject> lineReplies(List<JsonObject> lines, String language) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject line : lines) {
            replies.add(lineReply(line, language));
        }
        return replies;
    }

    /** A cart or order line as the app reads it: the product, size, additions, removes, meal extras, prices. */
    JsonObject lineReply(JsonObject line, String language) {
        JsonObject product = find("products", "sub_category_id", string(line, "sub_category_id"));
        JsonObject reply = productReply(product, language, null);
        JsonObject size = localise(size(product, string(line, "size_id")), language);
        List<JsonObject> additions = new ArrayList<>();
        List<JsonObject> removes = new ArrayList<>();
        float unitPrice = number(string(size, "size_price"));
        for (String additionId : ids(string(line, "addition_id"))) {
            JsonObject addition = localise(find("additions", "addition_id", additionId), language);
            additions.add(addition);
            unitPrice += number(string(addition, "addition_price"));
        }
        for (String removeId : ids(string(line, "remove_id"))) {
            removes.add(removeReply(find("removes", "remove_id", removeId), language));
        }
        merge(reply, line);
        JsonObject drink = find("drinks", "drink_id", string(line, "drink_id"));
        JsonObject potato = find("potatos", "potato_id", string(line, "potato_id"));
        return put(reply, "size_name", string(size, "size_name"), "size_price", format(number(string(size, "size_price"))),
                "price", format(unitPrice * Integer.parseInt(string(line, "quantity"))), "addition", additions, "remove", removes,
                "drinks_name", drink == null ? null : localise(drink.get("title"), language),
                "potatos_name", potato == null ? null : localise(potato.get("title"), language));
    }

    /** The totals element the cart reads last. */
    JsonObject totals(List<JsonObject> lines, float discount) {
        float total = 0;
        float vat = get("settings").getAsJsonObject().get("vat").getAsFloat();
        List<String> cartIds = new ArrayList<>();
        for (JsonObject line : lines) {
            total += number(string(line, "price"));
            cartIds.add(string(line, "cart_id"));
        }
        float afterDiscount = total * (100 - discount) / 100;
        return json("cart_id", String.join(",", cartIds), "total_amount", format(total), "check_discount", discount > 0 ? "1" : "0",
                "discount_percentage", (int) discount, "total_amount_after_disc", format(afterDiscount), "vat", format(afterDiscount * vat / 100),
                "summary", format(afterDiscount * (100 + vat) / 100), "addition", List.of(), "remove", List.of());
    }

    /** An order as the orders screens read it: its lines and totals, address or branch, delivery charge and net price. */
    JsonObject orderReply(JsonObject order, String language) {
        List<JsonObject> lines = lineReplies(items(order), language);
        JsonObject reply = localise(order, language);
        JsonObject branch = find("branches", "branch_id", string(order, "branch_id"));
        JsonObject address = order.get("address_details").isJsonNull() ? null : addressReply(order.getAsJsonObject("address_details"), language);
        float charge = address == null ? 0 : number(string(address, "charge"));
        merge(reply, totals(lines, number(string(order, "discount"))));
        return put(reply, "items", lines, "address_details", address, "branch_name", branch == null ? null : localise(branch.get("name"), language),
                "charge", format(charge), "net_price", format(number(string(reply, "summary")) + charge));
    }

    List<JsonObject> items(JsonObject order) {
        return objects(order.getAsJsonArray("items"));
    }

    List<JsonObject> addressReplies(String clientId, String language) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject address : matching(addresses, "client_id", clientId)) {
            replies.add(addressReply(address, language));
        }
        return replies;
    }

    /** An address with its region's fields. */
    JsonObject addressReply(JsonObject address, String language) {
        return merge(address.deepCopy(), localise(find("regions", "region_id", string(address, "region_id")), language));
    }

    /** A product as SubCategory reads it, with the client's favourite flag and the rating from the comments. */
    JsonObject productReply(JsonObject product, String language, String clientId) {
        String productId = string(product, "sub_category_id");
        JsonObject favourite = first(favourites, "client_id", clientId, "sub_category_id", productId);
        List<JsonObject> rated = matching(comments, "sub_category_id", productId);
        double rating = rated.stream().mapToDouble(comment -> number(string(comment, "rate"))).average().orElse(0);
        JsonObject parent = localise(find("parents", "parent_category_id", string(product, "parent_category_id")), language);
        return put(localise(product, language), "parent_category_name", string(parent, "parent_category_name"),
                "sub_category_fav", favourite == null ? "0" : "1", "fav_id", string(favourite, "fav_id"), "client_id", clientId,
                "evaluate", String.format(Locale.ENGLISH, "%.1f", rating), "rates_count", rated.size(),
                "section_id", this == backend.greenSection ? "2" : "1");
    }

    /** A main-page entry: the product's image and the product. */
    JsonObject slide(String productId, String language, String clientId) {
        JsonObject product = productReply(find("products", "sub_category_id", productId), language, clientId);
        return json("image", product.get("sub_category_image"), "sub_category_data", List.of(product));
    }

    JsonObject removeReply(JsonObject remove, String language) {
        JsonObject reply = localise(remove, language);
        return put(reply, "remove_name", reply.get("remove_title"));
    }

    JsonObject availability() {
        JsonObject settings = get("settings").getAsJsonObject();
        return json("accept_orders", settings.get("accept_orders"), "discount_percentage", settings.get("discount_percentage"));
    }

    float discount() {
        return get("settings").getAsJsonObject().get("discount_percentage").getAsFloat();
    }

    boolean isAvailable(JsonObject line) {
        JsonObject product = find("products", "sub_category_id", string(line, "sub_category_id"));
        return product != null && !"0".equals(string(product, "available")) && size(product, string(line, "size_id")) != null;
    }

    JsonObject requestedProduct(Backend.Request request) {
        return find("products", "sub_category_id", request.param("sub_category_id"));
    }

    JsonObject size(JsonObject product, String sizeId) {
        return first(objects(product.getAsJsonArray("size_prices")), "sub_category_size_price_id", sizeId);
    }

    /** Keeps uploaded bytes for /images/ and returns their name there. */
    String upload(byte[] data, String name) {
        String path = "up/" + name + "_" + nextId() + ".jpg";
        backend.uploads.put(path, data);
        return path;
    }

    void addNotification(JsonObject order) {
        notifications.add(json("client_id", string(order, "client_id"), "order_id", string(order, "order_id"),
                "order_follow", string(order, "order_follow"), "date", now()));
    }

    JsonObject delete(List<JsonObject> list, String language, String... keysAndValues) {
        return list.removeAll(matching(list, keysAndValues)) ? ok(language, List.of()) : error("not_found", language);
    }

    /** Localises a seed or state value: {"en","ar"} objects to the text, image names to URLs on this server. */
    JsonElement localise(JsonElement value, String language) {
        if (value == null || value.isJsonNull())
            return JsonNull.INSTANCE;
        if (value.isJsonArray()) {
            JsonArray localised = new JsonArray();
            for (JsonElement element : value.getAsJsonArray()) {
                localised.add(localise(element, language));
            }
            return localised;
        }
        if (value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            if (object.has("en"))
                return object.get(language);
            JsonObject localised = new JsonObject();
            for (Map.Entry<String, JsonElement> field : object.entrySet()) {
                localised.add(field.getKey(), localise(field.getValue(), language));
            }
            return localised;
        }
        String text = value.getAsString();
        return text.matches("[\\w/]+\\.(png|jpg)") ? new JsonPrimitive(backend.url() + "/images/" + text) : value;
    }

    JsonObject localise(JsonObject object, String language) {
        return object == null ? null : localise((JsonElement) object, language).getAsJsonObject();
    }

    List<JsonObject> localise(List<JsonObject> objects, String language) {
        List<JsonObject> localised = new ArrayList<>();
        for (JsonObject object : objects) {
            localised.add(localise(object, language));
        }
        return localised;
    }

    String text(String key, String language) {
        return common.getAsJsonObject("texts").getAsJsonObject(key).get(language).getAsString();
    }

    JsonObject ok(String language, Object product) {
        return json("success", 1, "message", text("ok", language), "product", product);
    }

    JsonObject error(String key, String language) {
        return json("success", 0, "message", text(key, language), "product", List.of());
    }

    String nextId() {
        return String.valueOf(++lastId);
    }

    /** The requested language, else the client's, else English. */
    static String language(String requested, JsonObject client) {
        if ("ar".equals(requested) || "en".equals(requested))
            return requested;
        return "ar".equals(string(client, "lang")) ? "ar" : "en";
    }

    static List<String> ids(String commaSeparated) {
        return empty(commaSeparated) ? List.of() : List.of(commaSeparated.split(","));
    }

    static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    static float number(String text) {
        return empty(text) ? 0 : Float.parseFloat(text);
    }

    static String format(float amount) {
        return String.format(Locale.ENGLISH, "%.3f", amount);
    }

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The field as a string, or null when the object or the field is missing or null. */
    static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement element : array) {
            objects.add(element.getAsJsonObject());
        }
        return objects;
    }

    static JsonObject first(List<JsonObject> list, String... keysAndValues) {
        List<JsonObject> matches = matching(list, keysAndValues);
        return matches.isEmpty() ? null : matches.get(0);
    }

    /** The objects of list whose fields equal the given key, value pairs; a null value matches nothing. */
    static List<JsonObject> matching(List<JsonObject> list, String... keysAndValues) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject object : list) {
            if (matches(object, keysAndValues))
                matches.add(object);
        }
        return matches;
    }

    static boolean matches(JsonObject object, String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] == null || !keysAndValues[i + 1].equals(string(object, keysAndValues[i])))
                return false;
        }
        return true;
    }

    /** Copies the fields of source into target, replacing those of the same name. */
    static JsonObject merge(JsonObject target, JsonObject source) {
        for (Map.Entry<String, JsonElement> field : source.entrySet()) {
            target.add(field.getKey(), field.getValue());
        }
        return target;
    }

    /** A JSON object of the given name, value pairs. */
    static JsonObject json(Object... namesAndValues) {
        return put(new JsonObject(), namesAndValues);
    }

    /** Sets the given name, value pairs on object, each value as element(...) turns it. */
    static JsonObject put(JsonObject object, Object... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.add((String) namesAndValues[i], element(namesAndValues[i + 1]));
        }
        return object;
    }

    /** null as JSON null, numbers as numbers, collections as arrays, anything else but JSON as a string. */
    static JsonElement element(Object value) {
        if (value == null)
            return JsonNull.INSTANCE;
        if (value instanceof JsonElement)
            return (JsonElement) value;
        if (value instanceof Number)
            return new JsonPrimitive((Number) value);
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                array.add(element(item));
            }
            return array;
        }
        return new JsonPrimitive(value.toString());
    }
}
