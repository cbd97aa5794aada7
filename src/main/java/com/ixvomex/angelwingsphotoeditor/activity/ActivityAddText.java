/*
 * Builds a form in code with a text field, a row of colour swatches, a column of font samples and
 * a Done button, then returns the typed text, the chosen colour and the chosen font's index as the
 * activity result. Each row keeps its selection as an Integer in its own view tag. addChoice wires
 * every child to select(row, index), and select stores that index and shrinks the other children.
 * Both rows are selected at position 0 before the Done listener exists, so the tags it reads are
 * set.
 */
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

import com.ixvomex.angelwingsphotoeditor.adapter.ImageConstant;

/** Takes a text, a colour and a font for a text sticker and hands them back to the editor. */
public class ActivityAddText extends AppCompatActivity {

    /**
     * Order matters: the result carries COLORS at the chosen swatch's index, so the second swatch
     * yields red.
     */
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.BLUE, Color.GREEN, Color.WHITE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText edit_text = new EditText(this);
        edit_text.setHint("Your text");
        root.addView(edit_text);
        final LinearLayout lay_colors = new LinearLayout(this);
        root.addView(lay_colors);
        final LinearLayout lay_fonts = new LinearLayout(this);
        lay_fonts.setOrientation(LinearLayout.VERTICAL);
        root.addView(lay_fonts);
        Button done = new Button(this);
        done.setText("Done");
        root.addView(done);
        setContentView(root);

        // 40 dp in pixels; at density 2 a swatch is 80 px square and a font sample gets 20 px of
        // padding.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            swatch.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            addChoice(lay_colors, swatch);
        }
        for (String path : ImageConstant.fonts) {
            TextView font = new TextView(this);
            // The label is the part of the path between the first slash and the last dot, so
            // fonts/DejaVuSans.ttf shows DejaVuSans.
            font.setText(path.substring(path.indexOf('/') + 1, path.lastIndexOf('.')));
            // Each sample is drawn in its own face, and its index in this column is its index in
            // ImageConstant.fonts, which is what the result reports.
            font.setTypeface(Typeface.createFromAsset(getAssets(), path));
            font.setPadding(size / 4, size / 4, size / 4, size / 4);
            addChoice(lay_fonts, font);
        }
        select(lay_colors, 0);
        select(lay_fonts, 0);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edit_text.getText().toString();
                // Returning before setResult leaves the result cancelled.
                if (text.isEmpty()) {
                    Toast.makeText(ActivityAddText.this, "Type a text first", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("text_value", text);
                // The colour tag is mapped back to a colour value, while the font tag is sent as a
                // bare index under the key Seleted_position.
                intent.putExtra("color", COLORS[(Integer) lay_colors.getTag()]);
                intent.putExtra("Seleted_position", (Integer) lay_fonts.getTag());
                setResult(ActivityEdit.RESULT_OK_TEXT_FONT, intent);
                finish();
            }
        });
    }

    private static void addChoice(final LinearLayout row, View choice) {
        // Read before addView, so the first child gets 0, the second 1, and so on, matching its
        // place in the row.
        final int position = row.getChildCount();
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(row, position);
            }
        });
        row.addView(choice);
    }

    /** Keeps the chosen position in the row's tag and shrinks every other choice. */
    private static void select(LinearLayout row, int position) {
        row.setTag(position);
        for (int i = 0; i < row.getChildCount(); i++) {
            // The chosen child stays full size and the others shrink to 60%, so an 80 px swatch
            // shows as 48 px.
            float scale = i == position ? 1f : 0.6f;
            row.getChildAt(i).setScaleX(scale);
            row.getChildAt(i).setScaleY(scale);
        }
    }
}
