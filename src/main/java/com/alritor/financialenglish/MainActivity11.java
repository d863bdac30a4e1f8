/*
 * Shows progress statistics for the current selection. onCreate fills a header, labels and four
 * menu buttons from globals, and each onResume sets the icons for night mode and recomputes four
 * percentages from the allstat table. onResume fills countList and totalList with one pair per
 * counter and turns each pair into a whole percentage. toggleLayouts swaps between the five stat
 * rows and a details panel that onCreate leaves hidden. globals.savedPosition decides both which
 * rows appear and which table rows are summed, and chapterSetting also affects the header.
 */
package com.alritor.financialenglish;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.StatDbHelper;
import app.ui.MenuClickListener;



public class MainActivity11 extends AppCompatActivity {
    /**
     * The application object cast to Globalhelp. Its savedPosition, chapterSetting, questionIndex,
     * statsMap, wordsFirst and dbHelper decide what this screen shows.
     */
    public Globalhelp globals;
    public ImageView icon1;
    public ImageView icon2;
    public ImageView icon3;
    public ImageButton addButton;
    public ImageButton closeButton;
    public LinearLayout detailsLayout;
    /**
     * These views show, in order, the percentages for counters 1 to 4 computed in onResume.
     */
    public TextView percentText1;
    public TextView percentText2;
    public TextView percentText3;
    public TextView percentText4;
    public ConstraintLayout statRow1;
    public ConstraintLayout statRow2;
    public ConstraintLayout statRow3;
    public ConstraintLayout statRow4;
    public ConstraintLayout statRow5;
    /**
     * Parallel lists: index i holds the sum of counter i+1 and its maximum, which is ten times the
     * number of matching rows. Both are cleared at the start of each onResume.
     */
    public final ArrayList<Integer> countList = new ArrayList();
    public final ArrayList<Integer> totalList = new ArrayList();

    /**
     * Works as a switch keyed on detailsLayout. While the panel is GONE, all five stat rows are
     * hidden and the panel is shown; otherwise rows 1 to 3 return and the panel is hidden again.
     */
    public final void toggleLayouts() {
        if (this.detailsLayout.getVisibility() == View.GONE) {
            this.statRow1.setVisibility(View.GONE);
            this.statRow2.setVisibility(View.GONE);
            this.statRow3.setVisibility(View.GONE);
            this.statRow4.setVisibility(View.GONE);
            this.statRow5.setVisibility(View.GONE);
            this.detailsLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.statRow1.setVisibility(View.VISIBLE);
        this.statRow2.setVisibility(View.VISIBLE);
        this.statRow3.setVisibility(View.VISIBLE);
        // Rows 4 and 5 come back only where onCreate shows them, with the dictionary header.
        int dictionaryRows = globals.savedPosition == 0 && globals.chapterSetting == 1 ? View.VISIBLE : View.GONE;
        this.statRow4.setVisibility(dictionaryRows);
        this.statRow5.setVisibility(dictionaryRows);
        this.detailsLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        this.globals = (Globalhelp) getApplicationContext();
        ImageView headerImage = findViewById(R.id.imageView4);
        TextView headerText = findViewById(R.id.textView4);
        Button button1 = findViewById(R.id.button14);
        Button button2 = findViewById(R.id.button2);
        Button button3 = findViewById(R.id.button5);
        Button button4 = findViewById(R.id.button7);
        this.percentText1 =  findViewById(R.id.textView5);
        this.percentText2 =  findViewById(R.id.textView6);
        this.percentText3 =  findViewById(R.id.textView7);
        this.percentText4 =  findViewById(R.id.textView8);
        this.statRow1 =  findViewById(R.id.constraintLayout1);
        this.statRow2 =  findViewById(R.id.constraintLayout2);
        this.statRow3 =  findViewById(R.id.constraintLayout3);
        this.statRow4 =  findViewById(R.id.constraintLayout4);
        this.statRow5 =  findViewById(R.id.constraintLayout5);
        this.detailsLayout = findViewById(R.id.linearLayoutDetails);
        TextView detailsTitle = findViewById(R.id.statDetailsTitle);
        this.closeButton = findViewById(R.id.closeDetailsButton);
        this.addButton =  findViewById(R.id.addDetailsButton);
        this.addButton.setRotation(45.0f);
        LinearLayout detailRow1 = findViewById(R.id.detailsRow1);
        LinearLayout detailRow2 =  findViewById(R.id.detailsRow2);
        LinearLayout detailRow3 =  findViewById(R.id.detailsRow3);
        TextView wordCountLabel = findViewById(R.id.wordStringRow1);
        TextView wordCountLabel2 =  findViewById(R.id.wordStringRow2);
        TextView wordCountLabel3 =  findViewById(R.id.wordStringRow3);
        this.icon1 =  findViewById(R.id.imageIconRow1);
        this.icon2 =  findViewById(R.id.imageIconRow2);
        this.icon3 =  findViewById(R.id.imageIconRow3);
        // The dictionary header appears only when savedPosition is 0 and chapterSetting is 1.
        // chapterImageId 7 loads "image_dictionary_7", and the title comes from statsMap at
        // questionIndex. In every other case a generic icon is shown and rows 4 and 5 are hidden.
        if (globals.savedPosition == 0 && globals.chapterSetting == 1) {
            Resources resources = getResources();
            StringBuilder sb = new StringBuilder("image_dictionary_");
            sb.append(globals.chapterImageId);
            headerImage.setImageResource(resources.getIdentifier(sb.toString(), "drawable", getPackageName()));
            String word = globals.statsMap.get(globals.questionIndex);
            headerText.setText(word);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_welcome_cyan_96dp);
            headerImage.setImageDrawable(drawable);
            String word = globals.wordsFirst.get(126);
            headerText.setText(word);
            this.statRow4.setVisibility(View.GONE);
            this.statRow5.setVisibility(View.GONE);
        }
        // The labels come from globals.wordsFirst at indexes 29 to 32 for the buttons, 35 for the
        // details title, and 34, 36 and 37 for the three detail rows.
        String word = globals.wordsFirst.get(29);
        button1.setText(word);
        word = globals.wordsFirst.get(30);
        button2.setText(word);
        word = globals.wordsFirst.get(31);
        button3.setText(word);
        word = globals.wordsFirst.get(32);
        button4.setText(word);
        word = globals.wordsFirst.get(35);
        detailsTitle.setText(word);
        word = globals.wordsFirst.get(34);
        wordCountLabel.setText(word);
        word = globals.wordsFirst.get(36);
        wordCountLabel2.setText(word);
        word = globals.wordsFirst.get(37);
        wordCountLabel3.setText(word);
        // Every click goes through MenuClickListener with this activity and a code: 0 to 3 for the
        // buttons, 4 for close, 5 for add, and 6 to 8 for the detail rows.
        button1.setOnClickListener(new MenuClickListener(this, 0));
        button2.setOnClickListener(new MenuClickListener(this, 1));
        button3.setOnClickListener(new MenuClickListener(this, 2));
        button4.setOnClickListener(new MenuClickListener(this, 3));
        this.closeButton.setOnClickListener(new MenuClickListener(this, 4));
        this.addButton.setOnClickListener(new MenuClickListener(this, 5));
        detailRow1.setOnClickListener(new MenuClickListener(this, 6));
        detailRow2.setOnClickListener(new MenuClickListener(this, 7));
        detailRow3.setOnClickListener(new MenuClickListener(this, 8));
        // The panel starts hidden, so the first toggleLayouts call takes the branch that shows it.
        this.detailsLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        Drawable closeDrawable;
        super.onResume();
        getWindow().setBackgroundDrawableResource(R.color.backColorWhite);
        // Only the night-mode bits are compared. Night mode picks the white icons with the dark
        // close icon; day mode picks the black icons with the light close icon.
        int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // An undefined night mode uses the same icons as night mode
        if (uiMode == Configuration.UI_MODE_NIGHT_UNDEFINED) {
            closeDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_close_dark_24dp, getTheme());
            this.closeButton.setImageDrawable(closeDrawable);
            this.addButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_add_white_24dp, getTheme()));
            this.icon1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_explore_white_24dp, getTheme()));
            this.icon2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_terrain_white_24dp, getTheme()));
            this.icon3.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_assignment_white_24dp, getTheme()));
        } else if (uiMode != Configuration.UI_MODE_NIGHT_NO) {
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                closeDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_close_dark_24dp, getTheme());
                this.closeButton.setImageDrawable(closeDrawable);
                this.addButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_add_white_24dp, getTheme()));
                this.icon1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_explore_white_24dp, getTheme()));
                this.icon2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_terrain_white_24dp, getTheme()));
                this.icon3.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_assignment_white_24dp, getTheme()));
            }
        } else {
            closeDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_close_light_24dp, getTheme());
            this.closeButton.setImageDrawable(closeDrawable);
            this.addButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_add_black_24dp, getTheme()));
            this.icon1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_explore_black_24dp, getTheme()));
            this.icon2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_terrain_black_24dp, getTheme()));
            this.icon3.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_assignment_black_24dp, getTheme()));
        }
        this.countList.clear();
        this.totalList.clear();
        // openStatDatabase must run first because the query below reads dbHelper.database
        // directly. The cursor is closed before the helper.
        this.globals.dbHelper.openStatDatabase();
        Globalhelp globals = this.globals;
        StatDbHelper dbHelper = globals.dbHelper;
        int savedPosition = globals.savedPosition;
        int questionIndex = globals.questionIndex;

        String query;
        // With savedPosition 0, the rows of category questionIndex whose librarybookschose is '0'
        // are summed; any other value sums every row whose librarybookschose is not '0'. For
        // example, questionIndex 3 gives [category] = '3'.
        if (savedPosition == 0) {
            query = "SELECT SUM(count1), SUM(count2), SUM(count3), SUM(count4), COUNT(count1) FROM [allstat] WHERE [category] = '" + questionIndex + "' AND [librarybookschose] = '0'";
        } else {
            query = "SELECT SUM(count1), SUM(count2), SUM(count3), SUM(count4), COUNT(count1) FROM [allstat] WHERE [librarybookschose] != '0'";
        }

        // Columns are looked up by their select-list text, such as "SUM(count1)", so changing an
        // expression in the query also means changing its lookup here.
        Cursor statsCursor = dbHelper.database.rawQuery(query, null);
        // An aggregate query with no GROUP BY returns a single row, and this branch adds the four
        // pairs that the percentages below read.
        if (statsCursor.moveToNext()) {
            int sumCount1 = statsCursor.getInt(statsCursor.getColumnIndexOrThrow("SUM(count1)"));
            int sumCount2 = statsCursor.getInt(statsCursor.getColumnIndexOrThrow("SUM(count2)"));
            int sumCount3 = statsCursor.getInt(statsCursor.getColumnIndexOrThrow("SUM(count3)"));
            int sumCount4 = statsCursor.getInt(statsCursor.getColumnIndexOrThrow("SUM(count4)"));
            int totalCount = statsCursor.getInt(statsCursor.getColumnIndexOrThrow("COUNT(count1)"));
            // Each stat row can score at most 10 per counter
            this.countList.add(sumCount1);
            this.totalList.add(totalCount * 10);
            this.countList.add(sumCount2);
            this.totalList.add(totalCount * 10);
            this.countList.add(sumCount3);
            this.totalList.add(totalCount * 10);
            this.countList.add(sumCount4);
            this.totalList.add(totalCount * 10);
        }
        statsCursor.close();
        this.globals.dbHelper.close();
        // Integer math truncates. With 6 matching rows the total is 60, so a sum of 37 gives 3700
        // / 60 = 61 and shows "61%".
        String percent1 = (this.countList.get(0) * 100 / this.totalList.get(0)) + "%";
        this.percentText1.setText(percent1);
        String percent2 = (this.countList.get(1) * 100 / this.totalList.get(1)) + "%";
        this.percentText2.setText(percent2);
        String percent3 = (this.countList.get(2) * 100 / this.totalList.get(2)) + "%";
        this.percentText3.setText(percent3);
        String percent4 = (this.countList.get(3) * 100 / this.totalList.get(3)) + "%";
        this.percentText4.setText(percent4);
    }
}
