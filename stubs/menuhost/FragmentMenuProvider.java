// Stand-in for fragment's internal menu provider (hidden in the served library): hands a menu
// item selection to its fragment manager.
package menuhost;

public class FragmentMenuProvider {
    public Manager manager;

    // The fragment manager as the provider reaches it.
    public interface Manager {
        boolean dispatchItemSelected();
    }
}
