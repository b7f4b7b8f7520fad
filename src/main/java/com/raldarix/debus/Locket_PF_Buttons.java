/*
 * Launcher activity with no state of its own: once its layout is inflated, a tap on the start
 * button starts the frame-selection screen.
 */
package com.raldarix.debus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen; its button opens the frame choice.
 */
public class Locket_PF_Buttons extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locket__pf__buttons);
        // This runs after setContentView, because the button only exists once the layout has been
        // inflated.
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Locket_PF_Frame_Selection.class));
            }
        });
    }
}
