/*
 * Provides Dagger injection for KycSelfieReviewFragment through a per-fragment subcomponent, whose
 * builder is contributed to the multibound map of AndroidInjector factories under the fragment's
 * class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.blocked_user.kyc_photos.KycSelfieReviewFragment;

@Module(subcomponents = PagesModule_ProvideKycSelfieReviewPage.KycSelfieReviewFragmentSubcomponent.class)
public abstract class PagesModule_ProvideKycSelfieReviewPage {
    private PagesModule_ProvideKycSelfieReviewPage() {}

    /**
     * The parameter type ties the key to this builder. The wildcard return type lets builders for
     * different classes share one map value type.
     */
    @Binds
    @IntoMap
    @ClassKey(KycSelfieReviewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycSelfieReviewFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface KycSelfieReviewFragmentSubcomponent extends AndroidInjector<KycSelfieReviewFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<KycSelfieReviewFragment> {}
    }
}
