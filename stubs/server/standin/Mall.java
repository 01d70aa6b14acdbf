package standin;

import static standin.StandInServer.CUSTOM_ERROR;
import static standin.StandInServer.now;
import static standin.StandInServer.ok;
import static standin.StandInServer.result;
import static standin.StandInServer.str;
import static standin.StandInServer.toInt;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in server: the requests of purchasing from the medicine mall and the call screen that do their own work on the records.
 * The mall's providers, products and their evaluations are the mall's own (no ClinicID); carts and
 * purchase orders belong to the clinic. A cart line holds what the buyer chose (product and
 * quantity) and is shown with the product's current fields and the clinic's last purchase price and stock of it;
 * counts and averages are computed here.
 */
final class Mall {
    private static final Gson GSON = new Gson();
    /** PurchaseOrderBillingStatusEnum / DrugBillingPayStatusEnum values. */
    private static final int SUBMITTED = 1;
    private static final int PEND_TO_SEND = 2;
    private static final int CANCELLED = 5;
    private static final int NOT_PAID = 1;

    private Mall() {
    }

    static void register(StandInServer s) {
        s.rule("SaveDrugShopCart", Mall::saveCart);
        s.rule("GetDrugListByShopCart", Mall::cart);
        s.rule("CreateDrugBillingByShopCart", Mall::order);
        // WeChat payment can't be had here: the order stays unpaid.
        s.rule("PayDrugBillingByShopCart", r -> result(CUSTOM_ERROR, "微信支付不可用，订单仍未付款", null));
        s.rule("CancelDrugBilling", Mall::cancel);
        s.rule("global:GetDrugBillingList", Mall::orders);
        s.rule("GetDrugBillingDetail", Mall::orderDetail);
        s.rule("global:GetBillingCount", Mall::orderCounts);
        s.rule("global:GetClinicProviderList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : r.store.list("MallProvider", r.q)) {
                out.add(withScore(r.store, p.getAsJsonObject()));
            }
            return ok(GSON.toJson(out));
        });
        s.rule("GetProviderByDrug", r -> {
            JsonObject provider = r.store.find("MallProvider", "ProviderID", str(r.q.get("ProviderID")));
            return provider == null ? result(CUSTOM_ERROR, "供应商不存在", null) : ok(GSON.toJson(withScore(r.store, provider)));
        });
        s.rule("global:GetDrugTypeList", Mall::drugTypes);
        // a product page shows the clinic's last purchase price and stock of the drug
        s.rule("GetDrugInfoByProvider", r -> {
            JsonArray found = r.store.list("MallDrug", r.q);
            return ok(found.size() == 0 ? "{}" : GSON.toJson(Stock.withClinicStock(r.store, r.clinicId(), found.get(0).getAsJsonObject())));
        });
        s.rule("GetDrugListByApprovalNo", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.list("MallDrug", r.q)) {
                out.add(Stock.withClinicStock(r.store, r.clinicId(), e.getAsJsonObject()));
            }
            return ok(GSON.toJson(out));
        });
        // a product page's 采购价格走势: the clinic's batches of the drug
        s.rule("GetDrugInventoryListByApprovalNo", r -> ok(GSON.toJson(Stock.batchesByApprovalNo(r.store, r.clinicId(), str(r.q.get("ApprovalNo"))))));
        s.rule("GetEvaluationListByProvider", Mall::evaluations);
        s.rule("GetClinicScreenSetting", r -> screenSetting(s, r));
        s.rule("SaveEmployeeScreen", Mall::saveScreenDoctors);
        s.rule("GetDoctorInfoListByScreen", Mall::screenDoctors);
    }

    private static JsonObject query(String... fieldsAndValues) {
        JsonObject q = new JsonObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            q.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return q;
    }

    private static int num(JsonObject o, String field) {
        return toInt(str(RecordStore.get(o, field)));
    }

    /** The mall product a cart or order line names. */
    private static JsonObject product(RecordStore store, JsonObject line) {
        JsonArray found = store.list("MallDrug", sameProduct(line, ""));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** The product a line names: provider, drug and product (and the clinic's cart, when a clinic is given). */
    private static JsonObject sameProduct(JsonObject line, String clinicId) {
        JsonObject q = new JsonObject();
        q.addProperty("ClinicID", clinicId);
        for (String f : new String[]{"ProviderID", "DrugID", "ProductID"}) {
            q.add(f, line.get(f));
        }
        return q;
    }

    /** Puts products in the cart: a new line, or the line's quantity set (IsAppend: added to). */
    private static JsonObject saveCart(StandInServer.Request r) {
        JsonArray lines = r.query != null && r.query.isJsonArray() ? r.query.getAsJsonArray() : new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            if (product(r.store, line) == null) {
                return result(CUSTOM_ERROR, "该药品已下架", null);
            }
        }
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonArray have = r.store.list("ShopCart", sameProduct(line, r.clinicId()));
            int quantity = num(line, "SaleQuantity");
            if (have.size() > 0) {
                JsonObject old = have.get(0).getAsJsonObject();
                old.addProperty("SaleQuantity", line.get("IsAppend").getAsBoolean() ? num(old, "SaleQuantity") + quantity : quantity);
            } else {
                JsonObject added = sameProduct(line, r.clinicId());
                added.remove("ClinicID");
                added.addProperty("SaleQuantity", quantity);
                r.store.save("ShopCart", added, r.employee);
            }
        }
        return ok("");
    }

    /** The clinic's cart: each line with its product's current fields and its provider's freight rule. */
    private static JsonObject cart(StandInServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.list("ShopCart", query("ClinicID", r.clinicId()))) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = product(r.store, line);
            if (product != null) {
                JsonObject shown = Stock.withClinicStock(r.store, r.clinicId(), product);
                shown.add("ClinicID", line.get("ClinicID"));
                shown.add("SaleQuantity", line.get("SaleQuantity"));
                JsonObject provider = r.store.find("MallProvider", "ProviderID", str(line.get("ProviderID")));
                shown.add("ExpressFeeInfo", provider == null ? null : provider.get("ExpressFeeInfo"));
                out.add(shown);
            }
        }
        return ok(GSON.toJson(out));
    }

    /** Orders the cart lines sent: one unpaid purchase order per provider, with its lines; the lines leave the cart. */
    private static JsonObject order(StandInServer.Request r) {
        Map<String, List<JsonObject>> byProvider = new LinkedHashMap<>();
        for (JsonElement e : r.query.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            if (product(r.store, line) == null) {
                return result(CUSTOM_ERROR, "该药品已下架", null);
            }
            byProvider.computeIfAbsent(str(line.get("ProviderID")), k -> new ArrayList<>()).add(line);
        }
        JsonObject clinic = r.store.find("Clinic", "ClinicID", r.clinicId());
        String now = now();
        JsonArray orders = new JsonArray();
        for (List<JsonObject> lines : byProvider.values()) {
            int id = r.store.nextId("PurchaseBilling", "BillingID");
            JsonObject provider = r.store.find("MallProvider", "ProviderID", str(lines.get(0).get("ProviderID")));
            JsonObject freight = provider.getAsJsonObject("ExpressFeeInfo");
            JsonObject order = query("OrderNo", "CG" + now.substring(0, 10).replace("-", "") + String.format(Locale.ROOT, "%04d", id),
                    "ProviderName", str(provider.get("ProviderName")), "ExpressCondition", str(freight.get("ExpressCondition")),
                    "CreatedTime", now, "CreatorName", str(r.employee.get("EmployeeName")), "ClinicName", str(clinic.get("ClinicName")),
                    "RecipientName", str(clinic.get("Receiver")), "RecipientPhone", str(clinic.get("ReceiverPhone")),
                    "RecipientAddress", str(clinic.get("Address")), "CustomerRemark", str(lines.get(0).get("CustomerRemark")));
            order.addProperty("BillingID", id);
            order.add("ClinicID", r.employee.get("ClinicID"));
            order.add("ProviderID", provider.get("ProviderID"));
            order.addProperty("BillingStatus", SUBMITTED);
            order.addProperty("PayStatus", NOT_PAID);
            JsonArray details = new JsonArray();
            int total = 0;
            for (JsonObject line : lines) {
                JsonObject detail = product(r.store, line).deepCopy();
                detail.add("SaleQuantity", line.get("SaleQuantity"));
                detail.addProperty("BillingID", id);
                detail.addProperty("AutoID", id * 100 + details.size());
                total += num(detail, "PurchasePrice") * num(line, "SaleQuantity");
                details.add(detail);
                r.store.delete("ShopCart", sameProduct(line, r.clinicId()));
            }
            order.addProperty("ExpressFee", total < num(freight, "TotalFee") ? num(freight, "ExpressFee") : 0);
            order.add("DetailList", details);
            r.store.table("PurchaseBilling").add(order);
            orders.add(priced(order));
        }
        return ok(GSON.toJson(orders));
    }

    /** The clinic's purchase order this query names, or null. */
    private static JsonObject purchaseOrder(StandInServer.Request r) {
        JsonArray found = r.store.list("PurchaseBilling", query("ClinicID", r.clinicId(),
                "ProviderID", str(r.q.get("ProviderID")), "BillingID", str(r.q.get("BillingID"))));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** The order with its totals: its lines at their purchase price, and that with the freight charged. */
    private static JsonObject priced(JsonObject order) {
        int total = 0;
        for (JsonElement line : order.getAsJsonArray("DetailList")) {
            total += num(line.getAsJsonObject(), "PurchasePrice") * num(line.getAsJsonObject(), "SaleQuantity");
        }
        JsonObject out = order.deepCopy();
        out.addProperty("TotalFee", total);
        out.addProperty("TotalFeeReal", total + num(order, "ExpressFee"));
        return out;
    }

    private static JsonObject cancel(StandInServer.Request r) {
        JsonObject order = purchaseOrder(r);
        if (order == null) {
            return result(CUSTOM_ERROR, "订单不存在", null);
        }
        order.addProperty("BillingStatus", CANCELLED);
        // no longer to be paid: neither unpaid nor paid
        order.addProperty("PayStatus", 0);
        order.add("CancelReason", r.q.get("CancelReason"));
        return ok("");
    }

    /** The clinic's purchase orders of a status (0: all), newest first, a page of them. */
    private static JsonObject orders(StandInServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : r.store.list("PurchaseBilling", query("ClinicID", r.clinicId(), "BillingStatus", str(r.q.get("BillingStatus"))))) {
            found.add(e.getAsJsonObject());
        }
        found.sort(Comparator.comparing((JsonObject o) -> str(o.get("CreatedTime"))).reversed());
        JsonArray page = new JsonArray();
        for (JsonElement o : RecordStore.page(found, r.q, 0)) {
            page.add(priced(o.getAsJsonObject()));
        }
        return ok(GSON.toJson(page));
    }

    private static JsonObject orderDetail(StandInServer.Request r) {
        JsonObject order = purchaseOrder(r);
        if (order == null) {
            return result(CUSTOM_ERROR, "订单不存在", null);
        }
        JsonObject info = priced(order);
        info.remove("DetailList");
        JsonObject out = new JsonObject();
        out.add("BillingInfo", info);
        out.add("DetailList", order.get("DetailList"));
        return ok(GSON.toJson(out));
    }

    /** How many of the clinic's orders wait to be paid, and how many to be sent. */
    private static JsonObject orderCounts(StandInServer.Request r) {
        int unpaid = 0;
        int unsent = 0;
        for (JsonElement e : r.store.list("PurchaseBilling", query("ClinicID", r.clinicId()))) {
            JsonObject o = e.getAsJsonObject();
            unpaid += num(o, "BillingStatus") == SUBMITTED && num(o, "PayStatus") == NOT_PAID ? 1 : 0;
            unsent += num(o, "BillingStatus") == PEND_TO_SEND ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("CountPrepay", unpaid);
        out.addProperty("CountUnSendOut", unsent);
        return ok(GSON.toJson(out));
    }

    /** The provider with its count of products on sale and its average score over all its evaluations. */
    private static JsonObject withScore(RecordStore store, JsonObject provider) {
        JsonObject out = provider.deepCopy();
        out.addProperty("CountDrug", products(store, str(provider.get("ProviderID")), "").size());
        JsonArray evaluations = store.list("Evaluation", query("ProviderID", str(provider.get("ProviderID"))));
        out.addProperty("AvgScore", average(evaluations, "ProductScore", "ExpressScore", "ServerScore"));
        return out;
    }

    private static List<JsonObject> products(RecordStore store, String providerId, String typeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("MallDrug", query("ProviderID", providerId, "TypeID", typeId))) {
            if (!"false".equals(str(e.getAsJsonObject().get("Enabled")))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The mean of these score fields over the records, to one decimal; 0 when there are none. */
    private static float average(JsonArray records, String... fields) {
        int sum = 0;
        for (JsonElement e : records) {
            for (String f : fields) {
                sum += num(e.getAsJsonObject(), f);
            }
        }
        return records.size() == 0 ? 0 : Math.round(sum * 10f / (records.size() * fields.length)) / 10f;
    }

    /** The mall's drug types, each with its count of products on sale (of the provider given, else of all). */
    private static JsonObject drugTypes(StandInServer.Request r) {
        String provider = r.query != null && r.query.isJsonPrimitive() ? r.query.getAsString() : "";
        JsonArray out = new JsonArray();
        for (JsonObject type : r.store.table("MallDrugType")) {
            JsonObject counted = type.deepCopy();
            counted.addProperty("CountDrug", products(r.store, provider, str(type.get("Type"))).size());
            out.add(counted);
        }
        return ok(GSON.toJson(out));
    }

    /** A provider's evaluations by every clinic that bought from it, newest first, with the averages of each score. */
    private static JsonObject evaluations(StandInServer.Request r) {
        JsonArray found = r.store.list("Evaluation", query("ProviderID", str(r.q.get("ProviderID"))));
        List<JsonElement> sorted = new ArrayList<>();
        found.forEach(sorted::add);
        sorted.sort(Comparator.comparing((JsonElement e) -> str(e.getAsJsonObject().get("CommentedTime"))).reversed());
        JsonObject out = new JsonObject();
        out.addProperty("AvgProductScore", average(found, "ProductScore"));
        out.addProperty("AvgExpressScore", average(found, "ExpressScore"));
        out.addProperty("AvgServerScore", average(found, "ServerScore"));
        out.add("EvaluationList", GSON.toJsonTree(sorted));
        return ok(GSON.toJson(out));
    }

    /** The clinic's guide screen this query names, with the addresses of its pictures (AdImg: their photo IDs, joined by "|"). */
    private static JsonObject screenSetting(StandInServer s, StandInServer.Request r) {
        JsonArray found = r.store.list("Screen", query("ClinicID", r.clinicId(), "ScreenID", str(r.q.get("ScreenID"))));
        if (found.size() == 0) {
            return result(CUSTOM_ERROR, "导诊屏不存在", null);
        }
        JsonObject screen = found.get(0).getAsJsonObject().deepCopy();
        JsonArray urls = new JsonArray();
        for (String id : str(screen.get("AdImg")).split("\\|")) {
            if (!id.isEmpty()) {
                urls.add(s.fileUrl(r.clinicId(), id));
            }
        }
        screen.add("AdImgUrls", urls);
        return ok(GSON.toJson(screen));
    }

    /** The clinic's link of doctors to the guide screen this query names, or null. */
    private static JsonObject screenLink(StandInServer.Request r) {
        JsonArray found = r.store.list("EmployeeScreen", query("ClinicID", r.clinicId(), "ScreenID", str(r.q.get("ScreenID"))));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** Links these employees (doctors) to the clinic's guide screen, in place of its earlier links. */
    private static JsonObject saveScreenDoctors(StandInServer.Request r) {
        JsonObject link = screenLink(r);
        if (link == null) {
            link = new JsonObject();
            link.add("ScreenID", r.q.get("ScreenID"));
            link = r.store.save("EmployeeScreen", link, r.employee);
        }
        link.add("EmployeeIDList", r.q.get("EmployeeIDList"));
        return ok("");
    }

    /** The doctors linked to the clinic's guide screen, in the order they were linked. */
    private static JsonObject screenDoctors(StandInServer.Request r) {
        JsonArray out = new JsonArray();
        JsonObject link = screenLink(r);
        if (link != null) {
            for (JsonElement id : link.getAsJsonArray("EmployeeIDList")) {
                JsonArray doctor = r.store.list("Doctor", query("ClinicID", r.clinicId(), "DoctorID", str(id)));
                doctor.forEach(out::add);
            }
        }
        return ok(GSON.toJson(out));
    }
}
