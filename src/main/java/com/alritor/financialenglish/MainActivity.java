/*
 * Drives the main screen: onCreate wires the views, shows an overlay filled from a legacy SQLite
 * copy while the "polycy" preference is 0, and builds four pager pages whose argument bundles are
 * read from a read-only word database and passed through globals.decrypt. Each onResume sets the
 * arrow icons for night mode, hides the arrows, empties the three parallel word lists, resets
 * displayState to 0 and starts a DictionaryLoadTask on a new thread. The lists, currentIndex and
 * displayState are public, and this activity is handed to that task and to the click listeners.
 * updateDictionaryView shows one entry, and animateThenUpdate decides whether a fade runs first.
 */
package com.alritor.financialenglish;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

import assets.AssetCopier;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import app.ui.WordDatabase;
import app.ui.LegacyDictionaryDatabase;
import app.ui.DictionaryLoadTask;
import app.ui.NavigationClickListener;
import app.ui.ActionClickListener;
import app.ui.NoOpClickListener;
import app.ui.AnimationChainListener;
import app.ui.ProductDetailFragment;
import app.ui.SubscriptionFragment;
import app.ui.PromoPagerAdapter;
import app.ui.CarouselTask;


public class MainActivity extends AppCompatActivity {
    /**
     * The application object cast to Globalhelp in onCreate. It supplies appName, decrypt, prefs,
     * wordsFirst and pageState, and onResume stores the pager in it.
     */
    public Globalhelp globals;
    public ImageView imageView;
    public ImageButton previousButton, nextButton;
    public TextView titleText, wordText, meaningText;
    public ProgressBar progressBar;
    public LinearLayout contentLayout;
    public HorizontalScrollView scrollView;
    public WebView webView;
    /**
     * Parallel lists indexed by currentIndex. Entry i pairs imageNames[i] with words[i] and
     * translations[i]. imageNames[i] is the suffix of a drawable named image_dictionary_<suffix>.
     * onResume empties all three before it starts the load task.
     */
    public final ArrayList<String> imageNames = new ArrayList();
    public final ArrayList<String> words = new ArrayList();
    public final ArrayList<String> translations = new ArrayList();
    public int currentIndex;
    /**
     * Set to 0 on every onResume. animateThenUpdate plays its fade only while this is 0.
     */
    public int displayState;
    public int carouselTimerRunning = 0;
    public ViewPager2 viewPager;

    /**
     * With displayState 0 this plays fade_out_in on contentLayout and returns without changing any
     * text, after handing this activity to an AnimationChainListener with code 1. Any other state
     * refreshes the entry at once.
     */
    public final void animateThenUpdate() {
        if (this.displayState == 0) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out_in);
            animation.setAnimationListener(new AnimationChainListener(1, this));
            this.contentLayout.startAnimation(animation);
            return;
        }
        updateDictionaryView();
    }

    public final void updateDictionaryView() {
        int size = this.words.size();
        int i = this.currentIndex;
        // Only words.size() is checked, so translations and imageNames must hold at least as many
        // entries as words, or the later get calls throw.
        if (size > i) {
            this.wordText.setText(this.words.get(i));
            this.meaningText.setText(this.translations.get(this.currentIndex));
            ImageView imageView = this.imageView;
            Resources resources = getResources();
            // With currentIndex 2 and imageNames.get(2) equal to "15", the name becomes
            // "image_dictionary_15". getIdentifier returns 0 when no drawable has that name.
            StringBuilder sb = new StringBuilder("image_dictionary_");
            sb.append(this.imageNames.get(this.currentIndex));
            imageView.setImageResource(resources.getIdentifier(sb.toString(), "drawable", getPackageName()));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String errorMessage;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The cast needs Globalhelp to be the manifest's application class, or it throws
        // ClassCastException.
        this.globals = (Globalhelp) getApplicationContext();
        TextView titleTextView = findViewById(R.id.titleText);
        this.titleText = titleTextView;
        titleTextView.setText("");
        WebView webView = findViewById(R.id.webView);
        this.webView = webView;
        Resources resources = getResources();
        webView.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.backColorWhite, null));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        // Overview mode together with a wide viewport scales pages to the screen width. Pinch zoom
        // is allowed, but the on-screen zoom buttons stay hidden.
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setDefaultTextEncodingName("utf-8");
        // With a WebViewClient set, pages that are followed load inside this WebView instead of
        // being handed to another app.
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new WebViewClient());
        // The web view keeps its space in the layout but is not drawn.
        this.webView.setVisibility(View.INVISIBLE);
        this.contentLayout = findViewById(R.id.contentLayout);
        TextView wordTextView = findViewById(R.id.wordText);
        this.wordText = wordTextView;
        wordTextView.setText("");
        TextView meaningView = findViewById(R.id.meaningText);
        this.meaningText = meaningView;
        meaningView.setText("");
        this.imageView = findViewById(R.id.imageView);
        ImageButton previousBtn = findViewById(R.id.previousButton);
        this.previousButton = previousBtn;
        ImageButton nextBtn = findViewById(R.id.nextButton);
        this.nextButton = nextBtn;
        // onResume gives both buttons the same back-arrow drawable, so turning this one 180
        // degrees makes it point the other way.
        nextBtn.setRotation(180.0f);
        this.progressBar = findViewById(R.id.progressBar);
        // Each arrow passes this activity and its own code to NavigationClickListener: 0 for
        // previous and 1 for next. The word buttons further down use codes 2 to 6.
        this.previousButton.setOnClickListener(new NavigationClickListener(this, 0));
        this.nextButton.setOnClickListener(new NavigationClickListener(this, 1));

        // Until the overlay has been confirmed, show it with content from the legacy database
        final SharedPreferences sharedPreferences = getSharedPreferences("prefspolycy", MODE_PRIVATE);
        // A missing "polycy" key reads as 0, so the overlay is built on first launch and on every
        // launch until that stored value changes.
        if (sharedPreferences.getInt("polycy", 0) == 0) {
            try {
                // A failed copy is rethrown as an Error, which ends onCreate before any of the
                // views below are set up.
                AssetCopier.copy(this, "baseSQL_Legacy.db");
            } catch (IOException e) {
                errorMessage = e.toString();
                throw new Error(errorMessage);
            }
            String appName = this.globals.appName;
            LegacyDictionaryDatabase legacyDb = new LegacyDictionaryDatabase(this, appName);
            legacyDb.database = SQLiteDatabase.openDatabase(legacyDb.context.getDatabasePath(legacyDb.dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
            FrameLayout promoLayout = findViewById(R.id.policyLayout);
            ImageView imageView = findViewById(R.id.policyImage);
            TextView titleView = findViewById(R.id.policyTitle);
            TextView descriptionView = findViewById(R.id.policyDescription);
            Button doneButton = findViewById(R.id.policyDoneButton);
            promoLayout.setVisibility(View.VISIBLE);
            // The handle opened above is closed before the field takes a new one.
            legacyDb.database.close();
            legacyDb.database = SQLiteDatabase.openDatabase(legacyDb.context.getDatabasePath(legacyDb.dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // Every row whose keyword is '1' has its pics blob decoded in turn, so only the last
            // row's image is kept. With no matching row, bitmap stays null.
            String sql = "SELECT [pics] FROM [" + legacyDb.tableName + "] WHERE [keyword] = '" + '1' + "'";
            Cursor pictureCursor = legacyDb.database.rawQuery(sql, null);
            Bitmap bitmap = null;
            while (pictureCursor.moveToNext()) {
                byte[] pictureData = pictureCursor.getBlob(pictureCursor.getColumnIndexOrThrow("pics"));
                InputStream inputStream = new ByteArrayInputStream(pictureData);
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
            pictureCursor.close();
            imageView.setImageBitmap(bitmap);
            // Keywords "1", "2" and "3" give the title, the HTML description and the button label.
            String title = legacyDb.getValueForKeyword("1");
            titleView.setText(title);
            String description = legacyDb.getValueForKeyword("2");
            // LinkMovementMethod makes the links in the description clickable, and 0xFF0000FF
            // draws them in opaque blue.
            CharSequence formattedDescription = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY);
            descriptionView.setText(formattedDescription);
            descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
            descriptionView.setLinkTextColor(0xFF0000FF);
            String buttonText = legacyDb.getValueForKeyword("3");
            doneButton.setText(buttonText);
            // The done button gets the preferences, code 0 and the overlay layout. The legacy
            // database is closed only after all four reads have finished.
            doneButton.setOnClickListener(new ActionClickListener(sharedPreferences, 0, promoLayout));
            legacyDb.close();
        }

        // Four argument bundles, one per pager page. The three ProductDetailFragment pages get
        // keys string1 to string5 and image1 to image4. The SubscriptionFragment gets string1 to
        // string4 and image1 only.
        Bundle bundle = new Bundle();
        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = new Bundle();

        ProductDetailFragment fragment1 = new ProductDetailFragment();
        ProductDetailFragment fragment2 = new ProductDetailFragment();
        ProductDetailFragment fragment3 = new ProductDetailFragment();
        SubscriptionFragment subscriptionFragment = new SubscriptionFragment();

        String string = getResources().getString(R.string.sqlBD);
        String string1 = getResources().getString(R.string.sqlTable);
        String string2 = this.globals.appName;
        // The word database is opened read-only. It is used only to fill the four
        // bundles and is closed right after.
        final WordDatabase wordDB = new WordDatabase(this, string, (SQLiteDatabase.CursorFactory) null, 1);
        wordDB.tableName = string1;
        wordDB.columnName = string2;
        wordDB.context = getResources().getString(R.string.stringError);
        wordDB.database = SQLiteDatabase.openDatabase(getDatabasePath(string).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            String value;
            // Each stored value goes through globals.decrypt before it is put. A
            // GeneralSecurityException stops the sequence at the failing key: bundles keep the
            // entries already put, later keys are absent, and the fragments still receive their
            // bundles.
            value = wordDB.getValueForKeyword("88");
            bundle.putString("string1", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("89");
            bundle.putString("string2", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("90");
            bundle.putString("string3", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("91");
            bundle.putString("string4", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("92");
            bundle.putString("string5", this.globals.decrypt(value));
            bundle.putString("image1", "image_background_001");
            bundle.putString("image2", "image_promo_001");
            bundle.putString("image3", "image_promo_002");
            bundle.putString("image4", "image_promo_003");

            value = wordDB.getValueForKeyword("93");
            bundle1.putString("string1", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("94");
            bundle1.putString("string2", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("95");
            bundle1.putString("string3", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("96");
            bundle1.putString("string4", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("97");
            bundle1.putString("string5", this.globals.decrypt(value));
            bundle1.putString("image1", "image_background_002");
            bundle1.putString("image2", "image_promo_004");
            bundle1.putString("image3", "image_promo_005");
            bundle1.putString("image4", "image_promo_006");

            value = wordDB.getValueForKeyword("98");
            bundle2.putString("string1", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("99");
            bundle2.putString("string2", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("100");
            bundle2.putString("string3", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("101");
            bundle2.putString("string4", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("102");
            bundle2.putString("string5", this.globals.decrypt(value));
            bundle2.putString("image1", "image_background_003");
            bundle2.putString("image2", "image_promo_007");
            bundle2.putString("image3", "image_promo_008");
            bundle2.putString("image4", "image_promo_009");

            // The fourth bundle reads keywords 104, 201, 106 and 202 in that order, not a
            // consecutive run.
            value = wordDB.getValueForKeyword("104");
            bundle3.putString("string1", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("201");
            bundle3.putString("string2", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("106");
            bundle3.putString("string3", this.globals.decrypt(value));
            value = wordDB.getValueForKeyword("202");
            bundle3.putString("string4", this.globals.decrypt(value));
            bundle3.putString("image1", "image_background_004");
        } catch (GeneralSecurityException e2) {
            e2.printStackTrace();
        }
        // Reached after both the normal path and a caught GeneralSecurityException, so the word
        // database is closed in either case.
        wordDB.close();

        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle1);
        fragment3.setArguments(bundle2);
        subscriptionFragment.setArguments(bundle3);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        // The four fragments go to the adapter in page order, with their arguments already
        // attached.
        final PromoPagerAdapter pagerAdapter = new PromoPagerAdapter(fragmentManager, lifecycle, fragment1, fragment2, fragment3, subscriptionFragment);
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        // The promo pager is hidden after a purchase or when the build setting turns it off
        if (globals.prefs.getInt("pokupka", 0) == 2 || globals.prefs.getInt("pokupka", 0) == 1 || getResources().getInteger(R.integer.fullVersion) == 0)
            viewPager.setVisibility(View.GONE);
        // This check runs last, so fullVersion -1 shows the pager whatever "pokupka" holds. For
        // example, "pokupka" 2 with fullVersion -1 ends VISIBLE, while "pokupka" 0 with
        // fullVersion 0 ends GONE.
        if (getResources().getInteger(R.integer.fullVersion) == -1)
            viewPager.setVisibility(View.VISIBLE);

        Button word1 = findViewById(R.id.word1);
        Button word2 = findViewById(R.id.word2);
        Button word3 = findViewById(R.id.word3);
        Button word4 = findViewById(R.id.word4);
        Button word5 = findViewById(R.id.wordCalc);
        // The labels come from globals.wordsFirst at indexes 1, 2, 3, 178 and 4. The fifth button,
        // wordCalc, takes index 4 and listener code 6.
        String word = globals.wordsFirst.get(1);
        word1.setText(word);
        word = globals.wordsFirst.get(2);
        word2.setText(word);
        word = globals.wordsFirst.get(3);
        word3.setText(word);
        word = globals.wordsFirst.get(178);
        word4.setText(word);
        word = globals.wordsFirst.get(4);
        word5.setText(word);
        word1.setOnClickListener(new NavigationClickListener(this, 2));
        word2.setOnClickListener(new NavigationClickListener(this, 3));
        word3.setOnClickListener(new NavigationClickListener(this, 4));
        word4.setOnClickListener(new NoOpClickListener());
        word4.setOnClickListener(new NavigationClickListener(this, 5));
        word5.setOnClickListener(new NavigationClickListener(this, 6));

        scrollView = findViewById(R.id.carouselScrollView);
        // View.post queues the CarouselTask to run on the UI thread once the view is attached, not
        // during onCreate itself.
        scrollView.post(new CarouselTask(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        getWindow().setBackgroundDrawableResource(R.color.backColorWhite);
        // Masking keeps only the night-mode bits, so the checks below ignore the other uiMode
        // flags. This masked value is also passed to the load task.
        int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // An undefined night mode uses the same arrows as night mode
        if (uiMode == Configuration.UI_MODE_NIGHT_UNDEFINED) {
            previousButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_cyan2_24dp));
            nextButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_cyan2_24dp));
        } else if (uiMode == Configuration.UI_MODE_NIGHT_NO) {
            previousButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_cyan_24dp));
            nextButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_cyan_24dp));
        } else if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
            previousButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_cyan2_24dp));
            nextButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_cyan2_24dp));
        }
        // Each resume stores the pager in globals. scrollView is hidden only when
        // globals.pageState is 0; any other state leaves its visibility unchanged.
        globals.pager = viewPager;
        if (globals.pageState == 0)
            scrollView.setVisibility(View.INVISIBLE);
        previousButton.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        // The lists are emptied and displayState is reset before the thread starts, so the load
        // task begins from empty lists. The arrows are hidden above, and nothing in this class
        // shows them again.
        imageNames.clear();
        words.clear();
        translations.clear();
        displayState = 0;
        Thread thread = new Thread(new DictionaryLoadTask(this,uiMode,0));
        thread.start();
    }
}
