/*
 * Handles SubscriptionFragment's pause, subscriptions-center and continue buttons, which it builds
 * with kinds 0, 1 and 2. Cases 0 and 2 cast the host to MainActivity, so the fragment must be
 * attached to one; case 1 only needs the fragment to start an activity.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alritor.financialenglish.MainActivity;

// Case 0 hides the host's view, case 1 opens the store's subscriptions page, otherwise hands the host activity to its launcher.
public final class FragmentClickListener implements View.OnClickListener
{
    public final int kind;
    public final SubscriptionFragment owner;

    public FragmentClickListener(SubscriptionFragment owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                ((MainActivity)owner.requireActivity()).viewPager.setVisibility(View.GONE);
                break;

            case 1:
                SubscriptionFragment fragment = owner;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                fragment.startActivity(intent);
                break;

            default:
                SubscriptionFragment fragment2 = owner;
                ((MainActivity)fragment2.requireView().getContext()).globals.launchBillingFlow((MainActivity)fragment2.requireView().getContext());
                break;
        }
    }
}
