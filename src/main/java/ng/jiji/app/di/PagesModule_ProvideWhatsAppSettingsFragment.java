/*
 * Registers the injector factory for WhatsAppSettingsFragment, so that fragment can be
 * member-injected through its own subcomponent once a parent component installs this module.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.settings.whats_app.WhatsAppSettingsFragment;

@dagger.Module(subcomponents = PagesModule_ProvideWhatsAppSettingsFragment.WhatsAppSettingsFragmentSubcomponent.class)
public abstract class PagesModule_ProvideWhatsAppSettingsFragment {
  /**
   * The module is only read for its declarations, so it is never instantiated.
   */
  private PagesModule_ProvideWhatsAppSettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WhatsAppSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WhatsAppSettingsFragmentSubcomponent.Builder builder);

  /**
   * Without modules, this subcomponent can only supply bindings inherited from its parent.
   */
  @Subcomponent
  public interface WhatsAppSettingsFragmentSubcomponent extends AndroidInjector<WhatsAppSettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WhatsAppSettingsFragment> {}
  }
}
