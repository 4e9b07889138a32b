/*
 * Dagger member injector for JijiActivity: it keeps one provider per injected field, and
 * injectMembers takes a value from each provider and writes it directly into the package-visible
 * presenter and fragmentInjector fields, in that order. The static inject methods let a component
 * set a single field without building an injector instance.
 */
package ng.jiji.app;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ng.jiji.app.windows.main.IMainContainerPresenter;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class JijiActivity_MembersInjector implements MembersInjector<JijiActivity> {
  private final Provider<IMainContainerPresenter> presenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public JijiActivity_MembersInjector(Provider<IMainContainerPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<JijiActivity> create(Provider<IMainContainerPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new JijiActivity_MembersInjector(presenterProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(JijiActivity instance) {
    // Each call asks the providers again, so whether two activities share a presenter depends on
    // the provider's scoping, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectPresenter(JijiActivity instance, IMainContainerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFragmentInjector(JijiActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
