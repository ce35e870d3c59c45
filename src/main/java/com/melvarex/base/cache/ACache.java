package com.melvarex.base.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * File cache: each key is one file of the serialized object in the cache directory. Entries are
 * named with their own suffix, so clear() leaves the directory's other files alone.
 */
public class ACache {

    private static final String SUFFIX = ".acache";
    private static final Map<String, ACache> sInstances = new HashMap<>();

    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(File cacheDir) {
        synchronized (sInstances) {
            ACache cache = sInstances.get(cacheDir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(cacheDir);
                sInstances.put(cacheDir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private File fileOf(String key) {
        return new File(mCacheDir, key.hashCode() + SUFFIX);
    }

    public synchronized void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when the key was never stored or its file can no longer be read as an object.
     */
    public synchronized Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized void clear() {
        File[] files = mCacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().endsWith(SUFFIX)) {
                file.delete();
            }
        }
    }
}
