package app.ui;

import android.content.Intent;
import android.view.View;

import com.alritor.financialenglish.MainActivity11;
import com.alritor.financialenglish.MainActivity2;

/**
 * Start button of the lesson list: opens the training of the words met in reading. savedPosition
 * is still the library's or the books' nonzero value, so MainActivity11 counts those words.
 */
public final class WordTrainingClickListener implements View.OnClickListener {
    public final MainActivity2 activity;

    public WordTrainingClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity11.class));
    }
}
