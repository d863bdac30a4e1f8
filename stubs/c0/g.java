// Stand-in for profileinstaller's internal delayed-write task (not served here): the real one
// writes the baseline profile in the background; there is no profile to write here.
package c0;

import android.content.Context;

public final class g implements Runnable {
    public g(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
