/*
 * Measures and clears app storage. getFolderSize adds up file lengths recursively, and
 * getFormatSizeInMb turns such a byte count into megabytes text. cleanAppData empties four
 * app-specific directories but keeps the directories themselves.
 */
package crv.cre.com.cn.pickorder.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小计算与清除
 */
public class DataCleanManager {

    /**
     * 目录（含子目录）中所有文件的大小，单位字节；目录为 null 或不存在时为 0
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for an unreadable directory, which then counts as 0 bytes.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数转为以 M 为单位的文字，最多两位小数，如 "0M"、"1.5M"、"12.34M"
     */
    public static String getFormatSizeInMb(long size) {
        if (size <= 0) {
            return "0M";
        }
        // 1,572,864 bytes / 1,048,576 rounds to 1.50, giving "1.5M"; anything under 5,243 bytes
        // rounds to 0.00.
        BigDecimal mb = new BigDecimal(size).divide(new BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP);
        if (mb.signum() == 0) {
            return "0M";
        }
        // toPlainString is needed because 10.00 stripped becomes 1E+1, which would otherwise print
        // in exponent form.
        return mb.stripTrailingZeros().toPlainString() + "M";
    }

    /**
     * 清除应用缓存：内部 cache、files 目录和外部 cache、files 目录中的内容
     */
    public static void cleanAppData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getFilesDir());
        // External directories can be null when external storage is unavailable; deleteContents
        // ignores null.
        deleteContents(context.getExternalCacheDir());
        deleteContents(context.getExternalFilesDir(null));
    }

    /**
     * 删除目录下的全部内容，目录本身保留
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first because File.delete fails on a non-empty directory; failed
                // deletes are silently skipped.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
