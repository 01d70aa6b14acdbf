/*
 * Text helpers built around money stored in cents and drug quantities stored in small units.
 * Number text is first reduced to its leading number by trimUnit, and isNumeric checks that
 * number, before any conversion. The money formatters all share the two-decimal centToYuan.
 * Quantity helpers split a small-unit count using the drug's unit conversion factor. Date and JSON
 * helpers hand off to the shared Gson setup in GsonUtils.
 */
package com.torvodex.yizhida.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.OperateInventory;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串、金额和单位的格式化。金额在数据里以分为单位，显示时以元为单位。
 */
public class StringUtils {

    private static final String YUAN = "元";
    /** 开头的数字部分，如 "12.50元" 中的 "12.50" */
    private static final Pattern LEADING_NUMBER = Pattern.compile("^\\s*(-?\\d*\\.?\\d*)");
    /**
     * Needs at least one digit, and accepts forms like "3", "-3", "12." and ".5".
     */
    private static final Pattern NUMBER = Pattern.compile("-?(\\d+\\.?\\d*|\\.\\d+)");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** 去掉首尾空白，null 为 "" */
    public static String trimString(String str) {
        return str == null ? "" : str.trim();
    }

    // ---- 数字与单位 ----

    /** 去掉数字后面的单位，如 "12.50元" -> "12.50"、"3盒" -> "3" */
    public static String trimUnit(String str) {
        if (isEmpty(str)) {
            return "";
        }
        Matcher matcher = LEADING_NUMBER.matcher(str);
        // Leading spaces are skipped, and whatever follows the number, such as a unit, is dropped.
        return matcher.find() ? matcher.group(1) : "";
    }

    /** 去掉单位后是不是一个数，如 "3"、"12.5元" */
    public static boolean isNumeric(CharSequence str) {
        // Example: "12.5元" trims to "12.5", which matches; "元" trims to "", which does not.
        return !isEmpty(str) && NUMBER.matcher(trimUnit(str.toString())).matches();
    }

    /** "12.50元" -> 1250（分）；不是数时为 0 */
    public static int trimUnitToYuan(String str) {
        if (!isNumeric(str)) {
            return 0;
        }
        // The float is multiplied by 100 and rounded to the nearest cent; for example, "12.50元"
        // gives 12.5 × 100 = 1250.
        return Math.round(Float.parseFloat(trimUnit(str)) * 100);
    }

    /** "2.0" -> "2"，"2.50" -> "2.5" */
    public static String floatZeroToInt(String str) {
        // Text that is not a number comes back unchanged, unit and all; number text comes back
        // without its unit.
        if (!isNumeric(str)) {
            return str;
        }
        String number = trimUnit(str);
        if (number.contains(".")) {
            // Trailing zeros are stripped only when a point is present, so "100" stays whole.
            // "2.50" becomes "2.5", and "2.0" becomes "2." and then "2" at the next step.
            number = number.replaceAll("0+$", "");
            if (number.endsWith(".")) {
                number = number.substring(0, number.length() - 1);
            }
        }
        return number;
    }

    /** 保留三位小数 */
    public static String keepThird(double value) {
        // Locale.CHINA keeps '.' as the decimal point.
        return String.format(Locale.CHINA, "%.3f", value);
    }

    // ---- 金额 ----

    /** 分 -> 元，两位小数，如 150 -> "1.50" */
    public static String centToYuan(float cent) {
        // The division is done in double, and %.2f rounds half up; for example, 150 gives "1.50".
        return String.format(Locale.CHINA, "%.2f", cent / 100.0);
    }

    public static String centToYuan(int cent) {
        return String.format(Locale.CHINA, "%.2f", cent / 100.0);
    }

    /** 分 -> 元，零（含 -0）也显示为 "0.00" */
    public static String centToYuanKeepZero(float cent) {
        // Any amount under half a cent either way is set to exactly 0, so something like -0.3
        // shows "0.00" and not "-0.00".
        return centToYuan(Math.abs(cent) < 0.5f ? 0 : cent);
    }

    /** 金额（分）加上元的单位，如 1250 -> "12.50元" */
    public static String addYuanUnit(float cent) {
        return centToYuan(cent) + YUAN;
    }

    public static String addYuanUnit(int cent) {
        return centToYuan(cent) + YUAN;
    }

    /** 以元表示的金额文本加上元的单位，如 "12.5" -> "12.50元"；已带单位的文本不重复加；不是数时原样返回 */
    public static String addYuanUnit(String yuan) {
        if (!isNumeric(yuan)) {
            return yuan;
        }
        // The text is reduced to its number before formatting, so "12.5" and "12.5元" both become
        // "12.50元".
        return String.format(Locale.CHINA, "%.2f", Double.parseDouble(trimUnit(yuan))) + YUAN;
    }

    /** 千分位、两位小数，如 12345.6 -> "12,345.60" */
    public static String formatCurrency(double yuan) {
        // DecimalFormat rounds with HALF_EVEN by default, unlike the %.2f formatters above.
        return new DecimalFormat("#,##0.00").format(yuan);
    }

    /** 退货金额：退货数量（小单位）乘小单位进价 */
    public static String getReturnPrice(OperateInventory operateInventory) {
        double price = operateInventory.getPurchasePrice();
        // For unit type 1 the purchase price is per big unit, so it is divided by the conversion
        // factor to get a per-small-unit price. A zero factor leaves the price unchanged. Example:
        // a price of 1200 with a factor of 10 and 3 returned gives 120 × 3 = 360, shown as
        // "3.60元".
        if (operateInventory.getPurchaseUnitType() == 1 && operateInventory.getUnitConvert() != 0) {
            price = price / operateInventory.getUnitConvert();
        }
        return addYuanUnit((float) (price * operateInventory.getQuantityReturn()));
    }

    // ---- 药品数量与单位（单位类型 1 为大单位，2 为小单位；库存以小单位计） ----

    /** 按单位类型折成大单位的数量 */
    public static int toBigUnitByConvert(int quantity, int unitType, int unitConvert) {
        // Quantities already in big units, or with no usable factor, are returned unchanged.
        if (unitType == 1 || unitConvert <= 0) {
            return quantity;
        }
        // Integer division drops the remainder; for example, 25 small units at a factor of 10
        // gives 2.
        return quantity / unitConvert;
    }

    public static String getUnitByUnitType(int unitType, Drug drug) {
        return unitType == 1 ? drug.getUnitGeneric() : drug.getUnitSmall();
    }

    /** 小单位数量拆成 "2盒5片" */
    private static String toQuantityAndUnit(int quantity, Drug drug) {
        int unitConvert = drug.getUnitConvert();
        StringBuilder builder = new StringBuilder();
        // Example with a factor of 10: 25 gives 2 big units and 5 small units; 20 gives just 2 big
        // units, since a zero remainder is left out. A factor of 1 or less never splits the count.
        if (unitConvert > 1 && quantity / unitConvert != 0) {
            builder.append(quantity / unitConvert).append(drug.getUnitGeneric());
            quantity = quantity % unitConvert;
        }
        // The small-unit part is always written when nothing came before it, so 0 shows as "0"
        // followed by the small unit name rather than an empty string.
        if (quantity != 0 || builder.length() == 0) {
            builder.append(quantity).append(drug.getUnitSmall());
        }
        return builder.toString();
    }

    public static String getInventoryQuantityAndUnit(Drug drug) {
        return toQuantityAndUnit(drug.getInventoryQuantity(), drug);
    }

    public static String getQuantityWarehouseAndUnit(Drug drug) {
        return toQuantityAndUnit(drug.QuantityWarehouse, drug);
    }

    public static void showInventoryQuantityAndUnit(Context context, Drug drug, TextView textView) {
        textView.setText(getInventoryQuantityAndUnit(drug));
    }

    // ---- 病人 ----

    /** 年龄：满一岁为 "N岁"，不满一岁为 "N个月"，不满一个月为 "N天" */
    public static String getAge(Date dob) {
        if (dob == null) {
            return "";
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(dob);
        Calendar now = Calendar.getInstance();
        // This counts whole calendar months between the two dates.
        int months = (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        // One month is taken off when this month's birth day has not yet been reached; for
        // example, born on the 20th and checked on the 10th of the next month gives 0 months.
        if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        if (months >= 12) {
            return months / 12 + "岁";
        }
        if (months > 0) {
            return months + "个月";
        }
        // Under one month, the age is whole days from the millisecond difference; a birth date in
        // the future is held at 0 days.
        long days = (now.getTimeInMillis() - birth.getTimeInMillis()) / (24L * 60 * 60 * 1000);
        return Math.max(days, 0) + "天";
    }

    /** 1 为男，其它为女 */
    public static String getPatientGenderStr(int gender) {
        return gender == 1 ? "男" : "女";
    }

    /** 服务器日期文本转为日期，无法解析时为 null */
    public static Date parseDate(String date) {
        // The text is trimmed and then parsed by the same rules as the JSON date adapter.
        return isEmpty(date) ? null : GsonUtils.parseDate(date.trim());
    }

    /** 时间戳 -> "HH:mm" */
    public static String getHourSecondString(long time) {
        return DateUtils.getHourMinuteWithDash(new Date(time));
    }

    // ---- 其它 ----

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, an empty string is returned instead of an exception.
            return "";
        }
    }

    public static <T> T getInstanceByJsonString(String json, TypeToken<T> typeToken) {
        // Uses the shared Gson, so Date fields are read in all the supported server formats.
        return GsonUtils.getGson().fromJson(json, typeToken.getType());
    }

    /** JSON 对象按键解析为有序的 Map，每个值按 typeToken 解析 */
    public static <T> TreeMap<String, T> jsonToMap(String json, TypeToken<T> typeToken) {
        TreeMap<String, T> map = new TreeMap<>();
        // Throws when the text is not a JSON object.
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            // TreeMap sorts the keys as strings, so a key "10" comes before a key "2"; each value
            // is read with the shared Gson.
            map.put(entry.getKey(), GsonUtils.getGson().fromJson(entry.getValue(), typeToken.getType()));
        }
        return map;
    }
}
