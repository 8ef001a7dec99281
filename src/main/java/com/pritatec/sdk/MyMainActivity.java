/*
 * Main game activity built on the player activity. It initializes the middleClass singleton after
 * super.onCreate. It then forwards resume, pause, destroy, back-key and activity-result events to
 * the singleton, always with the same callback object. On packages whose name does not end in
 * "mi", it overlays a small button that opens a contact dialog.
 */
package com.pritatec.sdk;

import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pritatec.jsysyx.mi.R;
import com.unity3d.player.UnityPlayerActivity;

public class MyMainActivity extends UnityPlayerActivity {
    /**
     * Both handlers are empty, so the exit and registration notifications from the singleton have
     * no effect here.
     */
    MiddleOnCallBack onCallBack = new MiddleOnCallBack() {
        @Override
        public void ExitGame(boolean b) {
        }

        @Override
        public void FiveOnSet(String s, boolean IsRegister) {

        }
    };

    public void onCreate(Bundle savedInstanceState) {
        Log.d("==========onCreate", "onCreate...");
        // Must come before super.onCreate: the base class sets the content view there, and window
        // features cannot be requested after that.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        middleClass.getInstance().init(MyMainActivity.this, this, true, false);
        Log.d("====000==", "onCreate...");
        // This build's package id, "com.pritatec.jsysyx.mi", ends with "mi", so here the button is
        // not added.
        if (!this.getPackageName().endsWith("mi")) {
            Log.d("====000==", "onCreate...11111");
            addBtn();
        }
    }

    public void onRestart() {
        super.onRestart();
    }

    public void onResume() {
        super.onResume();
        middleClass.getInstance().onResume(this, onCallBack);
    }

    public void onPause() {
        super.onPause();
        middleClass.getInstance().onPause(this, onCallBack);
    }

    public void onDestroy() {
        super.onDestroy();
        middleClass.getInstance().onDestroy(onCallBack);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("==========退出", "keyCode:" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            middleClass.getInstance().otherExit(onCallBack);
        }
        // The back key is still passed to the base class after the singleton is told about it.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Places an 80 by 80 pixel button 20 pixels from the bottom-left corner, layered over the
     * existing content by addContentView.
     */
    public void addBtn(){
        Button btn = new Button(MyMainActivity.this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        btn.setBackgroundResource(R.drawable.kefu);
        lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        lp.leftMargin = 20;
        lp.bottomMargin = 20;
        lp.height = 80;
        lp.width = 80;
        addContentView(btn,lp);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("====000==", "onCreate...3333");
                setDialog();
            }
        });
    }

    /**
     * The dialog cannot be dismissed by touching outside it; only the OK button closes it.
     */
    void setDialog(){
        new AlertDialog.Builder(this)
                .setTitle("客服联系")
                .setCancelable(false) //点击外围是都可以取消，false不能取消
                .setPositiveButton("OK", null)
                .setMessage("尊敬的玩家，您好，如果您有任何疑问或者投诉，请致电联系我们，我们将竭诚为您解答和服务。\n 客服QQ：12345678\n 办公时间：08:00-19:00 (全年)")
                .create()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go only to the singleton; the base class's handler is not called.
        middleClass.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
