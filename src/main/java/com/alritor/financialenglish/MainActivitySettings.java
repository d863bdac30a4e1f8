/*
 * Loads the settings screen from app.prefs and the app.wordsFirst texts, and wires each control to
 * a listener. onCreate reads the stored font size and the two voice flags, finds the views and
 * fills their labels by fixed wordsFirst index. It attaches VoiceToggleListener,
 * NightModeClickListener and FontSizeSeekListener, then shows the font size on the seek bar and in
 * the preview text. onResume draws the day and night icons and the two voice icons to match the
 * current night mode and the voice flags.
 */
package com.alritor.financialenglish;

import androidx.core.content.res.ResourcesCompat;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.VoiceToggleListener;
import app.ui.NightModeClickListener;
import app.ui.FontSizeSeekListener;

public class MainActivitySettings extends AppCompatActivity {
    public ImageView dayModeIcon;
    public ImageView nightModeIcon;
    public ImageView voice1Icon;
    public ImageView voice2Icon;
    public LinearLayout voice1Layout;
    public LinearLayout voice2Layout;
    public TextView fontSizeLabel;
    public TextView fontSizeValue;
    public TextView fontSizeHint;
    public TextView fontSizeDescription;
    public TextView voiceLabel1;
    public TextView voiceValue1;
    public TextView voiceLabel2;
    public TextView voiceValue2;
    public LinearLayout dayModeLayout;
    public LinearLayout nightModeLayout;
    public TextView dayModeLabel;
    public TextView fontSizePreview;
    public TextView nightModeLabel;
    public Globalhelp app;
    /**
     * A value of 0 means off and leaves that voice icon empty in onResume; any other value shows
     * the icon.
     */
    public int voice1Enabled;
    public int voice2Enabled;

    public SeekBar fontSizeSeekBar;
    public int fontSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_main_layout);
        app = (Globalhelp) this.getApplicationContext();

        // Each key falls back to its default when it was never stored: font size 15, and voices 1,
        // which means on.
        fontSize = app.prefs.getInt("fontsizesettings", 15);
        voice1Enabled = app.prefs.getInt("voice1", 1);
        voice2Enabled = app.prefs.getInt("voice2", 1);

        voice1Layout = findViewById(R.id.layout1);
        voice2Layout = findViewById(R.id.layout2);

        fontSizeLabel = findViewById(R.id.fontSizeLabel);
        fontSizeValue = findViewById(R.id.fontSizeValue);
        fontSizeHint = findViewById(R.id.fontSizeHint);
        fontSizeDescription = findViewById(R.id.fontSizeDescription);

        voice1Icon = findViewById(R.id.icon1);
        voice2Icon = findViewById(R.id.icon2);

        voiceLabel1 = findViewById(R.id.voiceLabel1);
        voiceLabel2 = findViewById(R.id.voiceLabel2);
        voiceValue1 = findViewById(R.id.voiceValue1);
        voiceValue2 = findViewById(R.id.voiceValue2);

        dayModeIcon = findViewById(R.id.iconImageView);
        nightModeIcon = findViewById(R.id.iconImageView2);

        dayModeLayout = findViewById(R.id.layoutVoice1);
        nightModeLayout = findViewById(R.id.layoutVoice2);

        dayModeLabel = findViewById(R.id.voiceTitle1);
        fontSizePreview = findViewById(R.id.voiceSummary);
        nightModeLabel = findViewById(R.id.voiceTitle2);

        fontSizeSeekBar = findViewById(R.id.fontSizeSeekBar);

        fontSizeLabel.setText(app.wordsFirst.get(39));
        fontSizeValue.setText(app.wordsFirst.get(40));
        fontSizeHint.setText(app.wordsFirst.get(41));
        fontSizeDescription.setText(app.wordsFirst.get(42));
        voiceLabel1.setText(app.wordsFirst.get(43));
        voiceLabel2.setText(app.wordsFirst.get(45));

        voiceValue1.setText(app.wordsFirst.get(46));
        voiceValue2.setText(app.wordsFirst.get(47));


        // Each voice row gets the activity and its own index (0 or 1). The day and night rows get
        // NightModeClickListener numbers 8 and 9 and do not receive the activity.
        voice1Layout.setOnClickListener(new VoiceToggleListener(this, 0));
        voice2Layout.setOnClickListener(new VoiceToggleListener(this, 1));
        dayModeLayout.setOnClickListener(new NightModeClickListener(8));
        nightModeLayout.setOnClickListener(new NightModeClickListener(9));

        dayModeLabel.setText(app.wordsFirst.get(48));
        fontSizePreview.setText(app.wordsFirst.get(49));
        nightModeLabel.setText(app.wordsFirst.get(50));

        // The listener is attached before setProgress. Setting the stored size can therefore
        // already notify FontSizeSeekListener, not from the user, when it differs from the bar's
        // current progress.
        fontSizeSeekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this, 3));
        // SeekBar clamps progress to its range, so a stored size beyond the bar's maximum shows as
        // the clamped value while the preview below still uses fontSize.
        fontSizeSeekBar.setProgress(fontSize);
        // setTextSize(float) takes scaled pixels, so the stored 15 shows the preview at 15sp.
        fontSizePreview.setTextSize(fontSize);


    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.color.mainwhitecolor); //mainwhitecolor
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Night mode off uses logodark. UNDEFINED falls through to the YES case and uses
        // logolight, so an unknown mode is drawn like night.
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO: {

                this.dayModeIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.logodark, this.getTheme()));
                // In light mode only dayModeIcon shows an image, while in night mode only
                // nightModeIcon does. setImageResource(0) clears the image.
                nightModeIcon.setImageResource(0);

                // Reads the voice1Enabled and voice2Enabled fields rather than prefs, so the icons
                // reflect the field values at the moment of resume.
                if (voice1Enabled == 0) {
                    voice1Icon.setImageResource(0);
                } else {
                    voice1Icon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.logodark, this.getTheme()));
                }

                if (voice2Enabled == 0) {
                    voice2Icon.setImageResource(0);
                } else {
                    voice2Icon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.logodark, this.getTheme()));
                }
                break;
            }
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            case Configuration.UI_MODE_NIGHT_YES: {

                dayModeIcon.setImageResource(0);
                this.nightModeIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.logolight, this.getTheme()));

                // Same rule as in light mode: 0 clears the icon and any other value shows it, here
                // with logolight.
                if (voice1Enabled == 0) {
                    voice1Icon.setImageResource(0);
                } else {
                    voice1Icon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.logolight, this.getTheme()));
                }


                if (voice2Enabled == 0) {
                    voice2Icon.setImageResource(0);
                } else {
                    voice2Icon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.logolight, this.getTheme()));
                }

                break;
            }
        }

    }
}
