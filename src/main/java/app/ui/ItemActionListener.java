/*
 * Handles taps on a chapter row in two modes set at construction. Mode 0, from the check button,
 * flips the row's flag, saves it with the row name through the database helper, asks the
 * activity's statAdapter to redraw that position and returns. Any other mode, from the row itself,
 * sets the icon for the current night mode, blocks further row clicks, spins the icon with an
 * AnimationChainListener and starts a WordCountTask on a new thread for the row's name.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.alritor.financialenglish.R;

import com.alritor.financialenglish.Globalhelp;
import com.alritor.financialenglish.MainActivity21;

public final class ItemActionListener implements View.OnClickListener {
	public final int mode;
    public final ChapterAdapter adapter;
    // in mode 1 this carries the night-mode bits of uiMode instead of a position
    public final int        position;
    public final  ItemViewHolder holder;

    public ItemActionListener(ChapterAdapter adapter, int position, ItemViewHolder holder, int mode) {
		this.mode     = mode;
		this.adapter = adapter;
		this.position   = position;
		this.holder = holder;
	}

    @Override
    public final void onClick(View view) {
		int position = this.position;
        ChapterAdapter adapter = this.adapter;
        ItemViewHolder viewHolder = this.holder;

        switch (mode) {
			case 0:
                {
					// Any flag other than 1, not just 0, becomes 1.
					if (((Integer) adapter.flags.get(position)).intValue() == 1) 
						adapter.flags.set(position, (int) 0);
					else 
						adapter.flags.set(position, (int) 1);
					
					MainActivity21 mainActivity = (MainActivity21) adapter.context;

                    String name = (String) adapter.names.get(viewHolder.getAdapterPosition());
                    int    flag = (Integer) adapter.flags.get(position);

                    mainActivity.app.dbHelper.openStatDatabase();
                    
					Globalhelp globalhelp = mainActivity.app;
					globalhelp.dbHelper.saveChoice(globalhelp.savedPosition, globalhelp.questionIndex, name, flag);
					
                    mainActivity.app.dbHelper.close();
                    
					((MainActivity21) adapter.context).statAdapter.notifyItemChanged(position);
					return;
				}

            default:
                {
                    ImageView iconView = viewHolder.iconView;

                    // 16, 0 and 32 are the values of UI_MODE_NIGHT_NO, UNDEFINED and YES, so the
                    // icon follows the same day and night split as the adapter's binding; any
                    // other value leaves the icon unchanged.
                    if (position == 16) {
                        iconView.setImageDrawable(ResourcesCompat.getDrawable(adapter.context.getResources(), 2131165577, adapter.context.getTheme()));
                        break;
                    }
                    
                    if (position != 0) {
						if (position != 32) 
							break;
                    }

                    iconView.setImageDrawable(ResourcesCompat.getDrawable(adapter.context.getResources(), 2131165637, adapter.context.getTheme()));
                    break;
                }
        }
        
        // Row clicks are switched off before the spin starts and nothing in this listener turns
        // them back on, so further taps on the row start no more tasks.
        viewHolder.rowLayout.setClickable(false);
        Animation star_loader = AnimationUtils.loadAnimation(adapter.context, R.anim.star_spin);
        
        star_loader.setAnimationListener(new AnimationChainListener(2, this));
        
        viewHolder.iconView.startAnimation(star_loader);
        
        MainActivity21 mainActivity = (MainActivity21) adapter.context;

        String name = (String) adapter.names.get(viewHolder.getAdapterPosition());

        Globalhelp globalhelp = adapter.app;
        int    paper  = globalhelp.savedPosition;
        int    startposition    = globalhelp.questionIndex;
        // The task gets the row name plus the app's savedPosition and questionIndex as read now,
        // on the UI thread.
        new Thread(new WordCountTask(mainActivity, name, paper, startposition)).start();
        
        return;
    }
}
