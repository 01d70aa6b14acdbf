package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * Part of the stand-in server: the requests of the drug catalogue and stock that do their own work on the records.
 * A drug's stock (Drug.InventoryQuantity, in its smallest unit) is the sum of its batches' (Inventory records:
 * QuantitySmall came in, QuantityUse went out); stock moves only through adjust. Stock in and out keep their temp
 * lists (DrugInventoryTemp, DrugInventoryTempOut) until saved. Each operation writes the record its record screen
 * reads, its lines in InventoryList: DrugOperateWarehouse (入库记录), DrugOperateWarehouseOut (出库记录: 报损, 退货,
 * 调货), DrugOperateCheck (盘点记录), and DrugOperate, each drug's log. Counts per type and warnings are computed
 * when asked.
 */
final class Stock {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final int PAGE = 20;
    /** The drug's fields its batches show. */
    private static final String[] DRUG_FIELDS = {"DrugName", "Specification", "Manufacturer", "UnitGeneric", "UnitSmall",
            "UnitConvert", "TypeID", "SalePrice", "SaleUnitType", "OVPrice", "OVUnitType", "SaleUnit", "OVUnit", "Barcode"};

    private Stock() {
    }

    static void register(StandInServer s) {
        RecordStore store = s.getStore();
        for (JsonObject drug : store.table("Drug")) {
            sync(store, s(drug, "ClinicID"), drug);
        }
        catalogue(s);
        warehousing(s);
        shipment(s);
        takeStock(s);
        operations(s);
    }

    /**
     * Changes a drug's stock by the quantity given in its smallest unit (negative takes out): on the
     * batch (InventoryID) given, else on the drug's batches, the earliest expiry first; the drug's and
     * the batches' quantities and the strings that show them stay in step. Every request that moves
     * stock (stock in and out, counts, write-offs, returns, sales, dispensing) goes through it.
     */
    static void adjust(RecordStore store, String clinicId, String drugId, String inventoryId, int quantitySmall) {
        move(store, clinicId, drugId, inventoryId, quantitySmall);
    }

    /** adjust's work: the batches moved, each as {InventoryID, ProductionBatch, Before, Moved, Price (per small unit)}. */
    private static List<JsonObject> move(RecordStore store, String clinicId, String drugId, String inventoryId, int quantity) {
        synchronized (store) {
            JsonObject drug = drug(store, clinicId, drugId);
            List<JsonObject> batches = batches(store, clinicId, drugId);
            List<JsonObject> from = batches;
            for (JsonObject b : batches) {
                if (s(b, "InventoryID").equals(inventoryId)) {
                    from = List.of(b);
                }
            }
            List<JsonObject> moved = new ArrayList<>();
            int left = quantity;
            for (int i = 0; i < from.size() && left != 0; i++) {
                JsonObject b = from.get(i);
                int stock = stock(b);
                // a batch gives what it has; what none has is taken from the last one
                int part = left > 0 || i == from.size() - 1 ? left : -Math.min(Math.max(stock, 0), -left);
                if (part == 0) {
                    continue;
                }
                JsonObject line = new JsonObject();
                line.add("InventoryID", b.get("InventoryID"));
                line.addProperty("ProductionBatch", s(b, "ProductionBatch"));
                line.addProperty("Before", stock);
                line.addProperty("Moved", part);
                line.addProperty("Price", smallPrice(b));
                moved.add(line);
                String field = part > 0 ? "QuantitySmall" : "QuantityUse";
                b.addProperty(field, n(b, field) + Math.abs(part));
                b.addProperty("UpdatedTime", StandInServer.now());
                left -= part;
            }
            if (drug != null) {
                sync(store, clinicId, drug);
            }
            return moved;
        }
    }

    /** Keeps the drug's stock the sum of its batches', and the batches' shown fields the drug's and their own. */
    private static void sync(RecordStore store, String clinicId, JsonObject drug) {
        drug.addProperty("SaleUnit", unit(drug, "SaleUnitType"));
        drug.addProperty("OVUnit", unit(drug, "OVUnitType"));
        int total = 0;
        for (JsonObject b : batches(store, clinicId, s(drug, "DrugID"))) {
            for (String f : DRUG_FIELDS) {
                if (drug.has(f)) {
                    b.add(f, drug.get(f));
                }
            }
            int stock = stock(b);
            int convert = convert(b);
            b.addProperty("InventoryQuantity", stock);
            b.addProperty("InventoryQuantityString", text(b, stock));
            b.addProperty("QuantityUsableString", text(b, stock));
            b.addProperty("QuantityUseString", text(b, n(b, "QuantityUse")));
            b.addProperty("QuantitySamll", n(b, "QuantitySmall"));
            b.addProperty("InventoryGeneric", n(b, "QuantitySmall") / convert);
            b.addProperty("InventorySmall", n(b, "QuantitySmall") % convert);
            b.addProperty("ExpiredDateString", day(s(b, "ExpiredDate")));
            b.addProperty("ProductionDateString", day(s(b, "ProductionDate")));
            b.addProperty("PurchasePriceString", yuan(n(b, "PurchasePrice")));
            b.addProperty("PurchasePriceYuan", yuan(n(b, "PurchasePrice")));
            b.addProperty("PurchasePriceTotalString", yuan(stock * smallPrice(b)));
            total += stock;
        }
        drug.addProperty("InventoryQuantity", total);
        drug.addProperty("InventoryQuantityString", text(drug, total));
    }

    /**
     * A mall product with the clinic's own drug of its approval number and specification: its stock, and the price of
     * one package of its newest batch, the last purchase (PurchasePriceLast, InventoryQuantityString).
     */
    static JsonObject withClinicStock(RecordStore store, String clinicId, JsonObject product) {
        JsonObject out = product.deepCopy();
        for (JsonObject drug : drugsByApprovalNo(store, clinicId, s(product, "ApprovalNo"))) {
            if (s(drug, "Specification").equals(s(product, "Specification"))) {
                out.addProperty("InventoryQuantityString", s(drug, "InventoryQuantityString"));
                JsonObject last = null;
                for (JsonObject b : batches(store, clinicId, s(drug, "DrugID"))) {
                    last = last == null || s(b, "WarehouseDate").compareTo(s(last, "WarehouseDate")) > 0 ? b : last;
                }
                if (last != null) {
                    out.addProperty("PurchasePriceLast", yuan(smallPrice(last) * convert(drug)));
                }
            }
        }
        return out;
    }

    /**
     * The clinic's batches of the drugs of this approval number, those PurchasePriceLast reads: by specification, the
     * newest first, each at the price of one package (PurchasePrice).
     */
    static JsonObject batchesByApprovalNo(RecordStore store, String clinicId, String approvalNo) {
        JsonObject out = new JsonObject();
        for (JsonObject drug : drugsByApprovalNo(store, clinicId, approvalNo)) {
            List<JsonObject> priced = new ArrayList<>();
            for (JsonObject b : batches(store, clinicId, s(drug, "DrugID"))) {
                JsonObject shown = b.deepCopy();
                shown.addProperty("PurchasePrice", Math.round(smallPrice(b) * convert(drug)));
                priced.add(shown);
            }
            priced.sort(Comparator.comparing((JsonObject b) -> s(b, "WarehouseDate")).reversed());
            out.add(s(drug, "Specification"), GSON.toJsonTree(priced));
        }
        return out;
    }

    /** The clinic's drugs of this approval number (none for an empty one). */
    private static List<JsonObject> drugsByApprovalNo(RecordStore store, String clinicId, String approvalNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject drug : store.table("Drug")) {
            if (s(drug, "ClinicID").equals(clinicId) && !approvalNo.isEmpty() && s(drug, "ApprovalNo").equals(approvalNo)) {
                out.add(drug);
            }
        }
        return out;
    }

    // ---- 药品信息: the counts per type, category and state, and a drug's edit ----

    private static void catalogue(StandInServer s) {
        s.rule("GetDrugTypeList", r -> {
            if (r.global) {
                return ok(r.store.list("MallDrugType", r.q));
            }
            JsonArray out = new JsonArray();
            for (JsonObject t : r.store.table("DrugType")) {
                JsonObject row = t.deepCopy();
                row.addProperty("CountDrug", count(r, n(t, "Type"), n(r.q, "DrugTypeSmall"), n(r.q, "DisplayedType")));
                out.add(row);
            }
            return ok(out);
        });
        s.rule("GetDrugCategoryList", r -> {
            int type = n(r.q, "DrugType");
            JsonArray out = new JsonArray();
            for (JsonObject c : r.ofClinic("DrugCategory")) {
                int id = n(c, "CategoryID");
                if (id == 0 || type <= 0 || n(c, "TypeID") == type) {
                    JsonObject row = c.deepCopy();
                    row.addProperty("CountDrug", count(r, id == 0 ? type : n(c, "TypeID"), id, n(r.q, "DisplayedType")));
                    out.add(row);
                }
            }
            return ok(out);
        });
        s.rule("GetDrugDisplayedList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : r.store.table("DrugDisplayed")) {
                JsonObject row = t.deepCopy();
                row.addProperty("CountDrug", count(r, n(r.q, "DrugType"), n(r.q, "DrugTypeSmall"), n(t, "Type")));
                out.add(row);
            }
            return ok(out);
        });
        s.rule("SaveDrug", r -> {
            JsonObject drug = r.store.save("Drug", r.q, r.employee);
            sync(r.store, r.clinicId(), drug);
            return StandInServer.ok(s(drug, "DrugID"));
        });
    }

    /** The clinic's drugs of this type (0 all), category (0 all) and state (1 in use, 2 stopped, else all). */
    private static int count(StandInServer.Request r, int type, int category, int displayed) {
        int count = 0;
        for (JsonObject d : r.ofClinic("Drug")) {
            boolean shown = !"false".equals(s(d, "Displayed"));
            if ((type <= 0 || n(d, "TypeID") == type) && (category <= 0 || n(d, "TypeIDSmall") == category)
                    && (displayed != 1 || shown) && (displayed != 2 || !shown)) {
                count++;
            }
        }
        return count;
    }

    // ---- 入库, 入库记录 and a stock-in's audit ----

    private static void warehousing(StandInServer s) {
        s.rule("SaveWarehouseDrugTempList", r -> {
            for (JsonElement e : r.q.getAsJsonArray("TempList")) {
                JsonObject line = e.getAsJsonObject();
                line.add("ClinicID", r.employee.get("ClinicID"));
                line.addProperty("ExpiredDate", time(s(line, "ExpiredDate")));
                JsonObject old = temp(r, "DrugInventoryTemp", line);
                if (old == null) {
                    line.addProperty("AutoID", r.store.nextId("DrugInventoryTemp", "AutoID"));
                    r.store.table("DrugInventoryTemp").add(line);
                } else {
                    line.entrySet().forEach(f -> old.add(f.getKey(), f.getValue()));
                }
            }
            return ok("");
        });
        s.rule("GetDrugInventoryTempList", r -> tempList(r, "DrugInventoryTemp"));
        s.rule("DeleteDrugInventoryTemp", r -> removeTemp(r, "DrugInventoryTemp"));
        s.rule("SaveWarehouseDrugListByTempList", r -> {
            JsonObject op = stockIn(r, s(r.q, "Provider"), s(r.q, "WarehouseNo"), withTime(s(r.q, "WarehouseDate")), s(r.q, "StorehouseID"));
            int fee = 0;
            for (JsonElement e : r.q.getAsJsonArray("InventoryTempList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject drug = drug(r.store, r.clinicId(), s(item, "DrugID"));
                if (drug == null) {
                    continue;
                }
                int quantity = n(item, "QuantityWarehouse") * convert(drug) + n(item, "QuantitySmall");
                JsonObject temp = find(r, "DrugInventoryTemp", s(item, "AutoID"));
                // the line's total price as entered, else its quantity at the purchase price
                fee += stockLine(op, item, drug, quantity, temp == null ? drug : temp, n(item, "UnitPrice"));
                r.store.table("DrugInventoryTemp").removeIf(t -> s(t, "AutoID").equals(s(item, "AutoID")) && s(t, "ClinicID").equals(r.clinicId()));
            }
            return stockedIn(r, op, fee);
        });
        // the stock screens ask by {ClinicID} for the clinic's drug suppliers; a bare ProviderType asks for its service providers (the report lists' lab company)
        s.rule("GetClinicProviderList", r -> {
            r.q.addProperty("ClinicID", r.clinicId());
            return ok(r.store.list(r.query.isJsonObject() ? "Provider" : "ClinicProvider", r.q));
        });
        s.rule("GetDrugOperateWarehouseList", r -> records(r, "DrugOperateWarehouse"));
        s.rule("GetDrugOperateWarehouseDetail", r -> detail(r, "DrugOperateWarehouse"));
        s.rule("WarehouseDrugFinished", r -> audited(r, 4, op -> warehouse(r, op)));
        s.rule("WarehouseDrugRejectd", r -> audited(r, 4, op -> op.addProperty("CheckStatus", -1)));
        s.rule("WarehouseDrugReturn", r -> audited(r, 8, op -> {
            for (JsonElement e : op.getAsJsonArray("InventoryList")) {
                JsonObject line = e.getAsJsonObject();
                move(r.store, r.clinicId(), s(line, "DrugID"), s(line, "InventoryID"), -n(line, "Quantity"));
            }
            // a revoked stock-in is gone from 入库记录, as the app takes it off the list
            r.store.table("DrugOperateWarehouse").remove(op);
        }));
    }

    /** A new stock-in record (入库记录) with no lines yet. */
    private static JsonObject stockIn(StandInServer.Request r, String provider, String warehouseNo, String time, String storehouseId) {
        JsonObject op = operation(r, "DrugOperateWarehouse");
        op.addProperty("OperateType", 1);
        op.addProperty("Provider", provider);
        op.addProperty("WarehouseNo", warehouseNo);
        op.addProperty("OperatedTime", time);
        store(r, op, storehouseId, true);
        op.add("InventoryList", new JsonArray());
        return op;
    }

    /** Adds a line of this quantity (smallest unit) to a stock-in, priced as `priced` says; returns its fee, its total if given. */
    private static int stockLine(JsonObject op, JsonObject item, JsonObject drug, int quantity, JsonObject priced, int total) {
        JsonArray lines = op.getAsJsonArray("InventoryList");
        JsonObject line = item.deepCopy();
        for (String f : new String[]{"DrugName", "Specification", "Manufacturer", "UnitGeneric", "UnitSmall", "UnitConvert"}) {
            line.add(f, drug.get(f));
        }
        line.addProperty("AutoID", lines.size() + 1);
        line.addProperty("Quantity", quantity);
        line.addProperty("ExpiredDate", time(s(item, "ExpiredDate")));
        line.addProperty("OperateType", 1);
        line.addProperty("OperateGroup", s(op, "AutoID"));
        line.addProperty("InventoryQuantityString", text(drug, quantity));
        line.addProperty("PurchasePrice", n(priced, "PurchasePrice"));
        line.addProperty("PurchaseUnitType", n(priced, "PurchaseUnitType") == 2 ? 2 : 1);
        int fee = total > 0 ? total : Math.round(quantity * smallPrice(line));
        line.addProperty("PurchasePriceTotalString", yuan(fee));
        lines.add(line);
        return fee;
    }

    /** A stock-in's lines are in: it waits for approval when the clinic audits stock-ins, else comes into stock. */
    private static JsonObject stockedIn(StandInServer.Request r, JsonObject op, int fee) {
        op.addProperty("InventoryCount", String.valueOf(op.getAsJsonArray("InventoryList").size()));
        op.addProperty("TotalFee", fee);
        if (audit(r)) {
            op.addProperty("CheckStatus", 4);
            op.addProperty("CanReturn", false);
        } else {
            warehouse(r, op);
        }
        return ok("");
    }

    /** A stock-in comes into stock: each line a new batch, the drug taking the line's prices. */
    private static void warehouse(StandInServer.Request r, JsonObject op) {
        for (JsonElement e : op.getAsJsonArray("InventoryList")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject drug = drug(r.store, r.clinicId(), s(line, "DrugID"));
            int quantity = n(line, "Quantity");
            if (drug == null || quantity <= 0) {
                continue;
            }
            for (String f : new String[]{"SalePrice", "OVPrice"}) {
                if (n(line, f) > 0) {
                    drug.addProperty(f, n(line, f));
                }
            }
            int convert = convert(drug);
            JsonObject b = new JsonObject();
            b.addProperty("InventoryID", r.store.nextId("Inventory", "InventoryID"));
            b.addProperty("ClinicID", n(drug, "ClinicID"));
            b.add("DrugID", drug.get("DrugID"));
            for (String f : new String[]{"ProductionBatch", "ProductionDate", "ExpiredDate", "StraceCode"}) {
                b.addProperty(f, s(line, f));
            }
            b.addProperty("WarehouseDate", s(op, "OperatedTime"));
            for (String f : new String[]{"WarehouseNo", "Provider", "StorehouseID", "StorehouseName"}) {
                b.add(f, op.get(f));
            }
            b.addProperty("WarehouseUnitType", quantity % convert == 0 ? 1 : 2);
            b.addProperty("QuantityWarehouse", quantity % convert == 0 ? quantity / convert : quantity);
            b.addProperty("QuantitySmall", 0);
            b.addProperty("QuantityUse", 0);
            // the batch's price: of one package, from the line's total, else as entered
            boolean total = n(line, "UnitPrice") > 0;
            b.addProperty("PurchasePrice", total ? Math.round((float) n(line, "UnitPrice") * convert / quantity) : n(line, "PurchasePrice"));
            b.addProperty("PurchaseUnitType", total ? 1 : n(line, "PurchaseUnitType"));
            b.addProperty("Opertor", s(op, "OperatorName"));
            r.store.table("Inventory").add(b);
            line.add("InventoryID", b.get("InventoryID"));
            move(r.store, r.clinicId(), s(drug, "DrugID"), s(b, "InventoryID"), quantity);
        }
        op.addProperty("CheckStatus", 8);
        op.addProperty("CanReturn", true);
    }

    /** Agree, reject or revoke a stock-in (GroupID) in the state given. */
    private static JsonObject audited(StandInServer.Request r, int state, Consumer<JsonObject> work) {
        JsonObject op = find(r, "DrugOperateWarehouse", s(r.q, "GroupID"));
        if (op == null || n(op, "CheckStatus") != state) {
            return StandInServer.result(StandInServer.CUSTOM_ERROR, "该入库单已处理", null);
        }
        work.accept(op);
        op.addProperty("Auditor", s(r.employee, "EmployeeID"));
        op.addProperty("AuditorName", s(r.employee, "EmployeeName"));
        op.addProperty("AuditTime", StandInServer.now());
        return ok("");
    }

    // ---- 出库 and 出库记录 ----

    private static void shipment(StandInServer s) {
        s.rule("SaveDrugWarehouseTempOutList", r -> {
            for (JsonElement e : r.q.getAsJsonArray("TempList")) {
                JsonObject line = e.getAsJsonObject();
                line.add("ClinicID", r.employee.get("ClinicID"));
                JsonObject old = temp(r, "DrugInventoryTempOut", line);
                if (old == null) {
                    line.addProperty("AutoID", r.store.nextId("DrugInventoryTempOut", "AutoID"));
                    r.store.table("DrugInventoryTempOut").add(line);
                } else {
                    old.add("QuantityWarehouse", line.get("QuantityWarehouse"));
                }
            }
            return ok("");
        });
        s.rule("GetDrugInventoryTempOutList", r -> tempList(r, "DrugInventoryTempOut"));
        s.rule("DeleteDrugInventoryTempOut", r -> removeTemp(r, "DrugInventoryTempOut"));
        s.rule("SaveDrugWarehouseOutList", r -> {
            JsonObject op = outRecord(r, n(r.q, "OperateType"), s(r.q, "Provider"), s(r.q, "Remark"));
            op.addProperty("OperatedTime", withTime(s(r.q, "WarehouseDate")));
            store(r, op, s(r.q, "StorehouseID"), false);
            JsonObject to = r.store.find("Clinic", "ClinicID", s(r.q, "ToClinicID"));
            op.addProperty("ClinicName", to == null ? "" : s(to, "ClinicName"));
            op.addProperty("ToEmployeeName", s(r.q, "ToEmployeeName"));
            for (JsonElement e : r.q.getAsJsonArray("TempList")) {
                JsonObject item = e.getAsJsonObject();
                outLines(r, op, s(item, "DrugID"), s(item, "InventoryID"), n(item, "QuantitySmall"));
                r.store.table("DrugInventoryTempOut").removeIf(t -> s(t, "ClinicID").equals(r.clinicId())
                        && (s(t, "AutoID").equals(s(item, "AutoID")) || s(t, "InventoryID").equals(s(item, "InventoryID"))));
            }
            return ok("");
        });
        s.rule("GetDrugOperateWarehouseOutList", r -> records(r, "DrugOperateWarehouseOut"));
        s.rule("GetDrugOperateOutDetail", r -> detail(r, "DrugOperateWarehouseOut"));
    }

    /** A new 出库记录 of this type (3 报损, 8 退货, 9 调货). */
    private static JsonObject outRecord(StandInServer.Request r, int type, String provider, String remark) {
        JsonObject op = operation(r, "DrugOperateWarehouseOut");
        op.addProperty("OperateType", type);
        op.addProperty("Provider", provider);
        op.addProperty("Remark", remark);
        op.addProperty("TotalFee", 0);
        op.addProperty("InventoryCount", "0");
        op.add("InventoryList", new JsonArray());
        return op;
    }

    /** Takes the quantity out of stock and writes each batch it left as a line of the 出库记录. */
    private static void outLines(StandInServer.Request r, JsonObject op, String drugId, String inventoryId, int quantity) {
        JsonObject drug = drug(r.store, r.clinicId(), drugId);
        if (drug == null || quantity <= 0) {
            return;
        }
        for (JsonObject m : move(r.store, r.clinicId(), drugId, inventoryId, -quantity)) {
            JsonObject b = batch(r, s(m, "InventoryID"));
            int fee = Math.round(-n(m, "Moved") * m.get("Price").getAsFloat());
            JsonObject line = new JsonObject();
            line.add("InventoryID", m.get("InventoryID"));
            for (String f : new String[]{"DrugID", "DrugName", "Specification", "Manufacturer", "ProductionBatch", "ExpiredDate"}) {
                line.add(f, b.get(f));
            }
            line.addProperty("QuantitySamllString", text(drug, -n(m, "Moved")));
            line.addProperty("StorehouseNameString", s(b, "StorehouseName"));
            line.addProperty("WarehousePrice", fee);
            line.addProperty("PurchasePriceTotalString", yuan(fee));
            op.getAsJsonArray("InventoryList").add(line);
            op.addProperty("TotalFee", n(op, "TotalFee") + fee);
            op.addProperty("InventoryCount", String.valueOf(op.getAsJsonArray("InventoryList").size()));
            if (s(op, "StorehouseName").isEmpty()) {
                op.add("StorehouseName", b.get("StorehouseName"));
            }
            if (n(op, "OperateType") == 8 && s(op, "Provider").isEmpty()) {
                op.add("Provider", b.get("Provider"));
            }
        }
    }

    // ---- 盘点 and 盘点记录 ----

    private static void takeStock(StandInServer s) {
        s.rule("GetDrugInfoListByCheck", r -> {
            boolean counted = n(r.q, "CheckStatus") == 2;
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : r.store.list("Drug", drugQuery(r))) {
                JsonObject d = e.getAsJsonObject();
                if (counted ? "true".equals(s(d, "IsChecking")) : !"true".equals(s(d, "IsChecking")) && n(d, "InventoryQuantity") > 0) {
                    out.add(d);
                }
            }
            return ok(RecordStore.page(out, r.q, PAGE));
        });
        s.rule("GetDrugInventoryByID", r -> {
            JsonObject drug = drug(r.store, r.clinicId(), s(r.q, "DrugID"));
            return drug == null ? StandInServer.result(StandInServer.CUSTOM_ERROR, "药品不存在", null) : ok(drug);
        });
        s.rule("CheckDrugQuantity", r -> {
            JsonObject drug = drug(r.store, r.clinicId(), s(r.q, "DrugID"));
            if (drug == null) {
                return StandInServer.result(StandInServer.CUSTOM_ERROR, "药品不存在", null);
            }
            drug.addProperty("CheckQuantity", n(r.q, "NewQuantity"));
            drug.addProperty("CheckQuantityString", text(drug, n(r.q, "NewQuantity")));
            drug.addProperty("IsChecking", true);
            return ok("");
        });
        s.rule("CompleteDrugCheckingList", r -> {
            JsonObject check = null;
            for (JsonObject drug : r.ofClinic("Drug")) {
                if (!"true".equals(s(drug, "IsChecking"))) {
                    continue;
                }
                if (check == null) {
                    check = checkRecord(r, s(r.q, "StorehouseID"));
                }
                StringBuilder names = new StringBuilder();
                for (JsonObject b : batches(r.store, r.clinicId(), s(drug, "DrugID"))) {
                    names.append(stock(b) > 0 ? (names.length() == 0 ? "" : ",") + s(b, "ProductionBatch") : "");
                }
                int before = n(drug, "InventoryQuantity");
                checkLine(check, drug, names.toString(), before, move(r.store, r.clinicId(), s(drug, "DrugID"), "", n(drug, "CheckQuantity") - before));
                JsonObject log = new JsonObject();
                log.add("DrugID", drug.get("DrugID"));
                log.addProperty("InventoryQuantity", n(drug, "CheckQuantity"));
                log(r, log, 2, 8);
                drug.addProperty("IsChecking", false);
                drug.addProperty("CheckQuantity", 0);
            }
            return ok("");
        });
        s.rule("GetDrugOperateCheckList", r -> records(r, "DrugOperateCheck"));
        s.rule("GetDrugOperateCheckDetail", r -> {
            JsonObject op = find(r, "DrugOperateCheck", StandInServer.str(r.query));
            return ok(op == null ? new JsonArray() : op.getAsJsonArray("InventoryList"));
        });
    }

    private static JsonObject checkRecord(StandInServer.Request r, String storehouseId) {
        JsonObject check = operation(r, "DrugOperateCheck");
        check.addProperty("CheckStatus", 8);
        store(r, check, storehouseId, false);
        check.addProperty("StorehouseNameString", s(check, "StorehouseName").isEmpty() ? "全部库房" : s(check, "StorehouseName"));
        for (String f : new String[]{"DrugCount", "InventoryCount", "TotalFee", "ChineseMedicineFee", "ChinesePatentMedicineFee"}) {
            check.addProperty(f, 0);
        }
        check.add("InventoryList", new JsonArray());
        return check;
    }

    /** A counted drug's line of the 盘点记录: the stock before, the count, the difference and what it is worth. */
    private static void checkLine(JsonObject check, JsonObject drug, String batchNames, int before, List<JsonObject> moved) {
        int diff = 0;
        float fee = 0;
        StringBuilder batches = new StringBuilder();
        for (JsonObject m : moved) {
            diff += n(m, "Moved");
            fee += n(m, "Moved") * m.get("Price").getAsFloat();
            batches.append(batches.length() == 0 ? "" : ",").append(s(m, "ProductionBatch"));
        }
        JsonObject line = new JsonObject();
        for (String f : new String[]{"DrugID", "DrugName", "Specification", "Manufacturer"}) {
            line.add(f, drug.get(f));
        }
        line.add("InventoryID", moved.isEmpty() ? null : moved.get(0).get("InventoryID"));
        line.addProperty("ProductionBatch", moved.isEmpty() ? batchNames : batches.toString());
        line.addProperty("InventoryQuantityString0", text(drug, before));
        line.addProperty("QuantityUsableString", text(drug, before + diff));
        line.addProperty("InventoryQuantityString", text(drug, diff));
        line.addProperty("SpecificationQuantityString", String.valueOf(diff));
        line.addProperty("BalancePrice", String.valueOf(Math.round(fee)));
        check.getAsJsonArray("InventoryList").add(line);
        int type = n(drug, "TypeID");
        String typeFee = type == 3 ? "ChineseMedicineFee" : type == 2 ? "ChinesePatentMedicineFee" : "TotalFee";
        check.addProperty(typeFee, n(check, typeFee) + Math.round(fee));
        if (!typeFee.equals("TotalFee")) {
            check.addProperty("TotalFee", n(check, "TotalFee") + Math.round(fee));
        }
        check.addProperty("DrugCount", n(check, "DrugCount") + 1);
        check.addProperty("InventoryCount", n(check, "InventoryCount") + Math.max(1, moved.size()));
    }

    // ---- a drug's operations (盘点, 报损, 退货, 调价 from its 操作 menu), 库存批次, 库存预警 and 效期预警 ----

    private static void operations(StandInServer s) {
        s.rule("SaveDrugOperateList", r -> {
            int type = n(r.q, "OperateType");
            boolean audit = audit(r);
            List<JsonObject> logs = new ArrayList<>();
            for (JsonElement e : r.q.getAsJsonArray("DrugOperateList")) {
                logs.add(log(r, e.getAsJsonObject(), type, audit ? 4 : 8));
            }
            if (!audit) {
                apply(r, type, logs);
            }
            return ok("");
        });
        s.rule("CompleteDrugOperateList", r -> {
            int type = n(r.q, "OperateType");
            List<String> ids = List.of(s(r.q, "LogIDList").split(","));
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject log : r.ofClinic("DrugOperate")) {
                if (n(log, "CheckStatus") == 4 && n(log, "OperateType") == type && (ids.contains(s(log, "LogID")) || s(r.q, "LogIDList").isEmpty())) {
                    log.addProperty("CheckStatus", "true".equals(s(r.q, "IsPassed")) ? 8 : -1);
                    log.addProperty("Remark", s(r.q, "Remark"));
                    log.addProperty("AuditorName", s(r.employee, "EmployeeName"));
                    log.addProperty("AuditTime", StandInServer.now());
                    logs.add(log);
                }
            }
            if ("true".equals(s(r.q, "IsPassed"))) {
                apply(r, type, logs);
            }
            return ok("");
        });
        s.rule("WarehouseExDrugByLoss", r -> {
            List<JsonObject> logs = new ArrayList<>();
            for (JsonElement id : r.q.getAsJsonArray("InventoryList")) {
                JsonObject b = batch(r, StandInServer.str(id));
                if (b != null && stock(b) > 0) {
                    JsonObject op = new JsonObject();
                    op.add("DrugID", b.get("DrugID"));
                    op.add("InventoryID", b.get("InventoryID"));
                    op.addProperty("InventoryQuantity", stock(b));
                    logs.add(log(r, op, 3, 8));
                }
            }
            apply(r, 3, logs);
            return ok("");
        });
        s.rule("GetDrugOperateByLatest", r -> {
            JsonObject latest = null;
            for (JsonObject log : r.ofClinic("DrugOperate")) {
                if (s(log, "DrugID").equals(s(r.q, "DrugID")) && n(log, "OperateType") == n(r.q, "OperateType")
                        && (latest == null || s(log, "OperateTime").compareTo(s(latest, "OperateTime")) >= 0)) {
                    latest = log;
                }
            }
            return latest == null ? StandInServer.ok("") : ok(latest);
        });
        s.rule("GetDrugInventoryList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : batches(r.store, r.clinicId(), s(r.q, "DrugID"))) {
                if (stock(b) > 0) {
                    out.add(b);
                }
            }
            return ok(RecordStore.page(out, r.q, PAGE));
        });
        s.rule("GetDrugInventoryInfoList", r -> {
            JsonObject q = drugQuery(r);
            q.add("Provider", r.q.get("Provider"));
            q.add("StorehouseID", r.q.get("StorehouseID"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : r.store.list("Inventory", q)) {
                JsonObject b = e.getAsJsonObject();
                if ((stock(b) > 0 || !"true".equals(s(r.q, "GreaterZero"))) && between(s(b, "WarehouseDate"), r.q)) {
                    out.add(b);
                }
            }
            out.sort(Comparator.comparing(b -> s(b, "ExpiredDate")));
            return ok(RecordStore.page(out, r.q, PAGE));
        });
        s.rule("UpdateDrugInventory", r -> {
            JsonObject b = batch(r, s(r.q, "InventoryID"));
            if (b == null) {
                return StandInServer.result(StandInServer.CUSTOM_ERROR, "批次不存在", null);
            }
            for (String f : new String[]{"PurchaseUnitType", "PurchasePrice", "Provider", "ProductionBatch", "ExpiredDate"}) {
                b.add(f, r.q.get(f));
            }
            b.addProperty("QuantitySmall", n(r.q, "InventoryGeneric") * convert(b) + n(r.q, "InventorySmall"));
            b.addProperty("Updater", s(r.employee, "EmployeeName"));
            b.addProperty("UpdatedTime", StandInServer.now());
            adjust(r.store, r.clinicId(), s(b, "DrugID"), s(b, "InventoryID"), 0);
            return ok("");
        });
        s.rule("GetDrugWarningList", r -> {
            List<JsonObject> out = new ArrayList<>();
            if (n(r.q, "WarningType") == 1) {
                for (JsonElement e : r.store.list("Drug", drugQuery(r))) {
                    JsonObject d = e.getAsJsonObject();
                    int limit = n(d, "AlertLimitUnitType") == 1 ? n(d, "AlertLimit") * convert(d) : n(d, "AlertLimit");
                    if (limit > 0 && n(d, "InventoryQuantity") <= limit) {
                        out.add(d);
                    }
                }
            } else {
                JsonObject q = drugQuery(r);
                q.add("StorehouseID", r.q.get("StorehouseID"));
                for (JsonElement e : r.store.list("Inventory", q)) {
                    JsonObject b = e.getAsJsonObject();
                    if (stock(b) > 0 && s(b, "ExpiredDate").compareTo(s(r.q, "ExpiredDate")) <= 0) {
                        JsonObject row = b.deepCopy();
                        row.addProperty("TotalFee", Math.round(stock(b) * smallPrice(b)));
                        out.add(row);
                    }
                }
                out.sort(Comparator.comparing(b -> s(b, "ExpiredDate")));
            }
            return ok(RecordStore.page(out, r.q, PAGE));
        });
    }

    /** Writes an operation into the drug's log (LogID; a known LogID is the same entry again). */
    private static JsonObject log(StandInServer.Request r, JsonObject op, int type, int state) {
        JsonObject log = op.deepCopy();
        JsonObject old = find(r, "DrugOperate", s(op, "LogID"), "LogID");
        JsonObject drug = drug(r.store, r.clinicId(), s(op, "DrugID"));
        JsonObject b = batch(r, s(op, "InventoryID"));
        log.addProperty("LogID", old != null ? n(old, "LogID") : r.store.nextId("DrugOperate", "LogID"));
        log.add("ClinicID", r.employee.get("ClinicID"));
        log.addProperty("OperateType", type);
        log.addProperty("CheckStatus", state);
        log.addProperty("OperateTime", StandInServer.now());
        log.addProperty("OperatedTime", StandInServer.now());
        log.addProperty("Operator", s(r.employee, "EmployeeID"));
        log.addProperty("OperatorName", s(r.employee, "EmployeeName"));
        for (String f : new String[]{"DrugName", "UnitGeneric", "UnitSmall"}) {
            log.add(f, drug == null ? null : drug.get(f));
        }
        log.addProperty("StorehouseName", b == null ? "" : s(b, "StorehouseName"));
        if (old != null) {
            r.store.table("DrugOperate").remove(old);
        }
        r.store.table("DrugOperate").add(log);
        return log;
    }

    /** Operations of a drug's 操作 menu take effect: the stock moves and the record screens show them. */
    private static void apply(StandInServer.Request r, int type, List<JsonObject> logs) {
        JsonObject out = null;
        JsonObject check = null;
        for (JsonObject log : logs) {
            String drugId = s(log, "DrugID");
            JsonObject drug = drug(r.store, r.clinicId(), drugId);
            JsonObject b = batch(r, s(log, "InventoryID"));
            if (drug == null) {
                continue;
            }
            if (type == 4) {
                for (String f : new String[]{"SalePrice", "SaleUnitType", "OVPrice", "OVUnitType"}) {
                    if (n(log, f) > 0) {
                        drug.addProperty(f, n(log, f));
                    }
                }
                sync(r.store, r.clinicId(), drug);
            } else if (type == 2 && b != null) {
                if (check == null) {
                    check = checkRecord(r, s(b, "StorehouseID"));
                }
                checkLine(check, drug, s(b, "ProductionBatch"), stock(b), move(r.store, r.clinicId(), drugId, s(b, "InventoryID"), n(log, "InventoryQuantity") - stock(b)));
            } else if ((type == 3 || type == 6) && b != null) {
                if (out == null) {
                    out = outRecord(r, type == 3 ? 3 : 8, "", s(log, "Remark"));
                }
                outLines(r, out, drugId, s(b, "InventoryID"), n(log, "InventoryQuantity"));
            }
        }
    }

    // ---- helpers ----

    /** The temp line that this one updates: the same AutoID, or for stock out the same batch. */
    private static JsonObject temp(StandInServer.Request r, String entity, JsonObject line) {
        for (JsonObject t : r.ofClinic(entity)) {
            if (n(line, "AutoID") > 0 ? s(t, "AutoID").equals(s(line, "AutoID"))
                    : entity.endsWith("Out") && s(t, "InventoryID").equals(s(line, "InventoryID"))) {
                return t;
            }
        }
        return null;
    }

    /** A temp list read back: each line over its drug's (and batch's) fields. */
    private static JsonObject tempList(StandInServer.Request r, String entity) {
        JsonArray out = new JsonArray();
        for (JsonObject t : r.ofClinic(entity)) {
            JsonObject drug = drug(r.store, r.clinicId(), s(t, "DrugID"));
            JsonObject b = batch(r, s(t, "InventoryID"));
            JsonObject row = drug == null ? new JsonObject() : drug.deepCopy();
            if (b != null) {
                b.entrySet().forEach(f -> row.add(f.getKey(), f.getValue()));
            }
            t.entrySet().forEach(f -> row.add(f.getKey(), f.getValue()));
            out.add(row);
        }
        return ok(out);
    }

    private static JsonObject removeTemp(StandInServer.Request r, String entity) {
        r.store.table(entity).removeIf(t -> s(t, "AutoID").equals(StandInServer.str(r.query)) && s(t, "ClinicID").equals(r.clinicId()));
        return ok("");
    }

    /** A new operation record of the logged-in employee's clinic, done by them now. */
    private static JsonObject operation(StandInServer.Request r, String entity) {
        JsonObject op = new JsonObject();
        op.addProperty("AutoID", r.store.nextId(entity, "AutoID"));
        op.add("ClinicID", r.employee.get("ClinicID"));
        op.addProperty("OperateGroup", s(op, "AutoID"));
        op.addProperty("Operator", s(r.employee, "EmployeeID"));
        op.addProperty("OperatorName", s(r.employee, "EmployeeName"));
        op.addProperty("OperatedTime", StandInServer.now());
        r.store.table(entity).add(op);
        return op;
    }

    /** The storehouse an operation is for; with none chosen (0, -1), the clinic's first if asked, else its batches'. */
    private static void store(StandInServer.Request r, JsonObject op, String storehouseId, boolean first) {
        List<JsonObject> stores = r.ofClinic("Storehouse");
        JsonObject store = first && !stores.isEmpty() ? stores.get(0) : new JsonObject();
        for (JsonObject h : stores) {
            if (s(h, "StorehouseID").equals(storehouseId)) {
                store = h;
            }
        }
        op.add("StorehouseID", store.get("StorehouseID"));
        op.addProperty("StorehouseName", s(store, "StorehouseName"));
    }

    /** An operation list: the query's conditions, operated between StartDate and EndDate, the latest first, a page of 20. */
    private static JsonObject records(StandInServer.Request r, String entity) {
        JsonObject q = r.q.deepCopy();
        q.add("ClinicID", r.employee.get("ClinicID"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.store.list(entity, q)) {
            // a rejected state (-1) is a condition too
            if (between(s(e.getAsJsonObject(), "OperatedTime"), r.q) && (n(r.q, "CheckStatus") != -1 || n(e.getAsJsonObject(), "CheckStatus") == -1)) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "OperatedTime")).reversed());
        return ok(RecordStore.page(out, r.q, PAGE));
    }

    /** An operation record (its AutoID the bare query) as {DrugOperate, InventoryList}. */
    private static JsonObject detail(StandInServer.Request r, String entity) {
        JsonObject op = find(r, entity, StandInServer.str(r.query));
        if (op == null) {
            return StandInServer.result(StandInServer.CUSTOM_ERROR, "记录不存在", null);
        }
        JsonObject out = new JsonObject();
        JsonObject head = op.deepCopy();
        head.remove("InventoryList");
        out.add("DrugOperate", head);
        out.add("InventoryList", op.get("InventoryList"));
        return ok(out);
    }

    /** The query for the clinic's drugs (or batches) of a type, keyword and category as the app sends them. */
    private static JsonObject drugQuery(StandInServer.Request r) {
        JsonObject q = new JsonObject();
        q.add("ClinicID", r.employee.get("ClinicID"));
        q.addProperty("TypeID", n(r.q, "DrugType"));
        q.addProperty("TypeIDSmall", n(r.q, "DrugTypeSmall"));
        q.add("Keyword", r.q.get("Keyword"));
        return q;
    }

    private static boolean between(String time, JsonObject q) {
        String from = s(q, "StartDate");
        String to = s(q, "EndDate");
        return (from.isEmpty() || time.compareTo(from) >= 0) && (to.isEmpty() || time.compareTo(to) <= 0);
    }

    private static boolean audit(StandInServer.Request r) {
        JsonObject clinic = r.store.find("Clinic", "ClinicID", r.clinicId());
        return clinic != null && "true".equals(s(clinic, "DrugAudit"));
    }

    private static JsonObject find(StandInServer.Request r, String entity, String id) {
        return find(r, entity, id, "AutoID");
    }

    private static JsonObject find(StandInServer.Request r, String entity, String id, String field) {
        for (JsonObject o : r.ofClinic(entity)) {
            if (!id.isEmpty() && s(o, field).equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject batch(StandInServer.Request r, String inventoryId) {
        return find(r, "Inventory", inventoryId, "InventoryID");
    }

    private static JsonObject drug(RecordStore store, String clinicId, String drugId) {
        for (JsonObject d : store.table("Drug")) {
            if (s(d, "DrugID").equals(drugId) && s(d, "ClinicID").equals(clinicId)) {
                return d;
            }
        }
        return null;
    }

    /** The drug's batches, the earliest expiry first. */
    private static List<JsonObject> batches(RecordStore store, String clinicId, String drugId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.table("Inventory")) {
            if (s(b, "DrugID").equals(drugId) && s(b, "ClinicID").equals(clinicId)) {
                out.add(b);
            }
        }
        out.sort(Comparator.comparing(b -> s(b, "ExpiredDate")));
        return out;
    }

    private static int stock(JsonObject b) {
        return n(b, "QuantitySmall") - n(b, "QuantityUse");
    }

    private static int convert(JsonObject o) {
        return Math.max(1, n(o, "UnitConvert"));
    }

    /** The batch's purchase price of one smallest unit, in fen. */
    private static float smallPrice(JsonObject b) {
        return n(b, "PurchaseUnitType") == 2 ? n(b, "PurchasePrice") : (float) n(b, "PurchasePrice") / convert(b);
    }

    private static String unit(JsonObject drug, String typeField) {
        return s(drug, n(drug, typeField) == 2 ? "UnitSmall" : "UnitGeneric");
    }

    /** A quantity in smallest units as packages and the rest, e.g. 30 of 24 a box as "1盒6粒". */
    static String text(JsonObject drug, int quantity) {
        String generic = s(drug, "UnitGeneric");
        int convert = convert(drug);
        if (quantity < 0) {
            return "-" + text(drug, -quantity);
        }
        if (convert == 1 || generic.equals(s(drug, "UnitSmall"))) {
            return quantity + generic;
        }
        int rest = quantity % convert;
        return (quantity < convert && rest > 0 ? "" : quantity / convert + generic) + (rest == 0 ? "" : rest + s(drug, "UnitSmall"));
    }

    private static String yuan(float fen) {
        return String.format(Locale.CHINA, "%.2f", fen / 100);
    }

    /** A date chosen in the app ("yyyy-MM-dd") at the time it is saved. */
    private static String withTime(String date) {
        return date.length() == 10 ? date + StandInServer.now().substring(10) : date.isEmpty() ? StandInServer.now() : date;
    }

    private static String time(String date) {
        return date.length() == 10 ? date + " 00:00:00" : date;
    }

    private static String day(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    static String s(JsonObject o, String field) {
        return o == null ? "" : StandInServer.str(RecordStore.get(o, field));
    }

    static int n(JsonObject o, String field) {
        try {
            return (int) Math.round(Double.parseDouble(s(o, field)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject ok(Object content) {
        return StandInServer.ok(content instanceof String ? (String) content : GSON.toJson(content));
    }
}
