package com.ixvomex.angelwingsphotoeditor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvomex.angelwingsphotoeditor.R;
import com.ixvomex.angelwingsphotoeditor.adapter.ImageConstant;

/** Takes a text, a colour and a font for a text sticker and hands them back to the editor. */
public class ActivityAddText extends AppCompatActivity {

    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.BLUE, Color.GREEN, Color.WHITE};

    private LinearLayout lay_colors, lay_fonts;
    private int color = COLORS[0];
    private int font_position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        final EditText edit_text = (EditText) findViewById(R.id.edit_text);
        lay_colors = (LinearLayout) findViewById(R.id.lay_colors);
        lay_fonts = (LinearLayout) findViewById(R.id.lay_fonts);
        int size = (int) (40 * getResources().getDisplayMetrics().density);

        for (int i = 0; i < COLORS.length; i++) {
            final int position = i;
            View swatch = new View(this);
            swatch.setBackgroundColor(COLORS[i]);
            swatch.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    color = COLORS[position];
                    select(lay_colors, position);
                }
            });
            lay_colors.addView(swatch);
        }

        for (int i = 0; i < ImageConstant.myBooks.length; i++) {
            final int position = i;
            String path = ImageConstant.myBooks[i];
            TextView font = new TextView(this);
            font.setText(path.substring(path.indexOf('/') + 1, path.lastIndexOf('.')));
            font.setTypeface(Typeface.createFromAsset(getAssets(), path));
            font.setPadding(size / 4, size / 4, size / 4, size / 4);
            font.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    font_position = position;
                    select(lay_fonts, position);
                }
            });
            lay_fonts.addView(font);
        }
        select(lay_colors, 0);
        select(lay_fonts, 0);

        ((Button) findViewById(R.id.btn_done)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edit_text.getText().toString();
                if (text.isEmpty()) {
                    Toast.makeText(ActivityAddText.this, R.string.text_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("text_value", text);
                intent.putExtra("color", color);
                intent.putExtra("Seleted_position", font_position);
                setResult(ActivityEdit.RESULT_OK_TEXT_FONT, intent);
                finish();
            }
        });
    }

    /** Shrinks every choice in the row but the chosen one. */
    private static void select(LinearLayout row, int position) {
        for (int i = 0; i < row.getChildCount(); i++) {
            float scale = i == position ? 1f : 0.6f;
            row.getChildAt(i).setScaleX(scale);
            row.getChildAt(i).setScaleY(scale);
        }
    }
}
