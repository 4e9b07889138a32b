/*
 * Wires a support floating action button that expands into live-chat and manager-callback options.
 * configFabButtons resets the shared open flag, collapses the main button, sets its bottom margin
 * and installs click listeners. Each click toggles the flag and calls initFabButtons, which
 * rereads the chat config and the parsed profile scopes to decide which options to show. The chat
 * option registers the current profile, or an anonymous user, with Intercom before opening its
 * messenger. The manager option opens a dialog that passes the entered phone to the caller's
 * callback. The open flag lives on the singleton, so all pages configured through it share one
 * state.
 */
package ng.jiji.app.ui.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.api.URL
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.config.AdPrefsNew
import ng.jiji.app.config.UserPreferences
import ng.jiji.app.databinding.FabActionLayoutBinding
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.profile.profile.ProfileManagersHelpInfo
import ng.jiji.app.pages.profile.profile.ProfileScopesData
import ng.jiji.app.pages.profile.profile.dialogs.RequestManagersHelpDialog
import ng.jiji.app.views.fluentsnackbar.InstantMessageManager
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.json.JSON

object SupportButtonsHelper {
    const val TYPE = "type"
    const val DEFAULT_INTERCOM_APP_ID = "YOUR_INTERCOM_APP_ID"
    const val DEFAULT_INTERCOM_APP_KEY =
        "YOUR_INTERCOM_API_KEY"

    /**
     * Whether the options are shown. It is shared by every page configured here and reset to false
     * on each configFabButtons call.
     */
    private var isFabButtonsVisible = false

    /**
     * The same, for callers that pass the page as the first argument.
     */
    @JvmName("configPageFabButtons")
    fun configFabButtons(
        page: BasePage,
        binding: FabActionLayoutBinding,
        hasBottomBar: Boolean = false,
        sendManagersHelpRequest: (String?) -> Unit,
    ) = page.configFabButtons(binding, hasBottomBar, sendManagersHelpRequest)

    fun BasePage.configFabButtons(
        binding: FabActionLayoutBinding,
        hasBottomBar: Boolean = false,
        sendManagersHelpRequest: (String?) -> Unit,
    ) {
        isFabButtonsVisible = false
        binding.addFab.run {
            shrink()
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            // Lifts the button by 66 dp when a bottom bar is present and 36 dp otherwise. The
            // params are reassigned so the view picks up the new margin.
            layoutParams.bottomMargin = dpToPx(if (hasBottomBar) 66 else 36)
            this.layoutParams = layoutParams
        }
        // Applies the collapsed state, so the option buttons and labels start hidden whatever the
        // layout declared.
        initFabButtons(binding, isFabButtonsVisible)

        binding.addFab.setOnClickListener {
            isFabButtonsVisible = !isFabButtonsVisible
            initFabButtons(binding, isFabButtonsVisible)
        }
        binding.fabChat.setOnClickListener { onChatSupportClicked(binding) }
        binding.tvChatSupport.setOnClickListener { onChatSupportClicked(binding) }
        binding.fabManagerCall.setOnClickListener {
            onManagerCallClicked(binding, callbacks().instantMessageManager, sendManagersHelpRequest)
        }
        binding.tvManagerCall.setOnClickListener {
            onManagerCallClicked(binding, callbacks().instantMessageManager, sendManagersHelpRequest)
        }
    }

    /**
     * Scans the configured support chats and returns true once any entry has type intercom.
     * Entries that are not JSON objects are skipped, and an empty array gives false.
     */
    private fun isChatSupportEnabled(): Boolean {
        var chatSupportEnabled = false
        JijiApp
            .app()
            .configProvider
            .prefs
            .supportChats.apply {
                for (i in 0..length()) {
                    optJSONObject(i)?.let { chatJson ->
                        val type = JSON.optString(chatJson, TYPE, "")
                        chatSupportEnabled = chatSupportEnabled || type == "intercom"
                    }
                }
            }

        return chatSupportEnabled
    }

    private fun onChatSupportClicked(binding: FabActionLayoutBinding) {
        // Picking an option closes the menu before acting on it.
        isFabButtonsVisible = !isFabButtonsVisible
        initFabButtons(binding, isFabButtonsVisible)

        openSupportLiveChat()
    }

    private fun onManagerCallClicked(
        binding: FabActionLayoutBinding,
        instantMessageManager: InstantMessageManager,
        sendManagersHelpRequest: (String?) -> Unit,
    ) {
        isFabButtonsVisible = !isFabButtonsVisible
        initFabButtons(binding, isFabButtonsVisible)

        RequestManagersHelpDialog(
            binding.root.context,
            object : RequestManagersHelpDialog.IListener {
                override fun onRequestSubmit(phone: String) {
                    sendManagersHelpRequest(phone)
                }
            }
        ).show()
    }

    private const val INTERCOM_MIN_SDK = 21

    private fun openSupportLiveChat() {
        Intercom.client().let { intercom ->
            when (val profile = ProfileManager.instance.profile) {
                // With no signed-in profile, the chat opens as an anonymous Intercom user.
                null -> intercom.registerUnidentifiedUser()
                else -> {
                    val registration = Registration
                        .create()
                        .withUserId("${profile.userId}")
                    // The email is sent only when emailConfirmed is exactly true; null counts as
                    // unconfirmed.
                    profile.email?.let { email ->
                        if (profile.emailConfirmed == true) {
                            registration.withEmail(email)
                        }
                    }
                    val attrs = UserAttributes.Builder()
                        .withName(profile.fullName)
                        .withPhone(profile.phone)
                        .withCustomAttribute("url", URL.USER_SUPPORT_URL(profile.userId))
                        .build()
                    registration.withUserAttributes(attrs)

                    intercom.registerIdentifiedUser(registration)
                }
            }

            // Posting to the main looper runs displayMessenger on the main thread, after the
            // registration call has been issued.
            Handler(Looper.getMainLooper()).post { intercom.displayMessenger() }
        }
    }

    private fun initFabButtons(binding: FabActionLayoutBinding, isVisible: Boolean) {
        val chatSupportEnabled = isChatSupportEnabled()

        val profileManagersHelpInfo = getProfileManagerHelpInfo(binding.root.context)
        // A missing profile scope or missing help info disables the manager option.
        val managersHelpEnabled = profileManagersHelpInfo?.canRequestHelp() ?: false

        when (isVisible) {
            true -> {
                binding.addFab.setIconResource(R.drawable.ic_close)

                // Options are shown only when enabled. Disabled ones are left as they were, which
                // after any collapse is hidden.
                if (chatSupportEnabled)
                    binding.fabChat.show()
                if (managersHelpEnabled)
                    binding.fabManagerCall.show()
            }

            false -> {
                binding.addFab.setIconResource(R.drawable.ic_support)

                binding.fabChat.hide()
                binding.fabManagerCall.hide()
            }
        }

        // Labels use GONE rather than INVISIBLE, so they take no layout space while hidden.
        binding.tvChatSupport.visibility =
            if (isVisible && chatSupportEnabled) View.VISIBLE
            else View.GONE

        binding.tvManagerCall.visibility =
            if (isVisible && managersHelpEnabled) View.VISIBLE
            else View.GONE
    }

    /**
     * Parses the stored profile params into scope data and merges in the last viewed advert and
     * feedback counts. It returns the managers help info, or null when no params are stored.
     */
    private fun getProfileManagerHelpInfo(appContext: Context): ProfileManagersHelpInfo? {
        return AdPrefsNew.getProfileParams()
            ?.let { profileParams ->
                ProfileScopesData.Parser()
                    .parse(profileParams)
                    .apply {
                        setLastViewedAdsCounts(UserPreferences.instance.profileAdvertsCounts)
                        setLastViewedFeedbackCounts(AdPrefsNew.getProfileFeedbackCounts(appContext))
                    }
                    .managersHelpInfo
            }
    }
}
