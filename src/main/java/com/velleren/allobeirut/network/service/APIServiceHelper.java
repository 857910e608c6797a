/*
 * Builds one Retrofit client and forwards interface calls to a Retrofit-generated implementation
 * of the same interface, so callers share this one object instead of building HTTP clients
 * themselves. getInstance creates the object on first use. Its constructor runs buildService,
 * which fills the retrofit and apiHelper fields once, and each forwarding method then passes its
 * arguments through unchanged. Methods typed Call return a request that runs only when the caller
 * executes or enqueues it. Methods typed Observable come from the RxJava2 call adapter and send
 * their request when subscribed.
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

public class APIServiceHelper implements APIService {

    private Retrofit retrofit;
    /**
     * Shared instance handed out by getInstance; it stays null until the first getInstance call.
     */
    private static APIServiceHelper instance;
    /**
     * Generated proxy that performs the real HTTP calls. It is set once in buildService and used
     * by the forwarding methods, so it must exist before any of them runs, which the private
     * constructor ensures.
     */
    private APIService apiHelper;

    /**
     * Creates the helper on the first call and returns that same object afterwards, so the client,
     * converters and proxy are built only once.
     */
    public static APIServiceHelper getInstance() {
        if (instance == null)
            instance = new APIServiceHelper();
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance; building the service here
     * means apiHelper is ready before any method can be called on the object.
     */
    private APIServiceHelper() {
        buildService();
    }


    private void buildService() {
        // Connecting may take up to one minute. The 120-second read and write timeouts apply to
        // each wait for data, not to the whole exchange, so a response that keeps arriving is not
        // cut off at two minutes, but a stall longer than that fails the call with a timeout
        // error.
        OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings, when reading server replies into the model classes.
        gsonBuilder.setLenient();
        // This lenient Gson goes only into the first GsonConverterFactory below; the later
        // GsonConverterFactory.create() builds its own default Gson.
        Gson gson = gsonBuilder.create();

        // Retrofit asks converter factories in the order they were added and uses the first one
        // that accepts a type. The scalars factory takes String and primitive bodies, such as the
        // plain String returned by getNotifications, and the lenient Gson factory takes every
        // other model, since Gson accepts any type. The RxJava2 call adapter is what lets the
        // interface return Observable, and the base URL Retrofit receives must end with a slash so
        // that relative endpoint paths resolve under it.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(RetrofitConfiguration.server("https://shop.example/system/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // Retrofit turns the APIService annotations into a dynamic proxy; this class implements
        // the same interface and passes most calls straight to that proxy.
        apiHelper = retrofit.create(APIService.class);
    }

    @Override
    public Call<SettingsResponse> getSettings() {
        return null;
    }

    /**
     * Each subscription to the returned Observable sends a new request. With the adapter from
     * RxJava2CallAdapterFactory.create(), that request runs on the subscribing thread, so a caller
     * that wants a background thread must add subscribeOn itself.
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
     * Overload that carries an image. The MultipartBody.Part is forwarded exactly as the caller
     * built it, so its name, filename and media type come from the caller; the other overload
     * sends the same fields without an image.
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

    @Override
    public Call<SubCategoryResponse> getSubCategories(String parentCategoryId, String clientId, String lang, String parentType) {
        return apiHelper.getSubCategories(parentCategoryId, clientId, lang, parentType);
    }

    /**
     * Returns the same SubCategoryResponse type as getSubCategories; only the fourth argument
     * differs, a sub-sub id in place of a parent type.
     */
    @Override
    public Call<SubCategoryResponse> getSubSubCategories(String parentCategoryId, String clientId, String lang, String subSubId) {
        return apiHelper.getSubSubCategories(parentCategoryId, clientId, lang, subSubId);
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
    public Call<Additions_Model> get_Additions(String lang, String parentCategoryId) {
        return apiHelper.get_Additions(lang, parentCategoryId);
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
     * Takes the client, address and cart ids together with the language, and replies with the same
     * Sub_Cat_Images_Model type used for images, comments and comment deletion.
     */
    @Override
    public Call<Sub_Cat_Images_Model> check_order(String clientId, String addressId, String cartId, String lang) {
        return apiHelper.check_order(clientId, addressId, cartId, lang);
    }

    @Override
    public Call<Reviews_Model> get_Sub_Cat_Comments(String subCat_id) {
        return apiHelper.get_Sub_Cat_Comments(subCat_id);
    }

    @Override
    public Call<Meal_Additions> getMeal_Additions(String lang) {
        return apiHelper.getMeal_Additions(lang);
    }

    @Override
    public Call<Check_client> check_client(String user_id) {
        return apiHelper.check_client(user_id);
    }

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
     * Takes the same Order_model as confirm_order2 but returns a Last_order_pojo instead of an
     * Order_respose, so callers must read the reply differently.
     */
    @Override
    public Call<Last_order_pojo> re_Order(Order_respose.Order_model model) {
        return apiHelper.re_Order(model);
    }

    /**
     * Takes a branch id, while check_order_exist22 takes an address id and check_order_exist takes
     * neither; each goes to its own endpoint.
     */
    @Override
    public Call<Avaliable_Model> check_order_exist2(String cartId, String lang, String branchId) {
        return apiHelper.check_order_exist2(cartId, lang, branchId);
    }

    @Override
    public Call<Avaliable_Model> check_order_exist22(String cartId, String lang, String addressId) {
        return apiHelper.check_order_exist22(cartId, lang, addressId);
    }

    @Override
    public Call<Order_respose> confirm_order2(Order_respose.Order_model model) {
        return apiHelper.confirm_order2(model);
    }

    @Override
    public Call<Region_Model> get_all_regions(String lang) {
        return apiHelper.get_all_regions(lang);
    }

    /**
     * add_address and edit_Address take an Address model and reply with Address_Response. They are
     * separate from addAddress and editAddress further down, which take an AddAddressRequest and
     * return Observables.
     */
    @Override
    public Call<Address_Response> add_address(Address model) {
        return apiHelper.add_address(model);
    }

    @Override
    public Call<Address_Response> edit_Address(Address model) {
        return apiHelper.edit_Address(model);
    }


    @Override
    public Call<Terms_Respose> get_Terms(String type, String lang) {
        return apiHelper.get_Terms(type, lang);
    }

    @Override
    public Call<Address_Response> getAddress(String id, String lang) {
        return apiHelper.getAddress(id, lang);
    }

    /**
     * The argument order is client id, then address id. This is the reverse of
     * deleteClientAddress, which also adds a section id, so mixing the two up passes the ids to
     * the wrong parameters.
     */
    @Override
    public Call<Address_Response> deleteAddress(String clientId, String addressId) {
        return apiHelper.deleteAddress(clientId, addressId);
    }

    @Override
    public Call<Last_order_pojo> get_last_orders(String userId, String lang) {
        return apiHelper.get_last_orders(userId, lang);
    }

    @Override
    public Call<Current_order_model> get_current_orders(String clientId, String lang) {
        return apiHelper.get_current_orders(clientId, lang);
    }

    @Override
    public Call<Avaliable_Model> check_order_exist(String orderId, String lang) {
        return apiHelper.check_order_exist(orderId, lang);
    }

    @Override
    public Call<CheckClient> checkClient(String userId) {
        return apiHelper.checkClient(userId);
    }

    /**
     * addToFav takes the client id first, while deleteFromFav takes the sub-category id first.
     * Both are passed through in the order given, so swapped arguments reach the server swapped.
     */
    @Override
    public Call<DeleteResponse> addToFav(String clientId, String subCategoryId) {
        return apiHelper.addToFav(clientId, subCategoryId);
    }

    @Override
    public Call<DeleteResponse> deleteFromFav(String subCategoryId, String clientId) {
        return apiHelper.deleteFromFav(subCategoryId, clientId);
    }

    @Override
    public Call<DeleteResponse> deleteFromCart(String cartId, String clientId, String sectionId) {
        return apiHelper.deleteFromCart(cartId, clientId, sectionId);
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
    public Observable<SubCatSizesResponse> getSubSizes(String subCategoryId, String lang) {
        return apiHelper.getSubSizes(subCategoryId, lang);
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

    /**
     * Observable counterpart of add_address. It takes an AddAddressRequest and replies with a
     * DeleteResponse, the same reply type used for deleting addresses, favourites and cart items.
     */
    @Override
    public Observable<DeleteResponse> addAddress(AddAddressRequest request) {
        return apiHelper.addAddress(request);
    }

    @Override
    public Observable<DeleteResponse> editAddress(AddAddressRequest request) {
        return apiHelper.editAddress(request);
    }

    @Override
    public Observable<DeleteResponse> deleteClientAddress(String addressId, String clientId, String sectionId) {
        return apiHelper.deleteClientAddress(addressId, clientId, sectionId);
    }

    @Override
    public Observable<PaymentResponse> getPaymentWay(String lang) {
        return apiHelper.getPaymentWay(lang);
    }

    /**
     * emptyCart needs only the client id, while deleteCart also takes a cart id; both reply with
     * the Check type.
     */
    @Override
    public Call<Check> emptyCart(String clientId) {
        return apiHelper.emptyCart(clientId);
    }

    @Override
    public Call<Check> deleteCart(String clientId, String cartId) {
        return apiHelper.deleteCart(clientId, cartId);
    }

    /**
     * Takes no arguments and replies with Avaliable_Model, the same type as the check_order_exist
     * calls. checkAvailable further down is the Observable call that returns AvailableResponse.
     */
    @Override
    public Call<Avaliable_Model> aval() {
        return apiHelper.aval();
    }

    @Override
    public Call<Cart_Response2> getCart(String clientId, String lang) {
        return apiHelper.getCart(clientId, lang);
    }


    @Override
    public Observable<NewsResponse> getNews(String sectionId, String lang) {
        return apiHelper.getNews(sectionId, lang);
    }

    @Override
    public Observable<DeleteResponse> addComplaints(String clientId, String title, String content) {
        return apiHelper.addComplaints(clientId, title, content);
    }

    @Override
    public Call<fav_Response> getFavourites(String clientId, String lang) {
        return null;
    }

    @Override
    public Call<Payment_result> check_payment_result(String clientId, String sessionId) {
        return apiHelper.check_payment_result(clientId, sessionId);
    }

    /**
     * Every argument, including value and result, is passed as a String exactly as given; no
     * number or flag conversion happens here.
     */
    @Override
    public Call<DeleteResponse> add_payment(String clientId, String orderId, String value, String result, String paymentId, String sectionId) {
        return apiHelper.add_payment(clientId, orderId, value, result, paymentId, sectionId);
    }

    @Override
    public Call<PaymentResponse> getPaymentMethod(String lang) {
        return null;
    }

    /**
     * getCurrentOrders, getLastOrders and their Feeds variants all return OrderResponse, while the
     * Call-based get_current_orders and get_last_orders return their own model types.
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

    /**
     * Typed Observable<String>, so the scalars converter hands over the raw response body text and
     * any JSON parsing is left to the subscriber.
     */
    @Override
    public Observable<String> getNotifications(String lang, String id) {
        return apiHelper.getNotifications(lang, id);
    }

    /**
     * The whole SubCategory object is passed as the search input, and matches come back as a
     * SubCategoryResponse, the same type as the category listings.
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

    /**
     * addToFavo needs a language and replies with Check, unlike addToFav, which takes no language
     * and replies with DeleteResponse. deleteFromFavo likewise takes the client id before the
     * sub-category id.
     */
    @Override
    public Call<Check> addToFavo(String clientId, String subCategoryId, String lang) {
        return apiHelper.addToFavo(clientId, subCategoryId, lang);
    }

    @Override
    public Call<Check> deleteFromFavo(String clientId, String subCategoryId) {
        return apiHelper.deleteFromFavo(clientId, subCategoryId);
    }

    @Override
    public Observable<AvailableResponse> checkAvailable() {
        return apiHelper.checkAvailable();
    }

    /**
     * get_Technical and get_Contact both take only the language and return Observables, so each
     * subscription fetches fresh data from the server.
     */
    @Override
    public Observable<TechnicalResponse> get_Technical(String lang) {
        return apiHelper.get_Technical(lang);
    }

    @Override
    public Observable<ContactResponse> get_Contact(String lang) {
        return apiHelper.get_Contact(lang);

    }

    @Override
    public Call<Complain_response> get_complains(String clientId) {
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
