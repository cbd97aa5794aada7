/*
 * Sticker whose drawable is given when it is built.
 */
package com.ixvomex.angelwingsphotoeditor.sticker;

import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    public DrawableSticker(Drawable drawable) {
        setDrawable(drawable);
    }
}
