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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements APIService by forwarding each call to a Retrofit proxy of the same interface. Each
 * forwarded call returns a new Call or Observable, and nothing goes over the network until the
 * Call is executed or enqueued, or the Observable is subscribed. A Retrofit Call can run only
 * once, so callers should call the method again for a retry, or use clone().
 */
public class APIServiceHelper implements APIService {

    private Retrofit retrofitBuilder;
    /**
     * Held for the life of the process, so every caller shares one OkHttpClient and its connection
     * pool.
     */
    private static APIServiceHelper instance;
    private APIService apiHelper;

    /**
     * Builds the client on the first call only; every later call returns that same instance and
     * proxy.
     */
    public static APIServiceHelper getInstance() {
        if (instance == null)
            instance = new APIServiceHelper();
        return instance;
    }

    /**
     * Private so that getInstance() is the only way to get one, and buildService() runs once per
     * instance.
     */
    private APIServiceHelper() {
        buildService();
    }


    /**
     * Builds the HTTP client, the JSON parser and the Retrofit proxy that every method below
     * forwards to.
     */
    private void buildService() {
        // The read and write timeouts cover the wait for each read or write on the socket, not the
        // whole call. A slow response that keeps sending bytes can therefore run longer than 120
        // seconds.
        OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing accepts replies that are not strictly valid JSON, such as unquoted names
        // or single-quoted strings, instead of failing the call.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        // Retrofit asks converter factories in the order they were added and uses the first that
        // accepts the type. Scalars comes first, so String and primitive types are passed through
        // as raw text. The lenient Gson handles every other type. Moving a Gson factory ahead of
        // Scalars would send String bodies through JSON parsing.
        retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(RetrofitConfiguration.server("https://shop.example/system/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // The interface annotations are checked when each method is first invoked on this proxy,
        // not here. A malformed endpoint declaration therefore fails only when that method is
        // called.
        apiHelper = retrofitBuilder.create(APIService.class);
    }

    @Override
    public Call<SettingsResponse> getSettings() {
        return null;
    }

    /**
     * Returns an Observable, so the check runs when it is subscribed, not when this method
     * returns.
     */
    @Override
    public Observable<Check> checkPhone(Phone_Num num) {
        return apiHelper.checkPhone(num);
    }

    @Override
    public Call<LoginResponse> registerUser(User user) {
        return apiHelper.registerUser(user);
    }

    /**
     * This overload sends the profile fields together with an image part; the overload below sends
     * the same fields without an image.
     */
    @Override
    public Call<LoginResponse> updateUser(String vend_id, String name, String title, String email, String phone, String imei, MultipartBody.Part imguploded) {
        return apiHelper.updateUser(vend_id, name, title, email, phone, imei, imguploded);
    }

    @Override
    public Call<LoginResponse> updateUser(String vend_id, String name, String title, String email, String phone, String imei) {
        return apiHelper.updateUser(vend_id, name, title, email, phone, imei);
    }

    @Override
    public Call<LoginResponse> login(User user) {
        return apiHelper.login(user);
    }

    @Override
    public Observable<MainModel> getMainPage(String userId, String lang) {
        return apiHelper.getMainPage(userId, lang);
    }

    @Override
    public Call<ParentCategoryResponse> getParentCategories(String lang) {
        return apiHelper.getParentCategories(lang);
    }

    @Override
    public Call<SubCategoryResponse> getSubCategories(String subCatId, String id, String lang, String page) {
        return apiHelper.getSubCategories(subCatId, id, lang, page);
    }

    @Override
    public Call<SubCategoryResponse> getSubSubCategories(String subCatId, String parentId, String userId, String lang) {
        return apiHelper.getSubSubCategories(subCatId, parentId, userId, lang);
    }

    @Override
    public Call<Sub_Cat_Images_Model> get_Sub_Cat_Images(String subCatId) {
        return apiHelper.get_Sub_Cat_Images(subCatId);
    }

    @Override
    public Call<Prices_Model> getSub_Cat_Prices(String subCatId, String lang) {
        return apiHelper.getSub_Cat_Prices(subCatId, lang);
    }

    @Override
    public Call<Additions_Model> get_Additions(String subCatId, String lang) {
        return apiHelper.get_Additions(subCatId, lang);
    }

    @Override
    public Call<Delivery_Response> get_Delivery(String lang) {
        return apiHelper.get_Delivery(lang);
    }

    @Override
    public Call<Branch_Model> get_Branches(String lang) {
        return apiHelper.get_Branches(lang);
    }

    @Override
    public Call<Sub_Cat_Images_Model> check_order(String userId, String lang, String branchId, String token) {
        return apiHelper.check_order(userId, lang, branchId, token);
    }

    @Override
    public Call<Reviews_Model> get_Sub_Cat_Comments(String subCat_id) {
        return apiHelper.get_Sub_Cat_Comments(subCat_id);
    }

    @Override
    public Call<Meal_Additions> getMeal_Additions(String categoryId) {
        return apiHelper.getMeal_Additions(categoryId);
    }

    @Override
    public Call<Check_client> check_client(String user_id) {
        return apiHelper.check_client(user_id);
    }

    /**
     * The cart model is serialized to the request body by the Gson converter, since it is not a
     * scalar type.
     */
    @Override
    public Call<Cart_Response2> addTOCart(CartResponse.CartModel cartModel) {
        return apiHelper.addTOCart(cartModel);
    }

    @Override
    public Call<Remove_Response> get_removes(String lang) {
        return apiHelper.get_removes(lang);
    }

    @Override
    public Call<Sub_Cat_Images_Model> delte_Comment(String comment_id) {
        return apiHelper.delte_Comment(comment_id);
    }

    /**
     * Re-ordering and confirm_order2 both send an Order_model but return different response types,
     * so the two are not interchangeable.
     */
    @Override
    public Call<Last_order_pojo> re_Order(Order_respose.Order_model model) {
        return apiHelper.re_Order(model);
    }

    /**
     * Takes a branch id, while check_order_exist22 takes a token and check_order_exist takes
     * neither; each goes to its own endpoint.
     */
    @Override
    public Call<Avaliable_Model> check_order_exist2(String user_id, String lang, String branchId) {
        return apiHelper.check_order_exist2(user_id, lang, branchId);
    }

    @Override
    public Call<Avaliable_Model> check_order_exist22(String user_id, String lang, String token) {
        return apiHelper.check_order_exist22(user_id, lang, token);
    }

    @Override
    public Call<Order_respose> confirm_order2(Order_respose.Order_model model) {
        return apiHelper.confirm_order2(model);
    }

    @Override
    public Call<Region_Model> get_all_regions(String lang) {
        return apiHelper.get_all_regions(lang);
    }

    @Override
    public Call<Address_Response> add_address(Address model) {
        return apiHelper.add_address(model);
    }

    @Override
    public Call<Address_Response> edit_Address(Address model) {
        return apiHelper.edit_Address(model);
    }


    @Override
    public Call<Terms_Respose> get_Terms(String lang, String type) {
        return apiHelper.get_Terms(lang, type);
    }

    @Override
    public Call<Address_Response> getAddress(String id, String lang) {
        return apiHelper.getAddress(id, lang);
    }

    @Override
    public Call<Address_Response> deleteAddress(String userId, String lang) {
        return apiHelper.deleteAddress(userId, lang);
    }

    @Override
    public Call<Last_order_pojo> get_last_orders(String userId, String lang) {
        return apiHelper.get_last_orders(userId, lang);
    }

    @Override
    public Call<Current_order_model> get_current_orders(String lang, String vend_id) {
        return apiHelper.get_current_orders(lang, vend_id);
    }

    @Override
    public Call<Avaliable_Model> check_order_exist(String vend_id, String lang) {
        return apiHelper.check_order_exist(vend_id, lang);
    }

    @Override
    public Call<CheckClient> checkClient(String userId) {
        return apiHelper.checkClient(userId);
    }

    /**
     * addToFav and deleteFromFav return DeleteResponse, while addToFavo and deleteFromFavo return
     * Check; each pair is bound to its own endpoint.
     */
    @Override
    public Call<DeleteResponse> addToFav(String id, String token) {
        return apiHelper.addToFav(id, token);
    }

    @Override
    public Call<DeleteResponse> deleteFromFav(String id, String token) {
        return apiHelper.deleteFromFav(id, token);
    }

    @Override
    public Call<DeleteResponse> deleteFromCart(String id, String lang, String subItem) {
        return apiHelper.deleteFromCart(id, lang, subItem);
    }

    @Override
    public Call<SubCategoryResponse> getDetails(String item, String id, String lang) {
        return apiHelper.getDetails(item, id, lang);
    }

    @Override
    public Observable<AboutResponse> getAbout(String lang) {
        return apiHelper.getAbout(lang);
    }

    @Override
    public Observable<SubCatSizesResponse> getSubSizes(String lang, String item) {
        return apiHelper.getSubSizes(lang, item);
    }

    @Override
    public Observable<CommentResponse> getComments(String item) {
        return apiHelper.getComments(item);
    }

    @Override
    public Call<Sub_Cat_Images_Model> addComment(Review review) {
        return apiHelper.addComment(review);
    }

    @Override
    public Observable<FavResponse> getFav(String lang, String id, String page) {
        return apiHelper.getFav(lang, id, page);
    }

    @Override
    public Observable<AddressesResponse> getAddressList(String lang, String id) {
        return apiHelper.getAddressList(lang, id);
    }

    @Override
    public Observable<RegionsResponse> getRegions(String lang) {
        return apiHelper.getRegions(lang);
    }

    @Override
    public Observable<DeleteResponse> addAddress(AddAddressRequest request) {
        return apiHelper.addAddress(request);
    }

    @Override
    public Observable<DeleteResponse> editAddress(AddAddressRequest request) {
        return apiHelper.editAddress(request);
    }

    @Override
    public Observable<DeleteResponse> deleteClientAddress(String lang, String token, String addressId) {
        return apiHelper.deleteClientAddress(lang, token, addressId);
    }

    @Override
    public Observable<PaymentResponse> getPaymentWay(String lang) {
        return apiHelper.getPaymentWay(lang);
    }

    @Override
    public Call<Check> emptyCart(String vend_id) {
        return apiHelper.emptyCart(vend_id);
    }

    @Override
    public Call<Check> deleteCart(String lang, String id) {
        return apiHelper.deleteCart(lang, id);
    }

    @Override
    public Call<Avaliable_Model> aval() {
        return apiHelper.aval();
    }

    @Override
    public Call<Cart_Response2> getCart(String lang, String id) {
        return apiHelper.getCart(lang, id);
    }


    @Override
    public Observable<NewsResponse> getNews(String lang, String id) {
        return apiHelper.getNews(lang, id);
    }

    @Override
    public Observable<DeleteResponse> addComplaints(String lang, String id, String complaint) {
        return apiHelper.addComplaints(lang, id, complaint);
    }

    @Override
    public Call<fav_Response> getFavourites(String lang, String id) {
        return null;
    }

    @Override
    public Call<Payment_result> check_payment_result(String order_id, String user_id) {
        return apiHelper.check_payment_result(order_id, user_id);
    }

    /**
     * Every argument, including price and is_later, is passed as a String exactly as given; no
     * number or flag conversion happens here.
     */
    @Override
    public Call<DeleteResponse> add_payment(String order_id, String user_id, String payment_way, String price, String copone, String is_later) {
        return apiHelper.add_payment(order_id, user_id, payment_way, price, copone, is_later);
    }

    @Override
    public Call<PaymentResponse> getPaymentMethod(String lang) {
        return null;
    }

    @Override
    public Observable<OrderResponse> getCurrentOrders(String lang, String id) {
        return apiHelper.getCurrentOrders(lang, id);
    }

    @Override
    public Observable<OrderResponse> getLastOrders(String lang, String id) {
        return apiHelper.getLastOrders(lang, id);
    }

    @Override
    public Observable<OrderResponse> getFeedsCurrentOrders(String lang, String id) {
        return apiHelper.getFeedsCurrentOrders(lang, id);
    }

    @Override
    public Observable<OrderResponse> getFeedsLastOrders(String lang, String id) {
        return apiHelper.getFeedsLastOrders(lang, id);
    }

    /**
     * Returns the raw response text, because the Scalars converter is registered ahead of Gson and
     * accepts String.
     */
    @Override
    public Observable<String> getNotifications(String lang, String id) {
        return apiHelper.getNotifications(lang, id);
    }

    /**
     * The SubCategory object is sent as the request, so its fields act as the search criteria.
     */
    @Override
    public Observable<SubCategoryResponse> search(SubCategory category) {
        return apiHelper.search(category);
    }

    @Override
    public Call<Complain_response> add_message(Complain_response.Complain complain) {
        return null;
    }

    @Override
    public Call<DeleteResponse> send_Token(User user) {
        return apiHelper.send_Token(user);
    }

    @Override
    public Call<Check> addToFavo(String lang, String id, String token) {
        return apiHelper.addToFavo(lang, id, token);
    }

    @Override
    public Call<Check> deleteFromFavo(String id, String token) {
        return apiHelper.deleteFromFavo(id, token);
    }

    @Override
    public Observable<AvailableResponse> checkAvailable() {
        return apiHelper.checkAvailable();
    }

    @Override
    public Observable<TechnicalResponse> get_Technical(String lang) {
        return apiHelper.get_Technical(lang);
    }

    @Override
    public Observable<ContactResponse> get_Contact(String lang) {
        return apiHelper.get_Contact(lang);

    }

    @Override
    public Call<Complain_response> get_complains(String lang) {
        return null;
    }

    @Override
    public Call<About_response> get_messages_type(String lang) {
        return null;
    }

    @Override
    public Call<About_response> get_messages_by_type(String lang, String id) {
        return null;
    }

    @Override
    public Call<LoginResponse> edit_account(User user) {
        return null;
    }

    @Override
    public Call<Sub_Cat_Images_Model> edit_Comment(Review review) {
        return null;
    }

    @Override
    public Call<Check> checkExist(User user) {
        return null;
    }

    @Override
    public Call<Check> restore(User user) {
        return null;
    }
}
