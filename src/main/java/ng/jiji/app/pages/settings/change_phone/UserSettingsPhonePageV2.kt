/*
 * A settings page that walks the user through adding, confirming or changing their phone number,
 * with UserChangePhonePresenter holding the flow logic and this page acting as its view.
 * onViewCreated creates the presenter from the page request, binds the views, calls present() and
 * then may force the choose-a-way screen from saved request params. After that the presenter
 * drives the screen through showState, attachPhoneFields and the message methods, which only
 * toggle visibility, titles, button text and input state. Taps come back through onClick and
 * either call presenter actions or open other pages built by RequestBuilder.
 */
package ng.jiji.app.pages.settings.change_phone

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.DrawableRes
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.fields.fields.InputStringField
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.views.bars.BarAppearance
import ng.jiji.app.views.fields.inputs.PhoneInputView
import ng.jiji.app.views.fluentsnackbar.InstantMessageManager
import ng.jiji.app.views.labels.HtmlTextView
import ng.jiji.utils.collections.Sets

@Deprecated("delete")
class UserSettingsPhonePageV2 : BasePage(R.layout.fragment_user_settings_phone_v2),
        UserChangePhonePresenter.IView {

    companion object {
        /**
         * openConfirmPhone reads this request argument as a string and parses it strictly, so only
         * the exact text "true" turns on the replace-navigation path.
         */
        const val ARG_BACK_TO_ADVERT: String = "ARG_BACK_TO_ADVERT"
    }

    /**
     * Null until onViewCreated, so presenter calls made through ?. before then do nothing.
     */
    private var presenter: UserChangePhonePresenter? = null

    /**
     * The view fields stay null until bindSubviews runs, and every use except attachPhoneFields
     * goes through ?., so early calls are skipped instead of throwing.
     */
    private var button: Button? = null
    private var confirmedBadge: View? = null
    private var docIsModeratedBadge: View? = null
    private var userUnreachableBlock: View? = null
    private var newPhoneInputView: PhoneInputView? = null
    private var currentPhoneInputView: PhoneInputView? = null
    private var changePhoneBlock: View? = null
    private var currentPhoneBlock: View? = null
    private var resultMessageLabel: HtmlTextView? = null
    private var attachDocBlock: View? = null
    private var docOnModerationBlock: View? = null
    private var phoneInfoBlock: View? = null
    private var phoneChangeWaypointsMenu: View? = null
    private var phoneChangeWaysExplanationBackground: View? = null
    private var phoneChangeWaypointAttachReviewBlock: View? = null
    private var phoneChangeWaypointAnswerCallBlock: View? = null
    private var phoneChangeWaypointAttachIdCardBlock: View? = null
    private var phoneChangeWaypointAnswerCallOnNumberText: TextView? = null
    private var phoneChangeWaypointAttachIdCardReasonText: TextView? = null

    /**
     * The page title stays empty here because each branch of showState writes the top bar title
     * directly.
     */
    override fun getTitle(): CharSequence = ""

    override fun getTopBarButtons(): MutableSet<Int> = Sets.newHashSet(
            R.id.title,
            R.id.back
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter must exist before bindSubviews, because bindSubviews reads
        // presenter!!.isUserUnreachable and would throw on a null presenter.
        presenter = UserChangePhonePresenter(this)
                .also { it.setInitialData(request) }
        bindSubviews(view)
        // present() runs after binding, so any view callback it triggers finds bound views;
        // attachPhoneFields in particular uses !! on both inputs.
        presenter?.present()

        // This runs after present(), so a saved CHOOSE_CONFIRMATION_WAY state overrides whatever
        // state present() just showed.
        restoreSavedState(request)
    }

    private fun restoreSavedState(request: PageRequest?) {
        if (request == null) return

        if (request.params != null && request.params.has("state")) {
            val chooseWayState = ChangePhoneState.CHOOSE_CONFIRMATION_WAY.toString()
            // The constant sits on the left of the comparison, so a missing value (optString
            // returns null) compares false without any null check. Only an exact match with the
            // string form of CHOOSE_CONFIRMATION_WAY switches state; every other value is ignored.
            if (chooseWayState == request.params.optString("state", null)) {
                presenter?.setState(ChangePhoneState.CHOOSE_CONFIRMATION_WAY)
            }
        }
    }

    private fun bindSubviews(view: View) {
        button = view.findViewById(R.id.main_action)
        // The page is the click listener for the main button and the blocks below, and onClick
        // dispatches on the view id.
        button?.setOnClickListener(this)
        confirmedBadge = view.findViewById(R.id.confirmed_badge)
        docIsModeratedBadge = view.findViewById(R.id.doc_on_moderation_badge)
        changePhoneBlock = view.findViewById(R.id.new_phone_block)
        currentPhoneBlock = view.findViewById(R.id.old_phone_block)
        newPhoneInputView = view.findViewById(R.id.new_phone)
        currentPhoneInputView = view.findViewById(R.id.current_phone)
        // The current number is shown for reference only; only the new-phone input is ever enabled
        // for editing.
        currentPhoneInputView?.setViewReadOnly(true)
        view.findViewById<View>(R.id.change_phone)
                .setOnClickListener(this)
        resultMessageLabel = view.findViewById(R.id.result_state_text)
        attachDocBlock = view.findViewById(R.id.attach_doc)
        attachDocBlock?.setOnClickListener(this)
        docOnModerationBlock = view.findViewById(R.id.phone_doc_on_moderation_block)

        // The field named userUnreachableBlock is bound to R.id.change_phone_block. Its starting
        // visibility comes from the presenter, and several states and the answer-call tap hide it
        // later.
        userUnreachableBlock = view.findViewById(R.id.change_phone_block)
        userUnreachableBlock?.visibility = if (presenter!!.isUserUnreachable) View.VISIBLE else View.GONE

        phoneInfoBlock = view.findViewById(R.id.phone_info_block)
        phoneChangeWaypointsMenu = view.findViewById(R.id.phone_change_waypoints_menu)
        phoneChangeWaysExplanationBackground = view.findViewById(R.id.phone_change_ways_explanation_background)
        phoneChangeWaypointAttachReviewBlock = view.findViewById(R.id.phone_change_waypoint_attach_review_block)
        phoneChangeWaypointAnswerCallBlock = view.findViewById(R.id.phone_change_waypoint_answer_call_block)
        phoneChangeWaypointAttachIdCardBlock = view.findViewById(R.id.phone_change_waypoint_attach_id_card_block)
        phoneChangeWaypointAnswerCallOnNumberText = view.findViewById(R.id.phone_change_waypoint_answer_call_text_1)
        phoneChangeWaypointAttachIdCardReasonText = view.findViewById(R.id.phone_change_waypoint_attach_id_card_text_2)

        // These three waypoint blocks sit inside phoneChangeWaypointsMenu, which only
        // CHOOSE_CONFIRMATION_WAY makes visible.
        phoneChangeWaypointAnswerCallBlock?.setOnClickListener(this)
        phoneChangeWaypointAttachIdCardBlock?.setOnClickListener(this)
        phoneChangeWaypointAttachReviewBlock?.setOnClickListener(this)

    }

    /**
     * Either field may be null and is then not attached, but a non-null field needs its input view
     * already bound, or the !! throws.
     */
    override fun attachPhoneFields(currentPhoneField: InputStringField<*>?, newPhoneField: InputStringField<*>?) {
        newPhoneField?.attachView(newPhoneInputView!!)
        currentPhoneField?.attachView(currentPhoneInputView!!)
    }

    override fun getBottomBarAppearance(): BarAppearance = BarAppearance.HIDDEN

    override fun getTopBarLayout(): Int = R.layout.menu_def_back_v2

    override fun showResultMessage(message: Int, vararg args: Any?) {
        resultMessageLabel?.visibility = View.VISIBLE
        // The string resource is formatted with the given args, so the number and order of args
        // must match the placeholders in that resource.
        resultMessageLabel?.text = getString(message, *args)
    }

    override fun showResultMessage(message: CharSequence?) {
        resultMessageLabel?.visibility = View.VISIBLE
        resultMessageLabel?.text = message
    }

    override fun showSnackBarMessage(message: CharSequence?, @DrawableRes drawableRes: Int) {
        // Returns silently when the fragment has no view, so a snackbar requested after the view
        // is destroyed is dropped.
        val v = view ?: return
        val builder = InstantMessageManager(v)
                .newMessage(message)
        // 2 * 1000 gives a duration of 2000, and the message is limited to two lines with the
        // given icon.
        builder.duration(2 * 1000)
        builder.maxLines(2)
        builder.icon(drawableRes)
        builder.compoundDrawablePadding(resources.getDimensionPixelOffset(R.dimen.item_notification_padding_horizontal))
        builder.show()
    }

    override fun openConfirmPhone(phone: String?) {
        // toBooleanStrictOrNull yields true only for "true", false for "false" and null for
        // anything else, such as "True" or a missing argument.
        val backToAdvert = this.request?.let { request ->
            request.getArgument(ARG_BACK_TO_ADVERT)?.toBooleanStrictOrNull()
        }
        // When true, the confirm page replaces this page with an animation and is told to return
        // to the advert; otherwise, for example with a null request or the argument "1", the
        // confirm page is pushed on top with a plain open.
        if (backToAdvert == true)
            router?.openWithAnim(RequestBuilder.makeConfirmPhone(phone, true), NavigationParams.REPLACE())
        else {
            val request = RequestBuilder.makeConfirmPhone(phone)
            open(request)
        }
    }

    /**
     * Each branch sets only some views. Views a branch does not touch keep the visibility left by
     * the previous state, so the result depends on which state came before. An unlisted
     * state changes nothing.
     */
    override fun showState(state: ChangePhoneState) {

        when (state) {

            // Save-new-number entry: the input is enabled and focused, but resultMessageLabel
            // keeps whatever visibility the previous state left.
            ChangePhoneState.ENTER_NEW_PHONE -> {
                button?.setText(R.string.save)
                callbacks?.topbar()?.title = getString(R.string.add_phone_number)
                button?.visibility = View.VISIBLE
                button?.isEnabled = true
                phoneChangeWaypointsMenu?.visibility = View.GONE
                phoneInfoBlock?.visibility = View.VISIBLE
                userUnreachableBlock?.visibility = View.GONE
                currentPhoneBlock?.visibility = View.GONE
                changePhoneBlock?.visibility = View.VISIBLE

                newPhoneInputView?.isEnabled = true
                newPhoneInputView?.focusInput()
                attachDocBlock?.visibility = View.GONE
            }
            // The attach-review waypoint is made visible and the id-card waypoint hidden, while
            // their parent menu is hidden here, so the choice only shows once
            // CHOOSE_CONFIRMATION_WAY shows the menu.
            ChangePhoneState.INITIAL_DOC_ON_MODERATION -> {

                button?.visibility = View.GONE
                callbacks?.topbar()?.title = getString(R.string.change_phone_number)
                docIsModeratedBadge?.visibility = View.VISIBLE
                docOnModerationBlock?.visibility = View.GONE

                confirmedBadge?.visibility = View.GONE
                currentPhoneBlock?.visibility = View.VISIBLE
                changePhoneBlock?.visibility = View.GONE
                resultMessageLabel?.visibility = View.GONE
                attachDocBlock?.visibility = View.GONE
                phoneInfoBlock?.visibility = View.VISIBLE
                phoneChangeWaypointsMenu?.visibility = View.GONE
                phoneChangeWaypointAttachReviewBlock?.visibility = View.VISIBLE
                phoneChangeWaypointAttachIdCardBlock?.visibility = View.GONE

            }
            // Only the confirmed badge is shown; both the doc badge and the moderation block are
            // hidden so they do not carry over from a moderation state.
            ChangePhoneState.INITIAL_CONFIRMED -> {
                button?.visibility = View.GONE
                callbacks?.topbar()?.title = getString(R.string.change_phone_number)

                docOnModerationBlock?.visibility = View.GONE
                docIsModeratedBadge?.visibility = View.GONE

                confirmedBadge?.visibility = View.VISIBLE
                currentPhoneBlock?.visibility = View.VISIBLE
                changePhoneBlock?.visibility = View.GONE
                resultMessageLabel?.visibility = View.GONE
                attachDocBlock?.visibility = View.GONE
                phoneInfoBlock?.visibility = View.VISIBLE
                phoneChangeWaypointsMenu?.visibility = View.GONE
            }
            // The same read-only current-number layout as the other initial states, plus an
            // enabled confirm button.
            ChangePhoneState.INITIAL_UNCONFIRMED -> {
                button?.setText(R.string.confirm_number)
                callbacks?.topbar()?.title = getString(R.string.settings_confirm_phone)
                button?.visibility = View.VISIBLE
                button?.isEnabled = true

                docOnModerationBlock?.visibility = View.GONE
                docIsModeratedBadge?.visibility = View.GONE

                confirmedBadge?.visibility = View.GONE
                currentPhoneBlock?.visibility = View.VISIBLE
                changePhoneBlock?.visibility = View.GONE
                resultMessageLabel?.visibility = View.GONE
                attachDocBlock?.visibility = View.GONE
                phoneInfoBlock?.visibility = View.VISIBLE
                phoneChangeWaypointsMenu?.visibility = View.GONE
            }
            // These three states share one screen: the new number stays visible but locked and the
            // action button is hidden. The states differ only in what the presenter shows through
            // the message methods.
            ChangePhoneState.CONFIRM_BY_EMAIL,
            ChangePhoneState.OBSERVING_CALLING_STATE,
            ChangePhoneState.PHONE_CHANGE_BLOCKED -> {
                button?.visibility = View.GONE
                callbacks?.topbar()?.title = getString(R.string.settings_confirm_phone)
                phoneChangeWaypointsMenu?.visibility = View.GONE
                currentPhoneBlock?.visibility = View.GONE
                changePhoneBlock?.visibility = View.VISIBLE
                newPhoneInputView?.isEnabled = false
            }
            // The button is not touched here, so it keeps the visibility and enabled flag of the
            // state that came before.
            ChangePhoneState.PHONE_CHANGE_CONFIRMED -> {
                callbacks?.topbar()?.title = getString(R.string.settings_confirm_phone)
                phoneChangeWaypointsMenu?.visibility = View.GONE
                currentPhoneBlock?.visibility = View.VISIBLE
                changePhoneBlock?.visibility = View.GONE
                newPhoneInputView?.isEnabled = false
                resultMessageLabel?.visibility = View.VISIBLE
                resultMessageLabel?.setText(R.string.phone_number_updated)
                attachDocBlock?.visibility = View.GONE
            }
            ChangePhoneState.PHONE_CHANGE_DIRECT_ENTER_PHONE -> {
                button?.setText(R.string.action_continue)
                callbacks?.topbar()?.title = getString(R.string.add_phone_number)
                button?.visibility = View.VISIBLE
                button?.isEnabled = true
                phoneChangeWaypointsMenu?.visibility = View.GONE
                phoneInfoBlock?.visibility = View.VISIBLE
                userUnreachableBlock?.visibility = View.GONE
                currentPhoneBlock?.visibility = View.GONE
                changePhoneBlock?.visibility = View.VISIBLE
                newPhoneInputView?.isEnabled = true
                newPhoneInputView?.focusInput()
                resultMessageLabel?.visibility = View.GONE
                attachDocBlock?.visibility = View.GONE
            }
            // The continue button is shown but disabled and the input is locked, so the user
            // cannot resubmit while the request is pending.
            ChangePhoneState.PHONE_CHANGE_REQUEST -> {

                button?.setText(R.string.action_continue)
                callbacks?.topbar()?.title = getString(R.string.change_phone_number)
                button?.isEnabled = false
                button?.visibility = View.VISIBLE
                phoneChangeWaypointsMenu?.visibility = View.GONE
                currentPhoneBlock?.visibility = View.GONE
                changePhoneBlock?.visibility = View.VISIBLE
                newPhoneInputView?.isEnabled = false
                resultMessageLabel?.visibility = View.GONE
            }
            // Same locked layout as the shared states above, with a fixed support-requested
            // message.
            ChangePhoneState.PHONE_CHANGE_REQUEST_SUPPORT -> {
                button?.visibility = View.GONE
                callbacks?.topbar()?.title = getString(R.string.settings_confirm_phone)
                phoneChangeWaypointsMenu?.visibility = View.GONE
                currentPhoneBlock?.visibility = View.GONE
                changePhoneBlock?.visibility = View.VISIBLE
                newPhoneInputView?.isEnabled = false
                resultMessageLabel?.visibility = View.VISIBLE
                resultMessageLabel?.setText(R.string.phone_change_support_requested)
            }
            ChangePhoneState.PHONE_CHANGE_FAILED -> {
                callbacks?.topbar()?.title = getString(R.string.settings_confirm_phone)
                phoneChangeWaypointsMenu?.visibility = View.GONE
                currentPhoneBlock?.visibility = View.GONE
                resultMessageLabel?.visibility = View.VISIBLE
                // The links listener is set before the text so that taps on links in the retry
                // message reach the presenter. changePhoneBlock is not touched here.
                resultMessageLabel?.setLinksListener(presenter)
                resultMessageLabel?.setTextWithLinks(getString(R.string.phone_change_call_retry_title))
                button?.setText(R.string.retry)
                button?.visibility = View.VISIBLE
                button?.isEnabled = true
                newPhoneInputView?.isEnabled = false
            }


            // Almost every other block is hidden so that only the explanation background and the
            // waypoint menu remain.
            ChangePhoneState.CHOOSE_CONFIRMATION_WAY -> {
                button?.visibility = View.GONE
                button?.isEnabled = false
                callbacks?.topbar()?.title = getString(R.string.change_phone_number)
                userUnreachableBlock?.visibility = View.GONE
                currentPhoneBlock?.visibility = View.GONE
                changePhoneBlock?.visibility = View.GONE
                resultMessageLabel?.visibility = View.GONE
                newPhoneInputView?.isEnabled = false
                attachDocBlock?.visibility = View.GONE
                phoneInfoBlock?.visibility = View.GONE
                phoneChangeWaysExplanationBackground?.visibility = View.VISIBLE

                val profile = ProfileManager.instance.profile
                phoneChangeWaypointsMenu?.visibility = View.VISIBLE
                // The review and id-card waypoints are exclusive: phoneDocOnReview true shows
                // review and hides id-card; false or a null profile shows id-card and hides
                // review. The answer-call waypoint is always shown.
                phoneChangeWaypointAttachReviewBlock?.visibility = if (profile?.phoneDocOnReview == true) View.VISIBLE else View.GONE
                phoneChangeWaypointAnswerCallBlock?.visibility = View.VISIBLE
                phoneChangeWaypointAttachIdCardBlock?.visibility = if (profile?.phoneDocOnReview == true) View.GONE else View.VISIBLE

                // The profile's own phone, if present, takes precedence over the one awaiting confirmation
                var phone = if (TextUtils.isEmpty(profile?.phoneNeedConfirm)) "your phone number" else profile?.phoneNeedConfirm
                // For example, with phone null and phoneNeedConfirm empty, the literal placeholder
                // text is used; with phone null and phoneNeedConfirm set, that pending number is
                // used.
                if (profile?.phone != null) {
                    phone = profile.phone
                }
                // The chosen number is formatted into the answer-call resource string as its
                // single argument.
                val answerCallOnNumber = getString(R.string.phone_change_answer_call_on, phone)
                phoneChangeWaypointAnswerCallOnNumberText?.text = answerCallOnNumber

                docOnModerationBlock?.visibility = View.GONE

                val previousDocWasDeclined = profile?.phoneDocWasDeclined == true
                // The reason text and red colour are only written when the doc was declined.
                // Otherwise the view keeps whatever text and colour it already had.
                if (previousDocWasDeclined) {
                    phoneChangeWaypointAttachIdCardReasonText?.setText(R.string.previous_doc_got_declined)
                    phoneChangeWaypointAttachIdCardReasonText?.setTextColor(resources.getColor(R.color.red50))
                }

            }
            else -> {
            }
        }
    }

    override fun onClick(v: View) {
        // The keyboard is hidden before dispatch, for every click, including ids passed on to the
        // base class.
        callbacks?.hideSoftKeyboard()

        when (v.id) {
            R.id.main_action -> presenter?.actionButtonPressed()
            R.id.change_phone -> presenter?.initChangePhoneFlow()
            R.id.phone_change_waypoint_answer_call_block -> {
                // The unreachable block is hidden here as well as in several states, so it stays
                // gone once the call flow starts.
                userUnreachableBlock?.visibility = View.GONE
                presenter?.startChangePhoneFlow()
            }
            // This and the id-card waypoint open the same document submission page with the same
            // "phone_change" argument.
            R.id.attach_doc -> {
                val request = RequestBuilder.makeSubmitDocuments("phone_change")
                open(request)
            }
            // The review waypoint only shows a snackbar saying the document is under review; it
            // starts no flow and opens no page.
            R.id.phone_change_waypoint_attach_review_block -> {
                val message = getString(R.string.phone_change_document_sent_to_review)
                showSnackBarMessage(message, R.drawable.ic_tab_moderated_ad)
            }
            R.id.phone_change_waypoint_attach_id_card_block -> {
                val request = RequestBuilder.makeSubmitDocuments("phone_change")
                open(request)
            }
            else -> super.onClick(v)
        }
    }

    override fun getPageName(): String = "PhoneSettings"

}
