/*
 * Opens the next screen for a tapped list row after writing the row's chapter id into shared
 * application state, which the started activity then reads. Mode 0 expects a DictionaryAdapter
 * inside a MainActivity1 and opens MainActivity11. Any other mode expects an ImageListAdapter
 * inside a MainActivity2, reads the id from favoriteList and opens MainActivity21.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.alritor.financialenglish.Globalhelp;
import com.alritor.financialenglish.MainActivity1;
import com.alritor.financialenglish.MainActivity11;
import com.alritor.financialenglish.MainActivity2;
import com.alritor.financialenglish.MainActivity21;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class LessonClickListener implements View.OnClickListener {

    public final int position;
    public final RecyclerView.Adapter adapter;
    public final int mode;

    public LessonClickListener(final RecyclerView.Adapter adapter, final int position, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {

        switch(mode) {
            case 0:
{
                DictionaryAdapter dictionaryAdapter = (DictionaryAdapter)adapter;
                // The adapter's context must be a MainActivity1, or this cast throws
                // ClassCastException.
                MainActivity1 mainActivity1 = (MainActivity1)dictionaryAdapter.context;
                Globalhelp globalHelp = (Globalhelp)dictionaryAdapter.source;
                // Both reads take the same entry, so questionIndex and chapterImageId end up
                // equal.
                int questionIndex = globalHelp.chapterList.get(position);
                int chapterImageId = globalHelp.chapterList.get(position);
                mainActivity1.globals.questionIndex = questionIndex;
                mainActivity1.globals.chapterImageId = chapterImageId;
                // chapterSetting is looked up in settingsMap by the chapter id read just above.
                mainActivity1.globals.chapterSetting = mainActivity1.globals.settingsMap.get(questionIndex);

                // Go on to the training menu

                mainActivity1.startActivity(new Intent(mainActivity1, MainActivity11.class));

            }

break;
default:
{
    ImageListAdapter imageListAdapter = (ImageListAdapter)adapter;
    MainActivity2 mainActivity2 = (MainActivity2)imageListAdapter.context;
    Globalhelp globalHelp = imageListAdapter.appData;

    ArrayList<Integer> favoritesList = globalHelp.favoriteList;
    // Here position indexes favoriteList, not chapterList.
    int questionIndex = favoritesList.get(position);
    int chapterImageId = favoritesList.get(position);

    mainActivity2.app.questionIndex = questionIndex;
    mainActivity2.app.chapterImageId = chapterImageId;
    // currentWord is cleared here, while MenuClickListener sets it to a value from "1" to "4".
    mainActivity2.app.currentWord = "";

    Intent intent = new Intent(mainActivity2, MainActivity21.class);
    mainActivity2.startActivity(intent);

}
        }

    }
}
