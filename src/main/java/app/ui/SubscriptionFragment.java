/*
 * Builds the subscription screen from the argument bundle and routes each button to a shared
 * listener class. Pause, subscriptions center and continue go to FragmentClickListener kinds 0, 1
 * and 2. Cancel goes to ActionClickListener kind 1 together with the bundle, so that it can open
 * string4.
 */
package app.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

// Shows a title, a drawable and three buttons; texts and the drawable name come from the fragment's arguments.
public class SubscriptionFragment extends Fragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492987, container, false);
        BaseBundle args = getArguments();

        TextView title = view.findViewById(2131296965);
        ImageView image = view.findViewById(2131296593);

        ImageButton pause = view.findViewById(2131296559);
        Button subscriptionsCenter = view.findViewById(2131296396);
        Button cancel = view.findViewById(2131296395);
        Button continueButton = view.findViewById(2131296397);

        title.setText(args.getString("string1"));

        // Like the text lookups, this needs arguments to be set; an unknown drawable name gives id
        // 0 and no image.
        int imageResId = getResources().getIdentifier(args.getString("image1"), "drawable", requireActivity().getPackageName());
        image.setImageResource(imageResId);

        cancel.setText(args.getString("string2"));
        // Only this label is fixed in code rather than read from the arguments.
        subscriptionsCenter.setText("Subscriptions Center");
        continueButton.setText(args.getString("string3"));

        pause.setOnClickListener(new FragmentClickListener(this, 0));
        // The bundle passed here must hold string4, which this method never reads itself.
        cancel.setOnClickListener(new ActionClickListener(this, 1, args));
        subscriptionsCenter.setOnClickListener(new FragmentClickListener(this, 1));
        continueButton.setOnClickListener(new FragmentClickListener(this, 2));

        return view;
    }
}
