/*
 * Draws its drawable as a box, then lays its text out inside it with a centred StaticLayout as
 * wide as the drawable's intrinsic width. resizeText fits the text size to the box height. Call it
 * after the drawable and text are set and again after any change, since the setters do not refit.
 */
package com.ixvomex.angelwingsphotoeditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** Text wrapped and centred in a box drawable, whose size is the sticker's size. */
public class TextSticker extends Sticker {

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    private final float minTextSize;
    private String text = "";

    public TextSticker(Context context) {
        // Sizes are in sp and follow the font scale: scaledDensity 2 gives 96 px down to 12 px.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        maxTextSize = 48 * density;
        minTextSize = 6 * density;
        paint.setTextSize(maxTextSize);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    /** Takes the largest text size, from the maximum down to the minimum, at which the text fits the box. */
    public void resizeText() {
        float size = maxTextSize;
        paint.setTextSize(size);
        // Steps down one pixel at a time, rebuilding the layout each step. It stops at the minimum
        // even if the text still overflows, so a text that wraps to more lines ends smaller.
        while (size > minTextSize && layout().getHeight() > getHeight()) {
            size--;
            paint.setTextSize(size);
        }
    }

    private StaticLayout layout() {
        // Wraps to the box width with line spacing multiplier 1, no extra spacing and no font
        // padding.
        return new StaticLayout(text, paint, getWidth(), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
    }

    @Override
    void draw(Canvas canvas) {
        // The box is drawn first, so the text lies on top of it.
        super.draw(canvas);
        StaticLayout layout = layout();
        canvas.save();
        canvas.concat(matrix);
        // Centres vertically: a 60 px layout in a 100 px box starts 20 px down, and a layout
        // taller than the box starts above it.
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
