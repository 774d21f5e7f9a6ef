/*
 * Decides the shape at each load call and keeps it in fields that onDraw reads to clip the canvas.
 * A load first checks a shared memory cache keyed by the address; on a miss it shows the
 * placeholder, reads and decodes on a small shared thread pool, caches the result and posts it to
 * the main thread. The url field holds the latest address, and a finished load only sets its
 * bitmap if it still matches, so late results for a reused view are dropped.
 */
package com.cyreto.compass.znzlibray.views.imageloder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cyreto.compass.znzlibray.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An ImageView that shows a picture from an http(s) URL or a local file path. The picture is read
 * and decoded on a background thread and set on the main thread; a placeholder shows while it
 * loads, when the address is blank and when loading fails. Round forms clip the corners (header
 * images to a circle), rect and square forms keep them.
 */
public class HttpImageView extends ImageView {
    private static final int MAX_SIDE = 1080;
    /**
     * Three worker threads shared by every instance.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Capacity is an eighth of the maximum heap in bytes; sizeOf reports bytes too, so the units
     * match.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getRowBytes() * value.getHeight();
        }
    };

    /**
     * Reused on each draw to avoid allocating in onDraw.
     */
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();
    private float radius;
    private boolean circle;
    private String url;

    public HttpImageView(Context context) {
        super(context);
    }

    public HttpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Corners rounded by 5dp. */
    public void loadRoundImage(String url) {
        loadRoundImage(url, 5);
    }

    /** Corners rounded by radius dp. */
    public void loadRoundImage(String url, int radius) {
        // dp to px: radius 5 at density 3 clips at 15px.
        load(url, radius * getResources().getDisplayMetrics().density, false);
    }

    public void loadRectImage(String url) {
        load(url, 0, false);
    }

    public void loadSquareImage(String url) {
        load(url, 0, false);
    }

    /** Avatars: clipped to a circle. */
    public void loadHeaderImage(String url) {
        load(url, 0, true);
    }

    private void load(final String address, float radius, boolean circle) {
        this.radius = radius;
        this.circle = circle;
        this.url = address;
        // Redraws so a new clip shape applies even when the bitmap stays the same.
        invalidate();
        if (address == null || address.trim().isEmpty()) {
            // super is called on purpose: the overridden setImageResource would clear url.
            super.setImageResource(R.drawable.znz_placeholder);
            return;
        }
        // A hit is set at once on the calling thread with no background work.
        Bitmap cached = CACHE.get(address);
        if (cached != null) {
            setImageBitmap(cached);
            return;
        }
        super.setImageResource(R.drawable.znz_placeholder);
        POOL.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode(read(address));
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }
            final Bitmap result = bitmap;
            if (result != null) {
                // Cached even if the view has moved on, so the next request for this address is a
                // hit.
                CACHE.put(address, result);
            }
            MAIN.post(() -> {
                // Drops results for an address the view no longer wants, e.g. a list row rebound
                // to another picture; on failure the placeholder stays.
                if (address.equals(url) && result != null) {
                    setImageBitmap(result);
                }
            });
        });
    }

    /** A picture set directly replaces any load still running. */
    @Override
    public void setImageResource(int resId) {
        // Clearing url makes any running load's result fail the address check.
        url = null;
        super.setImageResource(resId);
    }

    private static byte[] read(String address) throws Exception {
        InputStream in;
        HttpURLConnection connection = null;
        if (address.startsWith("http://") || address.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(address).openConnection();
            // 15 s to connect, 20 s between reads.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(address.startsWith("file://") ? address.substring(7) : address);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Runs after a read failure too, closing the stream and the connection.
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Decodes the bytes, scaled down by powers of two until both sides fit MAX_SIDE. */
    private static Bitmap decode(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = 1;
        // 3000x2000 tries 1 and 2, then uses 4, giving 750x500.
        while (options.outWidth / options.inSampleSize > MAX_SIDE || options.outHeight / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circle || radius > 0) {
            clipRect.set(0, 0, getWidth(), getHeight());
            // The circle radius is half the shorter side; on a non-square view, e.g. 200x100 with
            // radius 50, the result is a pill shape.
            float r = circle ? Math.min(getWidth(), getHeight()) / 2f : radius;
            clipPath.reset();
            clipPath.addRoundRect(clipRect, r, r, Path.Direction.CW);
            // save and restore keep the clip from affecting anything drawn after this view's
            // content.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
