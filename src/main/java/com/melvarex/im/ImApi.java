/*
 * Retrofit service description for the chat server. Each method returns an RxJava2 Observable
 * wrapping an ImResponseModel, and the Void variants carry no payload. Methods whose path is
 * written in the annotation resolve it against the base URL configured in BaseImActivity and
 * BaseImFragment. Methods taking an @Url argument instead receive a complete address on every
 * call, so those endpoints need not sit under that base. Because the call adapter is created with
 * RxJava2CallAdapterFactory.create(), a request is sent only when the Observable is subscribed,
 * and it runs synchronously on the subscribing thread.
 */
package com.melvarex.im;

import com.melvarex.im.bean.FilePathBean;
import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.bean.ImGroupMemberBean;
import com.melvarex.im.bean.ImResponseModel;
import com.melvarex.im.bean.IsPassBean;
import com.melvarex.im.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ImApi {

    //挂断聊天
    @GET
    Observable<ImResponseModel<Void>> hangUpChat(@Url String baseUrl,
                                         @Query("doctorImUserId") String doctorImUserId,
                                         @Query("userImUserId") String userImUserId,
                                         @Query("groupId") String groupId,
                                         @Query("hangUpType") String hangUpType,
                                         @Query("token") String token,
                                         @Query("type_click") String type_click,
                                         @Query("model_click") String model_click,
                                         @Query("version_click") String version_click,
                                         @Query("systemVersion_click") String systemVersion_click,
                                         @Query("userId_click") String userId_click
    );

    @GET()
    Observable<ImResponseModel<IsPassBean>> checkOnlineCureOrder(@Url String baseUrl,
                                                         @Query("doctorImUserId") String doctorImUserId,
                                                         @Query("userId") String userId,
                                                         @Query("token") String token,
                                                         @Query("type_click") String type_click,
                                                         @Query("model_click") String model_click,
                                                         @Query("version_click") String version_click,
                                                         @Query("systemVersion_click") String systemVersion_click,
                                                         @Query("userId_click") String userId_click
    );

    /**
     * Group form of the check above: it identifies the conversation by groupId only, instead of by
     * a doctor and user pair.
     */
    @GET()
    Observable<ImResponseModel<IsPassBean>> checkOnlineCureOrderForGroup(@Url String baseUrl,
                                                         @Query("groupId") String groupId,
                                                         @Query("token") String token,
                                                         @Query("type_click") String type_click,
                                                         @Query("model_click") String model_click,
                                                         @Query("version_click") String version_click,
                                                         @Query("systemVersion_click") String systemVersion_click,
                                                         @Query("userId_click") String userId_click

    );

    /**
     * 聊天最近列表
     *
     * @param imUserId 个人ID
     */
    @GET("listSession")
    Observable<ImResponseModel<List<ImConversation>>> listSession(@Query("imUserId") String imUserId,
                                                          @Query("beginTime") String beginTime,
                                                          @Query("endTime") String endTime,
                                                          @Query("offset") String offset,
                                                          @Query("count") String count);


    /**
     * 文件上传.
     */
    @Multipart
    @POST("upload")
    Observable<ImResponseModel<FilePathBean>> upload(@Part MultipartBody.Part file,
                                             @Query("fromId") String fromId,
                                             @Query("fileCategory") int fileType);


    /**
     * Form-encoded POST: the arguments travel in the request body, and their Java names differ
     * from the field names (sendImId is sent as imUserId, targetId as otherId).
     */
    @FormUrlEncoded
    @POST("deleteSession")
    Observable<ImResponseModel<Void>> deleteSession(@Field("imUserId") String sendImId,
                                            @Field("otherId") String targetId,
                                            @Field("chatType") int chatType);


    /**
     * Resolves the member list from a caller-supplied URL, with groupType and groupId as query
     * parameters.
     */
    @GET
    Observable<ImResponseModel<ImGroupMemberBean>> groupMember(@Url String groupMemberUrl,
                                                       @Query("groupType") String groupType,
                                                       @Query("groupId") String groupId,
                                                       @Query("token") String token,
                                                       @Query("type_click") String type_click,
                                                       @Query("model_click") String model_click,
                                                       @Query("version_click") String version_click,
                                                       @Query("systemVersion_click") String systemVersion_click,
                                                       @Query("userId_click") String userId_click

    );

    @GET("userInfo")
    Observable<ImResponseModel<UserInfoBean>> userInfo(@Query("imUserId") String imUserId);
}
