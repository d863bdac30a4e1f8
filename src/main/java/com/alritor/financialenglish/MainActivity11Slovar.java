/*
 * Lists word and translation pairs with a choice flag for each word, and writes a changed flag
 * back to the stat database. onCreate fills keyList, englishList and russianList either from the
 * encrypted primary database for questionIndex or from the allstat20 table, depending on
 * savedPosition. It then has dbHelper.loadStats fill statTimes, statCounts and choiceFlags for the
 * same words, and shows the lists through a DictionaryAdapter in a RecyclerView. saveChoice
 * depends on keyList and englishList staying aligned by index.
 */
package com.alritor.financialenglish;

import androidx.core.content.res.ResourcesCompat;

import android.content.res.Configuration;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;

import app.ui.DictionaryAdapter;
import app.ui.SelectAllClickListener;
import app.ui.SortableItem;
import app.ui.StatDbHelper;
import app.ui.WordDatabase;

public class MainActivity11Slovar extends AppCompatActivity {

    /**
     * keyList, englishList and russianList are parallel, with index i being one word. onCreate
     * replaces all three with sorted copies before the adapter is built, so they stay aligned.
     */
    public ArrayList keyList = new ArrayList();
    public ArrayList englishList = new ArrayList();
    public ArrayList russianList = new ArrayList();
    /**
     * These three lists are filled by loadStats in onCreate, and choiceFlags is passed to
     * DictionaryAdapter beside the word lists.
     */
    public final ArrayList choiceFlags = new ArrayList();
    public final ArrayList statTimes = new ArrayList();
    public final ArrayList statCounts = new ArrayList();
    public LinearLayout modeLayout1;
    public LinearLayout modeLayout2;
    public ImageView topIcon;
    public ImageView bottomIcon;
    public TextView label1;
    public TextView label2;
    public Globalhelp app;
    public DictionaryAdapter wordAdapter;

    /**
     * Stores value as the choice for one word, inside an open, transaction and close sequence.
     * With savedPosition 0, the stat row is keyed by skey, found by the word's position in
     * englishList. A word missing from englishList makes indexOf return -1, and get then throws.
     * With any other savedPosition, the word text itself is the key.
     */
    public final void saveChoice(String word, int value) {
        app.dbHelper.openStatDatabase();
        app.dbHelper.beginTransaction();
        app.dbHelper.updateChoice(app.savedPosition, value, app.savedPosition == 0 ? (String) keyList.get(englishList.indexOf(word)) : word);
        app.dbHelper.setTransactionSuccessful();
        app.dbHelper.endTransaction();
        app.dbHelper.close();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pageshowallvariantsofanswers);

        app = (Globalhelp) getApplicationContext();

        modeLayout1 = findViewById(R.id.selektsiyavariantov1);
        modeLayout2 = findViewById(R.id.selektsiyavariantov2);
        topIcon = findViewById(R.id.radio1);
        bottomIcon = findViewById(R.id.radio2);
        label1 = findViewById(R.id.radiotekst1);
        label2 = findViewById(R.id.radiotekst2);

        // Each mode row gets its own SelectAllClickListener code: 0 for the first row and 1 for
        // the second.
        modeLayout1.setOnClickListener(new SelectAllClickListener(this, 0));
        modeLayout2.setOnClickListener(new SelectAllClickListener(this, 1));

        label1.setText((CharSequence) app.wordsFirst.get(Integer.valueOf(57)));
        label2.setText((CharSequence) app.wordsFirst.get(Integer.valueOf(58)));

        // savedPosition 0 reads the encrypted primary database. Any other value reads plain rows
        // from allstat20 in the stat database.
        if (app.savedPosition == 0) {
            app.primaryDatabase.openDatabase();
            WordDatabase wordDatabase = app.primaryDatabase;
            int keywordIndex = app.questionIndex;
            // These locals alias the fields, so adding to them fills keyList, englishList and
            // russianList.
            ArrayList keys = keyList;
            ArrayList englishWords = englishList;
            ArrayList russianWords = russianList;
            Context context = (Context) wordDatabase.context;
            String query = "SELECT * FROM ["
                    + wordDatabase.columnName
                    + "] WHERE [keyword] = '" + keywordIndex
                    + "' ORDER BY [word_en] ASC";
            Cursor cursor = wordDatabase.database.rawQuery(query, null);

            while (cursor.moveToNext()) {
                String key = cursor.getString(cursor.getColumnIndexOrThrow("skey"));
                String encryptedEng = cursor.getString(cursor.getColumnIndexOrThrow("word_en"));
                String encryptedRus = cursor.getString(cursor.getColumnIndexOrThrow("word_ru"));
                String english;
                // A value that fails to decrypt is kept as stored. No row is skipped, so the three
                // lists keep the same length.
                try {
                    english = ((Globalhelp) context).decrypt(encryptedEng);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    english = encryptedEng;
                }
                String russian;
                try {
                    russian = ((Globalhelp) context).decrypt(encryptedRus);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    russian = encryptedRus;
                }
                keys.add(key);
                englishWords.add(english);
                russianWords.add(russian);
            }
            cursor.close();
            app.primaryDatabase.close();

            // Each item keeps its key, English word and Russian word together, so sorting cannot
            // split a pair. The SQL ordered rows by the stored word_en value, and this sort
            // reorders them by SortableItem's own ordering.
            ArrayList items = new ArrayList();
            for (int i = 0; i < englishList.size(); i++) {
                SortableItem item = new SortableItem();
                item.key = (String) keyList.get(i);
                item.sortKey = (String) englishList.get(i);
                item.value = (String) russianList.get(i);
                items.add(item);
            }
            Collections.sort(items);

            ArrayList sortedKeys = new ArrayList();
            ArrayList sortedEnglish = new ArrayList();
            ArrayList sortedRussian = new ArrayList();
            for (int i = 0; i < englishList.size(); i++) {
                sortedKeys.add(((SortableItem) items.get(i)).key);
                sortedEnglish.add(((SortableItem) items.get(i)).sortKey);
                sortedRussian.add(((SortableItem) items.get(i)).value);
            }
            // The fields are swapped before loadStats and the adapter, so both of them see the
            // sorted order.
            keyList = sortedKeys;
            englishList = sortedEnglish;
            russianList = sortedRussian;

            app.dbHelper.openStatDatabase();
            // loadStats gets keyList here but englishList in the other branch, matching the key
            // that saveChoice writes in each mode.
            app.dbHelper.loadStats(app.savedPosition, "1", keyList, statTimes, statCounts, choiceFlags);
            app.dbHelper.close();
        } else {
            app.dbHelper.openStatDatabase();
            StatDbHelper statDbHelper = app.dbHelper;
            ArrayList englishWords = englishList;
            ArrayList russianWords = russianList;
            String query = "SELECT * FROM [allstat20] ORDER BY [word] ASC";
            Cursor cursor = statDbHelper.database.rawQuery(query, null);

            while (cursor.moveToNext()) {
                String english = cursor.getString(cursor.getColumnIndexOrThrow("word"));
                String russian = cursor.getString(cursor.getColumnIndexOrThrow("perevod"));
                englishWords.add(english);
                russianWords.add(russian);
            }
            cursor.close();
            app.dbHelper.close();

            app.dbHelper.openStatDatabase();
            app.dbHelper.loadStats(app.savedPosition, "1", englishList, statTimes, statCounts, choiceFlags);
            app.dbHelper.close();
        }

        RecyclerView wordListView = findViewById(R.id.iderecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter is built after both branches finish, so it receives the final, aligned list
        // objects held in the fields.
        wordAdapter = new DictionaryAdapter(this, englishList, russianList, choiceFlags);
        wordListView.setLayoutManager(layoutManager);
        wordListView.setAdapter(wordAdapter);
        wordListView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getWindow().setBackgroundDrawableResource(R.color.colorBackgroundBlack);
        // Night mode off uses the light icons; night mode and an undefined one use the dark icons
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            case Configuration.UI_MODE_NIGHT_YES:
                topIcon.setImageDrawable(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.radio1off, getTheme()));
                bottomIcon.setImageDrawable(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.radio2off, getTheme()));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                topIcon.setImageDrawable(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.radio1white, getTheme()));
                bottomIcon.setImageDrawable(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.radio2white, getTheme()));
                break;
        }
    }
}
