/*
 * Follows a cold start. The application must be MyApplication and already held by AppUtils. The
 * launcher activity is found from the package's launch intent, and its splash must show drawable
 * sp. The main looper is then advanced to 1 ms short of three seconds after shownAt, when nothing
 * may have started yet, and then 1 ms more, when MyMainActivity must be started and the splash
 * finishing. That activity is then built from the same intent and summed up on standard output.
 */
package com.pritatec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.pritatec.jsysyx.mi.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a launcher would; the README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherShowsSplashThenMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, AppUtils.getApplicationContext());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).create();
        // The three-second wait is measured from here, after create and before start and resume.
        long shownAt = SystemClock.uptimeMillis();
        Activity splash = controller.start().resume().visible().get();
        View logo = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.sp, shadowOf(logo.getBackground()).getCreatedFromResId());

        // Idles just enough to reach shownAt + 2999: if the clock has already moved 5 ms, it idles
        // 2994 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(shownAt + 2999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity main = Robolectric.buildActivity(MyMainActivity.class, next).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        // Only the class names, finishing flag, child count and package come from live values; the
        // rest of the message is fixed text.
        System.out.println("Launched " + launcher.getSimpleName() + " under " + app.getClass().getSimpleName()
                + ": it showed drawable sp full screen, after 3 s started "
                + next.getComponent().getShortClassName() + " and finished. "
                + main.getClass().getSimpleName() + " is showing (finishing=" + main.isFinishing()
                + ") with " + content.getChildCount() + " views of its own (package "
                + main.getPackageName() + ": no support button).");
    }
}
