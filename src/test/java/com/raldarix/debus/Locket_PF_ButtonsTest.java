/*
 * Robolectric tests with native graphics that follow the app from its manifest launcher to the
 * editor. The first test checks that the launch intent resolves to Locket_PF_Buttons and that its
 * start button starts frame selection. The second turns the pager to page 2, taps the page on
 * screen, builds the editor from the intent that was started, and compares its frame background
 * pixel by pixel with the frame_3 drawable.
 */
package com.raldarix.debus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start of the app: the launcher, and the frame choice that it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Locket_PF_ButtonsTest {

    @Test
    public void launcherOpensFromTheManifestAndItsButtonOpensTheFrameChoice() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Locket_PF_Buttons.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the button exists and can be clicked.
        Locket_PF_Buttons buttons = Robolectric.buildActivity(Locket_PF_Buttons.class, launch).setup().get();

        buttons.findViewById(R.id.start).performClick();

        // Robolectric records started intents without launching them, so the next screen is
        // checked by its component name.
        Intent next = shadowOf(buttons).getNextStartedActivity();
        assertEquals(Locket_PF_Frame_Selection.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tapOnTheThirdPageOpensTheEditorShowingThatFrame() {
        Locket_PF_Frame_Selection selection = Robolectric.buildActivity(Locket_PF_Frame_Selection.class).setup().get();
        ViewPager pager = selection.findViewById(R.id.viewpager);
        // Passing false skips smooth scrolling, so the current item changes at once.
        pager.setCurrentItem(2, false);
        // Running the main looper lets the pager lay out its pages for the new item before their
        // positions are read.
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager also keeps neighbouring pages as children. Only the page whose left edge
            // equals the scroll offset is the one on screen, here page 2.
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
            }
        }

        Intent next = shadowOf(selection).getNextStartedActivity();
        assertEquals(Locket_PF_Frame_Editing.class.getName(), next.getComponent().getClassName());
        // The editor is built from the recorded intent, so it gets whatever extras the tapped page
        // put there.
        Locket_PF_Frame_Editing editor = Robolectric.buildActivity(Locket_PF_Frame_Editing.class, next).setup().get();
        BitmapDrawable frame = (BitmapDrawable) editor.findViewById(R.id.frame_image).getBackground();
        // sameAs compares pixels, since the decoded resource and the editor's background are
        // separate bitmaps.
        assertTrue(frame.getBitmap().sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame_3)));
    }
}
