/*
 * One click handler covers two unrelated actions chosen by kind, and owner and extra are cast to
 * different types in each case. SubscriptionFragment wires its cancel button with kind 1, passing
 * itself and its argument bundle.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;


// Case 0 stores the policy acceptance and hides its overlay; otherwise opens the "string4" link from the fragment's arguments.
public final class ActionClickListener implements View.OnClickListener
{
    public final int kind;
    /**
     * Cast to SharedPreferences for kind 0 and to SubscriptionFragment for any other kind, so a
     * mismatched pairing throws ClassCastException on click.
     */
    public final Object owner;
    public final Object extra;

    public ActionClickListener(Object owner, int kind, Object extra)
    {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v)
    {
        Object extra = this.extra;
        Object owner = this.owner;
        switch (kind)
        {
            case 0:
                ((SharedPreferences)owner).edit().putInt("polycy", 1).apply();
                ((FrameLayout)extra).setVisibility(View.GONE);
                break;

            default:
                SubscriptionFragment fragment = (SubscriptionFragment)owner;
                Bundle args = (Bundle)extra;
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(args.getString("string4"))));
                break;
        }
    }
}
