/*
 * Opens the reading screen for a tapped row: it first saves the row's name and current flag with
 * the app's savedPosition and questionIndex through the database helper, then stores the name as
 * the app's currentWord and starts MainActivity211. The adapter's context must be a MainActivity21
 * for the cast to succeed.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.alritor.financialenglish.Globalhelp;
import com.alritor.financialenglish.MainActivity21;
import com.alritor.financialenglish.MainActivity211;

public final class StartReadingListener implements View.OnClickListener {
    public final  ChapterAdapter adapter;
    public final  ItemViewHolder holder;
    public final  int        position;

    public StartReadingListener(ChapterAdapter adapter, ItemViewHolder holder, int position) {
        this.adapter  = adapter;
        this.holder   = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ChapterAdapter chapterAdapter = adapter;
        MainActivity21 mainActivity  = (MainActivity21) chapterAdapter.context;

        String name = (String) chapterAdapter.names.get(holder.getAdapterPosition());
        int flag = (int) (Integer) chapterAdapter.flags.get(position);

        mainActivity.app.dbHelper.openStatDatabase();

        Globalhelp globalhelp = mainActivity.app;
        globalhelp.dbHelper.saveChoice(globalhelp.savedPosition, globalhelp.questionIndex, name, flag);

        mainActivity.app.dbHelper.close();

        // currentWord is set before the new activity is started, so it already holds this row's
        // name when that screen is created.
        mainActivity.app.currentWord = name;

        Intent intent = new Intent(mainActivity, MainActivity211.class);
        mainActivity.startActivity(intent);
    }
}
