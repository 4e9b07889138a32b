/*
 * Gson type token for a nullable list of nullable strings.
 */
package ng.jiji.app.ui.auctions

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String?>?>() {}
