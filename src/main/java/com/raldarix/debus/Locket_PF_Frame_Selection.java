/*
 * Wraps each drawable id of the static myImageList in a page model, keeping the array's order, and
 * passes the list to Locket_PF_FrameAdapter as the ViewPager's adapter. The pages are rebuilt on
 * each onCreate.
 */
package com.raldarix.debus;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Pages through the frames; the editor reads the chosen one back from myImageList.
 */
public class Locket_PF_Frame_Selection extends Activity {
    /**
     * Page position i shows myImageList[i], so position 2 is frame_3. Reordering the array changes
     * which frame each page stands for.
     */
    public static int[] myImageList = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4,
            R.drawable.frame_5, R.drawable.frame_6, R.drawable.frame_7, R.drawable.frame_8, R.drawable.frame_9,
            R.drawable.frame_10};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locket__pf__frame__selection);
        ArrayList<Locket_PF_FrameModel> frames = new ArrayList<Locket_PF_FrameModel>();
        for (int frame : myImageList) {
            frames.add(new Locket_PF_FrameModel(frame));
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new Locket_PF_FrameAdapter(this, frames));
    }
}
