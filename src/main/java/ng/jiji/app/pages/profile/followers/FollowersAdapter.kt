/*
 * Supplies ListView rows built from the JSON user objects in a PageRequest's data list, using a
 * single row layout and a single view type. getView inflates item_social only when no recycled
 * view is passed in. It then keeps a SocialCell holder in the row's tag and refills that holder
 * for each position. SocialCell writes the name, follow-button state and avatar from the item.
 * Clicks on the button and on the whole row both go to the shared FollowManager listener.
 */
package ng.jiji.app.pages.profile.followers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.managers.FollowManager
import ng.jiji.app.managers.parseName
import ng.jiji.app.net.ApiPrefs
import ng.jiji.app.utils.loadImage
import ng.jiji.app.views.extensions_view.initRobotoTypeface
import ng.jiji.imageloader.utils.ImageLoadConfig
import ng.jiji.utils.texts.TextUtils

import org.json.JSONObject

internal class FollowersAdapter(appContext: Context?, private val request: PageRequest?, private val followHelper: FollowManager) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(appContext)

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getCount(): Int {
        // The count is zero when either the request or its data list is null.
        return request?.data?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        // This assumes a non-null request; a position outside the data list throws.
        return request!!.data[position]
    }

    override fun getItemId(position: Int): Long {
        // The user_id becomes the row id. A missing key gives 0, and an item that is not a
        // JSONObject fails the cast and also returns 0.
        return try {
            (request!!.data[position] as JSONObject).optInt("user_id", 0).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Caches the three child views found once per inflated row, so refilling a recycled row skips
     * the lookups.
     */
    internal class SocialCell(cell: View, followHelper: FollowManager) {

        private val itemView: View? = cell
        /**
         * Ник
         */
        private val title: TextView = cell.findViewById(R.id.adTitle)
        /**
         * Кнопка фоллоу
         */
        private val follow: Button = cell.findViewById(R.id.follow)
        /**
         * Авка чувака
         */
        private val avatar: ImageView = cell.findViewById(R.id.adImage)

        /**
         * Позиция в списке
         */
        var position: Int = 0
        /**
         * Ид пользователя
         */
        var userId: Int = 0

        init {
            // Both views share one listener, which has to tell the button from the row by the view
            // it receives.
            follow.setOnClickListener(followHelper)
            cell.setOnClickListener(followHelper)
        }

        /**
         * A holder read from a tag counts only if it was built for this exact view.
         */
        fun isCell(cell: View): Boolean {
            return itemView == cell
        }

        fun fill(item: JSONObject) {

            try {
                userId = item.optInt("user_id", 0)
                // The button's tag carries the whole JSON item, so the click listener can read the
                // user from the clicked button.
                follow.tag = item
                // The activated state and the label both follow is_following, which defaults to
                // false when absent.
                follow.isActivated = item.optBoolean("is_following", false)
                follow.text = if (item.optBoolean("is_following", false))
                    follow.context.getString(R.string.following)
                else
                    follow.context.getString(R.string.follow)
                follow.initRobotoTypeface()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Separate try blocks mean a failure in one part still lets the name and avatar be
            // filled.
            try {
                title.text = TextUtils.html(item.parseName())
                title.initRobotoTypeface()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // A null avatar_url, or one starting with /static/, shows the bundled profile
                // drawable instead of a loaded image.
                if (!item.isNull("avatar_url") && !item.getString("avatar_url").startsWith("/static/")) {
                    avatar.loadImage(ApiPrefs.fixAvatar(item.getString("avatar_url")), ImageLoadConfig.avatar())
                } else {
                    avatar.setImageResource(R.drawable.profile)
                    avatar.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var cView = convertView
        if (cView == null) {
            cView = inflater.inflate(R.layout.item_social, parent, false)
        }

        // This is null when the tag is empty or holds another type.
        val cell = cView!!.getTag() as? SocialCell

        var view = cell
        // The holder is rebuilt when it is missing or was made for a different view.
        if (view == null || !view.isCell(cView)) {
            view = SocialCell(cView, followHelper)
            cView.setTag(view)
        }
        view.fill(request!!.data[position] as JSONObject)
        view.position = position

        return cView
    }

}
