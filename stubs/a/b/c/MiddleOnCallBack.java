// Stand-in for the channel SDK's life-cycle callback.
package a.b.c;

public interface MiddleOnCallBack {
    void ExitGame(boolean exit);

    void FiveOnSet(String value, boolean isRegister);
}
