// Stand-in for the QR code library's camera scanner view QRCodeView (cn.bingoogolapple.qrcode).
// No camera exists here: the frame is a picture given to decodeQRCode(Bitmap); while spotting,
// zxing core decodes it and the text goes to the delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

public abstract class QRCodeView extends View {
    private final Paint rectPaint = new Paint();
    private Delegate delegate;
    private Bitmap frame;
    private boolean cameraOn;
    private boolean spotting;
    private boolean showRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStrokeWidth(4);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void showScanRect() {
        showRect = true;
        invalidate();
    }

    public void startCamera() {
        // In this stub this only sets a flag, whereas the library's startCamera opens the device
        // camera and starts its preview.
        cameraOn = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
    }

    public void startSpotAndShowRect() {
        showScanRect();
        spotting = true;
        decodeFrame();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
        frame = null;
    }

    /** Hands the scanner a camera frame; while the camera runs and spotting is on, it is decoded now. */
    public void decodeQRCode(Bitmap frame) {
        this.frame = frame;
        decodeFrame();
    }

    private void decodeFrame() {
        if (!cameraOn || !spotting || frame == null || delegate == null) {
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        String text;
        try {
            // Decodes at once on the calling thread. The library decodes camera data in a
            // background task and reports to the delegate afterwards.
            text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return; // no code in this frame: keep scanning
        }
        frame = null;
        delegate.onScanQRCodeSuccess(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showRect) {
            int side = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, rectPaint);
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
