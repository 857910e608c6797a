/*
 * Builds one Retrofit client for the app's server API and exposes it through the APIService
 * interface, handing each caller the same shared object. Construction runs buildService once,
 * which sets up an OkHttp client with fixed timeouts, a lenient Gson parser and an RxJava 2 call
 * adapter, then asks Retrofit for a generated proxy of APIService. Most interface methods pass
 * their arguments unchanged to that proxy and return its Call or Observable, so no network traffic
 * happens here. Requests start only when the caller executes or enqueues a Call, or subscribes to
 * an Observable.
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
 * Implements the same interface that Retrofit generates a proxy for, so callers holding an
 * APIService can use this object without knowing about Retrofit. Every forwarding method depends
 * on apiHelper having been built by the constructor.
 */
public class APIServiceHelper2 implements APIService {
    /**
     * Holds the configured Retrofit object after buildService. In this class it is only used to
     * create apiHelper.
     */
    private Retrofit retrofit;
    /**
     * The generated proxy that the forwarding methods call. It is assigned once in buildService,
     * which the constructor runs, so it is set before getInstance returns the object.
     */
    private APIService apiHelper;
    /**
     * Created lazily by the first getInstance call and reused for every later call.
     */
    private static  APIServiceHelper2 instance;

    /**
     * The constructor is private, so getInstance is the only way to get an object, and the HTTP
     * client, parser and proxy are built once per instance.
     */
    private APIServiceHelper2() {

        buildService();

    }
    /**
     * The first call builds the client and proxy. Later calls skip construction and return the
     * stored object, so all callers share one OkHttp client and its connection pool.
     */
    public static APIServiceHelper2 getInstance(){
        if (instance == null){
            instance = new APIServiceHelper2();
        }
        return instance;
    }


    /**
     * The steps must run in this order: the client and Gson must exist before Retrofit is built,
     * and create can only run on the built Retrofit object.
     */
    private void buildService() {

        // Allows 60 seconds to connect and 120 seconds for each read or write. A request that
        // exceeds a limit fails, and the error reaches the Call's failure callback or the
        // Observable's onError.
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        // Lenient mode lets Gson accept some non-standard JSON that strict parsing rejects. Only
        // the first Gson converter added below receives this instance.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Retrofit asks converter factories in the order they were added and uses the first one
        // that accepts a type. String bodies, such as getNotifications, therefore go through the
        // first scalars converter, and model classes go through the lenient Gson converter. The
        // RxJava 2 adapter from create() runs each request on the subscribing thread, so callers
        // pick the thread with subscribeOn. Methods returning Call need no adapter.
        this.retrofit = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(RetrofitConfiguration.server("https://restaurant.example/menu/system/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // The proxy reads the endpoint annotations on APIService. A method signature changed on
        // the interface has to be changed in this class too, or the class stops compiling.
        apiHelper = this.retrofit.create(APIService.class);

    }

    /**
     * The Observable is cold: nothing is sent until subscription, and each subscription sends its
     * own request.
     */
    @Override
    public Observable<Check> checkPhone(Phone_Num phone_num) {
        return apiHelper.checkPhone(phone_num);
    }

    /**
     * The returned Call has not run yet. The caller must execute or enqueue it, and a Call can run
     * only once, so a retry needs clone().
     */
    @Override
    public Call<LoginResponse> registerUser(User user) {
        return apiHelper.registerUser(user);
    }

    /**
     * This overload sends the profile image as a multipart part. The overload without the part is
     * for updates that carry no image. All six string arguments share one type, so a swapped pair
     * still compiles and reaches the server in the wrong fields.
     */
    @Override
    public Call<LoginResponse> updateUser(String email, String password, String name, String phone, String lang, String clientId, MultipartBody.Part image) {
        return apiHelper.updateUser(email, password, name, phone, lang, clientId, image);
    }

    @Override
    public Call<LoginResponse> updateUser(String email, String password, String name, String phone, String lang, String clientId) {
        return apiHelper.updateUser(email, password, name, phone, lang, clientId);
    }

    @Override
    public Call<LoginResponse> login(User user) {
        return apiHelper.login(user);
    }

    @Override
    public Observable<MainModel> getMainPage(String lang, String clientId) {
        return apiHelper.getMainPage(lang, clientId);
    }

    @Override
    public Call<ParentCategoryResponse> getParentCategories(String lang) {
        return apiHelper.getParentCategories(lang);
    }

    /**
     * Takes parentType as its fourth argument. getSubSubCategories below takes subSubId in that
     * position, and the two are forwarded in the order received.
     */
    @Override
    public Call<SubCategoryResponse> getSubCategories(String parentCategoryId, String clientId, String lang, String parentType) {
        return apiHelper.getSubCategories(parentCategoryId, clientId, lang, parentType);
    }

    @Override
    public Call<SubCategoryResponse> getSubSubCategories(String parentCategoryId, String clientId, String lang, String subSubId) {
        return apiHelper.getSubSubCategories(parentCategoryId, clientId, lang, subSubId);
    }

    @Override
    public Call<CheckClient> checkClient(String clientId) {
        return apiHelper.checkClient(clientId);
    }

    @Override
    public Call<DeleteResponse> addToFav(String client_id, String product_id) {
        return apiHelper.addToFav(client_id, product_id);
    }

    /**
     * Takes the subcategory id before the client id. addToFav takes the client id first, so
     * callers must match each method's order.
     */
    @Override
    public Call<DeleteResponse> deleteFromFav(String subCategoryId, String clientId) {
        return apiHelper.deleteFromFav(subCategoryId, clientId);
    }

    /**
     * Passes the cart, client and section ids in the order received; this method does not check
     * them.
     */
    @Override
    public Call<DeleteResponse> deleteFromCart(String cartId, String clientId, String sectionId) {
        return apiHelper.deleteFromCart(cartId, clientId, sectionId);
    }

    @Override
    public Call<SubCategoryResponse> getDetails(String subCategoryId, String clientId, String lang) {
        return apiHelper.getDetails(subCategoryId, clientId, lang);
    }

    @Override
    public Observable<AboutResponse> getAbout(String lang) {
        return apiHelper.getAbout(lang);
    }

    @Override
    public Observable<SubCatSizesResponse> getSubSizes(String subCategoryId, String lang) {
        return apiHelper.getSubSizes(subCategoryId, lang);
    }

    @Override
    public Observable<CommentResponse> getComments(String productId) {
        return apiHelper.getComments(productId);
    }

    @Override
    public Call<Avaliable_Model> check_order_exist(String orderId, String lang) {
        return apiHelper.check_order_exist(orderId, lang);
    }

    @Override
    public Call<Sub_Cat_Images_Model> addComment(Review review) {
        return apiHelper.addComment(review);
    }

    /**
     * Like the other Observable methods, each subscription performs a new request, so subscribing
     * twice fetches the favourites twice.
     */
    @Override
    public Observable<FavResponse> getFav(String clientId, String lang, String sectionId) {
        return apiHelper.getFav(clientId, lang, sectionId);
    }

    @Override
    public Observable<AddressesResponse> getAddressList(String sectionId, String clientId) {
        return apiHelper.getAddressList(sectionId, clientId);
    }


    @Override
    public Observable<RegionsResponse> getRegions(String lang) {
        return apiHelper.getRegions(lang);
    }

    @Override
    public Observable<DeleteResponse> addAddress(AddAddressRequest addAddressRequest) {
        return apiHelper.addAddress(addAddressRequest);
    }

    @Override
    public Observable<DeleteResponse> editAddress(AddAddressRequest addAddressRequest) {
        return apiHelper.editAddress(addAddressRequest);
    }

    /**
     * Takes the address id first, followed by the client and section ids. deleteAddress further
     * down takes the client id first and has no section id.
     */
    @Override
    public Observable<DeleteResponse> deleteClientAddress(String addressId, String clientId, String sectionId) {
        return apiHelper.deleteClientAddress(addressId, clientId, sectionId);
    }

    @Override
    public Observable<PaymentResponse> getPaymentWay(String lang) {
        return apiHelper.getPaymentWay(lang);
    }

    @Override
    public Call<PaymentResponse> getPaymentMethod(String lang) {
        return null;
    }

    @Override
    public Call<Check> emptyCart(String client_id) {
        return apiHelper.emptyCart(client_id);
    }

    @Override
    public Call<fav_Response> getFavourites(String clientId, String lang) {
        return null;
    }

    @Override
    public Call<Avaliable_Model> aval() {
        return apiHelper.aval();
    }

    /**
     * Returns the same response type as addTOCart, so code that reads cart contents can handle the
     * result of either call.
     */
    @Override
    public Call<Cart_Response2> getCart(String clientId, String lang) {
        return apiHelper.getCart(clientId, lang);
    }

    @Override
    public Call<Check> deleteCart(String clientId, String cartId) {
        return apiHelper.deleteCart(clientId, cartId);
    }

    @Override
    public Call<LoginResponse> edit_account(User user) {
        return null;
    }

    @Override
    public Call<SettingsResponse> getSettings() {
        return null;
    }

    @Override
    public Observable<NewsResponse> getNews(String sectionId, String lang ){
        return apiHelper.getNews(sectionId, lang);
    }

    @Override
    public Observable<DeleteResponse> addComplaints(String clientId, String title, String content) {
        return apiHelper.addComplaints(clientId, title, content);
    }

    @Override
    public Call<Payment_result> check_payment_result(String clientId, String sessionId) {
        return apiHelper.check_payment_result(clientId,sessionId);
    }

    /**
     * All six values are strings and are forwarded in the same order. A caller that swaps orderId
     * and paymentId, for example, still compiles, and the server receives the values in the wrong
     * fields.
     */
    @Override
    public Call<DeleteResponse> add_payment(String clientId, String orderId, String value, String result, String paymentId, String sectionId) {
        return apiHelper.add_payment(clientId, orderId, value, result, paymentId, sectionId);
    }

    /**
     * The current-orders and last-orders methods here and in the next three all take clientId
     * followed by lang and differ only in the proxy method they call.
     */
    @Override
    public Observable<OrderResponse> getCurrentOrders(String clientId, String lang) {
        return apiHelper.getCurrentOrders(clientId, lang);
    }

    @Override
    public Observable<OrderResponse> getLastOrders(String clientId, String lang) {
        return apiHelper.getLastOrders(clientId, lang);
    }

    @Override
    public Observable<OrderResponse> getFeedsCurrentOrders(String clientId, String lang) {
        return apiHelper.getFeedsCurrentOrders(clientId, lang);
    }

    @Override
    public Observable<OrderResponse> getFeedsLastOrders(String clientId, String lang) {
        return apiHelper.getFeedsLastOrders(clientId, lang);
    }

    @Override
    public Call<Complain_response> get_complains(String clientId) {
        return null;
    }

    @Override
    public Call<Sub_Cat_Images_Model> edit_Comment(Review comment) {
        return null;
    }

    @Override
    public Call<Check_client> check_client(String clientId) {
        return apiHelper.check_client(clientId);
    }

    /**
     * Sends the cart model object unchanged; its fields decide what the server receives.
     */
    @Override
    public Call<Cart_Response2> addTOCart(CartResponse.CartModel model) {
        return apiHelper.addTOCart(model);
    }

    @Override
    public Call<Complain_response> add_message(Complain_response.Complain message) {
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

    @Override
    public Call<About_response> get_messages_type(String lang) {
        return null;
    }

    @Override
    public Call<About_response> get_messages_by_type(String clientId, String messageTypeId) {
        return null;
    }

    /**
     * The body type is String, so the scalars converter hands back the raw response text and Gson
     * does not parse it. The caller must parse the text itself.
     */
    @Override
    public Observable<String> getNotifications(String lang, String clientId) {
        return apiHelper.getNotifications(lang, clientId);
    }

    @Override
    public Observable<SubCategoryResponse> search(SubCategory subCategory) {
        return apiHelper.search(subCategory);
    }

    @Override
    public Call<DeleteResponse> send_Token(User user) {
        return apiHelper.send_Token(user);
    }

    /**
     * Takes no arguments, so every subscription asks the server again; availability is never
     * cached here.
     */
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

    /**
     * Takes a lang argument and returns Check. addToFav takes no lang and returns DeleteResponse,
     * so the two methods are not interchangeable for callers.
     */
    @Override
    public Call<Check> addToFavo(String clientId, String subCategoryId, String lang) {
        return apiHelper.addToFavo(clientId,subCategoryId,lang);
    }

    /**
     * Takes the user id before the product id, the reverse of deleteFromFav's argument order.
     */
    @Override
    public Call<Check> deleteFromFavo(String userId, String productId) {
        return apiHelper.deleteFromFavo(userId,productId);
    }

    @Override
    public Call<Sub_Cat_Images_Model> get_Sub_Cat_Images(String dishId) {
        return apiHelper.get_Sub_Cat_Images(dishId);
    }


    @Override
    public Call<Prices_Model> getSub_Cat_Prices(String subCategoryId, String lang) {
        return apiHelper.getSub_Cat_Prices(subCategoryId,lang);
    }

    @Override
    public Call<Additions_Model> get_Additions(String lang, String parentCategoryId) {
        return apiHelper.get_Additions(lang,parentCategoryId);
    }

    @Override
    public Call<Delivery_Response> get_Delivery(String lang) {
        return apiHelper.get_Delivery(lang);
    }

    @Override
    public Call<Branch_Model> get_Branches(String lang) {
        return apiHelper.get_Branches(lang);
    }

    /**
     * Forwards the client, address and cart ids and then lang, in that order, to the proxy.
     */
    @Override
    public Call<Sub_Cat_Images_Model> check_order(String clientId, String addressId, String cartId, String lang) {
        return apiHelper.check_order(clientId,addressId,cartId,lang);
    }

    @Override
    public Call<Terms_Respose> get_Terms(String type, String lang) {
        return apiHelper.get_Terms(type,lang);
    }

    @Override
    public Call<Last_order_pojo> re_Order(Order_respose.Order_model order) {
        return apiHelper.re_Order(order);
    }

    /**
     * Takes a branch id as its third argument. check_order_exist22 below takes an address id in
     * that position, so callers must choose the method that matches the id they hold.
     */
    @Override
    public Call<Avaliable_Model> check_order_exist2(String cartId, String lang, String branchId) {
        return apiHelper.check_order_exist2(cartId,lang,branchId);
    }

    @Override
    public Call<Avaliable_Model> check_order_exist22(String cartId, String lang, String addressId) {
        return apiHelper.check_order_exist22(cartId,lang,addressId);
    }

    /**
     * Sends the order model as given. re_Order takes the same model type but returns
     * Last_order_pojo, not Order_respose.
     */
    @Override
    public Call<Order_respose> confirm_order2(Order_respose.Order_model order) {
        return apiHelper.confirm_order2(order);
    }

    @Override
    public Call<Region_Model> get_all_regions(String lang) {
        return apiHelper.get_all_regions(lang);
    }

    @Override
    public Call<Address_Response> add_address(Address address) {
        return apiHelper.add_address(address);
    }

    @Override
    public Call<Address_Response> edit_Address(Address address) {
        return apiHelper.edit_Address(address);
    }

    @Override
    public Call<Address_Response> getAddress(String clientId,String lang) {
        return apiHelper.getAddress(clientId,lang);
    }

    /**
     * Takes the client id first and the address id second, the reverse of deleteClientAddress.
     */
    @Override
    public Call<Address_Response> deleteAddress(String clientId,String addressId ) {
        return apiHelper.deleteAddress(clientId,addressId);
    }

    @Override
    public Call<Last_order_pojo> get_last_orders(String clientId, String lang) {
        return apiHelper.get_last_orders(clientId,lang);
    }

    @Override
    public Call<Current_order_model> get_current_orders(String clientId, String lang) {
        return apiHelper.get_current_orders(clientId,lang);
    }

    /**
     * Takes only a dish id, with no lang or client id.
     */
    @Override
    public Call<Reviews_Model> get_Sub_Cat_Comments(String dishId) {
        return apiHelper.get_Sub_Cat_Comments(dishId);
    }


    @Override
    public Call<Meal_Additions> getMeal_Additions(String lang) {
        return apiHelper.getMeal_Additions(lang);
    }

    @Override
    public Call<Remove_Response> get_removes(String lang) {
        return apiHelper.get_removes(lang);
    }

    /**
     * Forwards comment_id as given and returns the same model type as addComment and
     * get_Sub_Cat_Images.
     */
    @Override
    public Call<Sub_Cat_Images_Model> delte_Comment(String comment_id) {
        return apiHelper.delte_Comment(comment_id);
    }
}
