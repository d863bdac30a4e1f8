/*
 * Accepts every click and does nothing with it.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
    }
}
