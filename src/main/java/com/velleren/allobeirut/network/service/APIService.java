/*
 * Declares the app's HTTP calls for Retrofit. Each method names a PHP endpoint relative to the
 * base URL, sends its arguments as query parameters, a converted body or multipart parts, and maps
 * the reply onto a model or response type. Methods returning Call run when the caller executes or
 * enqueues them. Those returning Observable start the request on subscription, which needs an
 * RxJava call adapter on the Retrofit instance. Many endpoints appear twice, once per return
 * style, often with different parameter orders and reply types, so check which variant a caller
 * uses before changing one.
 */
package com.velleren.allobeirut.network.service;

import com.velleren.allobeirut.network.models.About_response;
import com.velleren.allobeirut.network.models.Additions_Model;
import com.velleren.allobeirut.network.models.Address;
import com.velleren.allobeirut.network.models.Address_Response;
import com.velleren.allobeirut.network.models.Avaliable_Model;
import com.velleren.allobeirut.network.models.Branch_Model;
import com.velleren.allobeirut.network.models.CartResponse;
import com.velleren.allobeirut.network.models.Cart_Response2;
import com.velleren.allobeirut.network.models.Check;
import com.velleren.allobeirut.network.models.CheckClient;
import com.velleren.allobeirut.network.models.Check_client;
import com.velleren.allobeirut.network.models.Complain_response;
import com.velleren.allobeirut.network.models.ContactResponse;
import com.velleren.allobeirut.network.models.Current_order_model;
import com.velleren.allobeirut.network.models.Delivery_Response;
import com.velleren.allobeirut.network.models.Last_order_pojo;
import com.velleren.allobeirut.network.models.MainModel;
import com.velleren.allobeirut.network.models.Meal_Additions;
import com.velleren.allobeirut.network.models.Order_respose;
import com.velleren.allobeirut.network.models.Payment_result;
import com.velleren.allobeirut.network.models.Phone_Num;
import com.velleren.allobeirut.network.models.Prices_Model;
import com.velleren.allobeirut.network.models.Region_Model;
import com.velleren.allobeirut.network.models.Remove_Response;
import com.velleren.allobeirut.network.models.Review;
import com.velleren.allobeirut.network.models.Reviews_Model;
import com.velleren.allobeirut.network.models.SubCategory;
import com.velleren.allobeirut.network.models.Sub_Cat_Images_Model;
import com.velleren.allobeirut.network.models.TechnicalResponse;
import com.velleren.allobeirut.network.models.Terms_Respose;
import com.velleren.allobeirut.network.models.User;
import com.velleren.allobeirut.network.models.fav_Response;
import com.velleren.allobeirut.network.requests.AddAddressRequest;
import com.velleren.allobeirut.network.responses.AboutResponse;
import com.velleren.allobeirut.network.responses.AddressesResponse;
import com.velleren.allobeirut.network.responses.AvailableResponse;
import com.velleren.allobeirut.network.responses.CommentResponse;
import com.velleren.allobeirut.network.responses.DeleteResponse;
import com.velleren.allobeirut.network.responses.FavResponse;
import com.velleren.allobeirut.network.responses.LoginResponse;
import com.velleren.allobeirut.network.responses.NewsResponse;
import com.velleren.allobeirut.network.responses.OrderResponse;
import com.velleren.allobeirut.network.responses.ParentCategoryResponse;
import com.velleren.allobeirut.network.responses.PaymentResponse;
import com.velleren.allobeirut.network.responses.RegionsResponse;
import com.velleren.allobeirut.network.responses.SettingsResponse;
import com.velleren.allobeirut.network.responses.SubCatSizesResponse;
import com.velleren.allobeirut.network.responses.SubCategoryResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations. Every parameter must carry an
 * annotation, or Retrofit throws when that method is first invoked.
 */
public interface APIService {

    /**
     * A Call can be executed only once, so clone it to retry. The User body is serialized by the
     * converter registered on Retrofit.
     */
    @POST("login.php")
    Call<LoginResponse> login(@Body User user);

    /**
     * Shares check-number-exist.php with checkPhone, which sends a Phone_Num body and returns an
     * Observable of Check instead.
     */
    @POST("check-number-exist.php")
    Call<Check> checkExist(@Body User user);

    /**
     * Same path as checkClient further down, but this one parses into Check_client rather than
     * CheckClient.
     */
    @GET("check-client.php?")
    Call<Check_client> check_client(@Query("client_id") String clientId);

    @POST("update_pass.php")
    Call<Check> restore(@Body User user);

    /**
     * Sends the whole User as a converted body. The two updateUser methods post to the same
     * edit-client.php path as multipart parts instead.
     */
    @POST("edit-client.php?")
    Call<LoginResponse> edit_account(@Body User user);

    @POST("add-comment.php?")
    Call<Sub_Cat_Images_Model> addComment(@Body Review review);

    @POST("edit-comment.php?")
    Call<Sub_Cat_Images_Model> edit_Comment(@Body Review review);

    /**
     * Deletion goes through GET with the comment id in the query. The reply is parsed as
     * Sub_Cat_Images_Model, like the add and edit calls.
     */
    @GET("delete-comment.php?")
    Call<Sub_Cat_Images_Model> delte_Comment(@Query("comment_id") String id);

    @GET("get-sub-categories-images.php?")
    Call<Sub_Cat_Images_Model> get_Sub_Cat_Images(@Query("sub_category_id") String id);

    @GET("get-parent-categories.php")
    Call<ParentCategoryResponse> getParentCategories(@Query("lang") String lang);

    @GET("get-sub-categories.php?")
    Call<SubCategoryResponse> getSubCategories(@Query("parent_category_id") String id, @Query("client_id") String clientId,
                                               @Query("lang") String lang, @Query("parent_type") String type);

    /**
     * Returns the same SubCategoryResponse shape as the listing calls, but for a single
     * sub_category_id.
     */
    @GET("get-product-details.php")
    Call<SubCategoryResponse> getDetails(@Query("sub_category_id") String id, @Query("client_id") String clientId, @Query("lang") String lang);

    @GET("get-sub-sub.php?")
    Call<SubCategoryResponse> getSubSubCategories(@Query("parent_category_id") String id, @Query("client_id") String clientId,
                                                  @Query("lang") String lang, @Query("sub_sub_id") String subSubId);

    /**
     * The body is the nested CartResponse.CartModel, and the reply shares Cart_Response2 with
     * getCart.
     */
    @POST("add-to-cart.php?")
    Call<Cart_Response2> addTOCart(@Body CartResponse.CartModel req);

    /**
     * re_Order sends the same Order_respose.Order_model body to re-order.php but expects
     * Last_order_pojo back.
     */
    @POST("confirm-order.php")
    Call<Order_respose> confirm_order2(@Body Order_respose.Order_model order);

    /**
     * Declared as Observable of String, so a registered converter must be able to produce a String
     * from this reply body.
     */
    @GET("get-notify.php")
    Observable<String> getNotifications(@Query("lang") String lang, @Query("client_id") String client_id);

    @GET("get-addition-prices.php?")
    Call<Additions_Model> get_Additions(@Query("lang") String lang, @Query("parent_category_id") String parentCategoryId);

    /**
     * Multipart form with three named String parts. Each String passes through the registered
     * converter before it becomes a part body.
     */
    @Multipart
    @POST("add-complaint.php")
    Observable<DeleteResponse> addComplaints(@Part("client_id") String client_id, @Part("title") String title, @Part("content") String content);

    /**
     * Same path as getSub_Cat_Prices, which returns Call of Prices_Model; this variant emits
     * SubCatSizesResponse.
     */
    @GET("get-sub-categories-size-prices.php")
    Observable<SubCatSizesResponse> getSubSizes(@Query("sub_category_id") String sub_category_id, @Query("lang") String lang);

    /**
     * getRegions reaches the same path as an Observable of RegionsResponse.
     */
    @GET("get-all-regions.php?")
    Call<Region_Model> get_all_regions(@Query("lang") String lang);

    @GET("get-complaints.php")
    Call<Complain_response> get_complains(@Query("client_id") String client_id);

    /**
     * Posts a nested Complain_response.Complain as the body and parses the reply with the same
     * Complain_response type that get_complains uses.
     */
    @POST("add-message.php")
    Call<Complain_response> add_message(@Body Complain_response.Complain complain);

    /**
     * message_type_id picks the kind of message returned. get_messages_type lists the kinds using
     * the same About_response type.
     */
    @GET("get-messages.php?")
    Call<About_response> get_messages_by_type(@Query("client_id") String client_id, @Query("message_type_id") String type);

    /**
     * Shares my-current-orders.php with getCurrentOrders, as get_last_orders shares
     * my-last-orders.php with getLastOrders. The Call versions parse into model types, the
     * Observable ones into OrderResponse.
     */
    @GET("my-current-orders.php?")
    Call<Current_order_model> get_current_orders(@Query("client_id") String client_id, @Query("lang") String lang);

    @GET("my-last-orders.php?")
    Call<Last_order_pojo> get_last_orders(@Query("client_id") String client_id, @Query("lang") String lang);

    @GET("get-messages_type.php?")
    Call<About_response> get_messages_type(@Query("lang") String lang);


    /**
     * Search terms travel as a SubCategory body, and results come back in the SubCategoryResponse
     * used by the listing calls.
     */
    @POST("products-search.php")
    Observable<SubCategoryResponse> search(@Body SubCategory subCategory);

    @GET("get-drinks-and-potatos.php?")
    Call<Meal_Additions> getMeal_Additions(@Query("lang") String lang);

    /**
     * getFav reads the same endpoint with an extra section_id and returns FavResponse.
     */
    @GET("get-client-fav.php?")
    Call<fav_Response> getFavourites(@Query("client_id") String clientId, @Query("lang") String lang);

    @GET("get-client-fav.php")
    Observable<FavResponse> getFav(@Query("client_id") String client_id,
                                   @Query("lang") String lang,
                                   @Query("section_id") String section_id);

    /**
     * deleteFromFav takes sub_category_id first, while deleteFromFavo takes client_id first. Both
     * take Strings, so swapped arguments compile and send the ids under the wrong names.
     */
    @GET("delete-fav.php")
    Call<DeleteResponse> deleteFromFav(@Query("sub_category_id") String sub_category_id, @Query("client_id") String client_id);

    @GET("delete-fav.php?")
    Call<Check> deleteFromFavo(@Query("client_id") String client_id, @Query("sub_category_id") String sub_category_id);

    @GET("get-cart.php?")
    Call<Cart_Response2> getCart(@Query("client_id") String client_id, @Query("lang") String lang);

    /**
     * deleteCart reaches the same path with client_id first and no section_id, returning Check.
     */
    @GET("delete-cart.php")
    Call<DeleteResponse> deleteFromCart(@Query("cart_id") String id, @Query("client_id") String clientId, @Query("section_id") String sectionId);

    /**
     * edit_Address reaches this path with an Address body and a Call. This form sends
     * AddAddressRequest, whose client_address_id only its twelve-argument constructor sets.
     */
    @POST("edit-client-address.php")
    Observable<DeleteResponse> editAddress(@Body AddAddressRequest address);

    /**
     * addAddress at the end reaches the same path with an AddAddressRequest body and an Observable
     * of DeleteResponse.
     */
    @POST("add-client-address.php")
    Call<Address_Response> add_address(@Body Address address);

    @GET("get-client-addresses.php?")
    Call<Address_Response> getAddress(@Query("client_id") String client_id, @Query("lang") String lang);

    /**
     * Takes section_id before client_id and no lang, unlike getAddress on the same path.
     */
    @GET("get-client-addresses.php")
    Observable<AddressesResponse> getAddressList(@Query("section_id") String sectionId, @Query("client_id") String clientId);

    @POST("edit-client-address.php")
    Call<Address_Response> edit_Address(@Body Address address);

    /**
     * deleteClientAddress below takes the address id first and the client id second, the reverse
     * of this method.
     */
    @GET("delete-client-address.php?")
    Call<Address_Response> deleteAddress(@Query("client_id") String clientId, @Query("client_address_id") String address_id);

    @GET("delete-client-address.php")
    Observable<DeleteResponse> deleteClientAddress(@Query("client_address_id") String addressId,
                                                   @Query("client_id") String client_id,
                                                   @Query("section_id") String section_id);

    @GET("get-sub-category-comments.php")
    Observable<CommentResponse> getComments(@Query("sub_category_id") String id);

    @GET("get-all-regions.php")
    Observable<RegionsResponse> getRegions(@Query("lang") String lang);

    @GET("get-news.php")
    Observable<NewsResponse> getNews(@Query("section_id") String sectionId, @Query("lang") String lang);

    @GET("get-setting.php")
    Call<SettingsResponse> getSettings();

    /**
     * checkAvailable and aval call the same avaliable.php path, one as Observable of
     * AvailableResponse, the other as Call of Avaliable_Model.
     */
    @GET("avaliable.php")
    Observable<AvailableResponse> checkAvailable();

    @GET("get-sub-categories-size-prices.php?")
    Call<Prices_Model> getSub_Cat_Prices(@Query("sub_category_id") String id, @Query("lang") String lang);

    @GET("get-removes.php")
    Call<Remove_Response> get_removes(@Query("lang") String lang);

    /**
     * Sends only the client id, unlike deleteFromCart and deleteCart, which name a single cart_id.
     */
    @GET("empty-cart.php")
    Call<Check> emptyCart(@Query("client_id") String clientId);

    @POST("re-order.php")
    Call<Last_order_pojo> re_Order(@Body Order_respose.Order_model order);

    @GET("get-contact.php")
    Observable<ContactResponse> get_Contact(@Query("lang") String lang);

    @GET("get-payment-way.php")
    Observable<PaymentResponse> getPaymentWay(@Query("lang") String lang);

    @GET("get-about.php")
    Observable<AboutResponse> getAbout(@Query("lang") String lang);

    /**
     * getPaymentWay and getPaymentMethod use different paths but both map onto PaymentResponse.
     */
    @GET("get-payment-methods.php")
    Call<PaymentResponse> getPaymentMethod(@Query("lang") String lang);

    @GET("get-delivered_way.php?")
    Call<Delivery_Response> get_Delivery(@Query("lang") String lang);

    @GET("get-sub-category-comments.php?")
    Call<Reviews_Model> get_Sub_Cat_Comments(@Query("sub_category_id") String subCategoryId);

    @GET("get-branches.php?")
    Call<Branch_Model> get_Branches(@Query("lang") String lang);

    @Multipart
    @POST("edit-client.php")
    Call<LoginResponse> updateUser(@Part("client_email") String email,
                                   @Part("client_password") String pass,
                                   @Part("client_name") String name,
                                   @Part("client_phone") String phone,
                                   @Part("lang") String lang,
                                   @Part("client_id") String client_id,
                                   @Part MultipartBody.Part image);

    @GET("get-terms-conditions.php?")
    Call<Terms_Respose> get_Terms(@Query("type") String type, @Query("lang") String lang);

    @GET("support.php")
    Observable<TechnicalResponse> get_Technical(@Query("lang") String language);

    @GET("feeds-current-orders.php")
    Observable<OrderResponse> getFeedsCurrentOrders(@Query("client_id") String clientId, @Query("lang") String lang);

    @GET("feeds-last-orders.php")
    Observable<OrderResponse> getFeedsLastOrders(@Query("client_id") String clientId, @Query("lang") String lang);

    @GET("my-last-orders.php")
    Observable<OrderResponse> getLastOrders(@Query("client_id") String clientId, @Query("lang") String lang);

    @GET("my-current-orders.php")
    Observable<OrderResponse> getCurrentOrders(@Query("client_id") String clientId, @Query("lang") String lang);

    /**
     * The three check_order_exist variants call one path with different queries: order_id alone,
     * cart_id with branch_id, or cart_id with client_address_id.
     */
    @GET("check-subcategory-exist.php?")
    Call<Avaliable_Model> check_order_exist(@Query("order_id") String orderId, @Query("lang") String lang);

    @GET("check-subcategory-exist.php?")
    Call<Avaliable_Model> check_order_exist2(@Query("cart_id") String cartId, @Query("lang") String lang, @Query("branch_id") String branch_id);

    @GET("check-subcategory-exist.php?")
    Call<Avaliable_Model> check_order_exist22(@Query("cart_id") String cartId, @Query("lang") String lang, @Query("client_address_id") String address_id);

    @GET("avaliable.php?")
    Call<Avaliable_Model> aval();

    @GET("add-fav.php")
    Call<DeleteResponse> addToFav(@Query("client_id") String clientId, @Query("sub_category_id") String foodId);

    @GET("add-fav.php?")
    Call<Check> addToFavo(@Query("client_id") String clientId, @Query("sub_category_id") String subCategoryId, @Query("lang") String lang);

    @GET("payment-result.php?")
    Call<Payment_result> check_payment_result(@Query("client_id") String client_id, @Query("session_id") String session_id);

    @GET("delete-cart.php?")
    Call<Check> deleteCart(@Query("client_id") String clientId, @Query("cart_id") String cart_id);

    /**
     * Six String query values sent in this order; a null one is dropped from the URL rather than
     * sent empty.
     */
    @GET("add-payment.php?")
    Call<DeleteResponse> add_payment(@Query("client_id") String client_id,
                                     @Query("order_id") String order_id,
                                     @Query("value") String value,
                                     @Query("result") String result, @Query("payment_id") String payment_id, @Query("section_id") String section_id);

    @GET("check-client.php")
    Call<CheckClient> checkClient(@Query("client_id") String id);

    @POST("update-token.php")
    Call<DeleteResponse> send_Token(@Body User user);

    /**
     * Sends client, address, cart and language values as queries and reuses Sub_Cat_Images_Model
     * for the reply.
     */
    @GET("check-order.php?")
    Call<Sub_Cat_Images_Model> check_order(@Query("client_id") String clientId, @Query("client_address_id") String addressId, @Query("cart_id") String cart_id, @Query("lang") String lang);

    @POST("check-number-exist.php")
    Observable<Check> checkPhone(@Body Phone_Num num);

    @GET("main_page.php")
    Observable<MainModel> getMainPage(@Query("lang") String lang, @Query("client_id") String clientId);

    /**
     * Overload without the image part. Java chooses between the two updateUser methods by argument
     * count: six Strings here, six Strings plus a part above.
     */
    @Multipart
    @POST("edit-client.php")
    Call<LoginResponse> updateUser(@Part("client_email") String email, @Part("client_password") String pass,
                                   @Part("client_name") String name, @Part("client_phone") String phone,
                                   @Part("lang") String lang, @Part("client_id") String client_id);

    /**
     * Registration posts a User body, like login, and maps the reply to LoginResponse.
     */
    @POST("add-client.php")
    Call<LoginResponse> registerUser(@Body User user);

    @POST("add-client-address.php")
    Observable<DeleteResponse> addAddress(@Body AddAddressRequest req);
}
