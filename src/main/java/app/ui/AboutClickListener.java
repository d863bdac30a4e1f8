/*
 * Handles taps on the about screen, with the constructor's action choosing the job. Action 0 opens
 * the store's subscription page, 1 hands off to the application's launchBillingFlow, and 2 builds
 * purchase parameters from the first loaded product and passes them to the application's
 * billingClient. Any other value opens an e-mail chooser filled with app and device details. One
 * instance serves one button and reads its state from activity.app at click time.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import A.j_2;

import A1.l_2;

import com.alritor.financialenglish.Globalhelp;
import com.alritor.financialenglish.MainActivityAbout;

import o0.d;
import o0.b_2;
import o0.c_2;
import o0.i_2;

import java.util.ArrayList;

public final class AboutClickListener implements View.OnClickListener {

    /**
     * Fixed per listener; any value other than 0, 1 and 2 reaches the e-mail branch.
     */
    public final int action;

    public final MainActivityAbout activity;

    public AboutClickListener(final MainActivityAbout activity, final int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {

        switch(action) {
            case 0:
{
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
    activity.startActivity(intent);

}

break;
case 1:
{
    activity.app.launchBillingFlow(activity);

}

break;
case 2:
{
    Globalhelp app = activity.app;
    ArrayList<i_2> productDetailations = app.productDetailsList;

    // A null or empty product list makes the tap do nothing, with no error shown.
    if (productDetailations != null && productDetailations.size() != 0 ) {

        j_2 builder = new j_2(29, false);

        // Only the first loaded product is used; later entries are ignored.
        i_2 productDetails = productDetailations.get(0);
        builder.c = productDetails;

        // The offer token is copied only when a() and its b are both non-null; otherwise
        // builder.d_2 keeps whatever the j_2 constructor gave it.
        if (productDetails.a() != null) {

            String offerToken = productDetails.a().b;

            if (offerToken != null) {
                builder.d_2 = offerToken;
            }
        }

        i_2 tmp = (i_2)builder.c;

        // These checks throw from onClick instead of returning: a missing product throws, and a
        // product whose h is non-null also needs an offer token.
        if (tmp == null)
        {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        else if (tmp.h != null)
        {
            if (((String)builder.d_2) == null)
            {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
        }

        b_2 productParams = new b_2(builder);
        l_2 p = new l_2(productParams);

        j_2 flowBuilder = new j_2(28, false);
        c_2 updateParams = new c_2();
        updateParams.a = true;
        flowBuilder.d_2 = updateParams;
        flowBuilder.c = new ArrayList(p);

        d flowParams = flowBuilder.m();
        app.billingClient.b(activity, flowParams);
    }

}

break;
default:
{
    // Empty defaults keep the body buildable when the package lookup throws NameNotFoundException.
    String versionCode = "";
    String versionName = "";

    try {
        PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        versionName = packageInfo.versionName;
        versionCode = Long.toString(packageInfo.getLongVersionCode());
    } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
    }

    // Each detail sits on its own line, from lang down to sdk, and the trailing blank line leaves
    // room for the user's own message.
    String body = "\nlang:" + activity.app.language + "\nversion:" + versionName + "\ncode:" + versionCode
            + "\nmodel:" + Build.MODEL + "\nrelease:" + Build.VERSION.RELEASE + "\nsdk:" + Build.VERSION.SDK_INT + "\n\n";

    // Only e-mail clients should answer the chooser
    Intent selector = new Intent(Intent.ACTION_SENDTO);
    selector.setData(Uri.parse("mailto:"));

    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(2131820572));
    intent.putExtra(Intent.EXTRA_TEXT, body);
    // The address, subject and body stay on the ACTION_SEND intent; the selector only narrows
    // which apps are offered.
    intent.setSelector(selector);

    activity.startActivity(Intent.createChooser(intent, "Choose an Email Client"));

}
        }

    }
}
