/*
 * Shows one dish's detail screen and lets the user choose a size, spice level, potato, drink,
 * additions, removed ingredients, quantity and a note, then sends that choice as a cart item.
 * initUI reads the dish from the arguments, resets the selection state, styles the views and wires
 * the click handlers, then starts loads through Data_Manger. The results come back through the
 * GET_DATA and Get_Photos callbacks, which fill the pager, size list, option lists and review
 * block. The per-item callbacks (getSize, get_add, get_without, get_potato, get_drink and their
 * remove counterparts) keep the id fields that addTo_Cart later reads. The add button runs
 * check_user, then addtocart's checks, then addTo_Cart, which on success clears the choices and
 * opens MyCart.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Additions_Model;
import com.velleren.allobeirut.network.models.Branch_Model;
import com.velleren.allobeirut.network.models.CartResponse;
import com.velleren.allobeirut.network.models.Cart_Response2;
import com.velleren.allobeirut.network.models.Check_client;
import com.velleren.allobeirut.network.models.Meal_Additions;
import com.velleren.allobeirut.network.models.Prices_Model;
import com.velleren.allobeirut.network.models.Remove_Response;
import com.velleren.allobeirut.network.models.Review;
import com.velleren.allobeirut.network.models.SubCategory;
import com.velleren.allobeirut.network.models.Sub_Cat_Images_Model;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Additions_adpter;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Meal_adapter;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.MenuTabAdapter;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Reviews;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Sizes_Adapter;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Without_adapters;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dish_Fragments extends BaseFragment implements GET_DATA,Get_Photos {

    /**
     * Bundle keys that newInstance writes and initUI reads back.
     */
    private static final String DESCRIBABLE_KEY = "describable_key";
    private static final String PARENT_NAME = "parent_name";

    @BindView(R.id.name)
    TextView name;
    /**
     * The review whose client id matches the logged-in user, set by get_Comments or deleteComment.
     * The edit button passes it to Add_Rate as "rate", and deleteComment sends its comment id to
     * the server.
     */
    public Review myReview;
    @BindView(R.id.desc)
    TextViewWithFont desc;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.note)
    EditTextWithFont note;
    @BindView(R.id.addtocart)
    ButtonWithFont addtocart;
    @BindView(R.id.orignal)
    ButtonWithFont orignal;
    @BindView(R.id.spicy)
    ButtonWithFont spicy;

    @BindView(R.id.sizes)
    RelativeLayout sizes;
    @BindView(R.id.additions_rel)
    RelativeLayout additionsRel;
    @BindView(R.id.removes_rel)
    RelativeLayout removesRel;
    @BindView(R.id.note_rel1)
    RelativeLayout noteRel1;
    @BindView(R.id.dish_frg)
    RelativeLayout dishFrg;
    @BindView(R.id.recycler_sizes)
    RecyclerView recyclerSizes;

    @BindView(R.id.recycler_additions)
    RecyclerView recyclerAdditions;


    @BindView(R.id.recycler_removes)
    RecyclerView recyclerRemoves;
    @BindView(R.id.tabDots)
    TabLayout tabDots;

    @BindView(R.id.additions_txt)
    TextViewWithFont additionsTxt;
    @BindView(R.id.removes_txt)
    TextViewWithFont removesTxt;

    @BindView(R.id.plus)
    ImageView plus;
    @BindView(R.id.minus)
    ImageView minus;
    @BindView(R.id.quantity)
    TextViewWithFont quantityText;

    @BindView(R.id.sep2)
    RelativeLayout sep2;
    @BindView(R.id.sep3)
    RelativeLayout sep3;
    @BindView(R.id.sep4)
    RelativeLayout sep4;
    @BindView(R.id.sep5)
    RelativeLayout sep5;


    @BindView(R.id.rating2)
    RelativeLayout rating2;
    @BindView(R.id.username)
    TextViewWithFont username;
    ImageButton back;
    @BindView(R.id.usercomment)
    TextViewWithFont usercomment;

    @BindView(R.id.note_txt)
    TextViewWithFont noteTxt;

    @BindView(R.id.note_rel)
    RelativeLayout noteRel;
    @BindView(R.id.drink_rel)
    RelativeLayout drinkRel;
    @BindView(R.id.potato_rel)
    RelativeLayout potatoRel;
    @BindView(R.id.recycler_potatos)
    RecyclerView recyclerPotatos;
    @BindView(R.id.potato_txt)
    TextViewWithFont potatoTxt;
    @BindView(R.id.drink_txt)
    TextViewWithFont drinkTxt;

    @BindView(R.id.recycler_drinks)
    RecyclerView recyclerDrinks;

    @BindView(R.id.editt)
    LinearLayout editRow;
    @BindView(R.id.userrate)
    RatingBar userrate;
    @BindView(R.id.more)
    TextViewWithFont more;
    @BindView(R.id.edit)
    ImageView edit;
    /**
     * Image links for the pager. get_Photos or default_photos append to it, and setupViewPager
     * turns each link into one Dish_photos page.
     */
    public ArrayList<String> photos = new ArrayList<>();
    public ArrayList<Meal_Additions.Potatos_Model> potatos = new ArrayList<>();
    public ArrayList<Meal_Additions.Drinks_Model> drinks = new ArrayList<>();

    public ArrayList<Remove_Response.Removes> removes_list =new ArrayList<>();
    public  ArrayList<Additions_Model.Addition> additions= new ArrayList<>();

    PopupWindow popupWindow;
    /**
     * The list from get_Comments. The more button passes it to Reviews, and deleteComment edits it
     * in place.
     */
    public ArrayList<Review> reviews;
    @BindView(R.id.do_rate)
    ButtonWithFont doRate;
    @BindView(R.id.delete)
    ImageView delete;
    /**
     * Set to 1 once the logged-in user's own review has been found and shown, otherwise 0.
     * get_Comments and deleteComment use it to choose between the user's own review and the first
     * review.
     */
    public int comment = 0;
    /**
     * Starts at 1. The minus button never lowers it below 1, and plus has no upper bound.
     * addTo_Cart sends it as a string.
     */
    int quantity = 1;
    /**
     * An empty string means nothing is chosen. addtocart refuses an empty price_id, and for meals
     * it also refuses an empty potato_id or drink_id.
     */
    String price_id = "";
    String potato_id = "";
    String drink_id = "";
    /**
     * Null until the first addition tick after initUI, then the comma-joined id list that get_add
     * builds. addTo_Cart sends it as it stands.
     */
    String addition_id;
    String parent_name;
    @BindView(R.id.back1)
    ImageView back1;


    @BindView(R.id.removes)
    TextViewWithFont removeTitles;
    @BindView(R.id.additions)
    TextViewWithFont additionNames;

    /**
     * Comma-joined display texts for the chosen removes and additions, shown in removeTitles and
     * additionNames.
     */
    String remove_title;
    String addition_name;

    @BindView(R.id.optional)
    TextViewWithFont optional;
    @BindView(R.id.optional2)
    TextViewWithFont optional2;

    /**
     * Add-comment button in the activity's layout, not in this fragment's view, so it stays on
     * screen after this view goes away. onResume shows it and onPause hides it.
     */
    ImageView comments;
    public ArrayList<Prices_Model.Price> prices;
    @BindView(R.id.spicy_rel)
    RelativeLayout spicyRel;

    @BindView(R.id.quantity_)
    LinearLayout quantity_;

    @BindView(R.id.back2)
    ImageView back2;
    @BindView(R.id.back3)
    ImageView back3;
    @BindView(R.id.back4)
    ImageView back4;
    @BindView(R.id.back5)
    ImageView back5;
    /**
     * The activity's support manager, used to replace R.id.container with Reviews and MyCart.
     */
    FragmentManager fragmentManager;

    @BindView(R.id.rating_title)
    TextViewWithFont ratingTitle;
    /**
     * Comma-joined remove ids built by get_without. Null until the first tick after initUI.
     */
    String without_id;
    /**
     * Static, so every instance shares one value. Each initUI overwrites it, and onResume, the
     * click handlers and addTo_Cart read whatever was set last.
     */
    public static SubCategory dish;
    public ConnectionDetection connectionDetection;
    /**
     * "2" means original, which is the default when the spice choice is shown. "1" means spicy,
     * and "" is used when the dish hides the choice.
     */
    String spicy_option;
    /**
     * Static child fragment manager and pager adapter from the latest initUI and setupViewPager.
     * The pager pages are attached to this manager.
     */
    static FragmentManager frag_manger ;
    static MenuTabAdapter photos_adapter;
    public static ArrayList<Sub_Cat_Images_Model.Images> images ;
    /**
     * The ticked removes and additions, in tick order. without_id, addition_id and their display
     * texts are rebuilt from these lists.
     */
    ArrayList<Remove_Response.Removes> removes = new ArrayList<>();
    ArrayList<Additions_Model.Addition> chosen = new ArrayList<>();

    /**
     * initUI reads both arguments and uses the dish without a null check, so dish must be
     * non-null.
     */
    public static Dish_Fragments newInstance(SubCategory dish, String parentName) {
        // The dish goes into the bundle as a Serializable, so SubCategory has to be Serializable
        // for the arguments to be stored and later cast back in initUI.
        Dish_Fragments fragment = new Dish_Fragments();
        Bundle args = new Bundle();
        args.putSerializable(DESCRIBABLE_KEY, dish);
        args.putString(PARENT_NAME, parentName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the add-comment button again, which onPause hides, and sets the toolbar title only
     * when the dish has a name.
     */
    @Override
    public void onResume() {
        super.onResume();
        comments.setVisibility(View.VISIBLE);
        if (mListener != null) {
            if (dish.getSub_category_name() != null)
                mListener.setToolbarTitle(dish.getSub_category_name());
            mListener.removeBackground();
        }
    }

    /**
     * Layout id handed to BaseFragment; it is the same layout that initUI inflates again.
     */
    @Override
    protected int getResourceId() {
        return R.layout.fragment_dish__fragments;
    }

    /**
     * Runs the setup for each new view in this order: read and reset state, apply theme and
     * language styling, start the photo and price loads, set up the spice pair, start the comment
     * load, and wire quantity and cart. It then starts the addition and remove loads and wires the
     * review buttons, meal options and the accordion rows. The loads are asynchronous, so the
     * lists they fill stay empty until their callbacks arrive.
     */
    @Override
    protected void initUI() {

        LayoutInflater.from(getContext()).inflate(R.layout.fragment_dish__fragments, null);
        Bundle bundle = getArguments();
        // getArguments must be non-null here, which holds when the fragment was made by
        // newInstance.
        dish = (SubCategory) bundle.getSerializable(DESCRIBABLE_KEY);
        // initUI runs again when the view is re-created: start from an empty pager and no choices.
        photos.clear(); chosen.clear(); removes.clear(); addition_id = without_id = null;
        quantity = 1; comment = 0; price_id = potato_id = drink_id = "";
        parent_name = bundle.getString(PARENT_NAME);
        Log.d("fromdish", dish.getSub_category_name());
        // Two managers are kept: the activity's one for full-screen changes, and the child one
        // that owns the photo pager's pages.
        fragmentManager = getActivity().getSupportFragmentManager();

        frag_manger = getChildFragmentManager();
        // Looked up through the activity, so the activity's layout must contain img_add_comment.
        comments = getActivity().findViewById(R.id.img_add_comment);
        comments.setVisibility(View.VISIBLE);
        connectionDetection = new ConnectionDetection(getContext());
        // Only the value "green" switches the backgrounds and text colours to the second theme's
        // resources. Any other theme keeps the layout defaults.
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green"))
        {
            noteRel1.setBackgroundResource(R.drawable.rounded_corners2);
            plus.setBackgroundResource(R.drawable.addition_rounded2);
            minus.setBackgroundResource(R.drawable.addition_rounded2);
            addtocart.setBackgroundResource(R.drawable.addition_rounded2);
            more.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark2));
            username.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark2));
        }
        // Sets the collapsed arrow rotation by language: 180 for "en" and 0 for "ar". Other
        // languages keep the layout rotation. The expand handlers below turn an arrow to 90 for
        // non-Arabic and -90 for "ar".
        if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("en"))
        {
            back1.setRotation(180);
            back2.setRotation(180);
            back3.setRotation(180);
            back4.setRotation(180);
            back5.setRotation(180);
        }
        if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("ar"))
        {
            back1.setRotation(0);
            back2.setRotation(0);
            back3.setRotation(0);
            back4.setRotation(0);
            back5.setRotation(0);
        }
        // When offline, the pager still shows the dish's own image through default_photos. The
        // price, addition and remove loads below only show a toast.
        if (connectionDetection.isConnected()) {
            Data_Manger.getPhotos(this, getContext(), dish.getSub_category_id());
        } else {
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            default_photos();
        }

        name.setText(dish.getSub_category_name());
        desc.setText(dish.getSub_category_desc());
        // The rating arrives as text and is parsed, so "4.5" gives four and a half stars. Text
        // that is not a number makes Float.parseFloat throw NumberFormatException.
        if (dish.getEvaluate() != null)
            rating.setRating(Float.parseFloat(dish.getEvaluate()));
        // The cast needs the RatingBar's progress drawable to be a LayerDrawable. The colour
        // filter tints every star layer with one fixed colour.
        LayerDrawable stars = (LayerDrawable) rating.getProgressDrawable();
        stars.setColorFilter(Color.parseColor("#ffc501"), PorterDuff.Mode.SRC_ATOP);

        // Only spicy_show "0" hides the spice choice and sends an empty option. A null value or
        // any other value shows the choice with original preselected.
        if (dish.getSpicy_show() != null && dish.getSpicy_show().equals("0"))
        {
            spicyRel.setVisibility(View.GONE);
            spicy_option = "";
        }
        else
        {
            orignal.setBackground(getContext().getResources().getDrawable(R.drawable.addition_rounded));
            orignal.setTextColor(Color.parseColor("#ffffff"));
            spicy.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_etar_gray));
            spicy.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
            spicy_option = "2";
        }

        // The two buttons act as a pair. Each click styles the clicked button as selected and the
        // other as unselected, then records "1" for spicy or "2" for original.
        spicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spicy.setBackground(getContext().getResources().getDrawable(R.drawable.addition_rounded));
                spicy.setTextColor(Color.parseColor("#ffffff"));
                orignal.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_etar_gray));
                orignal.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
                spicy_option = "1";
            }
        });
        orignal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orignal.setBackground(getContext().getResources().getDrawable(R.drawable.addition_rounded));
                orignal.setTextColor(Color.parseColor("#ffffff"));
                spicy.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_etar_gray));
                spicy.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
                spicy_option = "2";

            }
        });

        if (connectionDetection.isConnected()) {
            Data_Manger.get_Prices(getContext(), this, dish.getSub_category_id());
        } else {
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }

        // Unlike the other loads, the comment load is skipped offline without a toast, so the
        // review block keeps its layout defaults.
        if (connectionDetection.isConnected()) {
            Data_Manger.getComments(this, dish.getSub_category_id(), getContext());
        }

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantity++;
                quantityText.setText(String.valueOf(quantity));
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quantity > 1) {
                    quantity--;
                    quantityText.setText(String.valueOf(quantity));
                }

            }
        });
        // Login is checked here and again in addtocart, which runs after check_user's server
        // answer.
        addtocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SharedPrefsHelper.getInstance().getIsLoggedIn(getContext())) {
                    check_user();

                } else {
                    Toast.makeText(getContext(), getActivity().getResources().getString(R.string.signinfirst), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Additions are fetched by the dish's parent category id, while photos, prices and
        // comments use its sub category id. Removes are fetched without any id.
        if (connectionDetection.isConnected()) {
            Data_Manger.get_Additions(this, getContext(), dish.getParent_category_id());
        } else {
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }

        if (connectionDetection.isConnected()) {
            Data_Manger.get_Removes(this, getContext());
        } else {
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }

        // Lets the note field scroll inside the scrolling screen. While a finger is on it the
        // parent is told not to intercept touches, and on ACTION_UP interception is allowed again.
        // Returning false still passes the event to the EditText itself.
        note.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.note) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // Opens Add_Rate to edit the user's own review, passed as "rate". The add-comment button
        // below opens the same screen with the dish under "dish" instead.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                Fragment fragment = new Add_Rate();
                Bundle arg = new Bundle();
                arg.putParcelable("rate", myReview);
                fragment.setArguments(arg);
                fm.beginTransaction().replace(R.id.container, fragment).addToBackStack("xyz").commit();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectionDetection.isConnected()) {
                    // The alert layout is chosen by theme, and both variants must contain the no,
                    // yes and text views used below.
                    final Dialog dialog = new Dialog(getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green"))
                        dialog.setContentView(R.layout.dialoge_alert2);
                    else
                        dialog.setContentView(R.layout.dialoge_alert);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.show();
                    Button no = dialog.findViewById(R.id.no);

                    Button yes = dialog.findViewById(R.id.yes);
                    TextView text = dialog.findViewById(R.id.text);
                    text.setText(getActivity().getResources().getString(R.string.deletecomment));
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            // The comment is deleted only after the user confirms with yes; no
                            // just closes the dialog.
                            deleteComment();

                        }
                    });
                } else {
                    Toast.makeText(getContext(), getActivity().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Reviews with the whole list under "reviews". With no reviews nothing
                // happens, and get_Comments also hides this link in that case.
                if (reviews.size() > 0) {
                    Fragment frag = new Reviews();
                    Bundle arg = new Bundle();
                    arg.putParcelableArrayList("reviews",reviews);

                    frag.setArguments(arg);
                    fragmentManager.beginTransaction().replace(R.id.container,frag).addToBackStack("xyz").commit();

                }
            }
        });

        // Adding a review needs a login; without one only a toast is shown.
        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPrefsHelper.getInstance().getIsLoggedIn(getContext())) {
                    Fragment frag = new Add_Rate();
                    Bundle arg = new Bundle();
                    arg.putSerializable("dish", dish);
                    frag.setArguments(arg);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, frag).addToBackStack("xyz").commit();

                } else {
                    Toast.makeText(getContext(), getActivity().getResources().getString(R.string.toaddcomm), Toast.LENGTH_SHORT).show();

                }
            }
        });
            // The meal-addition load runs without a connection check and for every dish type,
            // although the potato and drink rows are shown only for meals.
            Data_Manger.get_Meal_additions(this,getContext());

            SharedPreferences preferences = getActivity().getSharedPreferences("pref1", Activity.MODE_PRIVATE);

            Log.d("dish_type",dish.getType()+"  hbnj,km,l");
            Log.d("dish_typeeeeee",preferences.getString("type","vmhbj,n")+"  hbnj,km,l");

            // Potato and drink choices are only offered for meals (type "1")
            if (dish.getType() != null && dish.getType().equals("1")) {
                potatoRel.setVisibility(View.VISIBLE);
                drinkRel.setVisibility(View.VISIBLE);
                sep2.setVisibility(View.VISIBLE);
                sep3.setVisibility(View.VISIBLE);
            } else {
                potatoRel.setVisibility(View.GONE);
                drinkRel.setVisibility(View.GONE);
                sep2.setVisibility(View.GONE);
                sep3.setVisibility(View.GONE);
            }


            // The five rows below form an accordion. Opening a row shows its panel, hides the
            // other four panels and turns its arrow to 90 (or -90 for "ar"), resetting the other
            // arrows to their collapsed rotation. Clicking the open row closes it and resets only
            // its own arrow.
            potatoRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerPotatos.getVisibility() == View.VISIBLE)
                    {
                        recyclerPotatos.setVisibility(View.GONE);
                        if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("ar"))
                            back1.setRotation(0);
                        else
                            back1.setRotation(180);
                    }
                    else
                    {

                        if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("ar"))
                        {
                            back1.setRotation(-90);
                            back3.setRotation(0);
                            back4.setRotation(0);
                            back2.setRotation(0);
                            back5.setRotation(0);
                        }
                        else
                        {
                            back1.setRotation(90);
                            back5.setRotation(180);
                            back4.setRotation(180);
                            back2.setRotation(180);
                            back3.setRotation(180);
                        }
                        recyclerPotatos.setVisibility(View.VISIBLE);
                        recyclerDrinks.setVisibility(View.GONE);
                        recyclerAdditions.setVisibility(View.GONE);
                        recyclerRemoves.setVisibility(View.GONE);
                        noteRel1.setVisibility(View.GONE);
                    }
                }
            });

            drinkRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerDrinks.getVisibility() == View.VISIBLE)
                    {
                        recyclerDrinks.setVisibility(View.GONE);
                        if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("ar"))
                            back2.setRotation(0);
                        else
                            back2.setRotation(180);
                    }
                    else
                    {
                        recyclerDrinks.setVisibility(View.VISIBLE);
                        recyclerPotatos.setVisibility(View.GONE);
                        recyclerAdditions.setVisibility(View.GONE);
                        recyclerRemoves.setVisibility(View.GONE);
                        noteRel1.setVisibility(View.GONE);
                        if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("ar"))
                        {
                            back2.setRotation(-90);
                            back3.setRotation(0);
                            back4.setRotation(0);
                            back5.setRotation(0);
                            back1.setRotation(0);
                        }
                        else
                        {
                            back2.setRotation(90);
                            back5.setRotation(180);
                            back4.setRotation(180);
                            back1.setRotation(180);
                            back3.setRotation(180);

                        }
                    }
                }
            });
            additionsRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerAdditions.getVisibility() == View.VISIBLE)
                    {

                        recyclerAdditions.setVisibility(View.GONE);
                        if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("ar"))
                            back3.setRotation(0);
                        else
                            back3.setRotation(180);
                    }
                    else
                    {
                        recyclerAdditions.setVisibility(View.VISIBLE);
                        recyclerPotatos.setVisibility(View.GONE);
                        recyclerDrinks.setVisibility(View.GONE);
                        recyclerRemoves.setVisibility(View.GONE);
                        noteRel1.setVisibility(View.GONE);
                        if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("ar"))
                        {
                            back3.setRotation(-90);
                            back2.setRotation(0);
                            back4.setRotation(0);
                            back5.setRotation(0);
                            back1.setRotation(0);
                        }
                        else
                        {
                            back3.setRotation(90);
                            back5.setRotation(180);
                            back4.setRotation(180);
                            back2.setRotation(180);
                            back1.setRotation(180);
                        }
                    }
                }
            });
            removesRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerRemoves.getVisibility() == View.VISIBLE)
                    {
                        recyclerRemoves.setVisibility(View.GONE);
                        if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("ar"))
                            back4.setRotation(0);
                        else
                            back4.setRotation(180);
                    }
                    else
                    {
                        recyclerRemoves.setVisibility(View.VISIBLE);
                        recyclerPotatos.setVisibility(View.GONE);
                        recyclerDrinks.setVisibility(View.GONE);
                        recyclerAdditions.setVisibility(View.GONE);
                        noteRel1.setVisibility(View.GONE);
                        if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("ar"))
                        {
                            back4.setRotation(-90);
                            back3.setRotation(0);
                            back5.setRotation(0);
                            back2.setRotation(0);
                            back1.setRotation(0);
                        }
                        else
                        {
                            back4.setRotation(90);
                            back5.setRotation(180);
                            back3.setRotation(180);
                            back2.setRotation(180);
                            back1.setRotation(180);
                        }
                    }
                }
            });

            // Same accordion rule, except that this row toggles the note container noteRel1
            // instead of a list.
            noteRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noteRel1.getVisibility() == View.VISIBLE)
                    {
                        noteRel1.setVisibility(View.GONE);
                        if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("ar"))
                            back5.setRotation(0);
                        else
                            back5.setRotation(180);
                    }
                    else
                    {
                        noteRel1.setVisibility(View.VISIBLE);
                        recyclerPotatos.setVisibility(View.GONE);
                        recyclerDrinks.setVisibility(View.GONE);
                        recyclerAdditions.setVisibility(View.GONE);
                        recyclerRemoves.setVisibility(View.GONE);
                        if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("ar"))
                        {
                            back5.setRotation(-90);
                            back3.setRotation(0);
                            back4.setRotation(0);
                            back2.setRotation(0);
                            back1.setRotation(0);
                        }
                        else
                        {
                            back5.setRotation(90);
                            back4.setRotation(180);
                            back3.setRotation(180);
                            back2.setRotation(180);
                            back1.setRotation(180);
                        }
                    }
                }
            });
    }

    /**
     * Fallback that shows the dish's single image. It appends rather than replaces, so photos is
     * expected to be empty before the call, which initUI ensures. With one photo the tab dots are
     * made invisible.
     */
    public void default_photos()
    {
        photos.add(dish.getSub_category_image());
        setupViewPager(pager);
        tabDots.setupWithViewPager(pager);
        if (photos.size()<=1) {

            tabDots.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Builds a new adapter on every call, one Dish_photos page per link with the link under
     * "image_link", on the static child manager, and sets it on the pager. For example, three
     * links give three pages.
     */
    public void setupViewPager(ViewPager viewPager) {


            photos_adapter = new MenuTabAdapter(frag_manger);
            for (int i =0 ;i< photos.size();i++)
            {
                Dish_photos frag;
                frag = new Dish_photos();
                Bundle args = new Bundle();
                args.putString("image_link",photos.get(i));
                frag.setArguments(args);
                photos_adapter.addFrag(frag, "");
            }
            Log.d("viewPager", viewPager +" ");
            viewPager.setAdapter(photos_adapter);
    }

    /**
     * Adapter callback for an addition row. ticked == 1 means it was ticked; any other value removes
     * entries with the same id. The remaining choices are then joined in selection order, e.g. ids
     * "3" then "7" give addition_id "3,7", and names "Cheese,Egg" give the summary text.
     */
    @Override
    public void get_add(Additions_Model.Addition addition, int ticked) {
        if(ticked==1)
        chosen.add(addition);
        else
        {

            // Entries are matched by addition id, not by object, so an entry from a rebuilt list
            // still matches the one stored earlier.
            for (int t = 0; t <chosen.size();t++)
            {
                if (chosen.get(t).getAddition_id().equals(addition.getAddition_id()))
                    chosen.remove(t);
            }
        }

        if (chosen.size() > 0) {
            addition_id = chosen.get(0).getAddition_id();
            addition_name = chosen.get(0).getAddition_name();
        } else {
            // When nothing is ticked the values become empty strings, not null, so addTo_Cart then
            // sends "".
            addition_id = "";
            addition_name = "";
        }
        if (chosen.size() > 1) {
            for (int f = 1; f < chosen.size(); f++) {
                addition_id = addition_id + "," + chosen.get(f).getAddition_id();
                addition_name = addition_name + "," + chosen.get(f).getAddition_name();
            }
        }
        additionNames.setText(addition_name);
    }

    /**
     * Counterpart of get_add for removable ingredients. ticked == 1 appends, and any other value
     * drops entries with the same remove id. without_id and remove_title are then rebuilt in tick
     * order, so ids "2" then "5" give "2,5".
     */
    @Override
    public void get_without(Remove_Response.Removes removes, int ticked) {
        if(ticked==1)
            this.removes.add(removes);
        else
        {
            for (int t =0 ;t <this.removes.size();t++)
            {
                if (this.removes.get(t).getRemove_id().equals(removes.getRemove_id()))
                    this.removes.remove(t);
            }

        }

        if (this.removes.size() > 0) {
            without_id = this.removes.get(0).getRemove_id();
            remove_title = this.removes.get(0).getRemove_title();
        } else {
            without_id = "";
            remove_title = "";
        }
        if (this.removes.size() > 1) {
            for (int f = 1; f < this.removes.size(); f++) {
                without_id = without_id + "," + this.removes.get(f).getRemove_id();
                remove_title = remove_title + "," + this.removes.get(f).getRemove_title();
            }
        }
        removeTitles.setText(remove_title);
    }


    /**
     * Checks before the cart request, in order: the user is logged in, a size is chosen (price_id
     * non-null and non-empty), and for meals (type "1") both a potato and a drink are chosen, and
     * finally connectivity. Each failed check shows its own toast and sends nothing. Additions,
     * removes, spice and note are optional.
     */
    private void addtocart()
    {
        if (SharedPrefsHelper.getInstance().getIsLoggedIn(getContext()))
        {
            if (price_id != null && price_id.equals("") == false)
            {
                if(dish.getType()!=null && dish.getType().equals("1"))
                {
                    if(drink_id.equals("")==false&&potato_id.equals("")==false) {
                        if (connectionDetection.isConnected()) {
                            addTo_Cart();
                        } else {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        }
                    }else
                    {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.select_meal_addition), Toast.LENGTH_SHORT).show();
                    }
                }
                else if (connectionDetection.isConnected()) {
                    addTo_Cart();
                } else {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.ll), Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.signfirst), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Asks the server whether the stored client id still exists before adding to the cart. It goes
     * on only when success is 1 and the first product reports exist != 0. A null body or another
     * success code ends silently; a network failure shows the retry message.
     */
    private void check_user()
    {
        APIService service = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
        service.check_client(SharedPrefsHelper.getInstance().getLoginUserId(getContext())).enqueue(new Callback<Check_client>() {
            @Override
            public void onResponse(Call<Check_client> call, Response<Check_client> response) {

                Check_client check_client = response.body();
                if (check_client != null&& check_client.getSuccess() == 1) {
                    // Only the first product entry is read. exist == 0 stops with the login toast,
                    // and any other value goes on to addtocart.
                    if (check_client.getProduct().get(0).getExist() == 0)
                    {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.login_first) , Toast.LENGTH_SHORT).show();

                    }
                    else
                    {
                        addtocart();

                    }
                }
            }

            @Override
            public void onFailure(Call<Check_client> call, Throwable t) {
                // isAdded keeps the toast from running after the fragment has left its activity,
                // when getContext would be null.
                if (isAdded())
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hides the activity-level add-comment button while this screen is paused; onResume shows it
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();
        comments.setVisibility(View.GONE);
    }
    /**
     * Keeps a single potato choice, so a later pick replaces the earlier one, and shows its title
     * under the potato row.
     */
    @Override
    public void get_potato(Meal_Additions.Potatos_Model potatos_model) {
        potato_id =potatos_model.getPotato_id();
        optional.setText(potatos_model.getTitle());

    }

    /**
     * Required by the callback interface. Branch choices have no effect on this screen.
     */
    @Override
    public void get_ID(Branch_Model.Branch branch) {

    }

    @Override
    public void remove_ID() {

    }

    /**
     * Keeps a single drink choice, so a later pick replaces the earlier one, and shows its title
     * under the drink row.
     */
    @Override
    public void get_drink(Meal_Additions.Drinks_Model drinks_model) {
        drink_id =drinks_model.getDrink_id();
        optional2.setText(drinks_model.getTitle());

    }

    /**
     * Restores the empty value that addtocart treats as no potato chosen for a meal, and clears
     * the shown title.
     */
    @Override
    public void remove_potato() {
        potato_id = "";
        optional.setText("");
    }

    /**
     * Restores the empty drink value, so a meal again fails addtocart's check until a drink is
     * picked.
     */
    @Override
    public void remove_drink() {
        drink_id = "";
        optional2.setText("");
    }

    /**
     * Stores the potato and drink options and lists them; a tick comes back through get_potato
     * or get_drink.
     */
    @Override
    public void get_Meal_additiona(Meal_Additions.Potato_Drinks potato_drinks) {
        potatos = potato_drinks.getPotatos();
        drinks =potato_drinks.getDrinks();
        recyclerPotatos.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerPotatos.setAdapter(new Meal_adapter(getContext(), potatos, null, this));
        recyclerDrinks.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerDrinks.setAdapter(new Meal_adapter(getContext(), null, drinks, this));
    }

    /**
     * Only the chosen size's price-row id is kept. A non-empty value is what lets addtocart go
     * past the size check.
     */
    @Override
    public void getSize(Prices_Model.Price price) {
        price_id =price.getSub_category_size_price_id();
    }

    /**
     * An empty list leaves the sizes row without an adapter, so price_id stays "" and addtocart
     * blocks with its size toast. For "ar" the horizontal list is reversed so it runs right to
     * left.
     */
    @Override
    public void get_Price(ArrayList<Prices_Model.Price> prices) {
        this.prices=prices;
        Log.d("sizessss",this.prices.size()+"");
        if (this.prices.size()>0)
        {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
            if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("ar"))
                layoutManager.setReverseLayout(true);
            Sizes_Adapter adapter =new Sizes_Adapter(getContext(),prices,this);
            recyclerSizes.setLayoutManager(layoutManager);
            recyclerSizes.setItemAnimator(new DefaultItemAnimator());
            recyclerSizes.setAdapter(adapter);
        }

    }

    /**
     * Builds the cart item from the fields the callbacks filled: quantity as a string, the
     * comma-joined addition and remove ids (null if never ticked), size id, note text, potato and
     * drink ids ("" if not chosen), dish type and spice option. The summer meal field is always
     * "". For example, quantity 2 with additions "3,7" and size id "12" is sent as "2", "3,7" and
     * "12".
     */
    private void addTo_Cart() {
        APIService service = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
        Log.d("jjjj", price_id + "/" + addition_id + " " + SharedPrefsHelper.getInstance().getLoginUserId(getContext()));
        CartResponse.CartModel cartModel = new CartResponse.CartModel();
        cartModel.setSub_category_id(dish.getSub_category_id());
        cartModel.setClient_id(SharedPrefsHelper.getInstance().getLoginUserId(getContext()));
        cartModel.setQuantity(String.valueOf(quantity));
        cartModel.setAddition_id(addition_id);
        cartModel.setSize_id(price_id);
        cartModel.setRemove_id(without_id);
        cartModel.setNote(note.getText().toString());
        cartModel.setPotato_id(potato_id);
        cartModel.setDrink_id(drink_id);
        cartModel.setType(dish.getType());
        cartModel.setSpicy_type(spicy_option);
        cartModel.setSummer_meal("");

        service.addTOCart(cartModel).enqueue(new Callback<Cart_Response2>() {
            @Override
            public void onResponse(Call<Cart_Response2> call, Response<Cart_Response2> response) {
                Cart_Response2 cartResponse = response.body();
                // Success 1 clears the addition and remove choices, calls mListener.getCart(),
                // then leaves for MyCart. Any other success code shows the server's message, and a
                // null body shows the HTTP status message.
                if (cartResponse != null)
                    if (cartResponse.getSuccess() == 1) {
                        addition_id ="";
                        if (mListener != null)
                            mListener.getCart();
                        chosen.clear();
                        removes.clear();
                        without_id = "";
                        Toast.makeText(getContext(), getActivity().getResources().getString(R.string.addedtocart), Toast.LENGTH_SHORT).show();

                        // The pop and the replace are both queued and run in order. MyCart
                        // therefore goes on top of whatever was below this dish, and back from
                        // MyCart does not return here.
                        fragmentManager.popBackStack();
                        Fragment fragment = new MyCart();
                        fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("xyz").commit();

                    } else {
                        Toast.makeText(getContext(), cartResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                else {
                    Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Cart_Response2> call, Throwable t) {
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void get_Photos(ArrayList<Sub_Cat_Images_Model.Images> images) {

        // Null links are skipped and the rest are appended to photos. For example, three images
        // with one null give two pages with the dots shown. An empty response falls back to the
        // dish's own image.
        if (images.size() > 0) {
            for (int f = 0; f < images.size(); f++) {
                if(images.get(f).getSub_category_image()!=null)
                    photos.add(images.get(f).getSub_category_image());
            }
            setupViewPager(pager);
            tabDots.setupWithViewPager(pager);
            if (photos.size()<=1) {

                tabDots.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
        default_photos();
        }
    }

    /**
     * Fills the review block from the server list. Each entry's client id is compared with the
     * stored login id through equals, so it must be non-null. The user's own review shows with the
     * edit row; otherwise the first review shows with the edit row invisible. An empty list shows
     * the no-reviews text and hides the more link.
     */
    @Override
    public void get_Comments(ArrayList<Review> comments) {
        reviews = comments;
        if (reviews.size() > 0) {
            // Prefer showing the logged-in user's own review
            for (int t = 0; t < reviews.size(); t++) {
                if (reviews.get(t).getClient_id().equals(SharedPrefsHelper.getInstance().getLoginUserId(getContext()))) {
                    myReview = reviews.get(t);
                    username.setVisibility(View.VISIBLE);
                    usercomment.setVisibility(View.VISIBLE);
                    userrate.setVisibility(View.VISIBLE);
                    username.setText(reviews.get(t).getClient_name());
                    usercomment.setText(reviews.get(t).getComment());
                    userrate.setRating(reviews.get(t).getRate());
                    more.setVisibility(View.VISIBLE);
                    editRow.setVisibility(View.VISIBLE);
                    comment = 1;
                    break;
                }
            }
            // comment is still 0 only when no entry matched, since initUI reset it before this
            // load started.
            if (comment == 0) {
                username.setVisibility(View.VISIBLE);
                usercomment.setVisibility(View.VISIBLE);
                userrate.setVisibility(View.VISIBLE);
                username.setText(reviews.get(0).getClient_name());
                usercomment.setText(reviews.get(0).getComment());
                userrate.setRating(reviews.get(0).getRate());
                editRow.setVisibility(View.INVISIBLE);
                more.setVisibility(View.VISIBLE);
            }
        } else {
            username.setVisibility(View.VISIBLE);
            usercomment.setVisibility(View.INVISIBLE);
            userrate.setVisibility(View.INVISIBLE);
            username.setText(getContext().getResources().getString(R.string.noreviews));
            more.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Ticks in this list come back through get_add. The adapter gets this fragment as its
     * callback.
     */
    @Override
    public void get_Additions(ArrayList<Additions_Model.Addition> additions) {
        Additions_adpter adapter = new Additions_adpter(getContext(), additions, this);
        recyclerAdditions.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerAdditions.setLayoutManager(manager);
    }

    /**
     * Ticks in this list come back through get_without. The adapter gets this fragment as its
     * callback.
     */
    @Override
    public void get_Removes(ArrayList<Remove_Response.Removes> removesArrayList) {
        Without_adapters adapter = new Without_adapters(getContext(), removesArrayList, this);
        Log.d("removes", removesArrayList.size() + " ");
        recyclerRemoves.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerRemoves.setLayoutManager(manager);
    }

    /**
     * myReview must be non-null; only get_Comments and this method set it, and only when a review
     * with the user's client id exists. The review is removed from the local list before the
     * request is sent. The same selection as get_Comments then runs again, and an empty list shows
     * the no-comment text and hides the edit and delete buttons.
     */
    public void deleteComment() {
        String comment_id = myReview.getComment_id();
        reviews.remove(myReview);
        // Reset so the search below starts fresh. Another review from the same client, if present,
        // becomes the new myReview.
        comment = 0;
        if (reviews.size() > 0) {
            for (int t = 0; t < reviews.size(); t++) {
                if (reviews.get(t).getClient_id().equals(SharedPrefsHelper.getInstance().getLoginUserId(getContext()))) {
                    myReview = reviews.get(t);
                    username.setVisibility(View.VISIBLE);
                    usercomment.setVisibility(View.VISIBLE);
                    userrate.setVisibility(View.VISIBLE);
                    username.setText(reviews.get(t).getClient_name());
                    usercomment.setText(reviews.get(t).getComment());
                    userrate.setRating(reviews.get(t).getRate());
                    more.setVisibility(View.VISIBLE);
                    editRow.setVisibility(View.VISIBLE);
                    comment = 1;
                    break;
                }
            }
            if (comment == 0) {
                username.setVisibility(View.VISIBLE);
                usercomment.setVisibility(View.VISIBLE);
                userrate.setVisibility(View.VISIBLE);
                username.setText(reviews.get(0).getClient_name());
                usercomment.setText(reviews.get(0).getComment());
                userrate.setRating(reviews.get(0).getRate());
                editRow.setVisibility(View.INVISIBLE);
                more.setVisibility(View.VISIBLE);
            }
        } else {
            username.setVisibility(View.VISIBLE);
            usercomment.setVisibility(View.INVISIBLE);
            userrate.setVisibility(View.INVISIBLE);
            username.setText(getContext().getResources().getString(R.string.nocomment));
            more.setVisibility(View.INVISIBLE);
            edit.setVisibility(View.INVISIBLE);
            delete.setVisibility(View.INVISIBLE);
        }
        // The request deletes the review that was removed above. The "deleted" toast appears on
        // success; a null body or a failure shows the retry message. A success code other than 1
        // shows nothing.
        APIService service =RetrofitConfiguration.getClient(getContext()).create(APIService.class);
        service.delte_Comment(comment_id).enqueue(new Callback<Sub_Cat_Images_Model>() {
            @Override
            public void onResponse(Call<Sub_Cat_Images_Model> call, Response<Sub_Cat_Images_Model> response) {
                Sub_Cat_Images_Model sub_cat_images_model = response.body();
                if(sub_cat_images_model!=null)
                {
                    if (sub_cat_images_model.getSuccess() == 1)
                    {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.commdeleted), Toast.LENGTH_SHORT).show();
                    }

                }
                else
                {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Sub_Cat_Images_Model> call, Throwable t) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
