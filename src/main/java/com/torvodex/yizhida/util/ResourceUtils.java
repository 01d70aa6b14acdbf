/*
 * Builds String maps from string-array resources whose entries read "key|value", merges two such
 * sources, and finds keys, values and positions in those maps or in raw entry lists. The map
 * builders split each entry once, at the first bar. The List lookups split at every bar and return
 * "" when nothing matches.
 */
package com.torvodex.yizhida.util;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class ResourceUtils {
    //通过资源文件数组获取字典 键值对 第一个用|分隔的数据为key,第二个为 value
    public static HashMap<String, String> getHashMapResource(Context content, int resourse_id) {
        String[] mStringResources = content.getResources().getStringArray(resourse_id);
        HashMap<String, String> mapResource = new HashMap<String, String>();
        String key = "";
        String value = "";
        //将资源文件数组转换为hashMap
        for (String str : mStringResources) {
            // Limit 2 keeps any later bars in the value, so "01|a|b" maps "01" to "a|b". An entry
            // with no bar leaves arry with one element, and arry[1] throws
            // ArrayIndexOutOfBoundsException. If a key repeats, the last value wins.
            String[] arry = str.split("\\|", 2);//按条件正反选字符串 第一个用|分隔的数据为key,第二个为 value
            key = arry[0];
            value = arry[1];
            mapResource.put(key, value);
        }
        return mapResource;
    }

    //通过资源文件数组获取字典 键值对 第一个用|分隔的数据为key,第二个为 value
    public static LinkedHashMap<String, String> getLinkedHashMapByResource(Context content, int resourse_id) {
        String[] mStringResources = content.getResources().getStringArray(resourse_id);
        // Keys keep the order of the resource array, and getKeyIndex relies on that order.
        LinkedHashMap<String, String> mapResource = new LinkedHashMap();
        String key = "";
        String value = "";
        //将资源文件数组转换为hashMap
        for (String str : mStringResources) {
            String[] arry = str.split("\\|", 2);//按条件正反选字符串 第一个用|分隔的数据为key,第二个为 value
            key = arry[0];
            value = arry[1];
            mapResource.put(key, value);
        }
        return mapResource;

    }

    //将两个资源文件数组对应key对应value值连接，并返回mapResource
    public static LinkedHashMap<String, String> getMapCombineByTwoMap(Context content, int key_resize_id, int value_resource_id) {
        LinkedHashMap<String, String> keyMap = ResourceUtils.getLinkedHashMapByResource(content, key_resize_id);
        LinkedHashMap<String, String> valueMap = ResourceUtils.getLinkedHashMapByResource(content, value_resource_id);
        // Entries from the second array overwrite equal keys from the first, and those keys keep
        // the first array's position. New keys are appended at the end.
        keyMap.putAll(valueMap);


        return keyMap;
    }

    //将两个资源文件数组对应key对应value值连接，并返回mapResource
    public static HashMap<String, String> getMapCombineByTwoArray(Context content, int key_resize_id, int value_resource_id) {
        String[] key_array = content.getResources().getStringArray(key_resize_id);
        String[] value_array = content.getResources().getStringArray(value_resource_id);
        HashMap<String, String> mapResource = new HashMap<String, String>();

        // Elements are paired by index. A shorter value array throws
        // ArrayIndexOutOfBoundsException, and extra values are ignored.
        for (int i = 0; i < key_array.length; i++) {
            mapResource.put(key_array[i], value_array[i]);
        }

        return mapResource;
    }

    //通过value获取所对应的key
    public static String getKeyByValue(LinkedHashMap<String, String> dict, String value) {
        // Returns the first key in insertion order whose value matches. If none does, it returns
        // null, not the List version's "".
        Set<String> keySet = dict.keySet();
        for (String key : keySet) {
            if (dict.get(key).equals(value)) {
                return key;
            }
        }
        return null;
    }

    //通过value获取所对应的key
    public static String getKeyByValue(List<String> arry, String value) {

        for (String str : arry) {
            // With no limit, "a|b|c" compares "b". "a|" splits into one element, so index 1
            // throws.
            String key = str.split("\\|")[0];
            if (str.split("\\|")[1].equals(value)) {
                return key;
            }

        }
        return "";
    }

    //通过key获取所对应的value
    public static String getValueByKey(List<String> arry, String key) {

        for (String str : arry) {
            String temKey = str.split("\\|")[0];
            String temValue = str.split("\\|")[1];
            if (temKey.equals(key)) {
                return temValue;
            }
        }
        return "";
    }


    //通过key获取所对应的index
    public static int getKeyIndex(LinkedHashMap<String, String> dict, String value) {
        int keyIndex = 0;
        Set<String> keySet = dict.keySet();
        for (String key : keySet) {
            // Compares keys, not values, despite the parameter name. The result is the insertion
            // position, so the third key gives 2, and a missing key gives -1.
            if (key.equals(value)) {
                return keyIndex;
            }
            keyIndex++;
        }
        return -1;
    }

    //通过key获取所对应的index
    public static int getKeyIndex(List<String> arry, String value) {
        int keyIndex = 0;
        for (String str : arry) {
            // Whole entries are compared, so "01|a" is found only by passing the full string.
            if (str.equals(value)) {
                return keyIndex;
            }
            keyIndex++;
        }
        return -1;
    }


}
