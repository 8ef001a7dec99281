// Stand-in for the channel SDK's Application: a plain Application.
package a.b.c;

import android.app.Application;

public class MiddleApplication extends Application {
}
