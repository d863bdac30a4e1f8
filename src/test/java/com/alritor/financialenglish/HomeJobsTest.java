/*
 * Checks what the home screen MainActivity does, working it through clicks and reading its views,
 * shared preferences and the intents it starts; each test gets a fresh launch through
 * StartApp.launch. Chapter percentages and the word cloud are driven by writing to the allstat
 * table and the globalwords dictionary database before a new home screen is built. Purchases are
 * passed to globals.b with a Purchase carrying a package name, and the tests then check the stored
 * purchase state, the promo pager and which screen each menu item opens. Later launches in the
 * same test show what a restart keeps, such as the confirmed notice or a stored purchase.
 */
package com.alritor.financialenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.PromoPagerAdapter;

// Issue 3: the home screen's jobs (first-launch notice, chapter carousel, word cloud, promo pages, menu).
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Each call is a new launch; tests call it again to see what a later start shows after
     * preferences or databases changed.
     */
    private static MainActivity home() throws Exception {
        return (MainActivity) StartApp.launch();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int shownPicture(ImageView view) {
        // Returns the resource id the drawable was created from, as the Robolectric shadow
        // recorded it, so pictures are compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    // Clicks the view and returns the class name of the activity it started.
    private static String opens(MainActivity home, int id) {
        home.findViewById(id).performClick();
        // getNextStartedActivity consumes the intent, so each call sees only the activity started
        // by its own click; it throws when the click started nothing.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    // The store's answer to a purchase, delivered through the app's own purchases-updated callback.
    private static void buy(MainActivity home, String packageName) throws Exception {
        // The stored state depends on the package name in the JSON: the app's own name stores 1
        // under pokupka and any other stores 2, as storedPurchaseHidesThePromoPager shows.
        home.globals.b(new o0.e_2(0, ""), Collections.singletonList(new Purchase("{\"packageName\":\"" + packageName + "\"}", "sig")));
    }

    @Test
    public void firstLaunchNoticeShowsLegacyTextsUntilConfirmed() throws Exception {
        MainActivity activity = home();
        View notice = activity.findViewById(R.id.policyLayout);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("Welcome to Financial English", text(activity, R.id.policyTitle));
        // The notice picture is a bitmap 32 pixels wide.
        assertEquals(32, ((android.graphics.drawable.BitmapDrawable) ((ImageView) activity.findViewById(R.id.policyImage)).getDrawable()).getBitmap().getWidth());
        TextView description = activity.findViewById(R.id.policyDescription);
        assertTrue(description.getText().toString().startsWith("Before you start, please read our privacy policy."));
        // Only the first link span of the description is checked, and LinkMovementMethod is what
        // makes that link clickable.
        URLSpan[] links = ((Spanned) description.getText()).getSpans(0, description.length(), URLSpan.class);
        assertEquals("https://example.com/financialenglish/privacy", links[0].getURL());
        assertTrue(description.getMovementMethod() instanceof LinkMovementMethod);
        Button done = activity.findViewById(R.id.policyDoneButton);
        assertEquals("I agree", done.getText().toString());

        // Confirming hides the notice and stores polycy 1 in prefspolycy, which is why the next
        // launch starts with it hidden.
        done.performClick();
        assertEquals(View.GONE, notice.getVisibility());
        assertEquals(1, activity.getSharedPreferences("prefspolycy", Context.MODE_PRIVATE).getInt("polycy", 0));
        assertEquals(View.GONE, home().findViewById(R.id.policyLayout).getVisibility());
    }

    @Test
    public void carouselArrowsStepThroughOverviewAndChaptersAndWrap() throws Exception {
        MainActivity activity = home();
        // The overview picture comes first; then each next click shows chapter i at 0% with
        // picture image_dictionary_(1001 + i), e.g. Investing with 1003.
        assertEquals(R.drawable.image_dictionary_1000, shownPicture(activity.imageView));
        String[] chapters = {"Banking", "Accounting", "Investing", "Corporate finance"};
        for (int i = 0; i < chapters.length; i++) {
            activity.nextButton.performClick();
            assertEquals(chapters[i], activity.wordText.getText().toString());
            assertEquals("0%", activity.meaningText.getText().toString());
            assertEquals(activity.getResources().getIdentifier("image_dictionary_" + (1001 + i), "drawable", activity.getPackageName()), shownPicture(activity.imageView));
        }
        // Next after the last chapter wraps to the overview, and previous from the overview wraps
        // back to the last chapter.
        activity.nextButton.performClick();
        assertEquals("Financial English", activity.wordText.getText().toString());
        activity.previousButton.performClick();
        assertEquals("Corporate finance", activity.wordText.getText().toString());
    }

    @Test
    public void carouselPercentagesComeFromTheAnswerCounts() throws Exception {
        MainActivity first = home();
        // Two Banking words (8 in the chapter, 32 in all) answered to the top of all four counters.
        first.globals.dbHelper.openStatDatabase();
        for (String word : new String[]{"1001_01", "1001_02"}) {
            for (int counter = 1; counter <= 4; counter++) {
                // Each word gets level 10 in counters 1 to 4, answered at time 1 ms.
                first.globals.dbHelper.updateCountAndTime(0, word, 1L, String.valueOf(counter), 10);
            }
        }
        first.globals.dbHelper.close();
        MainActivity activity = home();
        // Two words out of 32 is 6.25%, shown as 6%; two out of Banking's 8 is 25%, and the next
        // chapter, Accounting, stays at 0%.
        assertEquals("6%", activity.meaningText.getText().toString());
        activity.nextButton.performClick();
        assertEquals("Banking", activity.wordText.getText().toString());
        assertEquals("25%", activity.meaningText.getText().toString());
        activity.nextButton.performClick();
        assertEquals("0%", activity.meaningText.getText().toString());
    }

    @Test
    public void carouselAdvancesEveryFiveSecondsUntilAClick() throws Exception {
        MainActivity activity = home();
        assertEquals("Financial English", activity.wordText.getText().toString());
        // Each tick moves one step forward; after a click on previous, no further tick changes the
        // text, and afterTimer returns it unchanged once its wait runs out.
        assertEquals("Banking", afterTimer(activity));
        assertEquals("Accounting", afterTimer(activity));
        activity.previousButton.performClick();
        assertEquals("Banking", activity.wordText.getText().toString());
        assertEquals("Banking", afterTimer(activity));
    }

    // The timer sleeps five seconds on its own thread: waits up to eight for the word to change.
    private static String afterTimer(MainActivity activity) throws Exception {
        String before = activity.wordText.getText().toString();
        // Up to 80 rounds of a real 100 ms sleep plus 100 ms of main looper time, so the change
        // posted by the timer thread can run; after about eight seconds the unchanged text is
        // returned.
        for (int i = 0; i < 80 && activity.wordText.getText().toString().equals(before); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return activity.wordText.getText().toString();
    }

    @Test
    public void wordCloudShowsTheLeastTrainedWordsAndOneWithItsTranslation() throws Exception {
        MainActivity activity = home();
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        // The cloud is the last HTML loaded with a base URL, and it must begin and end with the
        // stored HTML parts.
        String page = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.startsWith(activity.getString(R.string.ultra_html_part1)));
        assertTrue(page.endsWith(activity.getString(R.string.html_part10)));
        // Captures each span's size band, s1 to s4, and its word.
        Matcher span = Pattern.compile("<span class=\"w (s[1-4])\">([^<]*)</span>").matcher(page);
        List<String> bands = new ArrayList<>();
        List<String> words = new ArrayList<>();
        while (span.find()) {
            bands.add(span.group(1));
            words.add(span.group(2));
        }
        // The cloud holds 15 to 29 words, starting in band s1 and ending in s4.
        assertTrue("words: " + words.size(), words.size() >= 15 && words.size() <= 29);
        assertEquals("s1", bands.get(0));
        assertEquals("s4", bands.get(bands.size() - 1));
        // With no answers yet the cloud starts with the dictionary's first words, in order.
        String[][] first = {{"account", "счёт"}, {"loan", "кредит"}, {"interest rate", "процентная ставка"}, {"deposit", "вклад"},
                {"mortgage", "ипотека"}, {"overdraft", "овердрафт"}, {"borrower", "заёмщик"}, {"collateral", "залог"}, {"asset", "актив"},
                {"liability", "обязательство"}, {"balance sheet", "бухгалтерский баланс"}, {"revenue", "выручка"}, {"expense", "расход"},
                {"depreciation", "амортизация"}, {"audit", "аудит"}};
        for (int i = 0; i < first.length; i++) {
            assertEquals(first[i][0], words.get(i));
        }
        String title = activity.titleText.getText().toString();
        // The title is "word - translation"; the text before " - " must be one of the first 15
        // cloud words.
        int shown = words.indexOf(title.substring(0, title.indexOf(" - ")));
        assertTrue(title, shown >= 0 && shown < first.length);
        assertEquals(first[shown][0] + " - " + first[shown][1], title);

        // Issue 16: 13 words left to train, fewer than the cloud takes, three of them with no
        // dictionary row: the cloud shows the other 10, and the title keeps a word's own translation.
        activity.globals.dbHelper.openStatDatabase();
        // Strings compare character by character, so the stats left are 1001_01..1001_08,
        // 1002_01..1002_03, 1003_01 and 1004_01: 13 words. Removing three dictionary rows leaves
        // 10, first[1] to first[10].
        activity.globals.dbHelper.database.execSQL("DELETE FROM allstat WHERE librarybookschose = 0 AND word > '1002_03' AND substr(word, 6) != '01'");
        activity.globals.dbHelper.close();
        SQLiteDatabase dictionary = SQLiteDatabase.openDatabase(activity.getDatabasePath("globalwords").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        dictionary.execSQL("DELETE FROM globalwords WHERE skey IN ('1001_01', '1003_01', '1004_01')");
        dictionary.close();
        // A new home screen must be built to rebuild the cloud from the changed databases.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
        span = span.pattern().matcher(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data);
        words.clear();
        while (span.find()) {
            words.add(span.group(2));
        }
        assertEquals(10, words.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(first[i + 1][0], words.get(i));
        }
        title = activity.titleText.getText().toString();
        // The 1 offsets the cloud index into the first table, whose entry 0 was deleted, so the
        // title is checked against that word's own translation.
        shown = words.indexOf(title.substring(0, title.indexOf(" - "))) + 1;
        assertEquals(first[shown][0] + " - " + first[shown][1], title);
    }

    @Test
    public void promoPagesShowTheirTextsAndPictures() throws Exception {
        MainActivity activity = home();
        // The pager has four pages: three product pages and a subscription page.
        assertEquals(View.VISIBLE, activity.viewPager.getVisibility());
        PromoPagerAdapter adapter = (PromoPagerAdapter) activity.viewPager.getAdapter();
        assertEquals(4, adapter.getItemCount());
        String[][] products = {
                {"Dictionary of finance", "Four chapters of banking, accounting, investment and corporate finance terms", "Continue"},
                {"Lessons and books", "Read texts about money and markets, page by page", "Continue"},
                {"Texts and glossaries", "Glossaries of banking, accounting and business idioms", "Continue"}};
        for (int i = 0; i < 4; i++) {
            activity.viewPager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
            // The adapter keeps its page fragments; requireView throws until a page's view exists,
            // so the page is selected and the looper idled first.
            View page = adapter.pages[i].requireView();
            if (i < 3) {
                assertEquals(products[i][0], text(page, R.id.product_title));
                assertEquals(products[i][1], text(page, R.id.product_desc2));
                assertEquals(products[i][2], ((Button) page.findViewById(R.id.product_button)).getText().toString());
                // Product pages 0, 1 and 2 show image_promo_001, 004 and 007, from 3 * i + 1.
                assertEquals(activity.getResources().getIdentifier("image_promo_00" + (3 * i + 1), "drawable", activity.getPackageName()), shownPicture(page.findViewById(R.id.product_image2)));
            } else {
                assertEquals("Get full access to every chapter, lesson and book", text(page, R.id.subscription_title));
                assertEquals("Terms of use", text(page, R.id.subscription_cancel));
                assertEquals("Subscribe", text(page, R.id.subscription_continue));
                assertEquals(R.drawable.image_background_004, shownPicture(page.findViewById(R.id.subscription_image)));
            }
        }
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static View promoPage(MainActivity activity, int position) {
        // The pager is made visible again because some clicks hide it, and idling lets the
        // selected page create its view.
        activity.viewPager.setVisibility(View.VISIBLE);
        activity.viewPager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        Fragment page = ((PromoPagerAdapter) activity.viewPager.getAdapter()).pages[position];
        return page.requireView();
    }

    @Test
    public void promoButtonsHideThePagerOpenTheStoreOrStartTheUnpaidPurchase() throws Exception {
        MainActivity activity = home();
        // The product button and subscription_pause both hide the pager.
        promoPage(activity, 0).findViewById(R.id.product_button).performClick();
        assertEquals(View.GONE, activity.viewPager.getVisibility());
        promoPage(activity, 3).findViewById(R.id.subscription_pause).performClick();
        assertEquals(View.GONE, activity.viewPager.getVisibility());

        View subscription = promoPage(activity, 3);
        // subscription_center opens a view intent for the store's subscription page, and
        // subscription_cancel opens the terms page.
        subscription.findViewById(R.id.subscription_center).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());
        subscription.findViewById(R.id.subscription_cancel).performClick();
        assertEquals("https://example.com/financialenglish/terms", shadowOf(activity).getNextStartedActivity().getDataString());
        // Continue starts the purchase flow, which here leaves purchaseState at 0 and the pager
        // visible.
        subscription.findViewById(R.id.subscription_continue).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.globals.purchaseState);
        assertEquals(View.VISIBLE, activity.viewPager.getVisibility());
    }

    @Test
    public void storedPurchaseHidesThePromoPager() throws Exception {
        MainActivity activity = home();
        // A purchase for another package stores 2 yet leaves the current pager showing; the pager
        // is hidden only on the next launch.
        buy(activity, "com.other.app");
        assertEquals(2, activity.globals.prefs.getInt("pokupka", 0));
        assertEquals(View.VISIBLE, activity.viewPager.getVisibility());
        assertEquals(View.GONE, home().viewPager.getVisibility());

        MainActivity again = home();
        // A purchase for the app's own package stores 1 and hides the pager at once, as well as on
        // the next launch.
        buy(again, activity.getPackageName());
        assertEquals(1, again.globals.prefs.getInt("pokupka", 0));
        assertEquals(View.GONE, again.viewPager.getVisibility());
        assertEquals(View.GONE, home().viewPager.getVisibility());
    }

    @Test
    public void menuOpensAboutWhileUnpaidAndTheScreensAfterAPurchase() throws Exception {
        MainActivity activity = home();
        String about = MainActivityAbout.class.getName();
        // Before a purchase, word1 to word4 all open the about screen, while wordCalc opens
        // MainActivity3; favoriteList is already filled after word3.
        assertEquals(about, opens(activity, R.id.word1));
        assertEquals(about, opens(activity, R.id.word2));
        assertEquals(about, opens(activity, R.id.word3));
        assertFalse(activity.globals.favoriteList.isEmpty());
        assertEquals(about, opens(activity, R.id.word4));
        assertEquals(MainActivity3.class.getName(), opens(activity, R.id.wordCalc));

        buy(activity, activity.getPackageName());
        // After the purchase, word2 opens the chapters, and word3 and word4 open MainActivity2
        // with sectionName library and books; favoriteList is filled for each.
        assertEquals(MainActivity1.class.getName(), opens(activity, R.id.word2));
        assertEquals(MainActivity2.class.getName(), opens(activity, R.id.word3));
        assertEquals("library", activity.globals.sectionName);
        int libraryLessons = activity.globals.favoriteList.size();
        assertEquals(MainActivity2.class.getName(), opens(activity, R.id.word4));
        assertEquals("books", activity.globals.sectionName);
        assertTrue(libraryLessons > 0 && !activity.globals.favoriteList.isEmpty());
        // MainActivity2 also builds from a plain intent to its class.
        assertNotNull(Robolectric.buildActivity(MainActivity2.class, new Intent(activity, MainActivity2.class)).setup().get());
    }
}
