package app.ui;

import android.speech.tts.TextToSpeech;

import com.alritor.financialenglish.Globalhelp;

import java.util.Locale;

public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final int mode;

    public final Globalhelp helper;

    public SpeechInitListener(Globalhelp globalhelp,
                              int i) {
        this.mode = i;
        this.helper = globalhelp;
    }

    @Override
    public final void onInit(int i) {
        // On failure no language is set. Mode 0 uses the device
        // language without its country, and other modes use US English.
        switch (this.mode) {
            case 0:
                if (i == TextToSpeech.SUCCESS) {
                    this.helper.ttsPrimary.setLanguage(new Locale(Locale.getDefault()
                            .getLanguage()));
                }
                return;
            default:
                if (i == TextToSpeech.SUCCESS) {
                    this.helper.ttsSecondary.setLanguage(Locale.US);
                }
        }
    }
}
