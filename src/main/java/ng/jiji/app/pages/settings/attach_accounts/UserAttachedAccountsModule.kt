/*
 * Dagger module binding UserAttachedAccountsModel and UserAttachedAccountsPage to the model and
 * view interfaces used on the attached-accounts screen.
 */
package ng.jiji.app.pages.settings.attach_accounts

import dagger.Binds

@dagger.Module
abstract class UserAttachedAccountsModule {

	@Binds
	abstract fun provideModel(model: UserAttachedAccountsModel): IUserAttachedAccountsModel

	@Binds
	abstract fun provideView(view: UserAttachedAccountsPage): UserAttachedAccountsPresenter.IView
}
