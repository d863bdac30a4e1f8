/*
 * Click listener that reads the reader screen's passage aloud through one of the two speech
 * engines held by the activity's globalHelp. The passage is read from passageText at click time,
 * so it speaks whatever is shown then.
 */
package app.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.alritor.financialenglish.MainActivity111;

public final class PassageSpeakListener implements View.OnClickListener {
    /**
     * Fixed at construction. Only 0 is distinct, so 1 and 5 both pick ttsSecondary.
     */
    public final int index;
    public final MainActivity111 activity;

    public PassageSpeakListener(MainActivity111 activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 reads the passage with ttsPrimary and any other index with ttsSecondary.
        // QUEUE_FLUSH makes a click interrupt speech already playing. The utterance id comes
        // from this listener's hash, so repeated clicks reuse it.
        switch (index) {
            case 0:
                activity.globalHelp.ttsPrimary.speak(activity.passageText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(hashCode()));
                break;
            default:
                activity.globalHelp.ttsSecondary.speak(activity.passageText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(hashCode()));
                break;
        }
    }
}
