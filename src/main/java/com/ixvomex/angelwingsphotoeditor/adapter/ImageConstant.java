package com.ixvomex.angelwingsphotoeditor.adapter;

public class ImageConstant {

    /** Asset paths of the fonts offered for text stickers. */
    public static final String[] fonts = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSerif-Bold.ttf", "fonts/DejaVuSansMono.ttf"};
}
