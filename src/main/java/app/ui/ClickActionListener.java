package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alritor.financialenglish.MainActivity211;

public final class ClickActionListener implements View.OnClickListener {
    public final MainActivity211 activity;
    public final int mode;

    public ClickActionListener(MainActivity211 activity2, int i) {
        this.mode = i;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view){
        // Mode 0 opens pageLink with ACTION_VIEW. Any other mode copies wordTranslation into
        // searchInput; WordLinkSpan resets wordTranslation to "" on every click.
        switch (this.mode) {
            case 0:
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.activity.pageLink)));
                return;
            default:
                MainActivity211 activity2 = this.activity;
                activity2.searchInput.setText(activity2.wordTranslation);
        }
    }
}
