/*
 * Declares the server's HTTP endpoints as a Retrofit interface. Each path has no leading slash, so
 * it resolves against the base URL from APIClient.getInstance, which ends in "/appapi/api/". Every
 * method except addPointRequest POSTs a single JsonObject as the JSON request body, and the caller
 * decides which fields it holds. Methods returning Call<ResponseBody> hand back the raw body for
 * the caller to parse. Those returning Call<JsonObject> have Gson parse it first. Nothing is sent
 * until the returned Call is executed or enqueued, and each Call can run only once.
 */
package com.welleren.appstoreworld.Utils;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiPlaceHolder {

    /**
     * The user-* endpoints below cover account checks, app and API key lookup, login, the
     * registration steps, OTP verification and resend, and password and language changes.
     */
    @POST("user-checkaccount")
    Call<ResponseBody> checkUserAccount(@Body JsonObject jsonObject);

    @POST("get-appkey")
    Call<ResponseBody> getAppKey(@Body JsonObject jsonObject);

    @POST("get-appkey-oauth")
    Call<ResponseBody> getOuthAppKey(@Body JsonObject jsonObject);

    @POST("user-getapikey")
    Call<ResponseBody> getApi(@Body JsonObject jsonObject);

    @POST("user-login")
    Call<ResponseBody> login(@Body JsonObject jsonObject);

    @POST("user-register")
    Call<ResponseBody> register(@Body JsonObject jsonObject);
    @POST("user-new-reg")
    Call<ResponseBody> registernewreq(@Body JsonObject jsonObject);
    @POST("user-reg-acc")
    Call<ResponseBody> registerregacc(@Body JsonObject jsonObject);
    @POST("user-create-acc")
    Call<ResponseBody> registercreateacc(@Body JsonObject jsonObject);
    @POST("user-otpverify")
    Call<ResponseBody> verifyOtp(@Body JsonObject jsonObject);

    @POST("user-resetpass")
    Call<ResponseBody> resetPassword(@Body JsonObject jsonObject);

    @POST("user-resendotp")
    Call<ResponseBody> resendOtp(@Body JsonObject jsonObject);

    @POST("user-changepass")
    Call<ResponseBody> changePassword(@Body JsonObject jsonObject);

    @POST("user-setlanguage")
    Call<ResponseBody> setLanguage(@Body JsonObject jsonObject);

    /**
     * Only 2xx bodies are converted to JsonObject. For other status codes body() is null and the
     * raw text is in errorBody(). A 2xx body that is not a JSON object makes the call fail instead
     * of returning a result.
     */
    @POST("market-getbids")
    Call<JsonObject> marketGetBids(@Body JsonObject jsonObject);

    @POST("market-getwins")
    Call<JsonObject> marketGetWins(@Body JsonObject jsonObject);

    @POST("market-get-dashboarddata")
    Call<ResponseBody> getMainPoint(@Body JsonObject jsonObject);

    /**
     * Unlike the starline and gali-desawar game lists, this game list comes back as a parsed
     * JsonObject.
     */
    @POST("market-getgames")
    Call<JsonObject> marketGetGameList(@Body JsonObject jsonObject);

    @POST("market-get-gametypes")
    Call<ResponseBody> marketGetGame(@Body JsonObject jsonObject);

    @POST("market-getbanners")
    Call<ResponseBody> marketBanners(@Body JsonObject jsonObject);

    @POST("market-submitbid")
    Call<ResponseBody> marketSubmitBid(@Body JsonObject jsonObject);

    @POST("market-submitbid-mutiple")
    Call<ResponseBody> marketSubmitBidMultiple(@Body JsonObject jsonObject);

    @POST("market-get-gametype-digits")
    Call<ResponseBody> getDigits(@Body JsonObject jsonObject);

    @POST("set-fcm-token")
    Call<ResponseBody> setFCMToken(@Body JsonObject jsonObject);

    @POST("dashboard-notification-manage")
    Call<ResponseBody> notification(@Body JsonObject jsonObject);

    @POST("dashboard-popupbanner-getlist")
    Call<ResponseBody> popupBanner(@Body JsonObject jsonObject);

    @POST("how-to-play")
    Call<ResponseBody> howToPlay(@Body JsonObject jsonObject);


    /**
     * The starline-* and gali-desawar-* groups each offer a game list, game types, a detail call,
     * single and multiple bid submission, and bid and win histories. In both groups only the two
     * histories return a parsed JsonObject.
     */
    @POST("starline-getgames")
    Call<ResponseBody> getStarlineList(@Body JsonObject jsonObject);

    @POST("starline-get-gametypes")
    Call<ResponseBody> starLineGetGame(@Body JsonObject jsonObject);

    @POST("starline-submitbid")
    Call<ResponseBody> starLineSubmitBid(@Body JsonObject jsonObject);

    @POST("starline-submitbid-multiple")
    Call<ResponseBody> submitStarlineMultipleBid(@Body JsonObject jsonObject);

    @POST("starline-detail")
    Call<ResponseBody> getStarlineDetail(@Body JsonObject jsonObject);

    @POST("starline-getbids")
    Call<JsonObject> getStarlineBid(@Body JsonObject jsonObject);

    @POST("starline-getwins")
    Call<JsonObject> getStarlineWin(@Body JsonObject jsonObject);

    @POST("gali-desawar-getgames")
    Call<ResponseBody> galiDesawarGameList(@Body JsonObject jsonObject);

    @POST("gali-desawar-get-gametypes")
    Call<ResponseBody> galiDesawarGetGame(@Body JsonObject jsonObject);

    @POST("gali-desawar-submitbid")
    Call<ResponseBody> submitBid(@Body JsonObject jsonObject);

    @POST("gali-desawar-submitbid-multiple")
    Call<ResponseBody> submitMultipleBid(@Body JsonObject jsonObject);

    @POST("gali-desawar-getbids")
    Call<JsonObject> getGalidesawarBidsList(@Body JsonObject jsonObject);

    @POST("gali-desawar-getwins")
    Call<JsonObject> getGalidesawarWinList(@Body JsonObject jsonObject);

    @POST("gali-desawar-detail")
    Call<ResponseBody> getGamePoint(@Body JsonObject jsonObject);

    @POST("user-getorderid")
    Call<ResponseBody> getOrderid(@Body JsonObject jsonObject);

    @POST("user-get-notice")
    Call<ResponseBody> getNotice(@Body JsonObject jsonObject);

    /**
     * The payment, bank account and profile endpoints come in get and update pairs, each taking
     * its whole request as one JsonObject.
     */
    @POST("user-payment-get-list")
    Call<ResponseBody> getContact(@Body JsonObject jsonObject);

    @POST("user-payment-update")
    Call<ResponseBody> updateContact(@Body JsonObject jsonObject);

    @POST("user-bankacc-get")
    Call<ResponseBody> getBankDetails(@Body JsonObject jsonObject);

    @POST("user-bankacc-update")
    Call<ResponseBody> updateBankDetails(@Body JsonObject jsonObject);

    @POST("profile-update")
    Call<ResponseBody> updateProfile(@Body JsonObject jsonObject);

    @POST("profile-get-list")
    Call<ResponseBody> profileGetList(@Body JsonObject jsonObject);

    @POST("user-query-add")
    Call<ResponseBody> submitEnquiry(@Body JsonObject jsonObject);

    @POST("addpoint-suggestpoints")
    Call<ResponseBody> suggestPoints(@Body JsonObject jsonObject);
    @POST("addpoint-getlist-request")
    Call<ResponseBody> listRequestedPoints(@Body JsonObject jsonObject);
    @POST("contact-get-list")
    Call<ResponseBody> contactList(@Body JsonObject jsonObject);

    /**
     * Sent as multipart/form-data. The image part brings its own name and content headers from
     * MultipartBody.Part, while each named RequestBody becomes a form field with that name, so
     * apikey and appkey travel as form fields here, not in JSON.
     */
    @Multipart
    @POST("addpoint-requestsubmit")
    Call<ResponseBody> addPointRequest(@Part MultipartBody.Part image,
                                       @Part("apikey") RequestBody apikey,
                                       @Part("mid") RequestBody mid,
                                       @Part("userid") RequestBody userid,
                                       @Part("point") RequestBody point,
                                       @Part("payment_mode") RequestBody payment_mode,
                                       @Part("payment_number") RequestBody payment_number,
                                       @Part("appkey") RequestBody appkey);

    /**
     * The two wallet lists return parsed JsonObject. Withdraw, add and transfer below return raw
     * bodies, which the caller must read once and close.
     */
    @POST("user-wallet-getdata")
    Call<JsonObject> walletHistory(@Body JsonObject jsonObject);

    @POST("user-wallet-get-withdrawal-list")
    Call<JsonObject> getWalletList(@Body JsonObject jsonObject);


    @POST("user-wallet-withdraw")
    Call<ResponseBody> walletWithdraw(@Body JsonObject jsonObject);
    @POST("user-wallet-addpoint")
    Call<ResponseBody> addPoint(@Body JsonObject jsonObject);
    @POST("user-wallet-transferpoint")
    Call<ResponseBody> transferPoints(@Body JsonObject jsonObject);

}
