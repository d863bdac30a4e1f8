/*
 * Builds a product detail page from the fragment's argument bundle. string1 to string4 fill four
 * text views, string5 labels the button, and image1 to image4 name drawables that are resolved by
 * name in the app package. The button gets a kind-1 StartClickListener that holds this fragment.
 */
package app.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

// Shows four texts, four drawables and a button label, all read from the fragment's arguments.
public class ProductDetailFragment extends Fragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(2131492986, container, false);
        // getArguments returns null when no bundle was set, and every getString below would then
        // throw, so the fragment must be created with arguments.
        BaseBundle args = getArguments();

        TextView title3 = view.findViewById(2131296964);
        TextView desc2 = view.findViewById(2131296966);
        TextView desc3 = view.findViewById(2131296967);
        TextView desc4 = view.findViewById(2131296968);

        ImageView image1 = view.findViewById(2131296592);
        ImageView image2 = view.findViewById(2131296594);
        ImageView image3 = view.findViewById(2131296595);
        ImageView image4 = view.findViewById(2131296596);

        Button button = view.findViewById(2131296394);

        title3.setText(args.getString("string1"));
        desc2.setText(args.getString("string2"));
        desc3.setText(args.getString("string3"));
        desc4.setText(args.getString("string4"));
        button.setText(args.getString("string5"));

        // getIdentifier returns 0 for a name with no matching drawable, and setImageResource with
        // 0 leaves the image empty.
        image1.setImageResource(getResources().getIdentifier(args.getString("image1"), "drawable", requireActivity().getPackageName()));
        image2.setImageResource(getResources().getIdentifier(args.getString("image2"), "drawable", requireActivity().getPackageName()));
        image3.setImageResource(getResources().getIdentifier(args.getString("image3"), "drawable", requireActivity().getPackageName()));
        image4.setImageResource(getResources().getIdentifier(args.getString("image4"), "drawable", requireActivity().getPackageName()));

        button.setOnClickListener(new StartClickListener(1, this));

        return view;
    }
}
