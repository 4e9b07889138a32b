/*
 * Binds a member injector for KycFormSubmitFragment into the class-keyed factory map, so a
 * dispatching injector can build this module's subcomponent whenever that fragment requests
 * injection.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.blocked_user.kyc_submit.KycFormSubmitFragment;

@Module(subcomponents = PagesModule_ProvideKycFormSubmitPage.KycFormSubmitFragmentSubcomponent.class)
public abstract class PagesModule_ProvideKycFormSubmitPage {
    private PagesModule_ProvideKycFormSubmitPage() {}

    @Binds
    @IntoMap
    @ClassKey(KycFormSubmitFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycFormSubmitFragmentSubcomponent.Builder builder);

    /**
     * No scope is declared, so each injection request builds a new instance of this subcomponent.
     */
    @Subcomponent
    public interface KycFormSubmitFragmentSubcomponent extends AndroidInjector<KycFormSubmitFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<KycFormSubmitFragment> {}
    }
}
