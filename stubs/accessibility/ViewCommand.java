// Stand-in for androidx.core's AccessibilityViewCommand (its internal form is not served here):
// an accessibility action performed on a view.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
