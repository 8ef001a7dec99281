/*
 * Shows a full-screen splash image with the system bars hidden, then after 3 seconds opens the
 * main activity and finishes itself.
 */
package com.pritatec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.pritatec.jsysyx.mi.R;

public class SplashActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNavigationBar();
        FrameLayout logoLayout = new FrameLayout(this);
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        logoLayout.setBackgroundResource(R.drawable.sp);
        addContentView(logoLayout,lps);
        // The Handler binds to the looper of the thread creating it, the main thread here, so run
        // executes on the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Back during the splash finishes it, and then the main activity is not started.
                if (!isFinishing()) {
                    gotoMainActivity();
                }
            }
        }, 3000);
    }
    private void gotoMainActivity() {
        Intent intent = new Intent(this, MyMainActivity.class);
        startActivity(intent);
        // Finishing the splash means pressing back in the main activity does not return to it.
        finish();
    }
    public void hideNavigationBar() {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // From KitKat on, sticky immersive mode keeps the bars hidden after swipes; older versions
        // fall back to low-profile mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }
}
