package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of Api.calculateLoanValues and Api.submitLoan: the down payment and monthly interest the
 * server computed for the values sent, as display text.
 */
class CalculateLoanValuesResponse(
    @SerializedName("downpayment")
    val downPayment: String? = null,
    @SerializedName("monthly_interest")
    val monthlyInterest: String? = null
) : BaseResponse()
