/*
 * Handles the training menu's buttons, chosen by index. Indexes 0 to 3 store "1" to "4" in the
 * shared currentWord and open MainActivity111 (0, 1) or MainActivity113 (2, 3). Index 4 resets
 * progress rows in the statistics table and reloads the screen, 5 and 6 call toggleLayouts, 7
 * opens settings, and any other index opens MainActivity11Slovar.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.alritor.financialenglish.MainActivity11;
import com.alritor.financialenglish.MainActivity111;
import com.alritor.financialenglish.MainActivity113;
import com.alritor.financialenglish.MainActivity11Slovar;
import com.alritor.financialenglish.MainActivitySettings;

public final class MenuClickListener implements View.OnClickListener {

    public final MainActivity11 activity;
    public final int index;

    public MenuClickListener(final MainActivity11 activity, final int index) {

        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {

        switch(index) {
            case 0:
{
    // LoadWordsTask asks word_ru with word_en as the answer only when this value is "1".
    activity.globals.currentWord = "1";
    Intent intent = new Intent(activity, MainActivity111.class);
    activity.startActivity(intent);

}

break;
case 1:
{
    activity.globals.currentWord = "2";
    Intent intent = new Intent(activity, MainActivity111.class);
    activity.startActivity(intent);

}

break;
case 2:
{
    activity.globals.currentWord = "3";
    Intent intent = new Intent(activity, MainActivity113.class);
    activity.startActivity(intent);

}

break;
case 3:
{
    activity.globals.currentWord = "4";
    Intent intent = new Intent(activity, MainActivity113.class);
    activity.startActivity(intent);

}

break;
case 4:
{
    activity.globals.dbHelper.openStatDatabase();
    activity.globals.dbHelper.beginTransaction();

    int savedPosition = activity.globals.savedPosition;
    int questionIndex = activity.globals.questionIndex;

    // Reset the statistics of the chosen category, or of all library words
    if (savedPosition == 0) {
        activity.globals.dbHelper.database.execSQL("UPDATE [allstat] SET [time] = '0', [count1] = '0', [count2] = '0', [count3] = '0', [count4] = '0', [chose] = '1' WHERE [category] IS '"
                + questionIndex + "' AND [librarybookschose] = '0'");
    } else {
        activity.globals.dbHelper.database.execSQL("UPDATE [allstat] SET [time] = '0', [count1] = '0', [count2] = '0', [count3] = '0', [count4] = '0', [chose] = '1' WHERE [librarybookschose] != '0'");
    }

    // The reset is marked successful before endTransaction, and the database is closed only after
    // that.
    activity.globals.dbHelper.setTransactionSuccessful();
    activity.globals.dbHelper.endTransaction();
    activity.globals.dbHelper.close();

    // Finishing and then starting the same intent rebuilds the screen so it shows the reset
    // statistics.
    Intent intent = activity.getIntent();
    activity.finish();
    activity.startActivity(intent);

}

break;
case 5:
{
    // Indexes 5 and 6 both call toggleLayouts.
    activity.toggleLayouts();

}

break;
case 6:
{
    activity.toggleLayouts();

}

break;
case 7:
{
    activity.startActivity(new Intent(activity, MainActivitySettings.class));

}

break;
default:
{
    activity.startActivity(new Intent(activity, MainActivity11Slovar.class));

}
        }

    }
}
