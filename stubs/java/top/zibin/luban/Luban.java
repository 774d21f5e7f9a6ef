// Stand-in for the picture compression library's Luban (top.zibin.luban): get(context).load(file)
// .putGear(gear).asObservable() decodes the picture scaled down, writes a JPEG to the cache folder
// and emits the new file.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;

public class Luban {
    public static final int THIRD_GEAR = 3;

    private final File cacheDir;
    private File file;

    private Luban(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(context.getCacheDir());
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /** Only the third gear is used: longer side kept near 1280 px, JPEG quality 60. */
    public Luban putGear(int gear) {
        return this;
    }

    public Observable<File> asObservable() {
        return Observable.fromCallable(this::compress);
    }

    private File compress() throws IOException {
        int maxSide = 1280;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        File out = new File(cacheDir, "luban_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
