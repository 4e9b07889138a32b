/*
 * Makes KycCaptureIDPhotoFragment injectable: a subcomponent typed to that fragment is declared
 * here, and its builder becomes the map entry the dispatching injector picks for that class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.blocked_user.kyc_photos.KycCaptureIDPhotoFragment;

@Module(subcomponents = PagesModule_ProvideKycCaptureIDPhotoPage.KycCaptureIDPhotoFragmentSubcomponent.class)
public abstract class PagesModule_ProvideKycCaptureIDPhotoPage {
    private PagesModule_ProvideKycCaptureIDPhotoPage() {}

    @Binds
    @IntoMap
    @ClassKey(KycCaptureIDPhotoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KycCaptureIDPhotoFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface KycCaptureIDPhotoFragmentSubcomponent extends AndroidInjector<KycCaptureIDPhotoFragment> {
        /**
         * The inherited create(instance) seeds the fragment into the subcomponent and then builds
         * it, so the fragment itself is available as a binding while its fields are injected.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<KycCaptureIDPhotoFragment> {}
    }
}
