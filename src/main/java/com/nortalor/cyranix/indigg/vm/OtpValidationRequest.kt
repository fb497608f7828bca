/*
 * Validates an OTP for a mobile number. It packs the number and the two integers into the request
 * body and sends it with the API key and the view model's session code. It then passes the
 * response and the number to OtpValidationResponseHandler on the main thread.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import com.nortalor.cyranix.indigg.data.models.api.request.body.OtpValidateRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OtpValidationRequest(
    private val viewModel: IndiggVm,
    private val mobileNumber: String,
    private val first: Int,
    private val second: Int
) {
    /**
     * first is sent as authCode and second as otp, so callers must pass them in that order.
     */
    suspend fun run() {
        viewModel.sessionCode
        // The second constructor parameter keeps its default value
        val reqOtp = OtpValidateRequestBody(
            mobileNumber,
            authCode = first,
            otp = second
        )
        val indiggApi = NetworkModule.provideIndiGgApi()
        val response = indiggApi.verifyOtp(
            API_KEY,
            viewModel.sessionCode,
            reqOtp
        )
        withContext(Dispatchers.Main) {
            OtpValidationResponseHandler(
                response,
                viewModel,
                mobileNumber
            ).handle()
        }
    }
}
