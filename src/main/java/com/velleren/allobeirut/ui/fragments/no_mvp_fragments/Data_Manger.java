/*
 * Wraps six Retrofit requests that load a sub-category's prices, meal additions, removable items,
 * additions, photos and reviews, each sent asynchronously and handed back through a listener. Each
 * method builds an APIService from RetrofitConfiguration, enqueues its call, and in onResponse
 * passes the product payload on only when a body exists and its success flag is 1. Price and
 * meal-addition results go to a GET_DATA listener, while removes, additions, photos and comments
 * go to a Get_Photos listener. A failed call or unsuccessful reply leaves the listener uncalled,
 * so callers get no signal to stop waiting.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.content.Context;
import android.util.Log;

import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Additions_Model;
import com.velleren.allobeirut.network.models.Meal_Additions;
import com.velleren.allobeirut.network.models.Prices_Model;
import com.velleren.allobeirut.network.models.Remove_Response;
import com.velleren.allobeirut.network.models.Reviews_Model;
import com.velleren.allobeirut.network.models.Sub_Cat_Images_Model;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state; every method is static and builds a fresh service for each call, so separate
 * requests share nothing through this class.
 */
public class Data_Manger {

    public static void get_Prices(Context context, GET_DATA pricesData, String subCatId) {

        // The language saved in shared preferences is sent with the request; the photos and
        // comments requests below send no language.
        String language = SharedPrefsHelper.getInstance().getLanguage(context);
        APIService serviceGet = RetrofitConfiguration.getClient(context).create(APIService.class);
        serviceGet.getSub_Cat_Prices(subCatId, language).enqueue(new Callback<Prices_Model>() {
            @Override
            public void onResponse(Call<Prices_Model> call, Response<Prices_Model> response) {
                // Retrofit's body() is null for a non-2xx HTTP code, so such a reply is dropped
                // without reaching the listener.
                Prices_Model pricesModel = response.body();
                if (pricesModel != null) {
                    if (pricesModel.getSuccess() == 1) {
                        pricesData.get_Price(pricesModel.getProduct());
                    }
                }
            }

            // Network and parsing failures end here with nothing logged and no listener call.
            @Override
            public void onFailure(Call<Prices_Model> call, Throwable t) {

            }
        });

    }

    public static void get_Meal_additions(GET_DATA mealAdditionsData, Context context) {

        String language = SharedPrefsHelper.getInstance().getLanguage(context);
        APIService serviceGet = RetrofitConfiguration.getClient(context).create(APIService.class);

        serviceGet.getMeal_Additions(language).enqueue(new Callback<Meal_Additions>() {
            @Override
            public void onResponse(Call<Meal_Additions> call, Response<Meal_Additions> response) {
                Meal_Additions meal_additions = response.body();
                if (meal_additions != null) {
                    if (meal_additions.getSuccess() == 1) {
                        // Only the first element of the product list is passed on, not the whole
                        // list.
                        mealAdditionsData.get_Meal_additiona(meal_additions.getProduct().get(0));
                    }
                }
            }

            @Override
            public void onFailure(Call<Meal_Additions> call, Throwable t) {

            }
        });
    }

    /**
     * Results go to Get_Photos.get_Removes, not to a GET_DATA listener as prices and meal
     * additions do.
     */
    public static void get_Removes(Get_Photos getPhotos, Context context) {

        String language = SharedPrefsHelper.getInstance().getLanguage(context);
        APIService serviceGet = RetrofitConfiguration.getClient(context).create(APIService.class);

        serviceGet.get_removes(language).enqueue(new Callback<Remove_Response>() {
            @Override
            public void onResponse(Call<Remove_Response> call, Response<Remove_Response> response) {
                Remove_Response removes = response.body();
                if (removes != null) {
                    if (removes.getSuccess() == 1) {
                        getPhotos.get_Removes(removes.getProduct());
                    }
                }
            }

            @Override
            public void onFailure(Call<Remove_Response> call, Throwable t) {

            }
        });
    }

    public static void get_Additions(Get_Photos getPhotos, Context context, String subCatId) {
        String language = SharedPrefsHelper.getInstance().getLanguage(context);
        APIService serviceGet = RetrofitConfiguration.getClient(context).create(APIService.class);

        // The arguments are language then subCatId, the reverse of get_Prices, which passes
        // subCatId then language.
        serviceGet.get_Additions(language, subCatId).enqueue(new Callback<Additions_Model>() {
            @Override
            public void onResponse(Call<Additions_Model> call, Response<Additions_Model> response) {
                Additions_Model additions = response.body();
                if (additions != null) {
                    if (additions.getSuccess() == 1) {
                        getPhotos.get_Additions(additions.getProduct());
                    }
                }
            }

            @Override
            public void onFailure(Call<Additions_Model> call, Throwable t) {

            }
        });
    }

    public static void getPhotos(Get_Photos getPhotos, Context context, String subCatId) {

        APIService serviceGet = RetrofitConfiguration.getClient(context).create(APIService.class);

        serviceGet.get_Sub_Cat_Images(subCatId).enqueue(new Callback<Sub_Cat_Images_Model>() {
            @Override
            public void onResponse(Call<Sub_Cat_Images_Model> call, Response<Sub_Cat_Images_Model> response) {
                Sub_Cat_Images_Model images_model = response.body();
                if (images_model != null) {
                    // Logs the sub-category id and the image count for every non-null body, before
                    // the success flag is checked.
                    Log.d("imagess",subCatId + "  " + images_model.getProduct().size());
                    if (images_model.getSuccess() == 1) {
                        getPhotos.get_Photos(images_model.getProduct());
                    }
                }
            }

            @Override
            public void onFailure(Call<Sub_Cat_Images_Model> call, Throwable t) {

            }
        });
    }

    /**
     * The parameter order differs from the other methods here: listener, then id, then context.
     */
    public static void getComments(Get_Photos getPhotos, String subCatId, Context context) {

        APIService serviceGet = RetrofitConfiguration.getClient(context).create(APIService.class);

        serviceGet.get_Sub_Cat_Comments(subCatId).enqueue(new Callback<Reviews_Model>() {
            @Override
            public void onResponse(Call<Reviews_Model> call, Response<Reviews_Model> response) {
                Reviews_Model reviews = response.body();
                if (reviews != null) {
                    if (reviews.getSuccess() == 1) {
                        getPhotos.get_Comments(reviews.getProduct());
                    }
                }
            }

            @Override
            public void onFailure(Call<Reviews_Model> call, Throwable t) {

            }
        });
    }

}
