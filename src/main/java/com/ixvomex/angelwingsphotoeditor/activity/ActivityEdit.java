/*
 * Shows a photo passed in by URI and lets the user decorate it with layers. Overlay and border
 * images from the app assets are set into fixed ImageViews, while "crframe" images, text and clip
 * art are added as movable stickers on the StickerView. The toolbar buttons switch which of three
 * horizontal picker panels, and which opacity seek bar, is visible. Text and clip art come back
 * from child activities through onActivityResult, which decides what to build from custom result
 * codes. The save menu captures frame_lay as a bitmap; banner and interstitial ads are loaded in
 * onCreate and released in onDestroy.
 */
package com.ixvomex.angelwingsphotoeditor.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixvomex.angelwingsphotoeditor.R;
import com.ixvomex.angelwingsphotoeditor.adapter.DataAdaptercrframe;
import com.ixvomex.angelwingsphotoeditor.adapter.DataAdapterframe;
import com.ixvomex.angelwingsphotoeditor.adapter.DataAdapteroverlay;
import com.ixvomex.angelwingsphotoeditor.adapter.ImageConstant;
import com.ixvomex.angelwingsphotoeditor.adapter.RecyclerItemClickListener;
import com.ixvomex.angelwingsphotoeditor.sticker.DrawableSticker;
import com.ixvomex.angelwingsphotoeditor.sticker.Sticker;
import com.ixvomex.angelwingsphotoeditor.sticker.StickerView;
import com.ixvomex.angelwingsphotoeditor.sticker.TextSticker;
import com.ixvomex.angelwingsphotoeditor.util.HelperClass;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * A single onClick handles all six tool buttons and a single onProgressChanged handles all three
 * seek bars, so each handler branches on the id of the view that fired it.
 */
public class ActivityEdit extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private ImageView img_frame;
    private ImageView img_text;
    private ImageView img_border;
    private ImageView img_rotation;
    private ImageView img_overlay;
    private ImageView img_clip;


    /**
     * onActivityResult compares these against the returned resultCode first, and against
     * requestCode only when neither matches.
     */
    public static final int RESULT_OK_TEXT_FONT = 10;
    public static final int RESULT_OK_TEXT_FONT_IMAGE = 1492;
    /**
     * Only one of these three picker panels is visible at a time; onClick and the end of onCreate
     * set all three together.
     */
    public LinearLayout lay_frame, lay_cframe, lay_overlay;
    public SeekBar seekBar_frame, seekBar_cframe,seekBar_overlay;
    public FrameLayout frame_lay;

    public RelativeLayout relative_lay;
    private ImageView imageView;
    private ImageView image_frame_border;
    private ImageView image_frame;
    private ImageView image_overlay;
    private TextSticker sticker;
    private StickerView stickerView;

    /**
     * Asset file names listed from the "overlay", "frame" and "crframe" folders. A picker position
     * indexes the matching list to rebuild the asset path "folder/name".
     */
    String[] overlay_files;
    String[] frame_files,crframe_files;
    ArrayList<String> listoverlay,listframe,listcrframe,fontList;

    DataAdapteroverlay adapteroverlay;
    DataAdapterframe adapterframe;
    DataAdaptercrframe adaptercrframe;

    RecyclerView rec_overlay,rec_frame,rec_crframe;
    private AdView adView;
    private InterstitialAd interstitialAd;

    int width =0;
    int height=0;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The up arrow is enabled only on KITKAT and later. The navigation listener below is
        // attached on every version and ends the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        //Banner
        adView = new AdView(this, getString(R.string.FB_Banner_Ad_ID), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // A banner that fails to load shows the SDK's error message in a long toast; the other
        // callbacks do nothing.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(getApplicationContext(), "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        // The listener is attached before loadAd, so load and error callbacks from this request
        // reach it.
        adView.loadAd();


        //interstitial
        interstitialAd = new InterstitialAd(this, getString(R.string.FB_Interstitial_Ad_ID));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // interstitial displayed
            }

            // When the gallery menu item shows the interstitial, the gallery opens only after the
            // user closes the ad. This gives the same destination as the no-ad branch in
            // onOptionsItemSelected.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                Intent intent=new Intent(ActivityEdit.this,ActivityGallery.class);
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged callback
            }
        });
        // CacheFlag.VIDEO asks the SDK to preload video media. The gallery item checks isAdLoaded
        // before showing the ad, so an ad still loading is skipped.
        interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));




        Display disp = getWindowManager().getDefaultDisplay();
        width =disp.getWidth();
        height =disp.getHeight();




        seekBar_cframe=(SeekBar)findViewById(R.id.seekBar_cframe);
        seekBar_overlay=(SeekBar)findViewById(R.id.seekBar_overlay);
        seekBar_frame=(SeekBar)findViewById(R.id.seekBar_frame);
        // All three bars report to this activity, and onProgressChanged picks the target image by
        // the bar's id.
        seekBar_cframe.setOnSeekBarChangeListener(this);
        seekBar_frame.setOnSeekBarChangeListener(this);
        seekBar_overlay.setOnSeekBarChangeListener(this);




        imageView = (ImageView) findViewById(R.id.gpuimage);
        // The photo is loaded only when the starting intent carries extras; the string under
        // "uri_Str" is parsed and handed straight to imageView.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Uri uri = Uri.parse(extras.getString("uri_Str"));
            imageView.setImageURI(uri);
        }




        frame_lay = (FrameLayout) findViewById(R.id.frame_lay);
        relative_lay = (RelativeLayout) findViewById(R.id.relative_lay);
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        // The sticker view starts unlocked so stickers can be moved at once. The save action locks
        // it only while the bitmap is captured.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                // Only text stickers react to a click: the sticker is passed to replace as its own
                // replacement and the view is redrawn. Other sticker types are ignored.
                if (sticker instanceof TextSticker) {
                    stickerView.replace(sticker);
                    stickerView.invalidate();
                }
            }

            // The remaining sticker callbacks only write log lines and change no state.
            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d("xzx", "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.e("dsa", "onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.e("dsa", "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d("dasf", "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.e("dsad", "onDoubleTapped: double tap will be with two click");
            }
        });


        img_frame = (ImageView) findViewById(R.id.img_frame);
        img_text = (ImageView) findViewById(R.id.img_text);
        img_border = (ImageView) findViewById(R.id.img_border);
        img_rotation = (ImageView) findViewById(R.id.img_rotation);
        img_overlay = (ImageView) findViewById(R.id.img_overlay);
        img_clip = (ImageView) findViewById(R.id.img_clip);

        image_frame_border=(ImageView)findViewById(R.id.image_frame_border);
        image_frame=(ImageView)findViewById(R.id.image_frame);
        image_overlay=(ImageView)findViewById(R.id.image_overlay);

        lay_cframe = (LinearLayout) findViewById(R.id.lay_cframe);
        lay_frame = (LinearLayout) findViewById(R.id.lay_frame);
        lay_overlay = (LinearLayout) findViewById(R.id.lay_overlay);


        rec_overlay=(RecyclerView) findViewById(R.id.rec_overlay);
        // Each RecyclerView gets its own LayoutManager, because one instance cannot be attached to
        // two RecyclerViews.
        LinearLayoutManager lay = new LinearLayoutManager(ActivityEdit.this, LinearLayoutManager.HORIZONTAL, false);
        rec_overlay.setLayoutManager(lay);


        rec_frame=(RecyclerView) findViewById(R.id.rec_frame);
        LinearLayoutManager layframe = new LinearLayoutManager(ActivityEdit.this, LinearLayoutManager.HORIZONTAL, false);
        rec_frame.setLayoutManager(layframe);


        rec_crframe=(RecyclerView) findViewById(R.id.rec_crframe);
        LinearLayoutManager laycrframe = new LinearLayoutManager(ActivityEdit.this, LinearLayoutManager.HORIZONTAL, false);
        rec_crframe.setLayoutManager(laycrframe);


        img_frame.setOnClickListener(this);
        img_text.setOnClickListener(this);
        img_border.setOnClickListener(this);
        img_rotation.setOnClickListener(this);
        img_overlay.setOnClickListener(this);
        img_clip.setOnClickListener(this);


        // This starting state matches the img_frame button: the crframe panel is shown and every
        // seek bar is hidden.
        seekBar_cframe.setVisibility(View.GONE);
        seekBar_frame.setVisibility(View.GONE);
        seekBar_overlay.setVisibility(View.GONE);

        lay_overlay.setVisibility(View.GONE);
        lay_frame.setVisibility(View.GONE);
        lay_cframe.setVisibility(View.VISIBLE);


        // The three folders are listed in one try block. If one listing throws, the arrays for the
        // folders after it are not assigned.
        try {
            overlay_files = getAssets().list("overlay");
            crframe_files = getAssets().list("crframe");
            frame_files = getAssets().list("frame");

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Each list is the same instance later given to its adapter. A clicked position therefore
        // indexes the file the adapter was given at that position.
        listoverlay = new ArrayList<String>(Arrays.asList(overlay_files));
        listcrframe = new ArrayList<String>(Arrays.asList(crframe_files));
        listframe = new ArrayList<String>(Arrays.asList(frame_files));

        adapteroverlay = new DataAdapteroverlay(getApplicationContext(),listoverlay);
        rec_overlay.setAdapter(adapteroverlay);
        rec_overlay.addOnItemTouchListener(
                new RecyclerItemClickListener(this, rec_overlay, new RecyclerItemClickListener.OnItemClickListener() {
                    // Opens "overlay/<name>" for the clicked item, decodes it into a Drawable and
                    // closes the stream. The image then replaces the current overlay.
                    @Override public void onItemClick(View view, int position) {
                        InputStream istr = null; // get input stream
                        try {
                            istr = getResources().getAssets().open("overlay/"+listoverlay.get(position));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Drawable d = Drawable.createFromStream(istr, null);
                        // The Drawable is fully decoded before this point, so closing the asset
                        // stream here does not affect the image.
                        HelperClass.close(istr);
                        image_overlay .setImageDrawable(d);
                        // ImageView.setAlpha(int) uses a 0 to 255 scale, so 80 makes a new overlay
                        // about 31% opaque. This holds until seekBar_overlay is moved.
                        image_overlay .setAlpha(80);

                    }

                    @Override public void onLongItemClick(View view, int position) {
                    }
                })
        );



        adapterframe = new DataAdapterframe(getApplicationContext(),listframe);
        rec_frame.setAdapter(adapterframe);
        rec_frame.addOnItemTouchListener(
                new RecyclerItemClickListener(this, rec_frame, new RecyclerItemClickListener.OnItemClickListener() {
                    // A frame pick replaces the drawable of image_frame_border and leaves its
                    // current alpha as it is.
                    @Override public void onItemClick(View view, int position) {
                        InputStream istr = null; // get input stream
                        try {
                            istr = getResources().getAssets().open("frame/"+listframe.get(position));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Drawable d = Drawable.createFromStream(istr, null);
                        HelperClass.close(istr);
                        image_frame_border.setImageDrawable(d);

                    }

                    @Override public void onLongItemClick(View view, int position) {
                    }
                })
        );

        adaptercrframe = new DataAdaptercrframe(getApplicationContext(),listcrframe);
        rec_crframe.setAdapter(adaptercrframe);
        rec_crframe.addOnItemTouchListener(
                new RecyclerItemClickListener(this, rec_crframe, new RecyclerItemClickListener.OnItemClickListener() {
                    // Unlike overlays and borders, each crframe pick adds a new DrawableSticker.
                    // Picking the same item twice stacks two independent stickers.
                    @Override public void onItemClick(View view, int position) {
                        InputStream istr = null; // get input stream
                        try {
                            istr = getResources().getAssets().open("crframe/"+ listcrframe.get(position));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Drawable d = Drawable.createFromStream(istr, null);
                        HelperClass.close(istr);

                        stickerView.addSticker(new DrawableSticker(d));



                    }

                    @Override public void onLongItemClick(View view, int position) {
                    }
                })
        );



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Handles text returned from the text screen: the text, its color and the index of the
        // chosen font.
        if (resultCode == RESULT_OK_TEXT_FONT) {
            // The extra key is spelled "Seleted_position" and must match the sender exactly. A
            // missing extra falls back to 0, the first font.
            final int Selected_position = data.getIntExtra("Seleted_position", 0);
            final String text_data = data.getStringExtra("text_value");
            // A missing color falls back to 0, which is fully transparent ARGB, so the text would
            // not be visible.
            final int color = data.getIntExtra("color", 0);
            // The field keeps only the latest text sticker. Earlier ones stay in stickerView but
            // are no longer referenced here.
            sticker = new TextSticker(ActivityEdit.this);
            // The position indexes the font paths in ImageConstant.fonts, and that entry is
            // loaded as an asset path for the typeface.
            fontList=new ArrayList<String>(Arrays.asList(ImageConstant.fonts));
            sticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.transparent_background));
            sticker.setText(text_data);
            sticker.setTextColor(color);
            sticker.resizeText();
            // A position outside ImageConstant.fonts throws IndexOutOfBoundsException.
            // Typeface.createFromAsset throws a RuntimeException if the path is not a font asset.
            sticker.setTypeface(Typeface.createFromAsset(getResources().getAssets(), fontList.get(Selected_position)));
            stickerView.addSticker(sticker);

        }

        else if (resultCode == RESULT_OK_TEXT_FONT_IMAGE) {

            // image_type selects the folder "image<N>" and Seleted_position picks a file inside
            // it. For example, image_type 2 with position 5 opens the sixth name listed in
            // "image2".
            int folder_position = data.getIntExtra("image_type",0);
            int Selected_position = data.getIntExtra("Seleted_position",0);
            String[] files;
            // Starting from an empty array means a failed listing still gives an empty list, not
            // null. Any position then throws IndexOutOfBoundsException in list.get.
            files=new String[0];
            try {
                files = getAssets().list("image"+folder_position);
            } catch (IOException e) {
                e.printStackTrace();
            }

            ArrayList<String> list=new ArrayList<String>(Arrays.asList(files));
            InputStream istr = null; // get input stream
            try {
                istr = getResources().getAssets().open("image"+folder_position+"/"+list.get(Selected_position));
            } catch (IOException e) {
                e.printStackTrace();
            }
            Drawable d = Drawable.createFromStream(istr, null);
            HelperClass.close(istr);

            stickerView.addSticker(new DrawableSticker(d));

        }

        else {
            // Otherwise the same result codes may arrive as request codes
            switch (requestCode) {
                // This repeats the result-code branch and is reached only when resultCode is
                // neither constant but requestCode equals one. onClick starts both child screens
                // with request code 1, which matches neither case.
                case RESULT_OK_TEXT_FONT: {
                    final int Selected_position = data.getIntExtra("Seleted_position", 0);
                    final String text_data = data.getStringExtra("text_value");
                    final int color = data.getIntExtra("color", 0);
                    sticker = new TextSticker(ActivityEdit.this);
                    fontList=new ArrayList<String>(Arrays.asList(ImageConstant.fonts));
                    sticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.transparent_background));
                    sticker.setText(text_data);
                    sticker.setTextColor(color);
                    sticker.resizeText();
                    sticker.setTypeface(Typeface.createFromAsset(getResources().getAssets(), fontList.get(Selected_position)));
                    stickerView.addSticker(sticker);
                    break;
                }

                case RESULT_OK_TEXT_FONT_IMAGE: {
                    int folder_position = data.getIntExtra("image_type",0);
                    int Selected_position = data.getIntExtra("Seleted_position",0);
                    String[] files;
                    files=new String[0];
                    try {
                        files = getAssets().list("image"+folder_position);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ArrayList<String> list=new ArrayList<String>(Arrays.asList(files));
                    InputStream istr = null; // get input stream
                    try {
                        istr = getResources().getAssets().open("image"+folder_position+"/"+list.get(Selected_position));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Drawable d = Drawable.createFromStream(istr, null);
                    HelperClass.close(istr);

                    stickerView.addSticker(new DrawableSticker(d));
                    break;
                }

                default:
                    // Unmatched results go to the superclass so results meant for fragments or
                    // other components still arrive.
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }


    }

    @Override
    public void onDestroy() {
        // Both ads are released before super.onDestroy; the null checks cover an onCreate that
        // ended before they were built.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The frame button restores the onCreate layout: the crframe picker with no opacity
            // bar.
            case R.id.img_frame:
                lay_overlay.setVisibility(View.GONE);
                lay_frame.setVisibility(View.GONE);
                lay_cframe.setVisibility(View.VISIBLE);

                seekBar_cframe.setVisibility(View.GONE);
                seekBar_frame.setVisibility(View.GONE);
                seekBar_overlay.setVisibility(View.GONE);



                break;

            // The border button shows the frame picker; seekBar_frame stays hidden here.
            case R.id.img_border:
                lay_overlay.setVisibility(View.GONE);
                lay_frame.setVisibility(View.VISIBLE);
                lay_cframe.setVisibility(View.GONE);

                seekBar_cframe.setVisibility(View.GONE);
                seekBar_frame.setVisibility(View.GONE);
                seekBar_overlay.setVisibility(View.GONE);


                break;

            // Only the overlay button shows a seek bar, so overlay opacity is the only level the
            // user can change from these tools.
            case R.id.img_overlay:
                lay_overlay.setVisibility(View.VISIBLE);
                lay_frame.setVisibility(View.GONE);
                lay_cframe.setVisibility(View.GONE);

                seekBar_cframe.setVisibility(View.GONE);
                seekBar_frame.setVisibility(View.GONE);
                seekBar_overlay.setVisibility(View.VISIBLE);


                break;

            // Both child screens use request code 1. onActivityResult tells their results apart by
            // resultCode, not by which button started them.
            case R.id.img_text:
                Intent text = new Intent(ActivityEdit.this, ActivityAddText.class);
                startActivityForResult(text, 1);
                break;

            case R.id.img_clip:
                Intent sticker = new Intent(ActivityEdit.this, ActivitySticker.class);
                startActivityForResult(sticker, 1);
                break;

            // img_rotation and any other view fall through here and do nothing.
            default:
                break;
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress value is used as a 0 to 255 alpha. For example, progress 128 draws the
        // target at about 50% opacity.
        switch (seekBar.getId()) {

            case R.id.seekBar_cframe:
                image_frame.setAlpha(progress);
                break;


            case R.id.seekBar_frame:
                image_frame_border.setAlpha(progress);
                break;


            case R.id.seekBar_overlay:
                image_overlay.setAlpha(progress);
                break;

            default:
                break;
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies item_gal and item_save, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.item_gal:

                // If an interstitial is ready it is shown, and the gallery opens from
                // onInterstitialDismissed. Otherwise the gallery opens at once, so exactly one
                // path starts it.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent i = new Intent(ActivityEdit.this, ActivityGallery.class);
                    startActivity(i);
                }


                break;

            case R.id.item_save:


                // Enabling the drawing cache lets getDrawingCache return a bitmap of frame_lay
                // with the photo, overlay, frame and sticker layers. Stickers are locked just for
                // the capture and unlocked after it so editing can go on.
                frame_lay.setDrawingCacheEnabled(true);
                stickerView.setLocked(true);
                HelperClass.SaveImage(ActivityEdit.this,frame_lay.getDrawingCache());
                stickerView.setLocked(false);
                break;

            default:
                break;
        }
        // Returning true for every item, known or not, means no selection is passed on to the
        // superclass.
        return true;
    }

}
