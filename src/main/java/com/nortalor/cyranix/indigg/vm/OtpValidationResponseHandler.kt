/*
 * Turns the OTP verification response into UI feedback by status code. A 409 shows the server's
 * error message and closes the OTP dialog. A 200 or 201 with a message confirms the number and
 * saves it. Everything else posts GetOtpApiFailure with a generic toast. Every result reaches the
 * screen through sessionLiveData, and each toast is shown by setting the message on the
 * CustomToast from getInstance before calling show.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.R
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ValidateOtpResponse
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import com.nortalor.cyranix.utils.FontCache
import org.json.JSONObject
import retrofit2.Response

internal class OtpValidationResponseHandler(
    private val response: Response<*>,
    private val viewModel: IndiggVm,
    private val mobileNumber: String
) {
    fun handle() {
        // The body is cast before the status check, but Retrofit leaves body() null on error
        // responses, so otpResponse is only read in the success branch.
        val otpResponse = response.body() as ValidateOtpResponse?
        when (response.raw().code) {
            // If reading or parsing the error body throws here, GetOtpApiFailure is posted with
            // the exception message and the dialog is not closed.
            409 -> try {
                val errorBody = response.errorBody()?.string()
                // Reads the message field from a JSON error body, and a body without a message key
                // throws JSONException into the catch.
                val errorMsg = errorBody?.let {
                    JSONObject(it).getString("message")
                }
                viewModel.context
                FontCache.CustomToast.getInstance().apply {
                    message = errorMsg
                    show()
                }
                viewModel.sessionLiveData.postValue(IndiggDataState.CloseOtpDialog())
            } catch (e: Exception) {
                viewModel.sessionLiveData.postValue(
                    IndiggDataState.GetOtpApiFailure(e.message.toString())
                )
            }
            201, 200 -> {
                if (otpResponse != null) {
                    val successMsg = otpResponse.msg
                    if (successMsg != null) {
                        viewModel.sessionLiveData.postValue(
                            IndiggDataState.ValidateOtpApiSuccess(successMsg)
                        )
                        viewModel.context
                        FontCache.CustomToast.getInstance().apply {
                            message = viewModel.context
                                .resources.getString(R.string.str_mobile_verified)
                            show()
                        }
                        // The number is saved only after the success state and toast, and only
                        // when the server returned a message.
                        viewModel.saveMobileNumber(mobileNumber)
                    } else {
                        viewModel.sessionLiveData.postValue(
                            IndiggDataState.GetOtpApiFailure("Error in validating otp")
                        )
                    }
                } else {
                    viewModel.sessionLiveData.postValue(
                        IndiggDataState.GetOtpApiFailure("Error in validating otp")
                    )
                    viewModel.context
                    FontCache.CustomToast.getInstance().apply {
                        message = viewModel.context
                            .resources.getString(R.string.something_wrong)
                        show()
                    }
                }
            }
            else -> {
                viewModel.sessionLiveData.postValue(
                    IndiggDataState.GetOtpApiFailure("Error in validating otp")
                )
                viewModel.context
                FontCache.CustomToast.getInstance().apply {
                    message = viewModel.context
                        .resources.getString(R.string.something_wrong)
                    show()
                }
            }
        }
    }
}
