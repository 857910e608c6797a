/*
 * Shows the dish's name, description and image above a star and comment form, prefilled when an
 * existing review is passed. Without one, a new review is built for the logged-in client and the
 * dish. Each tap on the rate button checks the form and the connection. It then copies the stars
 * and comment into that same review object and sends it, choosing the edit call or the add call by
 * whether it carries a comment id. A reply with success 1 pops back to the previous screen;
 * anything else shows the retry message.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Review;
import com.velleren.allobeirut.network.models.SubCategory;
import com.velleren.allobeirut.network.models.Sub_Cat_Images_Model;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a review of the dish under "dish", or edits the user's own review under "rate", then goes
 * back to the dish.
 */
public class Add_Rate extends BaseFragment {
    @BindView(R.id.title1)
    TextViewWithFont title1;
    @BindView(R.id.title2)
    TextViewWithFont title2;
    @BindView(R.id.add_comment)
    EditTextWithFont addComment;
    @BindView(R.id.rate)
    ButtonWithFont rate;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.add_rate)
    RatingBar addRate;
    @BindView(R.id.img)
    ImageView img;

    @Override
    protected int getResourceId() {
        return R.layout.fragment_add__rate;
    }

    @Override
    protected void initUI() {
        Review review = getArguments().getParcelable("rate");
        SubCategory dish = (SubCategory) getArguments().getSerializable("dish");
        // Editing passes only the review, so the dish is the one the dish screen shows.
        if (dish == null)
            dish = Dish_Fragments.dish;
        title1.setText(dish.getSub_category_name());
        title2.setText(dish.getSub_category_desc());
        Glide.with(getContext()).load(dish.getSub_category_image()).placeholder(R.drawable.logo).error(R.drawable.logo).into(img);
        // A passed review keeps its own client and dish ids; only its stars and comment come from
        // the form.
        if (review != null) {
            addComment.setText(review.getComment());
            addRate.setRating(review.getRate());
        } else {
            review = new Review();
            review.setClient_id(SharedPrefsHelper.getInstance().getLoginUserId(getContext()));
            review.setSub_category_id(dish.getSub_category_id());
        }
        // review is reassigned above, so the lambda needs this effectively final copy; it is the
        // same object, updated on every tap.
        final Review body = review;
        rate.setOnClickListener(v -> {
            String comment = addComment.getText().toString().trim();
            // A rating of 0 means no star is set; the comment is trimmed, so one made only of
            // spaces counts as empty.
            if (addRate.getRating() == 0 || comment.equals("")) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.rate_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!new ConnectionDetection(getContext()).isConnected()) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                return;
            }
            // Copied in only after both checks pass, so a rejected tap leaves the review as it
            // was.
            body.setComment(comment);
            body.setRate(addRate.getRating());
            // Both callbacks hide the spinner again, whether the reply succeeds or fails.
            progressBar.setVisibility(View.VISIBLE);
            APIService service = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
            // A null comment id selects addComment, any other value edit_Comment.
            Call<Sub_Cat_Images_Model> call = body.getComment_id() == null ? service.addComment(body) : service.edit_Comment(body);
            call.enqueue(new Callback<Sub_Cat_Images_Model>() {
                @Override
                public void onResponse(Call<Sub_Cat_Images_Model> call, Response<Sub_Cat_Images_Model> response) {
                    progressBar.setVisibility(View.GONE);
                    Sub_Cat_Images_Model result = response.body();
                    // A null body, as Retrofit gives for an HTTP error status, and a success other
                    // than 1 both end in the retry message.
                    if (result != null && result.getSuccess() == 1) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.rated), Toast.LENGTH_SHORT).show();
                        // Pops one entry, returning to the screen that opened this form.
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Sub_Cat_Images_Model> call, Throwable t) {
                    // Reached when the request could not be made or its reply could not be read;
                    // the form stays filled for another try.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a host listener the toolbar keeps its previous title.
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.add_rate));
            mListener.removeBackground();
        }
    }
}
