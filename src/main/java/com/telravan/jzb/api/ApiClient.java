/*
 * Declares the backend's HTTP endpoints as Retrofit methods, each returning an RxJava 2 Observable
 * of a ResponseEntity that wraps the Gson-parsed body. getInstance hands out one proxy, built
 * lazily by Holder. Holder's OkHttp interceptor adds the session token to any request that does
 * not already carry a "token" header. GET arguments go out as query parameters and @FormUrlEncoded
 * POST arguments as form fields, so the server sees only each annotation's name, never the Java
 * parameter name. uploadZone is independent of the API proxy and only describes the upload host.
 */
package com.telravan.jzb.api;

import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.CommitCommentEntity;
import com.telravan.jzb.entity.InvitationCodeEntity;
import com.telravan.jzb.entity.PhoneChangeEntity;
import com.telravan.jzb.entity.net.AmountInfoEntity;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.entity.net.AvatorEditEntity;
import com.telravan.jzb.entity.net.BannerEntity;
import com.telravan.jzb.entity.net.BuildDetailsEntity;
import com.telravan.jzb.entity.net.BuildPeriodEntity;
import com.telravan.jzb.entity.net.CancelCollectEntity;
import com.telravan.jzb.entity.net.CheckCriteriaListDetailsEntity;
import com.telravan.jzb.entity.net.CheckCriteriaListEntity;
import com.telravan.jzb.entity.net.CheckInfoEntity;
import com.telravan.jzb.entity.net.CityInfoEntity;
import com.telravan.jzb.entity.net.CommentListEntity;
import com.telravan.jzb.entity.net.ComplaintDetailsEntity;
import com.telravan.jzb.entity.net.ComplaintListEntity;
import com.telravan.jzb.entity.net.CustomOfferEntity;
import com.telravan.jzb.entity.net.DFIncAndDecPriceEntity;
import com.telravan.jzb.entity.net.DecorationFilterEntity;
import com.telravan.jzb.entity.net.DelayPayEntity;
import com.telravan.jzb.entity.net.EditOfferSubmitEntity;
import com.telravan.jzb.entity.net.EvaluateInfoEntity;
import com.telravan.jzb.entity.net.FreedomOfferEntity;
import com.telravan.jzb.entity.net.GangerDetailsEntity;
import com.telravan.jzb.entity.net.GangerEvaluatesEntity;
import com.telravan.jzb.entity.net.GangerInfoListEntity;
import com.telravan.jzb.entity.net.LoginNetEntity;
import com.telravan.jzb.entity.net.MasterSelfDetailsEntity;
import com.telravan.jzb.entity.net.MsgListEntity;
import com.telravan.jzb.entity.net.MyCollectEntity;
import com.telravan.jzb.entity.net.MyCommentEntity;
import com.telravan.jzb.entity.net.MyDiaryDraftEntity;
import com.telravan.jzb.entity.net.MyDiaryEntity;
import com.telravan.jzb.entity.net.MyLikeAmountEntity;
import com.telravan.jzb.entity.net.MyQualityAssuranceEntity;
import com.telravan.jzb.entity.net.MyQuestionEditEntity;
import com.telravan.jzb.entity.net.MyQuestionEntity;
import com.telravan.jzb.entity.net.OrderHomeEntity;
import com.telravan.jzb.entity.net.OrderListEntity;
import com.telravan.jzb.entity.net.OwnerOffGradeDetailsEntity;
import com.telravan.jzb.entity.net.PatrolLisEntity;
import com.telravan.jzb.entity.net.PaymentListEntity;
import com.telravan.jzb.entity.net.PaymentOrderAliEntity;
import com.telravan.jzb.entity.net.PaymentOrderEntity;
import com.telravan.jzb.entity.net.PaymentOrderInfoEntity;
import com.telravan.jzb.entity.net.PaymentRecNormalEntity;
import com.telravan.jzb.entity.net.PaymentRecSplitEntity;
import com.telravan.jzb.entity.net.PaymentSplitOrderInfoEntity;
import com.telravan.jzb.entity.net.QuestionListEntity;
import com.telravan.jzb.entity.net.QuoteProportionEntity;
import com.telravan.jzb.entity.net.RegionEntity;
import com.telravan.jzb.entity.net.SelectedDesignListEntity;
import com.telravan.jzb.entity.net.SelectedFilterEntity;
import com.telravan.jzb.entity.net.SetLikeEntity;
import com.telravan.jzb.entity.net.SetMealOfferEntity;
import com.telravan.jzb.entity.net.SupCheckListEntity;
import com.telravan.jzb.entity.net.SupOffGradeDetailsEntity;
import com.telravan.jzb.entity.net.TokenEntity;
import com.telravan.jzb.entity.net.UnreadEntity;
import com.telravan.jzb.entity.net.UrlInfoEntity;
import com.telravan.jzb.entity.net.WorkDailyEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's backend API (Retrofit). Every request carries the session token as header "token":
 * methods taking a token put it there themselves, the others get it from the interceptor.
 * The base URL is the system property "telravan.api.baseUrl" (default the local backend).
 */
public interface ApiClient {

    /**
     * Every call returns the same instance. The first call triggers Holder's class initialization,
     * which is when OkHttp and Retrofit are built and the base URL property is read, so changing
     * that property afterwards has no effect on this client.
     */
    static ApiClient getInstance() {
        return Holder.INSTANCE;
    }

    /** Qiniu upload zone: the upload host setting "telravan.upload.host", over http. */
    static com.qiniu.android.common.Zone uploadZone() {
        // Reads the upload host property on every call and wraps it in a new single-host
        // FixedZone; unlike the base URL it is not cached, so a changed property is seen on the
        // next call. The default value is just host and port, with no scheme or path.
        return new com.qiniu.android.common.FixedZone(new String[]{System.getProperty("telravan.upload.host", "127.0.0.1:18081")});
    }

    /** Builds the client once, on first use. */
    final class Holder {
        /**
         * The JVM runs this class's static initializer once, on first access, so the builder chain
         * executes a single time even if several threads call getInstance together. Retrofit
         * rejects a base URL that does not end in '/', and the relative paths below are resolved
         * under it. The RxJava2 call adapter makes each call synchronous on the subscribing
         * thread, and each new subscription sends the request again.
         */
        static final ApiClient INSTANCE = new Retrofit.Builder()
                .baseUrl(System.getProperty("telravan.api.baseUrl", "http://127.0.0.1:18080/"))
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    // Runs for every call made through this client. A method with a
                    // @Header("token") argument has already set the header, unless that argument
                    // was null, in which case Retrofit omits the header and the session token is
                    // filled in below.
                    Request request = chain.request();
                    if (request.header("token") == null) {
                        // UserSession.getToken is called per request, not once at build time, so
                        // whatever it returns at the moment of sending is used.
                        request = request.newBuilder().header("token", UserSession.getToken()).build();
                    }
                    // The possibly rebuilt request continues down the chain and the response comes
                    // back as is; nothing here retries or refreshes the token.
                    return chain.proceed(request);
                }).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiClient.class);
    }

    // region user and account
    @FormUrlEncoded
    @POST("user/sendCode")
    Observable<ResponseEntity<Object>> requestCheckCode(@Field("phone") String mobile);

    /**
     * Sends the same path and the same phone field as requestCheckCode, with no token argument, so
     * the interceptor supplies the session token.
     */
    @FormUrlEncoded
    @POST("user/sendCode")
    Observable<ResponseEntity<Object>> getCheckCode(@Field("phone") String phone);

    /**
     * Also posts to user/sendCode, but with an explicit token header; when that argument is
     * non-null the interceptor leaves the header untouched.
     */
    @FormUrlEncoded
    @POST("user/sendCode")
    Observable<ResponseEntity<Object>> sendCheckCode(@Header("token") String token, @Field("phone") String phone);

    /**
     * Code login. The returned Observable is cold: nothing is sent until subscription, and
     * resubscribing, for example through retry, sends the login again. A non-2xx status reaches
     * onError as an HttpException rather than onNext.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<ResponseEntity<LoginNetEntity>> login(@Field("mobile") String mobile, @Field("checkCode") String checkCode);

    /**
     * Signs in with a single unionId field and, like the code login, yields a LoginNetEntity.
     */
    @FormUrlEncoded
    @POST("user/wechatLogin")
    Observable<ResponseEntity<LoginNetEntity>> loginWithUnionId(@Field("unionId") String unionId);

    @FormUrlEncoded
    @POST("user/bindPhone")
    Observable<ResponseEntity<LoginNetEntity>> login(@Field("phone") String phone, @Field("smsCode") String smsCode,
                                                     @Field("openId") String openId, @Field("unionId") String unionId,
                                                     @Field("name") String name, @Field("city") String city,
                                                     @Field("province") String province, @Field("head") String head,
                                                     @Field("type") int type);

    /**
     * type is passed straight through as a form field next to phone and captcha. The reply parses
     * into a PhoneChangeEntity instead of the untyped Object most user posts return.
     */
    @FormUrlEncoded
    @POST("user/changePhone")
    Observable<ResponseEntity<PhoneChangeEntity>> changePhone(@Header("token") String token, @Field("phone") String phone,
                                                              @Field("captcha") String captcha, @Field("type") int type);

    /**
     * Sends uid, openId and type as form fields alongside the explicit token header.
     */
    @FormUrlEncoded
    @POST("user/bindWeChat")
    Observable<ResponseEntity<Object>> bindWeChat(@Header("token") String token, @Field("uid") String uid,
                                                  @Field("openId") String openId, @Field("type") int type);

    @POST("user/unbindWeChat")
    Observable<ResponseEntity<Object>> unbindWeChat(@Header("token") String token);

    @GET("user/invitationCode")
    Observable<ResponseEntity<InvitationCodeEntity>> getInvitationCode(@Header("token") String token);

    /**
     * The reply type is Object, so Gson maps any data it finds to generic maps, lists, strings,
     * numbers or booleans rather than a typed entity.
     */
    @FormUrlEncoded
    @POST("user/nickName")
    Observable<ResponseEntity<Object>> updateNickName(@Header("token") String token, @Field("nickName") String nickName);

    /**
     * avatar is a plain string form field, not a multipart part; no image bytes are sent by this
     * call.
     */
    @FormUrlEncoded
    @POST("user/avatar")
    Observable<ResponseEntity<AvatorEditEntity>> editAvatar(@Header("token") String token, @Field("avatar") String avatar);

    @GET("user/likeAmount")
    Observable<ResponseEntity<MyLikeAmountEntity>> getMyLikeAmount(@Header("token") String token);

    /**
     * The three sign-up calls share owner, regionId, name and inviteCode; the master and ganger
     * versions add masterId or gangerId in front. Every id is an int, so zero is sent as 0 and
     * never omitted.
     */
    @FormUrlEncoded
    @POST("signUp/owner")
    Observable<ResponseEntity<Object>> ownerSignUp(@Header("token") String token, @Field("owner") String owner,
                                                   @Field("regionId") int regionId, @Field("name") String name,
                                                   @Field("inviteCode") String inviteCode);

    @FormUrlEncoded
    @POST("signUp/master")
    Observable<ResponseEntity<Object>> masterSignUp(@Header("token") String token, @Field("masterId") int masterId,
                                                    @Field("owner") String owner, @Field("regionId") int regionId,
                                                    @Field("name") String name, @Field("inviteCode") String inviteCode);

    @FormUrlEncoded
    @POST("signUp/ganger")
    Observable<ResponseEntity<Object>> gangerSignUp(@Header("token") String token, @Field("gangerId") int gangerId,
                                                    @Field("owner") String owner, @Field("regionId") int regionId,
                                                    @Field("name") String name, @Field("inviteCode") String inviteCode);
    // endregion

    // region common
    @GET("common/regions")
    Observable<ResponseEntity<RegionEntity>> getRegionList(@Header("token") String token);

    /** Qiniu upload token. */
    @GET("common/uploadToken")
    Observable<ResponseEntity<TokenEntity>> getUploadToken(@Header("token") String token);

    /**
     * Builds the same request as getUploadToken: same path, token header only.
     */
    @GET("common/uploadToken")
    Observable<ResponseEntity<TokenEntity>> requestUploadToken(@Header("token") String token);

    /**
     * Two overloads share common/urlInfo. This one sends cityId; the next sends version. Retrofit
     * tells them apart by the Java type of the last argument, so an int picks this one and a
     * String picks the version form.
     */
    @GET("common/urlInfo")
    Observable<ResponseEntity<UrlInfoEntity>> getUrlInfo(@Header("token") String token, @Query("type") int type,
                                                         @Query("cityId") int cityId);

    @GET("common/urlInfo")
    Observable<ResponseEntity<UrlInfoEntity>> getUrlInfo(@Header("token") String token, @Query("type") int type,
                                                         @Query("version") String versionName);

    /**
     * city is free text that Retrofit URL-encodes into the query string; a null city is left out
     * of the URL.
     */
    @GET("common/cityInfo")
    Observable<ResponseEntity<CityInfoEntity>> getCityInfo(@Header("token") String token, @Query("city") String city);

    /**
     * type and recId are ints, so both are always present in the form.
     */
    @FormUrlEncoded
    @POST("common/shareCount")
    Observable<ResponseEntity<Object>> shareCount(@Header("token") String token, @Field("type") int type, @Field("recId") int recId);
    // endregion

    // region home and messages
    @GET("home/banners")
    Observable<ResponseEntity<BannerEntity>> getBanners(@Header("token") String token, @Query("cityId") int cityId,
                                                        @Query("type") int type);

    /**
     * search is a String query value: passing null leaves it out of the URL, while an empty string
     * sends search= with no value. Paging uses pageNum and pageSize here; page parameter names
     * differ from one endpoint to another in this interface, so arguments cannot be moved between
     * calls by position alone.
     */
    @GET("home/articles")
    Observable<ResponseEntity<ArticleListEntity>> getArticles(@Header("token") String token, @Query("cityId") int cityId,
                                                              @Query("tabType") int tabType, @Query("search") String search,
                                                              @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Pages with currentPage rather than pageNum and filters by keyword, userId and regionId, yet
     * returns the same ArticleListEntity as getArticles.
     */
    @GET("home/search")
    Observable<ResponseEntity<ArticleListEntity>> searchArticles(@Header("token") String token, @Query("userId") int userId,
                                                                 @Query("regionId") int regionId, @Query("keyword") String keyword,
                                                                 @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    @GET("msg/unread")
    Observable<ResponseEntity<UnreadEntity>> getUnread(@Header("token") String token);

    /**
     * page and pageSize are sent exactly as given; Retrofit does not check that they are positive.
     */
    @GET("msg/list")
    Observable<ResponseEntity<MsgListEntity>> getMsgList(@Header("token") String token, @Query("page") int page,
                                                         @Query("pageSize") int pageSize);

    /**
     * Like unbindWeChat, an empty-body POST whose only input is the token header.
     */
    @POST("msg/clear")
    Observable<ResponseEntity<Object>> clearMsgList(@Header("token") String token);
    // endregion

    // region content
    @GET("decoration/list")
    Observable<ResponseEntity<ArticleListEntity>> getArticleList(@Header("token") String token, @Query("cityId") int cityId,
                                                                 @Query("styleId") int styleId, @Query("houseTypeId") int houseTypeId,
                                                                 @Query("acreageId") int acreageId, @Query("budgetId") int budgetId,
                                                                 @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Needs only the token header; nothing is sent in the query.
     */
    @GET("decoration/filter")
    Observable<ResponseEntity<DecorationFilterEntity>> getDecorationFilter(@Header("token") String token);

    /**
     * A second getArticleList overload with five parameters that targets diary/list and pages with
     * page and pageRows; the eight-parameter overload goes to decoration/list instead.
     */
    @GET("diary/list")
    Observable<ResponseEntity<ArticleListEntity>> getArticleList(@Header("token") String token, @Query("userId") int userId,
                                                                 @Query("sortType") int sortType, @Query("page") int page,
                                                                 @Query("pageRows") int pageRows);

    /**
     * All six filter and paging arguments are ints, so each is always present in the query, zero
     * included.
     */
    @GET("design/list")
    Observable<ResponseEntity<SelectedDesignListEntity>> getSelectedDesignList(@Header("token") String token,
                                                                               @Query("userId") int userId, @Query("styleId") int styleId,
                                                                               @Query("spaceId") int spaceId, @Query("layoutId") int layoutId,
                                                                               @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @GET("design/filter")
    Observable<ResponseEntity<SelectedFilterEntity>> getSelectedFilter(@Header("token") String token);

    /**
     * tabPosition is passed straight through as a query value alongside pageNumber and pageSize.
     */
    @GET("question/list")
    Observable<ResponseEntity<QuestionListEntity>> getQuestionList(@Header("token") String token, @Query("tabPosition") int tabPosition,
                                                                   @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);
    // endregion

    // region comments and likes (type 0..3 as the screens pass it: checklist, diary, article, question)
    @GET("comment/checklist/list")
    Observable<ResponseEntity<CommentListEntity>> getType0Comments(@Header("token") String token, @Query("articleId") int articleId,
                                                                   @Query("sort") int sort, @Query("pageIndex") int pageIndex,
                                                                   @Query("pageSize") int pageSize);

    /**
     * The four getTypeNComments methods differ only in their path segment and share one parameter
     * list, so a caller chooses the method by type and passes the same arguments to any of them.
     */
    @GET("comment/diary/list")
    Observable<ResponseEntity<CommentListEntity>> getType1Comments(@Header("token") String token, @Query("articleId") int articleId,
                                                                   @Query("sort") int sort, @Query("pageIndex") int pageIndex,
                                                                   @Query("pageSize") int pageSize);

    @GET("comment/article/list")
    Observable<ResponseEntity<CommentListEntity>> getType2Comments(@Header("token") String token, @Query("articleId") int articleId,
                                                                   @Query("sort") int sort, @Query("pageIndex") int pageIndex,
                                                                   @Query("pageSize") int pageSize);

    @GET("comment/question/list")
    Observable<ResponseEntity<CommentListEntity>> getType3Comments(@Header("token") String token, @Query("articleId") int articleId,
                                                                   @Query("sort") int sort, @Query("pageIndex") int pageIndex,
                                                                   @Query("pageSize") int pageSize);

    /**
     * Each commitTypeNComment posts articleId, content and toUserId to the add path of its type.
     * content is a form field that Retrofit URL-encodes, non-ASCII text included.
     */
    @FormUrlEncoded
    @POST("comment/checklist/add")
    Observable<ResponseEntity<CommitCommentEntity>> commitType0Comment(@Header("token") String token, @Field("articleId") int articleId,
                                                                       @Field("content") String content, @Field("toUserId") int toUserId);

    @FormUrlEncoded
    @POST("comment/diary/add")
    Observable<ResponseEntity<CommitCommentEntity>> commitType1Comment(@Header("token") String token, @Field("articleId") int articleId,
                                                                       @Field("content") String content, @Field("toUserId") int toUserId);

    @FormUrlEncoded
    @POST("comment/article/add")
    Observable<ResponseEntity<CommitCommentEntity>> commitType2Comment(@Header("token") String token, @Field("articleId") int articleId,
                                                                       @Field("content") String content, @Field("toUserId") int toUserId);

    @FormUrlEncoded
    @POST("comment/question/add")
    Observable<ResponseEntity<CommitCommentEntity>> commitType3Comment(@Header("token") String token, @Field("articleId") int articleId,
                                                                       @Field("content") String content, @Field("toUserId") int toUserId);

    @FormUrlEncoded
    @POST("comment/checklist/add")
    Observable<ResponseEntity<CommitCommentEntity>> commentChecklist(@Header("token") String token, @Field("articleId") int articleId,
                                                                     @Field("content") String commentText, @Field("toUserId") int fromUserId);

    /**
     * Same request as commitType1Comment on comment/diary/add.
     */
    @FormUrlEncoded
    @POST("comment/diary/add")
    Observable<ResponseEntity<CommitCommentEntity>> commentDiary(@Header("token") String token, @Field("articleId") int articleId,
                                                                 @Field("content") String commentText, @Field("toUserId") int fromUserId);

    /**
     * Same request as commitType2Comment on comment/article/add.
     */
    @FormUrlEncoded
    @POST("comment/article/add")
    Observable<ResponseEntity<CommitCommentEntity>> commentArticle(@Header("token") String token, @Field("articleId") int articleId,
                                                                   @Field("content") String commentText, @Field("toUserId") int fromUserId);

    /**
     * Same request as commitType3Comment on comment/question/add.
     */
    @FormUrlEncoded
    @POST("comment/question/add")
    Observable<ResponseEntity<CommitCommentEntity>> commentQuestion(@Header("token") String token, @Field("articleId") int articleId,
                                                                    @Field("content") String commentText, @Field("toUserId") int fromUserId);

    /**
     * type and commentId identify the liked comment; cancelLike sends the same pair to
     * comment/unlike, and both reply with a SetLikeEntity.
     */
    @FormUrlEncoded
    @POST("comment/like")
    Observable<ResponseEntity<SetLikeEntity>> addLike(@Header("token") String token, @Field("type") int type,
                                                      @Field("commentId") int commentId);

    @FormUrlEncoded
    @POST("comment/unlike")
    Observable<ResponseEntity<SetLikeEntity>> cancelLike(@Header("token") String token, @Field("type") int type,
                                                         @Field("commentId") int commentId);

    @GET("comment/mine/topic")
    Observable<ResponseEntity<MyCommentEntity>> getTopicComments(@Header("token") String token, @Query("page") int page,
                                                                 @Query("pageSize") int pageSize);

    @GET("comment/mine/mention")
    Observable<ResponseEntity<MyCommentEntity>> getMentionComments(@Header("token") String token, @Query("page") int page,
                                                                   @Query("pageSize") int pageSize);

    /**
     * The parameter is named currentPage but goes out as the page query key, the same key
     * getTopicComments and getMentionComments use.
     */
    @GET("comment/mine/liked")
    Observable<ResponseEntity<MyCommentEntity>> getMyComments(@Header("token") String token, @Query("page") int currentPage,
                                                              @Query("pageSize") int pageSize);
    // endregion

    // region my collections, diaries, drafts, questions, quality cards
    @GET("collect/diary/list")
    Observable<ResponseEntity<MyCollectEntity>> getCollectDiaries(@Header("token") String token, @Query("page") int page,
                                                                  @Query("pageSize") int pageSize);

    /**
     * The collect list calls all take page and pageSize and all parse into MyCollectEntity, so one
     * result type covers each collected kind.
     */
    @GET("collect/checklist/list")
    Observable<ResponseEntity<MyCollectEntity>> getCollectChecklists(@Header("token") String token, @Query("page") int page,
                                                                     @Query("pageSize") int pageSize);

    @GET("collect/article/list")
    Observable<ResponseEntity<MyCollectEntity>> getCollectArticles(@Header("token") String token, @Query("page") int page,
                                                                   @Query("pageSize") int pageSize);

    @GET("collect/readOnly/list")
    Observable<ResponseEntity<MyCollectEntity>> getReadOnlyCollects(@Header("token") String token, @Query("page") int page,
                                                                    @Query("pageSize") int pageSize);

    @GET("collect/design/list")
    Observable<ResponseEntity<MyCollectEntity>> getCollectedDesigns(@Header("token") String token, @Query("page") int currentPage,
                                                                    @Query("pageSize") int pageSize);

    @GET("collect/ask/list")
    Observable<ResponseEntity<MyCollectEntity>> getCollectedAsks(@Header("token") String token, @Query("page") int currentPage,
                                                                 @Query("pageSize") int pageSize);

    /**
     * Each cancel call posts a lone id field to the cancel path of one collected kind and parses
     * the reply into a CancelCollectEntity.
     */
    @FormUrlEncoded
    @POST("collect/diary/cancel")
    Observable<ResponseEntity<CancelCollectEntity>> cancelCollectDiary(@Header("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("collect/checklist/cancel")
    Observable<ResponseEntity<CancelCollectEntity>> cancelCollectChecklist(@Header("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("collect/article/cancel")
    Observable<ResponseEntity<CancelCollectEntity>> cancelCollectArticle(@Header("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("collect/design/cancel")
    Observable<ResponseEntity<CancelCollectEntity>> cancelDesignCollect(@Header("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("collect/ask/cancel")
    Observable<ResponseEntity<CancelCollectEntity>> cancelAskCollect(@Header("token") String token, @Field("id") int id);

    /**
     * Pages with page and limit rather than page and pageSize.
     */
    @GET("diary/mine")
    Observable<ResponseEntity<MyDiaryEntity>> getMyDiaryList(@Header("token") String token, @Query("page") int page,
                                                             @Query("limit") int limit);

    /**
     * Deletes by articleId, while deleteDiaryDraft below sends its key as id.
     */
    @FormUrlEncoded
    @POST("diary/delete")
    Observable<ResponseEntity<Object>> deleteDiary(@Header("token") String token, @Field("articleId") int articleId);

    /**
     * Pages with page and size.
     */
    @GET("diary/drafts")
    Observable<ResponseEntity<MyDiaryDraftEntity>> getDiaryDraftList(@Header("token") String token, @Query("page") int page,
                                                                     @Query("size") int size);

    @FormUrlEncoded
    @POST("diary/draft/delete")
    Observable<ResponseEntity<Object>> deleteDiaryDraft(@Header("token") String token, @Field("id") int id);

    /**
     * Pages with pageNo and pageSize.
     */
    @GET("quality/list")
    Observable<ResponseEntity<MyQualityAssuranceEntity>> getMyQualityAssurance(@Header("token") String token, @Query("pageNo") int pageNo,
                                                                               @Query("pageSize") int pageSize);

    @GET("question/mine")
    Observable<ResponseEntity<MyQuestionEntity>> getMyQuestions(@Header("token") String token, @Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize);

    /**
     * The question's id travels as qid here, as questionId in getQuestionDetail and as id in
     * editQuestion.
     */
    @FormUrlEncoded
    @POST("question/delete")
    Observable<ResponseEntity<Object>> deleteQuestion(@Header("token") String token, @Field("qid") int qid);

    @GET("question/detail")
    Observable<ResponseEntity<MyQuestionEditEntity>> getQuestionDetail(@Header("token") String token, @Query("questionId") int questionId);

    /** urls is a JSON array of uploaded photo keys. */
    @FormUrlEncoded
    @POST("question/add")
    Observable<ResponseEntity<Object>> addQuestion(@Header("token") String token, @Field("question") String question,
                                                   @Field("cityId") int cityId, @Field("desc") String desc, @Field("urls") String urls);

    /**
     * Sends the same fields as addQuestion plus id. urls is one string field, so a photo list must
     * be serialized to text before the call; Retrofit does not expand it.
     */
    @FormUrlEncoded
    @POST("question/edit")
    Observable<ResponseEntity<Object>> editQuestion(@Header("token") String token, @Field("id") int id, @Field("question") String question,
                                                    @Field("cityId") int cityId, @Field("desc") String desc, @Field("urls") String urls);
    // endregion

    // region orders and construction
    @GET("order/home")
    Observable<ResponseEntity<OrderHomeEntity>> getOrderHome(@Query("userId") int userId);

    /**
     * type and index are sent verbatim; paging here uses index together with pageSize.
     */
    @GET("order/list")
    Observable<ResponseEntity<OrderListEntity>> getOrderList(@Header("token") String token, @Query("type") int type,
                                                             @Query("index") int index, @Query("pageSize") int pageSize);

    @GET("build/details")
    Observable<ResponseEntity<BuildDetailsEntity>> getBuildDetails(@Header("token") String token, @Query("id") int id);

    /** Signs the project's ganger (the screen passes the chosen ganger's id). */
    @FormUrlEncoded
    @POST("build/sign")
    Observable<ResponseEntity<Object>> updateBuildStatus(@Header("token") String token, @Field("id") int id, @Field("gangerId") int gangerId);

    /**
     * Sends the project under projectId, while the neighbouring work-daily and evaluation calls
     * use pid.
     */
    @GET("build/period")
    Observable<ResponseEntity<BuildPeriodEntity>> getBuildPeriod(@Header("token") String token, @Query("projectId") int projectId);

    @GET("build/workDaily")
    Observable<ResponseEntity<WorkDailyEntity>> getWorkDaily(@Header("token") String token, @Query("pid") int pid);

    /** status 1 agrees to the delay, 2 refuses it. */
    @FormUrlEncoded
    @POST("build/delay/approve")
    Observable<ResponseEntity<Object>> approveDelay(@Header("token") String token, @Field("projectId") int projectId,
                                                    @Field("delayId") int delayId, @Field("status") int status);

    @GET("ganger/details")
    Observable<ResponseEntity<GangerDetailsEntity>> getGangerDetails(@Header("token") String token, @Query("id") int id);

    /**
     * Filters by cityId and pages with pageIndex and pageSize. GangerInfoListViewHolder binds
     * GangerInfoListEntity.GangerInfoListBean items, one per row.
     */
    @GET("ganger/list")
    Observable<ResponseEntity<GangerInfoListEntity>> getGangerInfoList(@Header("token") String token, @Query("cityId") int cityId,
                                                                       @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("ganger/evaluates")
    Observable<ResponseEntity<GangerEvaluatesEntity>> getGangerEvaluates(@Header("token") String token, @Query("gangerId") int gangerId,
                                                                         @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Takes only pid and returns an EvaluateInfoEntity, separate from the paged ganger/evaluates
     * list above.
     */
    @GET("ganger/evaluate")
    Observable<ResponseEntity<EvaluateInfoEntity>> getGangerEvaluateInfo(@Header("token") String token, @Query("pid") int pid);

    /** imgs is a JSON array of uploaded photo keys. */
    @FormUrlEncoded
    @POST("ganger/evaluate/submit")
    Observable<ResponseEntity<Object>> submitGangerEvaluate(@Header("token") String token, @Field("pid") int pid,
                                                            @Field("stage") int stage, @Field("score") int score,
                                                            @Field("imgs") String imgs, @Field("content") String content);

    /**
     * pid and gangerId are both ints and both always sent.
     */
    @GET("amount/info")
    Observable<ResponseEntity<AmountInfoEntity>> getAmountInfo(@Header("token") String token, @Query("pid") int pid,
                                                               @Query("gangerId") int gangerId);

    /**
     * Takes no token argument, so the header always comes from the interceptor; the caller passes
     * userId as a query value instead.
     */
    @GET("check/info")
    Observable<ResponseEntity<CheckInfoEntity>> getCheckInfo(@Query("userId") int userId, @Query("pid") int pid);

    /**
     * parentId is an int and so is always sent; there is no way to leave it out of the query.
     */
    @GET("check/criteria")
    Observable<ResponseEntity<CheckCriteriaListEntity>> getCheckCriteriaList(@Header("token") String token,
                                                                             @Query("parentId") int parentId);

    /**
     * Like getCheckInfo, relies on the interceptor for the token and passes userId, pid and itemId
     * in the query.
     */
    @GET("check/criteria/details")
    Observable<ResponseEntity<CheckCriteriaListDetailsEntity>> getCheckCriteriaListDetails(@Query("userId") int userId,
                                                                                           @Query("pid") int pid,
                                                                                           @Query("itemId") int itemId);

    @GET("check/masterSelf")
    Observable<ResponseEntity<MasterSelfDetailsEntity>> getMasterSelfDetails(@Header("token") String token, @Query("pid") int pid,
                                                                             @Query("checkId") int checkId);

    @GET("check/ownerOffGrade")
    Observable<ResponseEntity<OwnerOffGradeDetailsEntity>> getOwnerOffGradeDetails(@Header("token") String token, @Query("pid") int pid,
                                                                                   @Query("checkId") int checkId);

    /**
     * Adds process to the pid and checkId pair that the master-self and owner off-grade calls
     * take.
     */
    @GET("check/supList")
    Observable<ResponseEntity<SupCheckListEntity>> getSupCheckList(@Header("token") String token, @Query("pid") int pid,
                                                                   @Query("checkId") int checkId, @Query("process") int process);

    /**
     * Adds itemId to pid and checkId.
     */
    @GET("check/supOffGrade")
    Observable<ResponseEntity<SupOffGradeDetailsEntity>> getSupOffGradeDetails(@Header("token") String token, @Query("pid") int pid,
                                                                               @Query("checkId") int checkId, @Query("itemId") int itemId);

    /** photos is a JSON array of uploaded photo keys. */
    @FormUrlEncoded
    @POST("check/owner/submit")
    Observable<ResponseEntity<Object>> uploadCheckInfo(@Header("token") String token, @Field("pid") int pid,
                                                       @Field("process") int process, @Field("result") int result,
                                                       @Field("photos") String photos, @Field("remark") String remark);

    @GET("patrol/list")
    Observable<ResponseEntity<PatrolLisEntity>> getPatrolList(@Header("token") String token, @Query("patrolId") int patrolId);

    /**
     * Pages with pageCursor and pageSize.
     */
    @GET("complaint/list")
    Observable<ResponseEntity<ComplaintListEntity>> getComplaintList(@Header("token") String token, @Query("pageCursor") int pageCursor,
                                                                     @Query("pageSize") int pageSize);

    @GET("complaint/details")
    Observable<ResponseEntity<ComplaintDetailsEntity>> getComplaintDetails(@Header("token") String token, @Query("id") int id);

    /**
     * score is an int form field, always sent; content is free text and is omitted if null.
     */
    @FormUrlEncoded
    @POST("complaint/score")
    Observable<ResponseEntity<Object>> submitComplaintScore(@Header("token") String token, @Field("complaintId") int complaintId,
                                                            @Field("score") int score, @Field("content") String content);

    /** type and url are JSON arrays (type flags, uploaded photo keys). */
    @FormUrlEncoded
    @POST("complaint/create")
    Observable<ResponseEntity<Object>> createComplaint(@Header("token") String token, @Field("projectId") int projectId, @Field("type") String type,
                                                       @Field("content") String content, @Field("url") String url);
    // endregion

    // region quotes
    @GET("offer/setMeal")
    Observable<ResponseEntity<SetMealOfferEntity>> getSetMealOffer(@Header("token") String token, @Query("pid") int pid,
                                                                   @Query("gid") int gid);

    /**
     * Unlike getSetMealOffer, takes userId instead of a token argument, so the interceptor adds
     * the header.
     */
    @GET("offer/custom")
    Observable<ResponseEntity<CustomOfferEntity>> getCustomOffer(@Query("userId") int userId, @Query("pid") int pid,
                                                                 @Query("gid") int gid);

    /**
     * Uses productId and groupId as query names, not the pid and gid of the other offer calls.
     */
    @GET("offer/editSubmit")
    Observable<ResponseEntity<EditOfferSubmitEntity>> getEditOfferSubmit(@Query("userId") int userId, @Query("productId") int productId,
                                                                         @Query("groupId") int groupId);

    /**
     * Token comes from the interceptor; userId and pid go in the query.
     */
    @GET("offer/delayPay")
    Observable<ResponseEntity<DelayPayEntity>> getDelayPay(@Query("userId") int userId, @Query("pid") int pid);

    @GET("offer/freedom")
    Observable<ResponseEntity<FreedomOfferEntity>> getFreedomOffer(@Header("token") String token, @Query("pid") int pid,
                                                                   @Query("gid") int gid);

    @GET("offer/incAndDec")
    Observable<ResponseEntity<DFIncAndDecPriceEntity>> getIncAndDecPrice(@Header("token") String token, @Query("pid") int pid,
                                                                         @Query("gid") int gid);

    /**
     * getFreedomOffer, getIncAndDecPrice and getQuoteProportion take the same token, pid and gid
     * arguments and differ only in path and result type.
     */
    @GET("offer/proportion")
    Observable<ResponseEntity<QuoteProportionEntity>> getQuoteProportion(@Header("token") String token, @Query("pid") int pid,
                                                                         @Query("gid") int gid);
    // endregion

    // region payments
    /** catalog 0 unpaid, 1 paid. */
    @GET("pay/list")
    Observable<ResponseEntity<PaymentListEntity>> getPaymentList(@Header("token") String token, @Query("catalog") int catalog);

    /**
     * orderNum is a String, so an order number with leading zeros or letters is sent unchanged;
     * payType travels with it as an int.
     */
    @GET("pay/orderInfo")
    Observable<ResponseEntity<PaymentOrderInfoEntity>> getPaymentOrderInfo(@Header("token") String token, @Query("orderNum") String orderNum,
                                                                           @Query("payType") int payType);

    /**
     * Both order-creation calls post the same orderNum and payType; only the path and the result
     * type, PaymentOrderEntity or PaymentOrderAliEntity, differ.
     */
    @FormUrlEncoded
    @POST("pay/wechat")
    Observable<ResponseEntity<PaymentOrderEntity>> createWechatPayOrder(@Header("token") String token, @Field("orderNum") String orderNum,
                                                                        @Field("payType") int payType);

    @FormUrlEncoded
    @POST("pay/alipay")
    Observable<ResponseEntity<PaymentOrderAliEntity>> createAliPayOrder(@Header("token") String token, @Field("orderNum") String orderNum,
                                                                        @Field("payType") int payType);

    /**
     * Returns an untyped body. Split details come from getSplitOrderInfo, which sends the number
     * under orderNo rather than orderNum.
     */
    @FormUrlEncoded
    @POST("pay/split")
    Observable<ResponseEntity<Object>> createSplitPayOrder(@Header("token") String token, @Field("orderNum") String orderNum,
                                                           @Field("payType") int payType);

    @GET("pay/split/info")
    Observable<ResponseEntity<PaymentSplitOrderInfoEntity>> getSplitOrderInfo(@Header("token") String token, @Query("orderNo") String orderNo);

    /**
     * Pays one part of a split order by subOrderNum alone; unlike createWechatPayOrder there is no
     * payType field.
     */
    @FormUrlEncoded
    @POST("pay/split/wechat")
    Observable<ResponseEntity<PaymentOrderEntity>> getPaymentOrder(@Header("token") String token,
                                                                   @Field("subOrderNum") String subOrderNum);

    /**
     * Mirrors getPaymentOrder on the pay/split/alipay path and parses into PaymentOrderAliEntity.
     */
    @FormUrlEncoded
    @POST("pay/split/alipay")
    Observable<ResponseEntity<PaymentOrderAliEntity>> getPaymentOrderAli(@Header("token") String token,
                                                                         @Field("subOrderNum") String subOrderNum);

    /**
     * The record for a whole order needs orderNum and payType, while getPaymentRecSplit below
     * takes orderNum alone.
     */
    @GET("pay/record")
    Observable<ResponseEntity<PaymentRecNormalEntity>> getPaymentRecNormal(@Header("token") String token, @Query("orderNum") String orderNum,
                                                                           @Query("payType") int payType);

    @GET("pay/record/split")
    Observable<ResponseEntity<PaymentRecSplitEntity>> getPaymentRecSplit(@Header("token") String token, @Query("orderNum") String orderNum);
    // endregion
}
