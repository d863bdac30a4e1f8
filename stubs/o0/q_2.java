// Stand-in for Play Billing's connection to the store's billing service (not served here). No
// billing service stands behind it: a binding that does connect is told billing is unavailable.
package o0;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class q_2 implements ServiceConnection {
    public final a_2 client;
    public final BillingClientStateListener listener;

    public q_2(a_2 client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.client.a = 0;
        this.listener.onBillingSetupFinished(t_2.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.client.a = 0;
    }
}
