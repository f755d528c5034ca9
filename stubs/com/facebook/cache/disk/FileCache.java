/*
 * Stand-in for Fresco's FileCache (see com.facebook.drawee.backends.pipeline.Fresco): downloaded
 * pictures, one file each, in the configured folder.
 */
package com.facebook.cache.disk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Fresco's FileCache is an interface that takes a CacheKey and a writer callback and returns
 * BinaryResource objects; this class takes a string and bytes, returns plain files and, unlike
 * Fresco's disk cache, never evicts files to stay under a size limit.
 */
public class FileCache {

    private final File directory;

    public FileCache(DiskCacheConfig config) {
        directory = config.directory;
    }

    /**
     * The cached file for a key, or null.
     */
    public synchronized File getResource(String key) {
        File file = fileFor(key);
        return file.isFile() ? file : null;
    }

    public synchronized File insert(String key, byte[] data) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        File file = fileFor(key);
        File temp = new File(directory, file.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            out.write(data);
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("Cannot write " + file);
        }
        return file;
    }

    /**
     * Bytes held on disk.
     */
    public synchronized long getSize() {
        long size = 0;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size;
    }

    public synchronized void clearAll() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File fileFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(directory, String.format("%032x", new BigInteger(1, digest)) + ".cnt");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
