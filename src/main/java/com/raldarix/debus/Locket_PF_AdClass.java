package com.raldarix.debus;

/**
 * Where the editor saves its pictures, under external storage.
 */
public class Locket_PF_AdClass {
    /**
     * A folder under external storage; the save test lists it and expects exactly one file.
     */
    public static String folder_name = "Locket_PF";
}
