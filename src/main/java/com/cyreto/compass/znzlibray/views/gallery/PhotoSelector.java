/*
 * Adds itself as a headless fragment, launches the system picker from onCreate and gets the result
 * in onActivityResult. It then removes itself, decodes the chosen picture on a worker thread,
 * writes a JPEG into the cache directory and posts the outcome to the main thread. The callback
 * lives only in the field set by selectSingle, so a fragment recreated by the system has none and
 * removes itself at once.
 */
package com.cyreto.compass.znzlibray.views.gallery;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks one picture with the system picker (an Intent). The picture is copied into the app's cache
 * as a JPEG (at most MAX_SIDE px a side, cut to a centred square when asked) and that file's path
 * goes to the callback. A headless fragment of the calling activity receives the picker's result.
 */
public class PhotoSelector extends Fragment {
    private static final int REQUEST_PICK = 0x51;
    private static final int MAX_SIDE = 1280;
    /**
     * Kept in memory only, not in any saved state.
     */
    private IPhotoSelectCallback callback;
    private boolean square;

    /**
     * Opens the picker over the activity. square = true (avatars) crops the picture to a square.
     */
    public static void selectSingle(Activity activity, IPhotoSelectCallback callback, boolean square) {
        PhotoSelector selector = new PhotoSelector();
        selector.callback = callback;
        selector.square = square;
        activity.getFragmentManager().beginTransaction().add(selector, "znz_photo_selector").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // recreated without its caller: nothing to report to
            remove();
            return;
        }
        // Launches only on first creation, so a saved state does not open the picker again.
        if (savedInstanceState == null) {
            callback.onStart();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_PICK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other requests, or arriving with no callback, are ignored.
        if (requestCode != REQUEST_PICK || callback == null) {
            return;
        }
        // Callback, URI, cache folder and activity are captured before remove(), since the worker
        // thread outlives the fragment.
        final IPhotoSelectCallback cb = callback;
        final Uri uri = data == null ? null : data.getData();
        final File dir = getActivity().getCacheDir();
        final Activity activity = getActivity();
        remove();
        // A cancel or a missing URI reports onCancel then onFinish straight away on this thread.
        if (resultCode != Activity.RESULT_OK || uri == null) {
            cb.onCancel();
            cb.onFinish();
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String path = null;
            try {
                path = copy(activity, uri, new File(dir, "znz_photo_" + System.currentTimeMillis() + ".jpg"));
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }
            final String result = path;
            // Callbacks run on the main thread, with onFinish after onSuccess or onError.
            main.post(() -> {
                if (result != null) {
                    cb.onSuccess(new ArrayList<>(Collections.singletonList(result)), false);
                } else {
                    cb.onError();
                }
                cb.onFinish();
            });
        }).start();
    }

    private void remove() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private String copy(Activity activity, Uri uri, File out) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size; the stream is opened again because the first one is
        // consumed.
        options.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Doubles the sample size until both sides fit: 4000x3000 tries 1 and 2, then settles on 4
        // for 1000x750. An unreadable picture leaves sizes at -1, so the loop stops at 1 and
        // decoding returns null.
        while (options.outWidth / options.inSampleSize > MAX_SIDE || options.outHeight / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        if (square) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Centre crop: 1000x750 gives a 750 square starting at x 125, y 0.
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        }
        return out.getAbsolutePath();
    }
}
