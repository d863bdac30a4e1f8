/*
 * Keeps direct references to one inflated row's child views; every field starts null and is filled
 * by ChapterAdapter.onCreateViewHolder right after construction.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
	public TextView subtitleView;
    public TextView titleView;
   public TextView  noteView;
    public ImageView iconView;		
    public TextView  detailView;
    public ImageButton checkButton;   public Button actionButton;
    public LinearLayout rowLayout;
    
    public ItemViewHolder(View itemView) {
		super(itemView);
	}
}
