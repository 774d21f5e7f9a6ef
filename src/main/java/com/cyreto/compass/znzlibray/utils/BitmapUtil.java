/*
 * Decodes drawable resources and saves bitmaps as full-quality JPEGs in the shared Pictures
 * folder, then asks the media scanner to index the new file.
 */
package com.cyreto.compass.znzlibray.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {

    public static Bitmap getResourceBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * 保存图片到相册目录并通知媒体库;图片为空时不保存
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The file is named after the current millisecond, so two saves only collide when made in
        // the same millisecond.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips the broadcast, so the scanner only hears of files written
            // without error; a folder that could not be created also ends here.
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
