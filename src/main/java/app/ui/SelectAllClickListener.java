/*
 * Marks every word in MainActivity11Slovar as chosen (action 0) or not chosen (any other action).
 * Each word is marked both in choiceFlags and through the app's dbHelper. All updates run between
 * beginTransaction and endTransaction on a freshly opened stat database. The helper is then closed
 * and the word list redrawn, so the screen shows the state just written.
 */
package app.ui;

import android.view.View;

import com.alritor.financialenglish.MainActivity11Slovar;

public final class SelectAllClickListener implements View.OnClickListener {

    public final int action;
    public final MainActivity11Slovar activity;

    public SelectAllClickListener(MainActivity11Slovar activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final MainActivity11Slovar activity = this.activity;
        switch (action) {
            case 0: {
                activity.app.dbHelper.openStatDatabase();
                activity.app.dbHelper.beginTransaction();
                int index = 0;
                // choiceFlags must be at least as long as englishList, and each englishList entry
                // must be a String.
                while (index < activity.englishList.size()) {
                    // The in-memory flag and the stored choice get the same value for each index.
                    activity.choiceFlags.set(index, 1);
                    // When savedPosition is 0 the key comes from keyList, which must then be at
                    // least as long as englishList because the loop runs to englishList's size.
                    activity.app.dbHelper.updateChoice(activity.app.savedPosition, 1, (String) (activity.app.savedPosition == 0 ? activity.keyList : activity.englishList).get(index));
                    index++;
                }
                activity.app.dbHelper.setTransactionSuccessful();
                activity.app.dbHelper.endTransaction();
                activity.app.dbHelper.close();
                activity.wordAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                activity.app.dbHelper.openStatDatabase();
                activity.app.dbHelper.beginTransaction();
                int index = 0;
                while (index < activity.englishList.size()) {
                    activity.choiceFlags.set(index, 0);
                    activity.app.dbHelper.updateChoice(activity.app.savedPosition, 0, (String) (activity.app.savedPosition == 0 ? activity.keyList : activity.englishList).get(index));
                    index++;
                }
                activity.app.dbHelper.setTransactionSuccessful();
                activity.app.dbHelper.endTransaction();
                activity.app.dbHelper.close();
                activity.wordAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
