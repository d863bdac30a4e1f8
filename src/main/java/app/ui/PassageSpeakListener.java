package app.ui;

import android.view.View;

import com.alritor.financialenglish.MainActivity111;

public final class PassageSpeakListener implements View.OnClickListener {
    public final int index;
    public final MainActivity111 activity;

    public PassageSpeakListener(MainActivity111 activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 reads the passage with ttsPrimary and any other index with ttsSecondary.
        // Queue mode 0 is
        // TextToSpeech.QUEUE_FLUSH, so a click interrupts speech already playing. The utterance id
        // comes from this listener's hash, so repeated clicks reuse it.
        switch (index) {
            case 0: MainActivity111 act0 = this.activity;
                act0.globalHelp.ttsPrimary.speak(act0.passageText.getText().toString(), 0, null, String.valueOf(hashCode()));
                break;
            default: MainActivity111 act1 = this.activity;
                act1.globalHelp.ttsSecondary.speak(act1.passageText.getText().toString(), 0, null, String.valueOf(hashCode()));
                break;
        }
    }
}
