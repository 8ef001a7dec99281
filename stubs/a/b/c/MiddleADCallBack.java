// Stand-in for the channel SDK's ad callback.
package a.b.c;

public interface MiddleADCallBack {
    void ADreward(boolean rewarded);
}
