/*
 * Robolectric tests that drive the editor and its helper screens through views, touches and
 * activity results. setUp opens ActivityEdit with a test photo and idles the main looper so layout
 * has run, then keeps the sticker view's centre, which most touches and pixel checks use. The
 * helpers build raw one- or two-pointer MotionEvents, render a view into a bitmap to read pixels,
 * and search the log for messages the editor writes from sticker callbacks. Colour checks expect
 * set colours from the test photo and asset images at the probed pixels.
 */
package com.ixvomex.angelwingsphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvomex.angelwingsphotoeditor.activity.ActivityAddText;
import com.ixvomex.angelwingsphotoeditor.activity.ActivityEdit;
import com.ixvomex.angelwingsphotoeditor.activity.ActivityGallery;
import com.ixvomex.angelwingsphotoeditor.activity.ActivitySticker;
import com.ixvomex.angelwingsphotoeditor.sticker.StickerView;
import com.ixvomex.angelwingsphotoeditor.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Colour expected where a sticker made from crframe item 1 is drawn.
     */
    private static final int PURPLE = Color.rgb(140, 40, 200);

    private ActivityEdit edit;
    private StickerView stickers;
    private int cx, cy;

    @Before
    public void setUp() {
        // The editor reads the photo's URI as a string extra named uri_Str.
        Intent intent = new Intent().putExtra("uri_Str", Uri.fromFile(new File("src/test/resources/photo.png")).toString());
        edit = Robolectric.buildActivity(ActivityEdit.class, intent).setup().get();
        // Runs pending main-thread work such as layout, so the view sizes read below are non-zero.
        shadowOf(Looper.getMainLooper()).idle();
        stickers = view(R.id.sticker_view);
        // The sticker view's centre, where addSticker centres new stickers.
        cx = stickers.getWidth() / 2;
        cy = stickers.getHeight() / 2;
    }

    private <T extends View> T view(int id) {
        return edit.findViewById(id);
    }

    private int shown(int id) {
        return view(id).getVisibility();
    }

    /**
     * Builds an event with one pointer per x,y pair; the ids 0 and 1 cover at most two pointers.
     */
    private static MotionEvent event(int action, float... xy) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < coords.length; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Every event has time 0, so two taps in a row always fall within the double-tap timeout.
        return MotionEvent.obtain(0, 0, action, coords.length, new int[]{0, 1}, coords, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * A full one-finger gesture: down, one move along x to toX, and up at toX; with toX equal to x
     * it is a tap.
     */
    private static void touch(View view, float x, float y, float toX) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, toX, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, toX, y));
    }

    private static void tapItem(View list, int position) {
        // Lets the RecyclerView lay out its children before one is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View item = ((RecyclerView) list).getChildAt(position);
        // Touches 5 px inside the item's top-left corner. getX and getY are relative to the list,
        // which is where the event is sent.
        touch(list, item.getX() + 5, item.getY() + 5, item.getX() + 5);
    }

    private static Bitmap render(View view) {
        // Draws the view into a fresh ARGB bitmap of its own size, so pixel reads see what its
        // drawing produced.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean logged(String message) {
        // Compares whole log messages exactly.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals(message));
    }

    private int itemColor(int id) {
        // Reads the top-left pixel of the image an ImageView shows; the cast expects a
        // BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) view(id)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void opensWithThePhotoAndButtonsSwitchThePanels() {
        // The photo is cyan at the centre, the cframe panel starts open and the others start
        // closed.
        assertEquals(Color.CYAN, render(view(R.id.gpuimage)).getPixel(cx, cy));
        assertEquals(View.VISIBLE, shown(R.id.lay_cframe));
        for (int id : new int[]{R.id.lay_frame, R.id.lay_overlay, R.id.seekBar_cframe, R.id.seekBar_frame, R.id.seekBar_overlay}) {
            assertEquals(View.GONE, shown(id));
        }
        // Opened without the extra, the editor shows no image.
        ActivityEdit empty = Robolectric.setupActivity(ActivityEdit.class);
        assertNull(((ImageView) empty.findViewById(R.id.gpuimage)).getDrawable());

        view(R.id.img_border).performClick();
        assertEquals(View.VISIBLE, shown(R.id.lay_frame));
        assertEquals(View.GONE, shown(R.id.lay_cframe));
        assertEquals(View.GONE, shown(R.id.seekBar_overlay));
        view(R.id.img_overlay).performClick();
        // OR-ing the two visibilities gives VISIBLE, which is 0, only if both are visible, since
        // INVISIBLE and GONE are non-zero.
        assertEquals(View.VISIBLE, shown(R.id.lay_overlay) | shown(R.id.seekBar_overlay));
        assertEquals(View.GONE, shown(R.id.lay_frame));
    }

    @Test
    public void panelItemsChangeThePicture() throws Exception {
        // Each panel, found by the id rec_<folder>, has one item per file of the matching asset
        // folder.
        for (String folder : new String[]{"crframe", "frame", "overlay"}) {
            int id = edit.getResources().getIdentifier("rec_" + folder, "id", edit.getPackageName());
            assertEquals(edit.getAssets().list(folder).length, ((RecyclerView) view(id)).getAdapter().getItemCount());
        }
        tapItem(view(R.id.rec_crframe), 1);
        // A crframe item becomes a sticker centred in the sticker view, while frame and overlay
        // items change an ImageView's picture.
        assertEquals(PURPLE, render(stickers).getPixel(cx, cy));
        view(R.id.img_border).performClick();
        tapItem(view(R.id.rec_frame), 1);
        assertEquals(Color.rgb(0, 170, 80), itemColor(R.id.image_frame_border));
        view(R.id.img_overlay).performClick();
        tapItem(view(R.id.rec_overlay), 1);
        assertEquals(Color.rgb(30, 90, 255), itemColor(R.id.image_overlay));
        ImageView overlay = view(R.id.image_overlay);
        // The overlay starts at alpha 80, and the seek bar's progress becomes its alpha.
        assertEquals(80, overlay.getImageAlpha());
        ((SeekBar) view(R.id.seekBar_overlay)).setProgress(200);
        assertEquals(200, overlay.getImageAlpha());
    }

    @Test
    public void stickerIsDraggedFlippedDeletedAndPinched() {
        tapItem(view(R.id.rec_crframe), 1);
        // A 60 px move passes the touch slop, so the gesture ends as a drag.
        touch(stickers, cx, cy, cx + 60);
        assertTrue(logged("onStickerDragFinished"));
        // The sticker now spans cx + 12 to cx + 108 across and starts at cy - 48.
        assertEquals(PURPLE, render(stickers).getPixel(cx + 60, cy));
        // The 96 px sticker's handles lie on its top corners.
        touch(stickers, cx + 108, cy - 48, cx + 108);
        assertTrue(logged("onStickerFlipped"));
        // cx + 12 is the left edge after the drag, so this hits the delete handle; the flip left
        // the bounds in place.
        touch(stickers, cx + 12, cy - 48, cx + 12);
        assertTrue(logged("onStickerDeleted"));
        // The deleted sticker no longer shows at the probed pixel.
        assertFalse(render(stickers).getPixel(cx + 60, cy) == PURPLE);

        // A fresh sticker at the centre, which addSticker selects.
        tapItem(view(R.id.rec_crframe), 1);
        stickers.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, cx, cy));
        // 0x100 puts pointer index 1 in the action's index bits, so the second finger goes down 20
        // px right of the first.
        stickers.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | 0x100, cx, cy, cx + 20, cy));
        // The spread goes from 20 to 60 px, giving scale 3 about cx + 10, so the 96 px sticker
        // reaches past cx + 80.
        stickers.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, cx, cy, cx + 60, cy));
        stickers.dispatchTouchEvent(event(MotionEvent.ACTION_UP, cx, cy));
        assertTrue(logged("onStickerZoomFinished"));
        assertEquals(PURPLE, render(stickers).getPixel(cx + 80, cy));
        // Dragged 1000 px right, the sticker is expected to stay clamped with its centre at the
        // right edge, still covering the last column.
        touch(stickers, cx, cy, cx + 1000);
        assertEquals(PURPLE, render(stickers).getPixel(2 * cx - 1, cy));
        ShadowLog.clear();
        // Once locked, the view ignores touches, so no drag is reported.
        stickers.setLocked(true);
        touch(stickers, cx, cy, cx + 60);
        assertFalse(logged("onStickerDragFinished"));
    }

    @Test
    public void textScreenHandsBackATextSticker() {
        ActivityAddText addText = Robolectric.setupActivity(ActivityAddText.class);
        // The form's LinearLayout under the content frame; its children 0 to 3 are the text field,
        // colour row, font column and Done.
        ViewGroup root = (ViewGroup) ((ViewGroup) addText.findViewById(android.R.id.content)).getChildAt(0);
        // Done with an empty text leaves the result cancelled.
        root.getChildAt(3).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(addText).getResultCode());
        ((TextView) root.getChildAt(0)).setText("HI");
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        ((ViewGroup) root.getChildAt(2)).getChildAt(1).performClick();
        root.getChildAt(3).performClick();
        assertEquals(ActivityEdit.RESULT_OK_TEXT_FONT, shadowOf(addText).getResultCode());
        Intent data = shadowOf(addText).getResultIntent();
        assertEquals("HI", data.getStringExtra("text_value"));
        // The second swatch is red and the second font has index 1.
        assertEquals(Color.RED, data.getIntExtra("color", 0));
        assertEquals(1, data.getIntExtra("Seleted_position", 0));

        // The editor's text button starts ActivityAddText for a result, and feeding back the
        // captured data adds a text sticker.
        view(R.id.img_text).performClick();
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(ActivityAddText.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(edit).receiveResult(started.intent, ActivityEdit.RESULT_OK_TEXT_FONT, data);
        // Two taps with the same event time count as a double tap, and the editor logs this
        // message.
        touch(stickers, cx, cy, cx);
        touch(stickers, cx, cy, cx);
        assertTrue(logged("onDoubleTapped: double tap will be with two click"));
        assertEquals(Color.RED, render(stickers).getPixel(cx - 5, cy));
    }

    @Test
    public void resizeTextShrinksALongerText() {
        // A text that wraps to several lines ends with a smaller text size, so its first line has
        // fewer rows of ink.
        assertTrue(lineHeight("HI") > lineHeight("HI HI HI HI HI HI HI HI HI HI HI HI"));
    }

    /** Rows of ink in the first line of a black text sticker. */
    private int lineHeight(String text) {
        TextSticker sticker = new TextSticker(edit);
        // A transparent box, so only the text, in the paint's default black, counts as ink.
        sticker.setDrawable(edit.getDrawable(R.drawable.transparent_background));
        sticker.setText(text);
        // Fits the size after the box and text are set, as TextSticker needs.
        sticker.resizeText();
        stickers.addSticker(sticker);
        Bitmap bitmap = render(stickers);
        int[] row = new int[bitmap.getWidth()];
        int rows = 0;
        // Scans rows from the top, counting those with a black pixel, and returns at the first
        // clear row after some ink.
        for (int y = 0; ; y++) {
            bitmap.getPixels(row, 0, row.length, 0, y, row.length, 1);
            if (IntStream.of(row).anyMatch(pixel -> pixel == Color.BLACK)) {
                rows++;
            } else if (rows > 0) {
                return rows;
            }
        }
    }

    @Test
    public void stickerScreenHandsBackAPictureSticker() {
        ActivitySticker picker = Robolectric.setupActivity(ActivitySticker.class);
        ViewGroup rows = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The second row is folder image2, so tapping its second item returns image_type 2 and
        // position 1.
        tapItem(((ViewGroup) rows.getChildAt(0)).getChildAt(1), 1);
        assertEquals(ActivityEdit.RESULT_OK_TEXT_FONT_IMAGE, shadowOf(picker).getResultCode());
        Intent data = shadowOf(picker).getResultIntent();
        assertEquals(2, data.getIntExtra("image_type", 0));
        assertEquals(1, data.getIntExtra("Seleted_position", 0));

        view(R.id.img_clip).performClick();
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(ActivitySticker.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(edit).receiveResult(started.intent, ActivityEdit.RESULT_OK_TEXT_FONT_IMAGE, data);
        // The editor adds the chosen picture as a sticker at the centre.
        assertEquals(Color.rgb(60, 200, 60), render(stickers).getPixel(cx, cy));
    }

    @Test
    public void saveWritesImagesThatTheGalleryShows() {
        File folder = edit.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Saving writes the rendered picture into the pictures folder that the gallery lists.
        shadowOf(edit).clickMenuItem(R.id.item_save);
        Bitmap image = BitmapFactory.decodeFile(folder.listFiles()[0].getPath());
        assertEquals(Color.CYAN, image.getPixel(cx, cy));
        shadowOf(edit).clickMenuItem(R.id.item_save);
        // Each save creates a new file instead of overwriting the last.
        assertEquals(2, folder.listFiles().length);

        for (int i = 0; i < 2; i++) {
            // Each click on the gallery item starts ActivityGallery.
            shadowOf(edit).clickMenuItem(R.id.item_gal);
            assertEquals(ActivityGallery.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        }
        ActivityGallery gallery = Robolectric.setupActivity(ActivityGallery.class);
        ViewGroup scroll = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        // One ImageView for each saved file.
        assertEquals(2, ((ViewGroup) scroll.getChildAt(0)).getChildCount());
    }
}
