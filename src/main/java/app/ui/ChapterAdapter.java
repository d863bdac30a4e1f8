/*
 * Binds list rows from seven parallel lists, where index i of each list describes row i, and wires
 * each row's controls to listener classes. The flags list drives the check-button image and,
 * together with layoutMode, whether a row is shown at all. The night bits of the current
 * configuration choose between two sets of drawables. The check button and the row get
 * ItemActionListener in modes 0 and 1, and the action button gets StartReadingListener, so those
 * listeners read and change these same lists through the adapter reference.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;


import androidx.core.content.res.ResourcesCompat;

import com.alritor.financialenglish.Globalhelp;

import java.util.ArrayList;

/**
 * Elements are read by casting: titles, subtitles, descriptions, dates and notes must hold
 * CharSequence values, and flags must hold Integer values.
 */
public final class ChapterAdapter extends RecyclerView.Adapter {	
	 public final Context context;	
	 public final Globalhelp app;		
    /**
     * 0 shows only rows whose flag is 1, 2 shows only rows whose flag is not 1, and any other
     * value, including the starting 1, shows every row.
     */
    public int layoutMode = 1;
   public final  ArrayList titles;
    /**
     * Its size is the item count, so each other list must be at least as long or binding throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList names;
   public final  ArrayList subtitles;
       public final  ArrayList descriptions;		
    public final ArrayList dates;			
	public final  ArrayList notes;	
       public final  ArrayList flags;
	
    public ChapterAdapter(Context context, ArrayList titles, ArrayList names,  ArrayList subtitles, ArrayList descriptions, 
			 ArrayList dates,  ArrayList notes,  ArrayList flags) {		
		this.context = context;		
		// The application context must be a Globalhelp, or this cast throws ClassCastException.
		this.app = (Globalhelp)context.getApplicationContext();			
		this.titles = titles;		
		this.names = names;		
		this.subtitles = subtitles;		
		this.descriptions = descriptions;		
		this.dates = dates;		
		this.notes = notes;		
		this.flags = flags;	
	}	
    
	@Override	
	public final int getItemCount() {return names.size();}	
	
	@Override	
	public final  void onBindViewHolder(final RecyclerView.ViewHolder rholder, final int position) {			
		final ItemViewHolder btholder = (ItemViewHolder)rholder;			
		final Context context = this.context;
		// Only the night bits of uiMode are kept, giving UI_MODE_NIGHT_UNDEFINED, _NO or _YES;
		// UNDEFINED is drawn with the same resources as YES.
		final int configuration = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		final ArrayList flags = this.flags;
		
		switch (configuration) {				
			default:					
				break;				
				
			case Configuration.UI_MODE_NIGHT_UNDEFINED:
			case Configuration.UI_MODE_NIGHT_YES:					
				
				// A flag of 1 shows a check image; any other value clears the image by passing
				// resource 0.
				if (((Integer)flags.get(position)).intValue() == 1) {								
					btholder.checkButton.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), 2131165625, context.getTheme()));
				} else {								
					btholder.checkButton.setImageResource(0);
				}					
				
				btholder.iconView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), 2131165636, context.getTheme()));
				break;				
				
			case Configuration.UI_MODE_NIGHT_NO:					
				
				if (((Integer)flags.get(position)).intValue() == 1) {								
					btholder.checkButton.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), 2131165564, context.getTheme()));
				} else {								
					btholder.checkButton.setImageResource(0);
				}					
				
				btholder.iconView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), 2131165576, context.getTheme()));
				break;
		}			
		
		final int state = this.layoutMode;
		final View rowLayout = btholder.itemView;
		
		// Hidden rows also get 0 by 0 layout params so they take no space in the list; for
		// example, flags [1, 0, 1] with layoutMode 0 leave rows 0 and 2 visible and collapse row
		// 1.
		switch (state) {				
			case 0:					
				
				if (((Integer)flags.get(position)).intValue() == 1) {								
					rowLayout.setVisibility(View.VISIBLE);								
					// Visible rows are given full-width params again because a recycled view may
					// still carry the 0 by 0 params from a row that was hidden.
					rowLayout.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				} else {								
					rowLayout.setVisibility(View.GONE);								
					rowLayout.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
				}					
				
				break;				
				
			case 2:					
				
				if (((Integer)flags.get(position)).intValue() == 1) {								
					rowLayout.setVisibility(View.GONE);								
					rowLayout.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
				} else {								
					rowLayout.setVisibility(View.VISIBLE);								
					rowLayout.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				}					
				
				break;					
				
			default:								
				rowLayout.setVisibility(View.VISIBLE);								
				rowLayout.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				break;
		}				
		
		// Listeners are built anew on every bind and capture this position, replacing any left
		// from the view's previous row.
		btholder.checkButton.setOnClickListener(new ItemActionListener(this, position, btholder, 0));
		
		// The action button shows the titles entry, while titleView shows the subtitles entry and
		// subtitleView the descriptions entry.
		final CharSequence actionText = (CharSequence)titles.get(position);
		final Button startbutton = btholder.actionButton;
		
		startbutton.setText(actionText);
		startbutton.setOnClickListener(new StartReadingListener(this, btholder, position));

		// mode 1 receives the night-mode bits in place of the position
		final ItemActionListener listener = new ItemActionListener(this, configuration, btholder, 1);	
		
		btholder.rowLayout.setOnClickListener(listener);
		
		final CharSequence subtitle = (CharSequence)subtitles.get(position);
		final TextView titleView = btholder.titleView;
		
		titleView.setText(subtitle);
		
		final CharSequence description = (CharSequence)descriptions.get(position);
		final TextView subtitleView = btholder.subtitleView;
		
		subtitleView.setText(description);
		
		final CharSequence date = (CharSequence)dates.get(position);
		final TextView whenview = btholder.detailView;
		
		whenview.setText(date);
		
		final CharSequence note = (CharSequence)notes.get(position);
		final TextView noteView = btholder.noteView;
		
		noteView.setText(note);
	}
	
	@Override	
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {		
		
		// The row is inflated without attaching it, since RecyclerView adds it itself; each child
		// is looked up once here and kept in the holder so binding does no lookups.
		View view = LayoutInflater.from(recyclerView.getContext()).inflate(2131492924, recyclerView, false);
		
		ItemViewHolder labelviewholder = new ItemViewHolder(view);
		
		labelviewholder.checkButton = (ImageButton) view.findViewById(2131296556);
		
		labelviewholder.actionButton = (Button) view.findViewById(2131296388);
		
		labelviewholder.rowLayout = (LinearLayout) view.findViewById(2131296629);
		
		labelviewholder.titleView = (TextView) view.findViewById(2131296951);
		
		labelviewholder.subtitleView = (TextView) view.findViewById(2131296952);
		
		labelviewholder.detailView = (TextView) view.findViewById(2131296953);
		
		labelviewholder.iconView = (ImageView) view.findViewById(2131296588);
		
		labelviewholder.noteView = (TextView) view.findViewById(2131296954);
		
		return labelviewholder;
	}
}
