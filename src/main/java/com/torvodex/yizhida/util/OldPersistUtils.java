/*
 * Saves and loads Serializable objects with Java serialization, one file per key, in a "persist"
 * folder under the app's files directory. Failures are printed and then swallowed: a failed save
 * leaves no exception, and a failed load returns null.
 */
package com.torvodex.yizhida.util;

import com.torvodex.yizhida.MedicalApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 把可序列化的对象按键保存在应用私有目录的文件里（如搜索历史）。
 */
public class OldPersistUtils {

    private static File getFile(String key) {
        // This depends on MedicalApplication.sInstance already being set, so these methods must
        // not run before the application object exists.
        File dir = new File(MedicalApplication.sInstance.getFilesDir(), "persist");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The key is used as the file name as given, so it must be a legal file name.
        return new File(dir, key);
    }

    /** 保存 object（须可序列化）；null 删除已保存的 */
    public static void persistObject(String key, Object object) {
        File file = getFile(key);
        if (object == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // An object that does not implement Serializable throws ClassCastException here; that
            // exception is not caught.
            out.writeObject((Serializable) object);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 读出保存的对象，没有或读不出时为 null */
    public static Object getObject(String key) {
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Returns the stored object as Object; the caller must cast it to the type that was
            // saved under this key.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
