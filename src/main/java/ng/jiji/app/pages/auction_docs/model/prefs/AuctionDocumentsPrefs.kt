/*
 * Keeps the auction intro flag and the documents, stored as JSON, in a private SharedPreferences
 * file. The converter is used both to write the documents and to read them back.
 */
package ng.jiji.app.pages.auction_docs.model.prefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import ng.jiji.app.JijiApp
import ng.jiji.app.pages.auction_docs.model.AuctionDocsConverter
import ng.jiji.app.pages.auction_docs.model.AuctionDocuments

/**
 * Whether the auction intro was shown, and the user's documents as last loaded (shown while they
 * load again). Cleared when the user signs out.
 */
class AuctionDocumentsPrefs @Inject constructor(
    private val converter: AuctionDocsConverter,
) {

    /**
     * Looked up through JijiApp.app() on every access, so no preferences instance is held here.
     */
    private val prefs: SharedPreferences
        get() = JijiApp.app().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun isIntroShown(): Boolean = prefs.getBoolean(KEY_INTRO_SHOWN, false)

    fun setIntroShown(shown: Boolean) {
        prefs.edit().putBoolean(KEY_INTRO_SHOWN, shown).apply()
    }

    var documents: AuctionDocuments?
        get() = prefs.getString(KEY_DOCUMENTS, null)?.let {
            // A stored value that no longer parses is read as null rather than failing.
            try {
                converter.parseDocuments(it)
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            // Setting null writes a null string, which SharedPreferences treats as removing the
            // key.
            prefs.edit().putString(KEY_DOCUMENTS, value?.let { converter.toJson(it) }).apply()
        }

    fun clear() {
        prefs.edit().clear().apply()
    }

    private companion object {
        const val PREFS_NAME = "auction_documents"
        const val KEY_INTRO_SHOWN = "intro_shown"
        const val KEY_DOCUMENTS = "documents"
    }
}
