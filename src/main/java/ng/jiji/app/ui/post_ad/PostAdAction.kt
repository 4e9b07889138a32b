/*
 * Defines the events the ad-posting form and its image, delivery, group and price pickers report
 * to a handler, all as subtypes of one Action interface. Field events carry the AdFormItem they
 * came from along with the new value, so a handler can tell which field changed. Group events name
 * their group by string, and image events carry AdImageInfo or upload info lists.
 */
package ng.jiji.app.ui.post_ad

import android.content.ClipData
import android.net.Uri

import ng.jiji.app.api.model.response.ProfileBusinessDetailsDeliveriesResponse
import ng.jiji.app.net.requests.image.IImageUploadInfo
import ng.jiji.app.pages.base.adapter.fields.FormValues
import ng.jiji.app.pages.base.adapter.fields.SelectValue
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.bl_entities.ad.image.AdImageInfo

/**
 * The interface is not sealed, so a `when` over these actions needs an else branch to compile as
 * an expression.
 */
interface PostAdAction : Action {
    // form field actions
    data class PricePeriodChanged(val item: AdFormItem.PricePeriod, val value: SelectValue?) :
        PostAdAction

    /** @param finishedInput true when the user has finished inputting the price amount
     */
    data class PriceChanged(
        val item: AdFormItem.Price,
        val price: Long,
        val priceType: Int,
        val finishedInput: Boolean = false
    ) : PostAdAction

    data class BulkPriceClick(val item: AdFormItem.BulkPrice) : PostAdAction
    object AddNewImageClicked : PostAdAction
    data class ImageClicked(val image: AdImageInfo) : PostAdAction
    data class RetryImageUploadClicked(val images: List<IImageUploadInfo>) : PostAdAction
    data class RemoveImageClicked(val image: AdImageInfo) : PostAdAction
    data class ImagesOrderChanged(val images: List<AdImageInfo>) : PostAdAction

    /**
     * Carries the target state rather than a toggle, so repeated events stay idempotent.
     */
    data class ImagesExpandCollapseClicked(val expanded: Boolean) : PostAdAction

    data class SelectDeliveryOptionsClicked(val item: AdFormItem.DeliveryOptions) : PostAdAction

    data class DeliveryOptionClicked(val item: AdFormItem.DeliveryOptions, val delivery: ProfileBusinessDetailsDeliveriesResponse.DeliveryOption) : PostAdAction

    data class AddGroupClicked(val item: AdFormItem.MultiGroup) : PostAdAction
    /**
     * index selects the entry inside the MultiGroup to edit.
     */
    data class EditGroupClicked(val item: AdFormItem.MultiGroup, val index: Int) : PostAdAction

    data class AcceptRulesLinkClicked(
        val link: String?
    ) : PostAdAction

    data class PremiumServiceSelected(val service: AdFormItem.PremiumService) : PostAdAction
    data class ChangeToSuggestedCategoryClicked(val item: AdFormItem.CorrectCategoryId) : PostAdAction

    // end form field actions

    data class BulkPricesChanged(
        val bulkPrices: Map<Int, Long>
    ) : PostAdAction
    /**
     * Unlike the click events above, these name the group by a string, and index is the entry's
     * position within that group.
     */
    data class GroupFieldRemoveClicked(val groupName: String, val index: Int) : PostAdAction
    data class GroupFieldAdded(val groupName: String, val itemValues: FormValues) : PostAdAction
    data class GroupFieldEdited(val groupName: String, val index: Int, val itemValues: FormValues) :
        PostAdAction

    /**
     * One ClipData can hold several picked images.
     */
    data class MultiImagesPicked(val clipData: ClipData) : PostAdAction
    /**
     * uri is nullable, so handlers must cope with a capture that gives no image.
     */
    data class PhotoTaken(val uri: Uri?) : PostAdAction
    data class ImageCropped(val uri: Uri) : PostAdAction
    data class ImagesEdited(val images: List<AdImageInfo>) : PostAdAction
    data class RemoveImageConfirmed(val image: AdImageInfo) : PostAdAction

    data class SubListStateChanged(val expanded: Boolean, val item: AdFormItem.SubExpandableListAdFormsItem) :
        PostAdAction

    /**
     * Data-free events are singletons, so every use refers to the same instance.
     */
    object PostAdClicked : PostAdAction
    object GuidesButtonClicked : PostAdAction
    object CameraPermissionGranted : PostAdAction
}
