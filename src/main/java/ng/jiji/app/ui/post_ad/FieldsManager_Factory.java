/*
 * A Dagger Factory that builds a FieldsManager from a regions provider and a config provider. Each
 * get() asks both providers and constructs a new instance.
 */
package ng.jiji.app.ui.post_ad;

import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.regions.providers.IRegionsProvider;

public final class FieldsManager_Factory implements Factory<FieldsManager> {
  private final Provider<IRegionsProvider> regionsProviderProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  public FieldsManager_Factory(Provider<IRegionsProvider> regionsProviderProvider, Provider<ConfigProvider> configProviderProvider) {
    // Stored only; neither provider is called before get().
    this.regionsProviderProvider = regionsProviderProvider;
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public FieldsManager get() {
    // The regions provider goes first, then the config, as newInstance and the FieldsManager
    // constructor take them.
    return newInstance(regionsProviderProvider.get(), configProviderProvider.get());
  }

  public static FieldsManager_Factory create(Provider<IRegionsProvider> regionsProviderProvider, Provider<ConfigProvider> configProviderProvider) {
    return new FieldsManager_Factory(regionsProviderProvider, configProviderProvider);
  }

  public static FieldsManager newInstance(IRegionsProvider regionsProvider, ConfigProvider configProvider) {
    return new FieldsManager(regionsProvider, configProvider);
  }
}
