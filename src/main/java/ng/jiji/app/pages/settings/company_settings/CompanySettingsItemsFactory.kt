package ng.jiji.app.pages.settings.company_settings

import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.pages.base.adapter.fields.FieldError
import ng.jiji.app.pages.base.adapter.fields.MaxTextValidator
import ng.jiji.app.utils.Text

/**
 * Makes the rows of the company settings from the server's settings, in the order it gives them;
 * a known setting gets its label, any other is labelled with its name.
 */
class CompanySettingsItemsFactory @Inject constructor() {

    fun create(
        settings: Map<String, CompanySettingsViewModel.Setting>,
        values: Map<String, String?>,
        errors: Map<String, String>,
    ): List<ModeratedStringItem> = settings.map { (name, setting) ->
        val max = setting.maxLength
        ModeratedStringItem(
            name = name,
            label = LABELS[name]?.let { Text(it) } ?: Text(name.replace('_', ' ')),
            value = if (values.containsKey(name)) values[name] else setting.value,
            status = setting.status,
            validator = max?.let { MaxTextValidator(it, FieldError.MessageRes(R.string.company_settings_too_long, listOf(it))) },
            maxLength = max?.let { null to it },
            error = errors[name]?.let { FieldError.Message(it) },
        )
    }

    companion object {
        private val LABELS = mapOf(
            "company_name" to R.string.business_details_company_name,
            "company_description" to R.string.business_details_description,
            "web_site_url" to R.string.business_details_website,
            "address" to R.string.business_details_address,
        )
    }
}
