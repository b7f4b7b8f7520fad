/*
 * Displays a bitmap when created by reading the static Locket_PF_Frame_Editing.bitmap_save, so
 * that field must be set before this screen starts.
 */
package com.raldarix.debus;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the picture that the editor has just saved.
 */
public class Locket_PF_Final_Image extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locket__pf__final__image);
        ImageView finalImage = findViewById(R.id.final_image);
        finalImage.setImageBitmap(Locket_PF_Frame_Editing.bitmap_save);
    }
}
