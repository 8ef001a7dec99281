/*
 * Builds MyMainActivity twice. The first run checks that setup adds no Button to the content view,
 * that the back key is consumed, and that a result and a full teardown pass without throwing. The
 * second adds the support button by hand and checks its place, its picture and the dialog it
 * opens.
 */
package com.pritatec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pritatec.jsysyx.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyMainActivityTest {
    @Test
    public void createdWithoutSupportButtonAndForwardsBackAndResults() {
        ActivityController<MyMainActivity> controller = Robolectric.buildActivity(MyMainActivity.class).setup();
        MyMainActivity activity = controller.get();
        assertEquals("com.pritatec.jsysyx.mi", activity.getPackageName());
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            // Only the direct children of the content view are checked.
            assertFalse(content.getChildAt(i) instanceof Button);
        }

        // true means the activity consumed the back key itself.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
        controller.pause().stop().destroy();
    }

    @Test
    public void supportButtonOpensDialogThatCannotBeCancelled() {
        MyMainActivity activity = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        activity.addBtn();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // addBtn is expected to append the button as the last child of the content view.
        Button button = (Button) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, ((FrameLayout.LayoutParams) button.getLayoutParams()).gravity);
        assertEquals(R.drawable.kefu, shadowOf(button.getBackground()).getCreatedFromResId());

        button.performClick();
        // Runs the work posted to the main looper, so the dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog stays up after back, so it cannot be cancelled.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
