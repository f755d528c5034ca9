/*
 * Stores and loads one Java-serialised object per path: write serialises it to the file and
 * reports success, read deserialises it back, and delete removes the file.
 */
package cn.alvezo.library.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one Serializable object per file. A missing or unreadable file reads as null.
 */
public final class ObjectCache {

    public static Object read(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        // Any failure, such as a corrupt file or a class that cannot be found, returns null, the
        // same as a missing file.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean write(String path, Object object) {
        // FileOutputStream truncates an existing file first, so a failed write can leave a partial
        // file, which read then reports as null.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(object);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean delete(String path) {
        return new File(path).delete();
    }
}
