/*
 * Reports and clears the app's internal and external cache directories. Size is the recursive sum
 * of file lengths, and clearing empties each directory while leaving the directories themselves in
 * place.
 */
package com.cyreto.compass.renren.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除缓存：内部缓存目录和外部缓存目录
 */
public class DataCleanManager {

    /**
     * 缓存大小，如"0.0MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Bytes are divided twice by 1024 and shown with one decimal, for example 1572864 bytes
        // gives "1.5MB". Locale.US keeps the decimal point a dot.
        return String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024.0);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the directory cannot be read, and such a directory then adds
        // 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 删除目录里的全部内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        // Plain files return here untouched, and the caller's loop deletes them.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are removed first because File.delete does not remove a directory that
                // still has contents.
                deleteDir(f);
                f.delete();
            }
        }
    }
}
