// Stand-in for lifecycle's ViewModelProviderImpl (not in the served lifecycle version): looks a
// view model up by key through the served ViewModelProvider.
package lifecycleimpl;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlinsupport.ClassRef;
import viewmodel.DefaultExtras;

public final class ViewModelLookup {
    public final ViewModelProvider provider;

    public ViewModelLookup(ViewModelStore store, ViewModelProvider.Factory factory, DefaultExtras extras) {
        // Drops the extras argument, unlike lifecycle's ViewModelProviderImpl, which passes its
        // extras to the factory.
        this.provider = new ViewModelProvider(store, factory);
    }

    public ViewModel get(ClassRef ref, String key) {
        return this.provider.get(key, ref.jClass);
    }
}
