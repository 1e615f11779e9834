/*
 * Declares the Retrofit service methods the app calls. Each returns an RxJava Observable except
 * getRetrofit, which returns a plain Call. Annotations decide how arguments travel: as form
 * fields, JSON or map bodies, query strings, path segments, multipart parts or headers. Headers
 * set here feed the interceptors in this package: an Encrypt header marks a request for
 * RequestInterceptor, and an explicit Authorization header stops TokenInterceptor from adding its
 * own.
 */
package com.misaza.zhongnengpower.net.retrofit;

import com.misaza.zhongnengpower.info.UserInfo;
import com.misaza.zhongnengpower.net.model.MouldData;
import com.misaza.zhongnengpower.net.retrofit.Utils.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiUrl {
    String URL_BOOK = "url_name:book";
    String URL_WEATHER = "url_name:weather";
    /**
     * 下载大文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String start, @Url() String url);

    /**
     * RxJava + retrofit post请求
     * form-data 和 json 方式的 login 接口
     */
    @FormUrlEncoded
    @Headers("Accept:application/json")
    @POST("auth/login")
    Observable<BaseResponse<MouldData>> postUser(
            @Field("username") String user,
            @Field("password") String password);

    /**
     * Same login as the form variant, but with a caller-built body posted to "login" rather than
     * "auth/login", and parsed without the BaseResponse wrapper.
     */
    @Headers("Accept:application/json")
    @POST("login")
    Observable<MouldData> postUser(
            @Body RequestBody body);

    @FormUrlEncoded
    @POST("auth/login")
    Observable<MouldData> postUser(@FieldMap Map<String, String> map);


    /**
     * get请求
     */
    //普通用法
    @GET("users/whatever")
    Observable<MouldData> getUser(
            @Query("client_id") String clientId,
            @Query("client_secret") String clientSecret);

    //@QueryMap
    @GET("users/whatever")
    Observable<MouldData> getUser(@QueryMap Map<String, String> map);


    //@Url
    @GET
    Observable<MouldData> getUser(@Url String url);


    //@Headers
    @Headers(URL_BOOK)
    @GET("/v2/book/search")
    Observable<ResponseBody> getBook(@Query("q") String name);


    //天气预报接口
    @Headers(URL_WEATHER)
    @GET("/data/sk/{cityId}.html")
    Observable<ResponseBody> getWeatherByCityId(@Path("cityId") String cityId);
    @Headers("Accept:*/*")
    @POST("jeecg-boot/client/eapp/personnel/login")
    Observable<BaseResponse<Object>> putUserLogin(@Body RequestBody body);

    /**
     * 发送验证码（请求体加密）
     */
    @Headers({"Accept:*/*", "Encrypt:true"})
    @POST("client/mall/common/send-validation-code")
    Observable<BaseResponse<ServerData>> putSendValidationCode(@Body Map<String, String> map);

    @Headers("Accept:*/*")
    @POST("client/mall/user/register")
    Observable<BaseResponse<ServerData>> putUserRegistration(@Body Map<String, String> map);

    @Headers("Accept:*/*")
    @POST("client/mall/user/code-login")
    Observable<BaseResponse<ServerData>> putUserCodeLogin(@Body Map<String, String> map);

    @Headers("Accept:*/*")
    @POST("client/mall/user/wechat-login")
    Observable<BaseResponse<ServerData>> putUserWXLogin(@Body Map<String, String> map);

    @Headers("Accept:*/*")
    @POST("client/mall/user/wechat-bind")
    Observable<BaseResponse<ServerData>> putUserWXBindLogin(@Body Map<String, String> map);
    /**
     * Carries no credentials of its own, so any Authorization header has to be added by an
     * interceptor such as TokenInterceptor.
     */
    @GET("jeecg-boot/client/eapp/personnel/info")
    @Headers("Accept:*/*")
    Observable<BaseResponse<UserInfo>> getUserInfo();

     /**
     * 通过@HeaderMap
     */
    @POST("client/mall/user/upload-head")
    @Multipart
    Observable<BaseResponse<ServerData>> uploadImage(
            @HeaderMap Map<String, String> headerMap,
            @Part() MultipartBody.Part part);

    @Headers("Accept:*/*")
    @POST("client/mall/user/change-password")
    Observable<BaseResponse<ServerData>> putChangePassword(@Body Map<String, String> map);


    /**
     * Overloads the no-argument getUserInfo with a different path and a caller-supplied header
     * map, so the headers, including any token, are chosen per call.
     */
    @GET("client/mall/user/info")
    Observable<BaseResponse<ServerData>> getUserInfo(
            @HeaderMap Map<String, String> headerMap
    );

    /**
     * The nickname goes in the query string even though this is a PUT with no body.
     */
    @PUT("member")
    Observable<BaseResponse<MouldData>> put(
            @HeaderMap Map<String, String> headerMap,
            @Query("nickname") String nickname
    );

    /**
     * TokenInterceptor only adds Authorization when it is absent, so the token passed here is the
     * one sent; id fills the {id} segment.
     */
    @DELETE("member_follow_member/{id}")
    Observable<MouldData> delete(
            @Header("Authorization") String token,
            @Path("id") int id);


    @POST("member/avatar")
    @Multipart
    Observable<MouldData> uploadImages(
            @HeaderMap Map<String, String> headerMap,
            @Part() List<MultipartBody.Part> part);

    //传入完整地址，临时替代 retrofit 基础地址
    @GET
    Observable<MouldData> getUser1(@Url String url);


    /**
     * Integers are turned into text for the path: type "a", count 10 and page 2 request
     * api/data/a/10/2.
     */
    @GET("api/data/{type}/{count}/{page}")
    Observable<MouldData> getUser(
            @Path("type") String type,
            @Path("count") int count,
            @Path("page") int page
    );


    @Multipart
    @POST("upload")
    Observable<ResponseBody> upload(
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file);

    /**
     * Each map key becomes the name of a part, sent together with the fixed description part.
     */
    @Multipart
    @POST("register")
    Observable<ResponseBody> upload(@PartMap Map<String, RequestBody> args,
                                    @Part("description") RequestBody description);




    /**
     * Returns a Call, so the caller runs it with execute or enqueue instead of subscribing.
     */
    @GET("values/5")
    Call<MouldData> getRetrofit();

    @GET("retrofit.txt")
    Observable<BaseResponse<MouldData>> getUser();

    @GET("values/5")
    Observable<BaseResponse<MouldData>> getDemo();

    /**
     * Parsed as a BaseResponse whose payload is a list rather than a single MouldData.
     */
    @GET("values")
    Observable<BaseResponse<List<MouldData>>> getDemoList();
}
