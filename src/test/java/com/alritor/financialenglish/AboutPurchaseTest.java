/*
 * Robolectric tests of the About screen, the promo pager's subscription page, the billing
 * callbacks, the day and night switch and the two speech engines. Helpers launch the home screen
 * through StartApp, open About from the intent it starts, build purchases from JSON, hand product
 * answers to the app's callbacks and count BillingClient log lines. Each test then asserts on
 * views, intents, saved prefs and log counts.
 */
package com.alritor.financialenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.tasks.MultiTypeCallback;
import app.ui.BillingPurchaseListener;

import billing.PricingPhase;
import billing.PricingPhases;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import o0.OneTimePurchaseOfferDetails;
import o0.e_2;
import o0.h;
import o0.i_2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

// Issue 7: the About screen and its buttons, purchases through the app's own callbacks while the
// billing stand-in answers unpaid, the day/night switch and the two speech engines.
@RunWith(RobolectricTestRunner.class)
public class AboutPurchaseTest {
    /**
     * Passed as the first argument of the billing callbacks in most tests. The failed-purchase
     * check passes a different value with code 1.
     */
    static final e_2 OK = new e_2(0, "");

    @After
    public void dayNightBack() {
        // The default night mode is static process state, so it is reset after each test.
        // Otherwise a mode set in the day and night test would change the logos that other tests
        // expect.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    static MainActivityAbout openAbout(MainActivity home) {
        home.findViewById(R.id.word1).performClick();
        // Builds a new About activity from the intent the word1 click started, so each call shows
        // the state at that moment. aboutHides relies on this to reopen About after each purchase.
        return Robolectric.buildActivity(MainActivityAbout.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static Purchase purchase(String packageName, int state, boolean acknowledged) throws Exception {
        // Only the fields the tests vary are set, and the token and signature are fixed. The tests
        // use purchaseState 0 and 4.
        return new Purchase(new JSONObject().put("packageName", packageName).put("purchaseState", state)
                .put("acknowledged", acknowledged).put("purchaseToken", "token-1").toString(), "sig");
    }

    // The store's product answers, handed to the app's own product callbacks: the full version
    // (one-time) first, then the subscription.
    static void deliverProducts(Globalhelp app) {
        // The two prices set here are the ones the About texts, price spans and caption are
        // expected to show.
        BillingPurchaseListener listener = new BillingPurchaseListener(app);
        i_2 full = new i_2();
        full.oneTimeOffer = new OneTimePurchaseOfferDetails();
        full.oneTimeOffer.a = "$19.99";
        listener.c(OK, new ArrayList<>(List.of(full)));
        PricingPhase phase = new PricingPhase();
        phase.formattedPrice = "$2.99";
        h offer = new h();
        offer.a = "offer-token";
        offer.pricingPhases = new PricingPhases();
        offer.pricingPhases.phaseList = List.of(phase);
        i_2 subscription = new i_2();
        subscription.h = List.of(offer);
        // The subscription offer goes to a MultiTypeCallback built with code 25 that wraps the
        // same listener.
        new MultiTypeCallback(25, listener).c(OK, new ArrayList<>(List.of(subscription)));
    }

    static int billingLog(String start) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingClient")) {
            // Counts accumulate within a test, so a second failing click expects 2.
            n += item.msg.startsWith(start) ? 1 : 0;
        }
        return n;
    }

    static int drawn(Drawable drawable) {
        // Returns the resource id Robolectric recorded for the drawable, which the tests compare
        // with R.drawable ids.
        return Shadows.shadowOf(drawable).getCreatedFromResId();
    }

    static String text(MainActivityAbout about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    static void assertShown(MainActivityAbout about, boolean subscription, boolean fullVersion) {
        // isShown is true only when the view and all its ancestors are visible.
        assertEquals(subscription, about.findViewById(R.id.card3TextView).isShown());
        assertEquals(subscription, about.secondButton.isShown());
        assertEquals(fullVersion, about.findViewById(R.id.card4TextView).isShown());
        assertEquals(fullVersion, about.thirdButton.isShown());
    }

    @Test
    public void aboutScreenShowsTheTextsWithColouredPricesAndDayLogos() throws Exception {
        MainActivity home = (MainActivity) StartApp.launch();
        deliverProducts(home.globals);
        MainActivityAbout about = openAbout(home);
        assertEquals("Financial English", text(about, R.id.titleTextView));
        assertEquals(home.globals.wordsFirst.get(6), text(about, R.id.subtitleTextView));
        assertEquals("Subscription: every chapter, lesson and book for $2.99 a month.", text(about, R.id.card3TextView));
        assertEquals("Full version: the whole course for a single payment of $19.99.", text(about, R.id.card4TextView));
        assertTrue(text(about, R.id.captionView).startsWith("The subscription costs $2.99 a month"));
        assertEquals("Subscribe", about.secondButton.getText().toString());
        assertEquals("Subscriptions Center", about.subscriptionsButton.getText().toString());
        int link = about.getColor(R.color.linkcolor);
        // Each card must carry exactly one ForegroundColorSpan in linkcolor, covering just the
        // price text.
        for (Object[] card : new Object[][]{{R.id.card3TextView, "$2.99"}, {R.id.card4TextView, "$19.99"}}) {
            Spanned shown = (Spanned) ((TextView) about.findViewById((Integer) card[0])).getText();
            ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
            assertEquals(1, spans.length);
            assertEquals(link, spans[0].getForegroundColor());
            assertEquals(card[1], shown.subSequence(shown.getSpanStart(spans[0]), shown.getSpanEnd(spans[0])).toString());
        }
        // With the mode reset to unspecified the screen is in day mode, so logodark is expected.
        assertEquals(R.drawable.logodark, drawn(about.iconImageViewA.getDrawable()));
        assertEquals(R.drawable.logodark, drawn(about.iconImageViewC.getDrawable()));
        assertShown(about, true, true);
    }

    @Test
    public void aboutHidesTheCardAndButtonOfWhatWasBought() throws Exception {
        MainActivity home = (MainActivity) StartApp.launch();
        // An acknowledged state-0 purchase of this package is expected to hide the subscription
        // card and button only. One from another package then hides both cards and both buttons.
        home.globals.b(OK, List.of(purchase(home.getPackageName(), 0, true)));
        assertShown(openAbout(home), false, true);
        home.globals.b(OK, List.of(purchase("com.other.app", 0, true)));
        assertShown(openAbout(home), false, false);
    }

    @Test
    public void aboutButtonsOpenTheStoreStartTheFlowsAndWriteAnEmail() throws Exception {
        MainActivity home = (MainActivity) StartApp.launch();
        MainActivityAbout about = openAbout(home);
        // No product came from the store: the purchase buttons do nothing.
        about.secondButton.performClick();
        about.thirdButton.performClick();
        assertEquals(0, billingLog("operation 2 "));
        assertNull(Shadows.shadowOf(about).getNextStartedActivity());

        deliverProducts(home.globals);
        // After products arrive, each purchase button logs one failure line, and still no activity
        // starts.
        about.secondButton.performClick();
        assertEquals(1, billingLog("operation 2 failed"));
        about.thirdButton.performClick();
        assertEquals(2, billingLog("operation 2 failed"));
        assertNull(Shadows.shadowOf(about).getNextStartedActivity());

        // The subscriptions button is expected to open the store's subscriptions page with
        // ACTION_VIEW.
        about.subscriptionsButton.performClick();
        Intent store = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());

        // The feedback button wraps an ACTION_SEND with a mailto selector in a chooser. The body
        // must hold the language, version, code and device model.
        about.fourthButton.performClick();
        Intent chooser = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("mailto:", mail.getSelector().getDataString());
        assertEquals("Financial English: feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("lang:" + Locale.getDefault().getLanguage() + "\nversion:1.0\ncode:1\nmodel:" + Build.MODEL));
    }

    @Test
    public void promoSubscriptionPageOpensTheStoreStartsTheFlowAndCloses() throws Exception {
        // The home screen's promo pager, last page: the same store page and subscription flow.
        MainActivity home = (MainActivity) StartApp.launch();
        deliverProducts(home.globals);
        // false selects the page without animation, and settle runs before the page's buttons are
        // looked up.
        home.viewPager.setCurrentItem(3, false);
        StartApp.settle();
        home.findViewById(R.id.subscription_center).performClick();
        Intent store = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());
        home.findViewById(R.id.subscription_continue).performClick();
        assertEquals(1, billingLog("operation 2 failed"));
        // The pause button is expected to hide the whole pager.
        home.findViewById(R.id.subscription_pause).performClick();
        assertEquals(View.GONE, home.viewPager.getVisibility());
    }

    @Test
    public void billingAnswersUnpaidAndAPurchaseThroughTheAppsCallbackOpensTheGate() throws Exception {
        MainActivity home = (MainActivity) StartApp.launch();
        Globalhelp app = home.globals;
        // A fresh launch starts with state 0 and no products.
        assertEquals(0, app.purchaseState);
        assertTrue(app.productDetailsList.isEmpty());
        // Even a setup reported as finished finds no product and no purchase.
        new BillingPurchaseListener(app).onBillingSetupFinished(OK);
        assertEquals(0, app.purchaseState);
        assertEquals(0, app.prefs.getInt("pokupka", -1));
        assertTrue(app.productDetailsList.isEmpty());
        // While unpaid, word2 is expected to open About.
        home.findViewById(R.id.word2).performClick();
        assertEquals(MainActivityAbout.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A purchase the store reports as failed changes nothing.
        app.b(new e_2(1, "cancelled"), List.of(purchase(home.getPackageName(), 0, false)));
        assertEquals(0, app.purchaseState);
        assertEquals(View.VISIBLE, home.viewPager.getVisibility());

        // An OK result with this package's unacknowledged purchase is expected to set state 1,
        // save 1 under pokupka and hide the pager. It should also log one operation 3 failure and
        // make word2 open MainActivity1.
        app.b(OK, List.of(purchase(home.getPackageName(), 0, false)));
        assertEquals(1, app.purchaseState);
        assertEquals(1, app.prefs.getInt("pokupka", -1));
        assertEquals(View.GONE, home.viewPager.getVisibility());
        assertEquals(1, billingLog("operation 3 failed"));
        home.findViewById(R.id.word2).performClick();
        assertEquals(MainActivity1.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Another package's purchase, already acknowledged: state 2, nothing to acknowledge.
        app.b(OK, List.of(purchase("com.other.app", 0, true)));
        // The count stays at 1, so no new operation 3 line is written for an already acknowledged
        // purchase.
        assertEquals(2, app.prefs.getInt("pokupka", -1));
        assertEquals(1, billingLog("operation 3 failed"));
    }

    @Test
    public void purchaseQueryCallbacksSetTheStateFromThePurchasesState() throws Exception {
        Globalhelp app = ((MainActivity) StartApp.launch()).globals;
        BillingPurchaseListener listener = new BillingPurchaseListener(app);
        // In-app query: a purchased item gives 2, kept when the subscription query finds nothing.
        new MultiTypeCallback(24, listener).onPurchasesResponse(List.of(purchase(app.getPackageName(), 0, true)));
        // The value is checked both in purchaseState and under pokupka in prefs, so both are
        // expected to change together.
        assertEquals(2, app.purchaseState);
        assertEquals(2, app.prefs.getInt("pokupka", -1));
        // A pending purchase (state 4) counts as none.
        new MultiTypeCallback(24, listener).onPurchasesResponse(List.of(purchase(app.getPackageName(), 4, false)));
        assertEquals(0, app.prefs.getInt("pokupka", -1));
        // Subscription query: a purchased subscription gives 1.
        new MultiTypeCallback(23, new MultiTypeCallback(24, listener)).onPurchasesResponse(List.of(purchase(app.getPackageName(), 0, true)));
        assertEquals(1, app.purchaseState);
        assertEquals(1, app.prefs.getInt("pokupka", -1));
    }

    @Test
    public void dayAndNightLabelsSwitchTheModeAndScreensDrawTheirIcons() throws Exception {
        MainActivity home = (MainActivity) StartApp.launch();
        MainActivitySettings settings = Robolectric.buildActivity(MainActivitySettings.class).setup().get();
        // The label is expected to read Night before any click.
        assertEquals("Night", settings.nightModeLabel.getText().toString());
        // A tap on nightModeLayout is expected to set MODE_NIGHT_YES and switch About's icon B to
        // logolight.
        settings.nightModeLayout.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.drawable.logolight, drawn(openAbout(home).iconImageViewB.getDrawable()));
        // A new settings activity is built so the icons are drawn for the new mode: only the night
        // icon gets logolight, and the day icon has none.
        settings = Robolectric.buildActivity(MainActivitySettings.class).setup().get();
        assertEquals(R.drawable.logolight, drawn(settings.nightModeIcon.getDrawable()));
        assertNull(settings.dayModeIcon.getDrawable());

        // The day layout reverses this: MODE_NIGHT_NO, logodark on About and on the day icon, and
        // no night icon.
        settings.dayModeLayout.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.drawable.logodark, drawn(openAbout(home).iconImageViewB.getDrawable()));
        settings = Robolectric.buildActivity(MainActivitySettings.class).setup().get();
        assertEquals(R.drawable.logodark, drawn(settings.dayModeIcon.getDrawable()));
        assertNull(settings.nightModeIcon.getDrawable());
    }

    @Test
    public void bothSpeechEnginesGetTheirLanguagesOnlyWhenReady() throws Exception {
        Globalhelp app = ((MainActivity) StartApp.launch()).globals;
        for (TextToSpeech engine : new TextToSpeech[]{app.ttsPrimary, app.ttsSecondary}) {
            // ERROR from onInit must leave the language unset; SUCCESS then sets it.
            Shadows.shadowOf(engine).getOnInitListener().onInit(TextToSpeech.ERROR);
            assertNull(Shadows.shadowOf(engine).getCurrentLanguage());
            Shadows.shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        // The primary engine gets only the default locale's language, so en_GB would give en. The
        // secondary engine gets Locale.US.
        assertEquals(new Locale(Locale.getDefault().getLanguage()), Shadows.shadowOf(app.ttsPrimary).getCurrentLanguage());
        assertEquals(Locale.US, Shadows.shadowOf(app.ttsSecondary).getCurrentLanguage());
    }
}
