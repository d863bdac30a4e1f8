// Stand-in for Play Billing's BillingClient (not served here). There is no store behind it: it
// never connects, so it is never ready, queries answer "service disconnected" with nothing in
// them and no purchase flow starts. Purchases reach the app only through its own listener call.
package o0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import purchases.PurchasesCallback;

public final class a_2 {
    // Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed.
    public int a;
    // Library version sent with the bind request.
    public String b = "stand-in";
    public final Context e;
    // The connection to the billing service, made when a bind is tried.
    public q_2 h_2;
    // Whether the connected service can acknowledge purchases.
    public boolean l;

    public a_2(Q1.i_2 pendingPurchases, Context context, k_2 listener) {
        this.e = context.getApplicationContext();
    }

    // isReady
    public boolean a() {
        return this.a == 2 && this.h_2 != null;
    }

    // launchBillingFlow: without a connection no flow starts.
    public e_2 b(Activity activity, d params) {
        j(r_2.a(2, 2, t_2.j));
        return t_2.j;
    }

    // queryProductDetailsAsync: without a connection the answer is "disconnected", no product.
    public void c(l_2 params, j_2 listener) {
        j(r_2.a(2, 7, t_2.j));
        listener.c(t_2.j, new ArrayList());
    }

    // queryPurchasesAsync: without a connection there is no purchase.
    public void d(S.p_2 params, PurchasesCallback callback) {
        j(r_2.a(2, 9, t_2.j));
        callback.onPurchasesResponse(new ArrayList());
    }

    // The handler that runs timeouts and answers.
    public Handler e() {
        return new Handler(Looper.getMainLooper());
    }

    // The result for a call that could not run.
    public e_2 g() {
        return t_2.j;
    }

    // Runs a service call; the stand-in runs it at once, so it never reaches its timeout.
    public Future i(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask task = new FutureTask(call);
        task.run();
        return task;
    }

    // Logs a failed call.
    public void j(String entry) {
        Log.d("BillingClient", entry);
    }

    // Logs a successful call.
    public void k(String entry) {
        Log.d("BillingClient", entry);
    }
}
