/*
 * Prefills the field from the intent's "message" extra. On done, empty input gets a toast and the
 * screen stays open. Otherwise the text is measured at 64 px into a bitmap just large enough to
 * hold it, and the caller reads it from the static field, since no data intent is returned.
 */
package com.raldarix.debus;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Text screen: done draws the typed text into finalBitmapText and returns result code 5, which the
 * editor shows over the picture.
 */
public class Locket_PF_Text extends Activity {
    public static Bitmap finalBitmapText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locket__pf__text);
        final EditText editText = findViewById(R.id.edit_text);
        editText.setText(getIntent().getStringExtra("message"));
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = editText.getText().toString();
                // This check also keeps the bitmap width from being 0, which Bitmap.createBitmap
                // rejects with an exception.
                if (message.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please enter text", Toast.LENGTH_SHORT).show();
                    return;
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(64);
                paint.setColor(Color.BLACK);
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // Width is the ceiling of the text's advance. Height is the ceiling of descent
                // minus ascent, and since ascent is negative, that adds the two extents.
                finalBitmapText = Bitmap.createBitmap((int) Math.ceil(paint.measureText(message)),
                        (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
                // Using a baseline of -ascent puts the top of the tallest glyphs on row 0 and
                // leaves room for descenders at the bottom.
                new Canvas(finalBitmapText).drawText(message, 0, -metrics.ascent, paint);
                // Code 5 is a plain code, not RESULT_OK, and no data intent goes with it.
                setResult(5);
                finish();
            }
        });
    }
}
