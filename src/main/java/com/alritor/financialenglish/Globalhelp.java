/*
 * Sets up app-wide state at start and handles in-app purchases. onCreate copies the listed assets,
 * creates the statistics tables on first run, fills two word maps from dictionary databases opened
 * read-only, and then starts the billing connection. Purchase results arrive in b, which stores
 * purchaseState in the preferences, hides the pager for a matching purchase and requests
 * acknowledgement. launchBillingFlow reads productDetailsList at index 1 to start a purchase, so
 * the list is expected to hold at least two entries when it is not empty.
 */
package com.alritor.financialenglish;

import A1.l_2;

import assets.AssetCopier;

import purchases.PurchaseQueue;

import S.p_2;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.o_2;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import o0.a_2;
import o0.b_2;
import o0.h;
import o0.k_2;
import o0.n_2;
import o0.q_2;
import o0.r_2;
import o0.t_2;

import org.json.JSONObject;

import app.ui.BillingPurchaseListener;
import app.ui.LegacyDictionaryDatabase;
import app.ui.SpeechInitListener;
import app.ui.StatDbHelper;
import app.ui.WordDatabase;

public class Globalhelp extends Application implements k_2 {
    public static final int DEFAULT_MODE = 0;
    public AssetCopier assetCopier;
    public a_2 billingClient;
    public String sectionName;
    public String currentWord;
    public StatDbHelper dbHelper;
    public WordDatabase primaryDatabase;
    /**
     * The preferences file "mysettings" holds firstrun, set to 1 once the statistics tables exist,
     * and pokupka, the stored purchaseState.
     */
    public SharedPreferences prefs;
    public int questionIndex;
    public WordDatabase secondaryDatabase;
    public TextToSpeech ttsPrimary;
    public TextToSpeech ttsSecondary;
    /**
     * wordsFirst and wordsSecond are filled in onCreate by splitWord from the first and second
     * dictionary databases.
     */
    public final HashMap<Integer, String> wordsFirst = new HashMap<>();
    public final HashMap<Integer, String> wordsSecond = new HashMap<>();
    public final ArrayList<Integer> chapterList = new ArrayList<>();
    public final HashMap<Integer, String> statsMap = new HashMap<>();
    public final HashMap<Integer, String> progressMap = new HashMap<>();
    public final HashMap<Integer, Integer> settingsMap = new HashMap<>();
    public final ArrayList favoriteList = new ArrayList();
    public final ArrayList historyList = new ArrayList();
    public final HashMap translationMap = new HashMap();
    public final HashMap pronunciationMap = new HashMap();
    public String pendingText = "";
    public String lastText = "";
    public String appName;
    public String appTitle;
    public String language;
    public int chapterSetting;
    public int chapterImageId;
    /**
     * 0 until b runs; 1 when a purchase's packageName matches the app's string resource, 2 for any
     * other package, and with several purchases the last one handled wins.
     */
    public int purchaseState = 0;
    public int pageState = 0;
    public int savedPosition;
    /**
     * launchBillingFlow reads only index 1; a null or empty list makes that method do nothing.
     */
    public final ArrayList productDetailsList = new ArrayList();
    public final PurchaseQueue pendingPurchases = new PurchaseQueue(11);
    public LegacyDictionaryDatabase bookDb = null;
    public LegacyDictionaryDatabase wordDb = null;
    /**
     * b checks this for null before hiding it, so it may still be unset when purchase results
     * arrive.
     */
    public ViewPager2 pager = null;

    // Decrypts Base64 AES/CBC text with the bundled key and the IV from the resources.
    public final String decrypt(String str) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] decode = Base64.decode("7xzCzzOhaYOetZZyfFgtLHNs2MB/KTuuHbhSGM93d70=", 0);
        // The IV comes from a string resource, so its decoded length must match the 16-byte AES
        // block size or init fails with InvalidAlgorithmParameterException.
        byte[] decode2 = Base64.decode(getResources().getString(2131820601), 0);
        byte[] decode3 = Base64.decode(str, 0);
        SecretKeySpec secretKeySpec = new SecretKeySpec(decode, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 2 is Cipher.DECRYPT_MODE; corrupt input or a mismatched IV can surface from doFinal
        // as BadPaddingException.
        cipher.init(2, secretKeySpec, new IvParameterSpec(decode2));
        // The decrypted bytes are turned into text with the platform default charset.
        return new String(cipher.doFinal(decode3));
    }

    // Stores the purchase state and acknowledges unacknowledged purchases.
    @Override
    public final void b(o0.e_2 billingResult, List list) {
        // Nothing happens unless billingResult.b is 0 and a list was delivered; each purchase in
        // the list is then handled in turn.
        if (billingResult.b == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                boolean ownPackage = purchase.c.optString("packageName").equals(getResources().getString(2131820631));
                JSONObject purchaseJson = purchase.c;
                if (ownPackage) {
                    this.purchaseState = 1;
                    purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                } else {
                    this.purchaseState = 2;
                }
                // The state is written after every purchase, so with several purchases the
                // preference ends up holding the last one's result.
                SharedPreferences.Editor edit = this.prefs.edit();
                edit.putInt("pokupka", this.purchaseState);
                edit.apply();
                View view = this.pager;
                if (view != null && this.purchaseState == 1) {
                    // 8 is View.GONE, so the pager stops taking layout space once a matching
                    // purchase is seen.
                    view.setVisibility(8);
                }
                // A missing acknowledged key defaults to true, so only a purchase explicitly
                // marked false leads to an acknowledgement request.
                if (!purchaseJson.optBoolean("acknowledged", true)) {
                    JSONObject firstPurchaseJson = ((Purchase) list.get(0)).c;
                    // The token is read from the first purchase in the list, using token and
                    // falling back to purchaseToken.
                    String purchaseToken = firstPurchaseJson.optString("token", firstPurchaseJson.optString("purchaseToken"));
                    if (purchaseToken != null) {
                        p_2 acknowledgeParams = new p_2();
                        acknowledgeParams.b = purchaseToken;
                        a_2 billingClient = this.billingClient;
                        boolean isReady = billingClient.a();
                        PurchaseQueue purchaseQueue = this.pendingPurchases;
                        // Each failed precondition is reported through billingClient.j with its
                        // own code instead of throwing: billingClient.a() returning false, an
                        // empty token, or billingClient.l being false.
                        if (!isReady) {
                            billingClient.j(r_2.a(2, 3, t_2.j));
                            purchaseQueue.getClass();
                        } else if (TextUtils.isEmpty(acknowledgeParams.b)) {
                            o_2.e("BillingClient", "Please provide a valid purchase token.");
                            billingClient.j(r_2.a(26, 3, t_2.g));
                            purchaseQueue.getClass();
                        } else if (!billingClient.l) {
                            billingClient.j(r_2.a(27, 3, t_2.b));
                            purchaseQueue.getClass();
                        } else {
                            // Otherwise the request goes to billingClient.i with a 30000L argument
                            // and an AcknowledgeTimeout; a null return is also reported, with code
                            // 25.
                            if (billingClient.i(new n_2(billingClient, acknowledgeParams, purchaseQueue, 3), 30000L, new o0.AcknowledgeTimeout(billingClient, 20, purchaseQueue), billingClient.e()) == null) {
                                billingClient.j(r_2.a(25, 3, billingClient.g()));
                                purchaseQueue.getClass();
                            }
                        }
                    } else {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }
            }
        }
    }

    /**
     * Starts a purchase for the product details stored at index 1 of productDetailsList, using the
     * first offer token from that entry's h list, and launches it against the given activity.
     */
    public final void launchBillingFlow(AppCompatActivity activity) {
        int noOffer;
        ArrayList arrayList = this.productDetailsList;
        if (arrayList != null && arrayList.size() != 0) {
            if (((o0.i_2) arrayList.get(1)).h != null && !((o0.i_2) arrayList.get(1)).h.isEmpty()) {
                noOffer = 0;
            } else {
                noOffer = 1;
            }
            String str = "";
            // str keeps its empty default unless h has an entry, and the check below throws
            // IllegalArgumentException for that empty value.
            if (noOffer == 0) {
                str = ((h) ((o0.i_2) arrayList.get(1)).h.get(0)).a;
            }
            A.j_2 productParamsBuilder = new A.j_2(29, false);
            o0.i_2 productDetails = (o0.i_2) arrayList.get(1);
            productParamsBuilder.c = productDetails;
            // A token from productDetails.a() is stored on the builder first and is replaced by
            // str when str is not empty.
            if (productDetails.a() != null) {
                productDetails.a().getClass();
                String detailsOfferToken = productDetails.a().b;
                if (detailsOfferToken != null) {
                    productParamsBuilder.d_2 = detailsOfferToken;
                }
            }
            if (!TextUtils.isEmpty(str)) {
                productParamsBuilder.d_2 = str;
                o0.i_2 productDetails2 = (o0.i_2) productParamsBuilder.c;
                if (productDetails2 != null) {
                    if (productDetails2.h != null && str == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    b_2 productDetailsParams = new b_2(productParamsBuilder);
                    // Reads a static of the list class; the value is not used.
                    int unusedValue = A1.g.b;
                    l_2 productParamsList = new l_2(productDetailsParams);
                    // The flow parameters carry a one-element product list built from
                    // productDetailsParams, with subscriptionUpdateParams.a set to true.
                    A.j_2 flowParamsBuilder = new A.j_2(28, false);
                    o0.c_2 subscriptionUpdateParams = new o0.c_2();
                    subscriptionUpdateParams.a = true;
                    flowParamsBuilder.d_2 = subscriptionUpdateParams;
                    flowParamsBuilder.c = new ArrayList(productParamsList);
                    o0.d flowParams = flowParamsBuilder.m();
                    this.billingClient.b(activity, flowParams);
                } else {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
            } else {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // appName and appTitle read the same resource and are passed together to both dictionary
        // helpers below.
        this.appName = getResources().getString(2131820621);
        this.appTitle = getResources().getString(2131820621);
        this.language = Locale.getDefault().getLanguage();
        // Two TextToSpeech engines are created, each with its own SpeechInitListener tagged 0 or
        // 1.
        this.ttsPrimary = new TextToSpeech(this, new SpeechInitListener(this, 0));
        this.ttsSecondary = new TextToSpeech(this, new SpeechInitListener(this, 1));
        this.assetCopier = new AssetCopier(11);
        // Nine string resources name the items handed to AssetCopier.copy; an IOException from any
        // of them is rethrown as an Error, which stops the application's start.
        try {
            AssetCopier.copy(this, getResources().getString(2131820576));
        } catch (IOException ex) {
            throw new Error(ex.toString());
        }
        try {
            AssetCopier assetCopier = this.assetCopier;
            String string = getResources().getString(2131820577);
            assetCopier.getClass();
            AssetCopier.copy(this, string);
        } catch (IOException ex) {
            throw new Error(ex.toString());
        }
        try {
            AssetCopier assetCopier2 = this.assetCopier;
            String string2 = getResources().getString(2131820580);
            assetCopier2.getClass();
            AssetCopier.copy(this, string2);
        } catch (IOException ex) {
            throw new Error(ex.toString());
        }
        try {
            AssetCopier assetCopier3 = this.assetCopier;
            String string3 = getResources().getString(2131820581);
            assetCopier3.getClass();
            AssetCopier.copy(this, string3);
        } catch (IOException ex) {
            throw new Error(ex.toString());
        }
        try {
            AssetCopier assetCopier4 = this.assetCopier;
            String string4 = getResources().getString(2131820578);
            assetCopier4.getClass();
            AssetCopier.copy(this, string4);
        } catch (IOException ex) {
            throw new Error(ex.toString());
        }
        try {
            AssetCopier assetCopier5 = this.assetCopier;
            String string5 = getResources().getString(2131820579);
            assetCopier5.getClass();
            AssetCopier.copy(this, string5);
        } catch (IOException ex) {
            throw new Error(ex.toString());
        }
        try {
            AssetCopier assetCopier6 = this.assetCopier;
            String string6 = getResources().getString(2131820582);
            assetCopier6.getClass();
            AssetCopier.copy(this, string6);
        } catch (IOException ex) {
            throw new Error(ex.toString());
        }
        try {
            AssetCopier assetCopier7 = this.assetCopier;
            String string7 = getResources().getString(2131820575);
            assetCopier7.getClass();
            AssetCopier.copy(this, string7);
        } catch (IOException ex) {
            throw new Error(ex.toString());
        }
        try {
            AssetCopier assetCopier8 = this.assetCopier;
            String string8 = getResources().getString(2131820583);
            assetCopier8.getClass();
            AssetCopier.copy(this, string8);
        } catch (IOException ex) {
            throw new Error(ex.toString());
        }
        try {
            AssetCopier assetCopier9 = this.assetCopier;
            String string9 = getResources().getString(2131820584);
            assetCopier9.getClass();
            AssetCopier.copy(this, string9);
        } catch (IOException ex) {
            throw new Error(ex.toString());
        }
        this.dbHelper = new StatDbHelper(this);
        this.prefs = getSharedPreferences("mysettings", 0);
        int errorCode = 1;
        // On first run only, the three statistics tables are dropped if present and created empty,
        // and then firstrun is set to 1 so later starts keep their data.
        if (0 == this.prefs.getInt("firstrun", 0)) {
            this.dbHelper.openStatDatabase();
            StatDbHelper statDbHelper = this.dbHelper;
            statDbHelper.database.execSQL("DROP TABLE IF EXISTS [allstat]");
            statDbHelper.database.execSQL("DROP TABLE IF EXISTS [allstat20]");
            statDbHelper.database.execSQL("DROP TABLE IF EXISTS [allstat21]");
            statDbHelper.database.execSQL("CREATE TABLE [allstat] (librarybookschose INT, category TEXT, word TEXT, time INTEGER, count1 INT, count2 INT, count3 INT, count4 INT, chose INT)");
            statDbHelper.database.execSQL("CREATE TABLE [allstat20] (word TEXT, perevod TEXT, sostoyanie INT)");
            statDbHelper.database.execSQL("CREATE TABLE [allstat21] (librarybookschose INT, category INT, name TEXT, count1 INT, count2 INT, count3 INT, count4 INT, chose INT)");
            this.dbHelper.close();
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putInt("firstrun", 1);
            edit.apply();
        }
        LegacyDictionaryDatabase dictHelper = new LegacyDictionaryDatabase(this, this.appName, this.appTitle, getResources().getString(2131820582), getResources().getString(2131820755), 0);
        // Flag 1 is SQLiteDatabase.OPEN_READONLY; each dictionary database is opened only to fill
        // its word map and is closed right after.
        dictHelper.database = SQLiteDatabase.openDatabase(dictHelper.context.getDatabasePath(dictHelper.dbName).getPath(), null, 1);
        dictHelper.splitWord(this.wordsFirst);
        dictHelper.close();
        LegacyDictionaryDatabase dictHelper2 = new LegacyDictionaryDatabase(this, this.appName, this.appTitle, getResources().getString(2131820584), getResources().getString(2131820757), 0);
        dictHelper2.database = SQLiteDatabase.openDatabase(dictHelper2.context.getDatabasePath(dictHelper2.dbName).getPath(), null, 1);
        dictHelper2.splitWord(this.wordsSecond);
        dictHelper2.close();
        Q1.i_2 billingServices = new Q1.i_2(10);
        a_2 billingClient = new a_2(billingServices, this, this);
        this.billingClient = billingClient;
        BillingPurchaseListener billingPurchaseListener = new BillingPurchaseListener(this);
        // Connects to the billing service unless a connection exists, is in progress or was closed.
        if (billingClient.a()) {
            o_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingClient.k(r_2.b(6));
            billingPurchaseListener.onBillingSetupFinished(t_2.i);
        } else if (billingClient.a == 1) {
            o_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
            o0.e_2 billingResult = t_2.d;
            billingClient.j(r_2.a(37, 6, billingResult));
            billingPurchaseListener.onBillingSetupFinished(billingResult);
        } else if (billingClient.a == 3) {
            o_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            o0.e_2 billingResult2 = t_2.j;
            billingClient.j(r_2.a(38, 6, billingResult2));
            billingPurchaseListener.onBillingSetupFinished(billingResult2);
        } else {
            // The state is set to 1 before binding, so a second call during setup takes the branch
            // above instead of binding again.
            billingClient.a = 1;
            o_2.d("BillingClient", "Starting in-app billing setup.");
            billingClient.h_2 = new q_2(billingClient, billingPurchaseListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> queryIntentServices = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
            // Binding needs the first service found for the intent to belong to
            // com.android.vending and to have a name; errorCode becomes 41 when none is found, 40
            // for another package or a missing name, and 39 when bindService refuses, and it stays
            // 1 when serviceInfo is null.
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String str = serviceInfo.packageName;
                    String str2 = serviceInfo.name;
                    if (!"com.android.vending".equals(str) || str2 == null) {
                        o_2.e("BillingClient", "The device doesn't have valid Play Store.");
                        errorCode = 40;
                    } else {
                        ComponentName componentName = new ComponentName(str, str2);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", billingClient.b);
                        // Flag 1 is Context.BIND_AUTO_CREATE; on success the method returns
                        // without calling billingPurchaseListener here.
                        if (billingClient.e.bindService(intent2, billingClient.h_2, 1)) {
                            o_2.d("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        o_2.e("BillingClient", "Connection to Billing service is blocked.");
                        errorCode = 39;
                    }
                }
            } else {
                errorCode = 41;
            }
            // Every failed path resets the state to 0, so a later call can try again, and reports
            // errorCode with t_2.c to the listener.
            billingClient.a = 0;
            o_2.d("BillingClient", "Billing service unavailable on device.");
            o0.e_2 billingResult3 = t_2.c;
            billingClient.j(r_2.a(errorCode, 6, billingResult3));
            billingPurchaseListener.onBillingSetupFinished(billingResult3);
        }
    }
}
