/*
 * Reads MainActivity113 texts aloud. Action 0 speaks the word with ttsSecondary, action 1 the
 * translation with ttsPrimary, action 2 the word with ttsPrimary, and any other action the
 * translation with ttsSecondary.
 */
package app.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.alritor.financialenglish.MainActivity113;

public final class SpeakClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity113 activity;

    public SpeakClickListener(MainActivity113 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final MainActivity113 activity = this.activity;
        switch (action) {
            case 0:
                // QUEUE_FLUSH drops any speech still queued on that engine. Six underscores are
                // spoken as one, and the listener's hash code serves as the utterance id.
                activity.app.ttsSecondary.speak(activity.wordText.getText().toString().replace("______", "_"), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(hashCode()));
                break;
            case 1:
                activity.app.ttsPrimary.speak(activity.translationText.getText().toString().replace("______", "_"), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(hashCode()));
                break;
            case 2:
                activity.app.ttsPrimary.speak(activity.wordText.getText().toString().replace("______", "_"), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(hashCode()));
                break;
            default:
                activity.app.ttsSecondary.speak(activity.translationText.getText().toString().replace("______", "_"), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(hashCode()));
                break;
        }
    }
}
