package com.raldarix.debus;

/**
 * One page of the frame pager: the frame drawable it shows.
 */
public class Locket_PF_FrameModel {
    /**
     * A drawable resource id, one of Frame_Selection.myImageList.
     */
    private int image_drawable;

    public Locket_PF_FrameModel(int image_drawable) {
        this.image_drawable = image_drawable;
    }

    public int getImage_drawable() {
        return image_drawable;
    }
}
