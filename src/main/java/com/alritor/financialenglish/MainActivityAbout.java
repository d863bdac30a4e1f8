/*
 * Fills the about screen from the shared Globalhelp object and adapts it to the purchase state and
 * the night mode. onCreate takes most texts from app.wordsFirst by fixed index. In two card texts
 * it swaps a placeholder for app.pendingText or app.lastText and colours the inserted text with
 * linkcolor. It gives each of the four buttons an AboutClickListener with its own index, then
 * hides cards and buttons according to purchaseState. onResume sets the window background and
 * picks a dark or light logo for the three icons from the current night mode.
 */
package com.alritor.financialenglish;

import androidx.core.content.res.ResourcesCompat;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AboutClickListener;

public class MainActivityAbout extends AppCompatActivity {
    /**
     * The three icons are filled in onResume, not in onCreate, so they follow the night mode the
     * activity is resumed with.
     */
    public ImageView iconImageViewA;
    public ImageView iconImageViewB;
    public ImageView iconImageViewC;
    public Button subscriptionsButton;
    public Button secondButton;
    public Button thirdButton;
    public Button fourthButton;
    public Globalhelp app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_layout);
        app = (Globalhelp) this.getApplicationContext();

        // Finds every TextView by its id
        TextView titleTextView = findViewById(R.id.titleTextView);
        TextView subtitleTextView = findViewById(R.id.subtitleTextView);
        TextView card1TextView = findViewById(R.id.card1TextView);
        TextView card2TextView = findViewById(R.id.card2TextView);
        TextView card3TextView = findViewById(R.id.card3TextView);
        TextView card4TextView = findViewById(R.id.card4TextView);
        TextView finalTextView = findViewById(R.id.finalTextView);
        TextView captionTextView = findViewById(R.id.captionView);

        ImageView logoImageView = findViewById(R.id.logoImageView);

        this.iconImageViewA = findViewById(R.id.iconImageViewA);
        this.iconImageViewB = findViewById(R.id.iconImageViewB);
        this.iconImageViewC = findViewById(R.id.iconImageViewC);

        subscriptionsButton = findViewById(R.id.btn1);
        secondButton = findViewById(R.id.btn2);
        thirdButton = findViewById(R.id.btn3);
        fourthButton = findViewById(R.id.btn4);

        // The texts come from app.wordsFirst
        titleTextView.setText(app.wordsFirst.get(5));
        subtitleTextView.setText(app.wordsFirst.get(6));
        card1TextView.setText(app.wordsFirst.get(7));
        card2TextView.setText(app.wordsFirst.get(8));
        TextView textView = card3TextView;
        String aboutUsCard3Trans = app.wordsFirst.get(10);
        // String.replace swaps every copy of the placeholder. pendingText must not be null, or
        // replace throws NullPointerException.
        String newAboutUsCard3Trans = aboutUsCard3Trans.replace("$$$$$$$$1", app.pendingText);

        SpannableString spannableCard3 = new SpannableString(newAboutUsCard3Trans);
        // indexOf finds the first occurrence, so an earlier copy of pendingText in the text would
        // take the highlight. For example, "Try $$$$$$$$1 today" with pendingText "ABC" becomes
        // "Try ABC today", giving start 4 and end 7, so the span covers exactly "ABC".
        int start1 = newAboutUsCard3Trans.indexOf(app.pendingText);
        int end1 = newAboutUsCard3Trans.indexOf(app.pendingText) + app.pendingText.length();
        // The text must contain pendingText after the replacement. Otherwise start is -1 and
        // setSpan rejects the range.
        spannableCard3.setSpan(
                new ForegroundColorSpan(this.getResources().getColor(R.color.linkcolor, this.getTheme())),
                start1,
                end1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        textView.setText(spannableCard3);

        TextView textView2 = card4TextView;
        String aboutUsCard4Trans = app.wordsFirst.get(13);
        // The same steps as card 3, with the second placeholder and app.lastText; here lastText
        // must appear in the result for the span range to be valid.
        String newAboutUsCard4Trans = aboutUsCard4Trans.replace("$$$$$$$$2", app.lastText);

        SpannableString spannableCard4 = new SpannableString(newAboutUsCard4Trans);
        int start2 = newAboutUsCard4Trans.indexOf(app.lastText);
        int end2 = newAboutUsCard4Trans.indexOf(app.lastText) + app.lastText.length();
        spannableCard4.setSpan(
                new ForegroundColorSpan(this.getResources().getColor(R.color.linkcolor, this.getTheme())),
                start2,
                end2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        textView2.setText(spannableCard4);
        finalTextView.setText(app.wordsFirst.get(400));
        String captionText = (String) app.wordsFirst.get(17);
        // The caption uses the first placeholder with pendingText as card 3 does, but it gets no
        // colour span.
        captionTextView.setText(captionText.replace("$$$$$$$$1", app.pendingText));
        logoImageView.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.logo
                , this.getTheme()));
        // This label is fixed English text, while the other three button labels come from
        // wordsFirst.
        subscriptionsButton.setText("Subscriptions Center");
        secondButton.setText(app.wordsFirst.get(9));
        thirdButton.setText(app.wordsFirst.get(12));
        fourthButton.setText(app.wordsFirst.get(16));

        // Each listener gets the activity and a distinct index from 0 to 3, one for each button.
        subscriptionsButton.setOnClickListener(new AboutClickListener(this, 0));
        secondButton.setOnClickListener(new AboutClickListener(this, 1));
        thirdButton.setOnClickListener(new AboutClickListener(this, 2));
        fourthButton.setOnClickListener(new AboutClickListener(this, 3));

        // purchaseState 1 hides the second button and card 3. State 2 also hides the third button
        // and card 4. Any other value leaves all of them visible.
        if (((Globalhelp) this.getApplicationContext()).purchaseState == 1) {
            secondButton.setVisibility(View.GONE);

            card3TextView.setVisibility(View.GONE);
        }

        if (((Globalhelp) this.getApplicationContext()).purchaseState == 2) {
            secondButton.setVisibility(View.GONE);

            card3TextView.setVisibility(View.GONE);
            thirdButton.setVisibility(View.GONE);

            card4TextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.color.mainwhitecolor); //mainwhitecolor
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Night mode off gives logodark. UNDEFINED falls through to the YES case and gets
        // logolight, so an unknown mode is styled like night.
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO: {
                this.iconImageViewA.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.logodark, this.getTheme()));
                this.iconImageViewB.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.logodark, this.getTheme()));
                this.iconImageViewC.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.logodark, this.getTheme()));

                break;
            }


            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            case Configuration.UI_MODE_NIGHT_YES: {
                this.iconImageViewA.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.logolight, this.getTheme()));
                this.iconImageViewB.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.logolight, this.getTheme()));
                this.iconImageViewC.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.logolight, this.getTheme()));
                break;
            }
        }

    }
}
