/*
 * Draws a rounded rectangle twice, first with a paint carrying a blurred, offset shadow layer and
 * then plain on top, so only the shadow's edges show around the card. The shape is inset by the
 * shadow radius and shifted against the offset, keeping the whole shadow inside the drawable
 * bounds. The static setter switches the view to software rendering and installs the drawable as
 * its background.
 */
package com.cyreto.compass.znzlibray.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * A rounded card background with a soft shadow around it, drawn inside the view's bounds.
 */
public class ShadowDrawable extends Drawable {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        bgPaint.setColor(bgColor);
        shadowPaint.setColor(bgColor);
        // The shadow paint fills with the background colour; only its shadow layer carries
        // shadowColor.
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
    }

    /**
     * Gives the view a background of bgColor with corners of shapeRadius px and a shadow of
     * shadowColor blurred over shadowRadius px and shifted by (offsetX, offsetY) px.
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        // Software rendering makes the shadow layer draw on Android versions whose hardware
        // pipeline ignores it for shapes.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    public void draw(Canvas canvas) {
        android.graphics.Rect b = getBounds();
        // Example: bounds 0 to 200, shadowRadius 10 and offsetX 4 give a shape from 6 to 186, and
        // its shadow spans 0 to 200.
        rect.set(b.left + shadowRadius - offsetX, b.top + shadowRadius - offsetY,
                b.right - shadowRadius - offsetX, b.bottom - shadowRadius - offsetY);
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        bgPaint.setAlpha(alpha);
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
