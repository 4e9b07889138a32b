/*
 * Declares the injector subcomponent for KycFormFragment and registers its builder, keyed by the
 * fragment class, in the parent component's map of injector factories.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.blocked_user.kyc_form.KycFormFragment;

@Module(subcomponents = PagesModule_ProvideKycFormPage.KycFormFragmentSubcomponent.class)
public abstract class PagesModule_ProvideKycFormPage {
    private PagesModule_ProvideKycFormPage() {}

    /**
     * Without this entry, injecting KycFormFragment through the dispatching injector fails at
     * runtime because no factory is found for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(KycFormFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycFormFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface KycFormFragmentSubcomponent extends AndroidInjector<KycFormFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<KycFormFragment> {}
    }
}
