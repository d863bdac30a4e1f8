/*
 * Gives the other tests one way to boot the app and wait for background work. launch resolves the
 * launcher activity through the package manager and drives it through setup. settle alternates
 * short sleeps with draining the main looper. shownTexts walks a view tree collecting visible
 * non-empty labels, which the start test prints one per line.
 */
package com.alritor.financialenglish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

// Starts the app as Android does: Robolectric creates the manifest's application (Globalhelp),
// then the launcher activity that the manifest names is created, started and resumed.
// `mvn -q test -Dtest=StartApp` prints the texts the home screen shows.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        // If no launcher activity resolves, launcher is null and this line throws. A named class
        // that is not an Activity fails at asSubclass.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        settle();
        return activity;
    }

    // Lets the loader threads finish and runs what they posted to the main thread.
    public static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms give loader threads about a second in total; anything slower is
        // read before it posts.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            // idleMainLooper runs only what is due at the current clock time and does not advance
            // it.
            ShadowLooper.idleMainLooper();
        }
    }

    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown covers ancestors, so a hidden group drops its whole subtree.
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Started " + activity.getApplication().getClass().getSimpleName() + ", then " + activity.getClass().getSimpleName() + ". The home screen shows:");
        for (String text : shownTexts(activity.getWindow().getDecorView())) {
            // Newlines become spaces so that each label prints on one line.
            System.out.println("  " + text.replace('\n', ' '));
        }
    }
}
