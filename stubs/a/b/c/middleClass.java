// Stand-in for the channel SDK's entry point: it takes the host's calls and serves no ads,
// so a rewarded video always answers ADreward(false).
package a.b.c;

import android.app.Activity;
import android.content.Intent;

public class middleClass {
    private static final middleClass INSTANCE = new middleClass();

    public static middleClass getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, Activity host, boolean option1, boolean option2) {
    }

    public void onResume(Activity activity, MiddleOnCallBack callBack) {
    }

    public void onPause(Activity activity, MiddleOnCallBack callBack) {
    }

    public void onDestroy(MiddleOnCallBack callBack) {
    }

    public void otherExit(MiddleOnCallBack callBack) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void Video(boolean show, MiddleADCallBack callBack) {
        callBack.ADreward(false);
    }

    public void InsertAD(boolean show) {
    }
}
