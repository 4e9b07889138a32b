/*
 * Dagger module that binds SearchHistoryPageNew as the view interface SearchHistoryPresenter
 * needs.
 */
package ng.jiji.app.pages.search_history

import dagger.Binds

@dagger.Module
abstract class SearchHistoryPageModule {

	@Binds
	abstract fun provideSearchHistoryView(view: SearchHistoryPageNew): SearchHistoryPresenter.IView
}
