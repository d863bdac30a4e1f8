/*
 * Click listener shared by two screens; kind decides the owner's type and the action taken.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.alritor.financialenglish.MainActivity;
import com.alritor.financialenglish.MainActivity11;
import com.alritor.financialenglish.MainActivity2;

/**
 * Kind 1 is the product page's button in the home screen's promo pager: it hides the pager. Kind 2
 * is MainActivity2's start button: it opens the training menu, which with savedPosition 1 or 2
 * trains the library or book words.
 */
public final class StartClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a ProductDetailFragment for kind 1 and a MainActivity2 for any other kind. Any other
     * type throws ClassCastException on click.
     */
    public final Object owner;

    public StartClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                ((MainActivity) ((ProductDetailFragment) owner).requireActivity()).viewPager.setVisibility(View.GONE);
                break;
            default:
                MainActivity2 activity = (MainActivity2) owner;
                activity.startActivity(new Intent(activity, MainActivity11.class));
                break;
        }
    }
}
