/*
 * Chains product queries through the shared Globalhelp billingClient. When setup finishes with
 * billingResult.b equal to 0, it builds an "inapp" query from one string-resource product id and
 * passes it to billingClient.c with a new listener of this type. It then calls billingClient.d
 * with MultiTypeCallback mode 24. That new listener's c stores the results in Globalhelp and
 * queues a "subs" query the same way, handled by MultiTypeCallback mode 25.
 */
package app.ui;

import app.tasks.MultiTypeCallback;

import com.alritor.financialenglish.Globalhelp;

import java.util.ArrayList;
import java.util.Iterator;

public final class BillingPurchaseListener implements o0.j_2, o0.BillingClientStateListener {
    public final Globalhelp helper;

    public BillingPurchaseListener(Globalhelp globalhelp) {
        this.helper = globalhelp;
    }

    public void onBillingSetupFinished(o0.e_2 billingResult) {
        if (billingResult.b == 0) {
            J0.f_2 builder = new J0.f_2();
            builder.a = this.helper.getResources()
                    .getString(2131820630);
            builder.b = "inapp";
            o0.m_2 params = builder.a();
            A1.l_2 productList = new A1.l_2(params);
            o0.l_2 queryDetailsBuilder = new o0.l_2();
            queryDetailsBuilder.a(productList);
            o0.l_2 queryDetailsParams = new o0.l_2(queryDetailsBuilder);
            // The details arrive in c of a fresh listener that shares the same Globalhelp, not in
            // this one.
            this.helper.billingClient.c(queryDetailsParams, new BillingPurchaseListener(helper));
            o0.a_2 t = this.helper.billingClient;
            S.p_2 builder3 = new S.p_2();
            builder3.b = "inapp";
            t.d(new S.p_2(builder3), new MultiTypeCallback(24, this));
        }
    }

    @Override
    public void c(o0.e_2 billingResult, ArrayList list) {
        if (billingResult.b == 0) {
            // Needs at least one element: get(0) throws IndexOutOfBoundsException on an empty
            // list.
            this.helper.productDetailsList.add((o0.i_2) list.get(0));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Each pass overwrites lastText, so only the last element's value remains.
                this.helper.lastText = ((o0.i_2) it.next()).a().a;
            }
            J0.f_2 builder = new J0.f_2();
            builder.a = this.helper.getResources()
                    .getString(2131820631);
            builder.b = "subs";
            o0.m_2 params = builder.a();
            A1.l_2 productList = new A1.l_2(params);
            o0.l_2 queryDetailsBuilder = new o0.l_2();
            queryDetailsBuilder.a(productList);
            o0.l_2 queryDetailsParams = new o0.l_2(queryDetailsBuilder);
            this.helper.billingClient.c(queryDetailsParams, new MultiTypeCallback(25, this));
        }
    }
}
