/*
 * Injects the fragment dispatcher into a RegionTreePickerActivity. injectMembers takes a value
 * from the provider given at creation and hands it to injectFragmentInjector, which writes it
 * straight into the activity's fragmentInjector field.
 */
package ng.jiji.app.pages.pickers.region;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RegionTreePickerActivity_MembersInjector implements MembersInjector<RegionTreePickerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public RegionTreePickerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<RegionTreePickerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new RegionTreePickerActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(RegionTreePickerActivity instance) {
    // The provider is asked again on each injection, so each activity gets whatever value the
    // provider hands out at that moment.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(RegionTreePickerActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
