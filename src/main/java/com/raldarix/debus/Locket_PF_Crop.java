package com.raldarix.debus;

import android.graphics.Bitmap;

/**
 * Holds a cropped picture for the editor's result 25; nothing in the app starts a crop yet.
 */
public class Locket_PF_Crop {
    /**
     * Handoff for result 25; when it is null there, the editor toasts "Bitmap Is Null".
     */
    public static Bitmap cropped;
}
