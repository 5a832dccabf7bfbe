/*
 * Declares POST update with an Authorization header and an UpdateReq body. It returns a plain
 * Retrofit Call, which callers execute or enqueue, rather than a Deferred.
 */
package app.customer.api

import app.common.UpdateReq
import app.maps.geo.UpdateRes
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface UpdateService {

    @POST("update")
    fun updateLocation(
        @Header("Authorization") authorization: String,
        @Body updateReq: UpdateReq
    ): Call<UpdateRes>
}
