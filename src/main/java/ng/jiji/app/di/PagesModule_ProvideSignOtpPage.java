/*
 * Lets AuthOtpPage be injected through dagger.android. The subcomponent's builder is added to the
 * multibound factory map under the AuthOtpPage class, so the lookup by the page's class returns
 * this builder.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.auth.otp.AuthOtpPage;

@Module(subcomponents = PagesModule_ProvideSignOtpPage.AuthOtpPageSubcomponent.class)
public abstract class PagesModule_ProvideSignOtpPage {
    /**
     * The private constructor means the module is never instantiated; Dagger only reads its
     * declarations.
     */
    private PagesModule_ProvideSignOtpPage() {}

    @Binds
    @IntoMap
    @ClassKey(AuthOtpPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthOtpPageSubcomponent.Builder builder);

    @Subcomponent
    public interface AuthOtpPageSubcomponent extends AndroidInjector<AuthOtpPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AuthOtpPage> {}
    }
}
