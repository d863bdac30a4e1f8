// Stand-in for the Play services tasks library's internal main-looper Handler (not served here):
// a plain android.os.Handler on the given looper.
package handlers;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
