// Stand-in for profileinstaller's internal Handler28Impl (not served here): makes the handler on
// which the delayed profile write is posted.
package c0;

import android.os.Handler;
import android.os.Looper;

public final class j_2 {
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
