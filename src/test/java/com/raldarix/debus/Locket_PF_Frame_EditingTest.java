/*
 * Robolectric tests that each drive one editor job the way a user would: photo picks answered with
 * temporary PNG files, taps on the sticker and text buttons, touches dispatched to the frame
 * layout, dialogs, permission results and the save button. The helpers build those inputs: photo
 * writes a solid-colour PNG, pick taps a photo button and answers its recorded ACTION_PICK, and
 * touch builds a multi-pointer MotionEvent. A new editor is built before every test.
 */
package com.raldarix.debus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** The editor's jobs, each through its own buttons, results and touches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Locket_PF_Frame_EditingTest {
    private Locket_PF_Frame_Editing editor;

    @Before
    public void openEditor() {
        // setup() takes the activity through create, start and resume and makes it visible. Its
        // views are then laid out, and the touch and save tests depend on their sizes.
        editor = Robolectric.buildActivity(Locket_PF_Frame_Editing.class).setup().get();
    }

    /**
     * A solid colour lets the save test tell the two slots apart by one pixel each. PNG is
     * lossless, so the quality value of 100 has no effect.
     */
    private File photo(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The file goes in the app's own cache directory, so a file URI to it can be opened
        // without any provider.
        File file = File.createTempFile("photo", ".png", editor.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps a photo button and answers its gallery pick with the given file. */
    private void pick(int button, File photo) {
        editor.findViewById(button).performClick();
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult calls the editor's onActivityResult as if the picker had returned this
        // file's URI with RESULT_OK.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** A touch on the frame at the given points, one x, y pair a finger. */
    private void touch(int action, float... points) {
        // Points come in x, y pairs, one pair per finger, and a trailing odd value is dropped.
        int count = points.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids 0 to n-1 in order make each pointer's index equal its id, so index 0 is the
            // first pair and index 1 the second.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[2 * i];
            coords[i].y = points[2 * i + 1];
        }
        // Dispatching to frameLayout sends the event through normal view routing, so it reaches
        // whichever child is under the points, as a real touch would.
        editor.frameLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1,
                0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    private Intent nextStarted() {
        return shadowOf(editor).getNextStartedActivity();
    }

    @Test
    public void photosFillTheirSlotsAtHalfSizeAndMoveScaleAndTurnUnderTheFingers() throws IOException {
        // Both photos are halved when picked: 200 by 100 gives 100 by 50, and 60 by 40 gives 30
        // wide.
        pick(R.id.photo1, photo(200, 100, Color.RED));
        pick(R.id.photo2, photo(60, 40, Color.BLUE));

        assertEquals(100, Locket_PF_Frame_Editing.bitmap_1.getWidth());
        assertEquals(50, Locket_PF_Frame_Editing.bitmap_1.getHeight());
        // assertSame checks that each slot's background is the very bitmap held in the editor's
        // static field.
        assertSame(Locket_PF_Frame_Editing.bitmap_1, ((BitmapDrawable) editor.image1.getBackground()).getBitmap());
        assertSame(Locket_PF_Frame_Editing.bitmap_2, ((BitmapDrawable) editor.image2.getBackground()).getBitmap());
        assertEquals(30, Locket_PF_Frame_Editing.bitmap_2.getWidth());

        // A one-finger drag from (50, 100) to (70, 130) over the first slot is expected to
        // translate image1 by exactly (20, 30).
        touch(MotionEvent.ACTION_DOWN, 50, 100);
        touch(MotionEvent.ACTION_MOVE, 70, 130);
        touch(MotionEvent.ACTION_UP, 70, 130);
        assertEquals(20, editor.image1.getTranslationX(), 0.01);
        assertEquals(30, editor.image1.getTranslationY(), 0.01);

        touch(MotionEvent.ACTION_DOWN, 60, 100);
        // The pointer index 1, shifted into the action's index bits, marks the second finger going
        // down.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 60, 100, 80, 100);
        // Two fingers 20 apart on a level line (angle 0) move to 40 apart on a vertical line
        // (angle 90). The scale becomes 40 / 20 = 2 and the rotation grows by 90. The pointer-down
        // has already stored a two-finger reading, so this move counts.
        touch(MotionEvent.ACTION_MOVE, 60, 100, 60, 140);
        assertEquals(2, editor.image1.getScaleX(), 0.01);
        assertEquals(90, editor.image1.getRotation(), 0.01);
    }

    @Test
    public void aPickWhoseQueryGivesNoFilePathLeavesTheSlotEmptyWithoutACrash() {
        // One provider answers with a row but no DATA column, another with the column but no row.
        RoboCursor noColumn = new RoboCursor(), noRow = new RoboCursor();
        noColumn.setColumnNames(Arrays.asList(MediaStore.Images.ImageColumns._ID));
        noColumn.setResults(new Object[][] {{7}});
        noRow.setColumnNames(Arrays.asList(MediaStore.Images.ImageColumns.DATA));
        editor.findViewById(R.id.photo1).performClick();
        Intent pick = nextStarted(), picked = new Intent().setData(Uri.parse("content://picker/7"));
        for (RoboCursor cursor : new RoboCursor[] {noColumn, noRow}) {
            // The shadow resolver returns this cursor for any query, so each loop pass answers the
            // pick with a different cursor.
            shadowOf(editor.getContentResolver()).setCursor(cursor);
            shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, picked);
            assertNull(Locket_PF_Frame_Editing.bitmap_1);
        }
    }

    @Test
    public void stickersAreAddedSelectedDeletedAndSentToTheTop() {
        // The sticker button shows the sticker row. Child 0 of the scroll view is its item row,
        // and tapping items 0 and 1 adds two stickers.
        editor.findViewById(R.id.sticker).performClick();
        assertTrue(editor.hlv_stickers.isShown());
        ViewGroup items = (ViewGroup) editor.hlv_stickers.getChildAt(0);
        items.getChildAt(0).performClick();
        items.getChildAt(1).performClick();
        // Running the looper lays out the new sticker views, which centres each one in the layer
        // through onSizeChanged.
        shadowOf(Looper.getMainLooper()).idle();
        Locket_PF_StickerView first = (Locket_PF_StickerView) editor.myview.get(0);
        Locket_PF_StickerView second = (Locket_PF_StickerView) editor.myview.get(1);
        assertEquals(2, editor.relative_sticker.getChildCount());

        // Both start at the layer's centre, the second on top and in edit: drag it aside.
        int half = first.getDrawable().getIntrinsicWidth() / 2, centre = editor.relative_sticker.getWidth() / 2;
        touch(MotionEvent.ACTION_DOWN, centre, centre);
        // Dragging the second sticker, which is on top and in edit, by two sticker widths moves it
        // clear of the first. After that, only the first sticker lies under the centre.
        touch(MotionEvent.ACTION_MOVE, centre + 4 * half, centre);
        touch(MotionEvent.ACTION_UP, centre + 4 * half, centre);
        // A tap on the first selects it; only then do its controls answer.
        touch(MotionEvent.ACTION_DOWN, centre, centre);
        touch(MotionEvent.ACTION_UP, centre, centre);
        // This point is the first sticker's top right corner, where its to-top control sits. The
        // first sticker is expected to move to the end of myview.
        touch(MotionEvent.ACTION_DOWN, centre + half, centre - half);
        touch(MotionEvent.ACTION_UP, centre + half, centre - half);
        assertSame(first, editor.myview.get(1));
        // A down on the top left corner hits the delete control, which leaves only the second
        // sticker in both the list and the layer.
        touch(MotionEvent.ACTION_DOWN, centre - half, centre - half);
        assertEquals(1, editor.myview.size());
        assertSame(second, editor.relative_sticker.getChildAt(0));
        assertEquals(1, editor.relative_sticker.getChildCount());

        ((SeekBar) editor.findViewById(R.id.seekBar)).setProgress(125);
        assertEquals(0.5f, editor.relative_sticker.getAlpha(), 0.001);
        // Tapping the sticker button a second time hides the row again.
        editor.findViewById(R.id.sticker).performClick();
        assertFalse(editor.hlv_stickers.isShown());
    }

    @Test
    public void typedTextComesBackAsABitmapThatMovesAndCanBeRemoved() {
        editor.findViewById(R.id.text).performClick();
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        Locket_PF_Text text = Robolectric.buildActivity(Locket_PF_Text.class, request).setup().get();
        // With the field empty, done shows a toast and the text screen stays open.
        text.findViewById(R.id.done).performClick();
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());

        ((EditText) text.findViewById(R.id.edit_text)).setText("Hi");
        text.findViewById(R.id.done).performClick();
        assertTrue(text.isFinishing());
        assertEquals(5, shadowOf(text).getResultCode());
        // The editor is given code 5 by hand, with no data intent, the same result that
        // Locket_PF_Text sets.
        shadowOf(editor).receiveResult(request, 5, null);
        ImageView addtext = editor.findViewById(R.id.addtext);
        // The image shows the static finalBitmapText itself.
        assertSame(Locket_PF_Text.finalBitmapText, ((BitmapDrawable) addtext.getDrawable()).getBitmap());
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper has run, a 10 px drag over the text image at (140, 140) is expected to
        // move it 10 px in x.
        touch(MotionEvent.ACTION_DOWN, 140, 140);
        touch(MotionEvent.ACTION_MOVE, 150, 140);
        assertEquals(10, addtext.getTranslationX(), 0.01);

        editor.findViewById(R.id.text_remove).performClick();
        // Removing the text leaves the image's drawable with no bitmap.
        assertNull(((BitmapDrawable) addtext.getDrawable()).getBitmap());
    }

    @Test
    public void resultThreeReopensTheTextScreenWithItsText() {
        // Request 1 with result 3 and a "pos" extra is expected to reopen the text screen for a
        // result. The text screen's field is filled from the "message" extra, so "Hello" is
        // checked there.
        editor.onActivityResult(1, 3, new Intent().putExtra("pos", "Hello"));
        Intent reopen = shadowOf(editor).getNextStartedActivityForResult().intent;
        Locket_PF_Text text = Robolectric.buildActivity(Locket_PF_Text.class, reopen).setup().get();
        assertEquals("Hello", ((EditText) text.findViewById(R.id.edit_text)).getText().toString());
    }

    /**
     * Both ad cases share this save path and its checks.
     */
    private void saveBothPhotosAndCheck() throws IOException {
        pick(R.id.photo1, photo(200, 100, Color.RED));
        pick(R.id.photo2, photo(200, 100, Color.BLUE));
        editor.findViewById(R.id.save).performClick();

        // Exactly one file is expected in the folder_name directory under external storage, named
        // Image followed by digits and .jpg.
        File[] saved = new File(Environment.getExternalStorageDirectory(), Locket_PF_AdClass.folder_name).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Image\\d+\\.jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved JPEG has the frame layout's size, so the save renders the whole layout.
        assertEquals(editor.frameLayout.getWidth(), jpeg.getWidth());
        assertEquals(editor.frameLayout.getHeight(), jpeg.getHeight());
        // JPEG is lossy, so the check uses thresholds above 200 rather than exact colours. Point
        // (70, 140) should fall in the red slot and (210, 140) in the blue one.
        assertTrue(Color.red(jpeg.getPixel(70, 140)) > 200 && Color.blue(jpeg.getPixel(210, 140)) > 200);
        ContentValues inserted = shadowOf(editor.getApplication().getContentResolver()).getInsertStatements().get(0)
                .getContentValues();
        // The first MediaStore insert is expected to record the saved file's path in the DATA
        // column.
        assertEquals(saved[0].getPath(), inserted.getAsString(MediaStore.Images.Media.DATA));

        // After saving, the editor starts Locket_PF_Final_Image, which shows bitmap_save, and then
        // the editor finishes.
        Intent next = nextStarted();
        assertEquals(Locket_PF_Final_Image.class.getName(), next.getComponent().getClassName());
        Locket_PF_Final_Image finalImage = Robolectric.buildActivity(Locket_PF_Final_Image.class, next).setup().get();
        ImageView shown = finalImage.findViewById(R.id.final_image);
        assertSame(Locket_PF_Frame_Editing.bitmap_save, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveThroughTheLoadedAdWritesTheFrameAndShowsIt() throws IOException {
        // The app's Application loads the shared ad at start. The ad is expected to be loaded
        // again after the save, which means a new load was requested once the shown ad closed.
        assertTrue(Ad_Fullpage_Ids.interstitialAd_2.isLoaded());
        saveBothPhotosAndCheck();
        assertTrue(Ad_Fullpage_Ids.interstitialAd_2.isLoaded());
    }

    @Test
    public void saveWithNoAdLoadedHappensAtOnce() throws IOException {
        // An ad that never loaded replaces the shared one, and the save is expected to happen
        // without waiting for an ad to close.
        Ad_Fullpage_Ids.interstitialAd_2 = new InterstitialAd(editor);
        saveBothPhotosAndCheck();
    }

    @Test
    public void saveWithOnePhotoIsRefused() throws IOException {
        // With only the first slot filled, save gives a toast and starts nothing.
        pick(R.id.photo1, photo(20, 20, Color.RED));
        editor.findViewById(R.id.save).performClick();
        assertEquals("Please select both images", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void backOpensTheLauncherOverTheScreensAboveIt() {
        // Back is expected to start the launcher with FLAG_ACTIVITY_CLEAR_TOP and then finish the
        // editor.
        editor.onBackPressed();
        Intent back = nextStarted();
        assertEquals(Locket_PF_Buttons.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void cameraGalleryDialogStartsACaptureOrAPick() {
        editor.gotoCameraGallery();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The camera choice dismisses the dialog and starts an image capture that writes to
        // Image.jpg in the public Pictures directory. The gallery choice starts a pick.
        dialog.findViewById(R.id.camera).performClick();
        assertFalse(dialog.isShowing());
        Intent capture = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertEquals(Uri.fromFile(new File(pictures, "Image.jpg")), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        editor.gotoCameraGallery();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        assertEquals(Intent.ACTION_PICK, nextStarted().getAction());
    }

    @Test
    public void refusedPermissionsOfferTheAppSettings() {
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        // Request code 200 with one of two permissions refused. Only the grant results matter
        // here, so the names are left null.
        editor.onRequestPermissionsResult(200, new String[2], refused);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Need Permissions", shadowOf(dialog).getTitle().toString());
        // The positive button is expected to open the app details settings for this package. The
        // looper is run so the dialog's click handling completes first.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:com.raldarix.debus"), settings.getData());

        editor.onRequestPermissionsResult(200, new String[2], refused);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button only closes the dialog, and nothing is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void resultTwentyFiveWithNoCroppedBitmapSaysSo() {
        // Request 25 with no cropped bitmap is expected to answer with a toast instead of using
        // one. Locket_PF_Crop.cropped is never set here.
        editor.onActivityResult(25, Activity.RESULT_OK, null);
        assertEquals("Bitmap Is Null", ShadowToast.getTextOfLatestToast());
    }
}
