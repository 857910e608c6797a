/*
 * Shows the message thread of one complaint and lets the user send new messages to it. The
 * complaint arrives as a Serializable argument. initUI inflates one bubble per stored message into
 * container, choosing the layout by message type, and then scrolls to the bottom. The send button
 * passes the typed text to add_comment, which posts it with the complaint's id and appends a
 * bubble only when the server replies with success 1.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Complain_response;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.ArrayList;

import retrofit2.Callback;
import retrofit2.Response;

public class Complains_Detaills extends BaseFragment {
    @BindView(R.id.comment)
    EditTextWithFont comment;
    @BindView(R.id.send)
    ButtonWithFont send;
    @BindView(R.id.m)
    RelativeLayout m;
    @BindView(R.id.ss)
    RelativeLayout ss;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Filled from the complaint in initUI and read only to build the initial bubbles.
     */
    ArrayList<Complain_response.Messages_model> messages;
    Complain_response.Complain complain;


    /**
     * The whole Complain object is stored under the key "id", and initUI reads it back from that
     * key.
     */
    public static Complains_Detaills newInstance(Complain_response.Complain complain) {
        Complains_Detaills fragment = new Complains_Detaills();
        Bundle b = new Bundle();
        b.putSerializable("id",complain);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    protected int getResourceId() {
        return R.layout.fragment_complains__detaills;
    }

    @Override
    protected void initUI() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // complain is dereferenced right after this, so the fragment must be created with the
        // complaint argument, as newInstance does.
        if (getArguments() != null) {
            complain = (Complain_response.Complain) getArguments().getSerializable("id");
        }
        messages = new ArrayList<>();
        // messages must be non-null here, since its size is read next.
        messages = complain.getMessages();
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")) {
            send.setBackgroundResource(R.drawable.rounded_button2);
        }
        if (messages.size() > 0) {
            // Messages with a type other than "1" or "0" add no bubble.
            for (int i = 0; i < messages.size(); i++) {
                // type "1" is the client's own message, "0" a reply
                if (messages.get(i).getType().equals("1")) {
                    // With a null parent the bubble's root layout_ attributes are not applied, and
                    // addView gives it the container's default layout params.
                    RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.my_message, null, false);
                    TextView textView = relativeLayout.findViewById(R.id.text);
                    textView.setText(messages.get(i).getContent());
                    container.addView(relativeLayout);
                } else if (messages.get(i).getType().equals("0")) {
                    RelativeLayout relativeLayout2 = (RelativeLayout) inflater.inflate(R.layout.sofra_message, null, false);
                    TextView textView = relativeLayout2.findViewById(R.id.text);
                    textView.setText(messages.get(i).getContent());
                    container.addView(relativeLayout2);
                }
            }
        }
        // Posting defers the scroll until after the added bubbles are laid out, so fullScroll
        // reaches the real bottom.
        scrollview.post(new Runnable() {
            public void run() {
                scrollview.fullScroll(View.FOCUS_DOWN);
            }
        });
        // Any editor action scrolls the thread to the bottom; returning false leaves the action to
        // the default handling.
        comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                scrollview.post(new Runnable() {
                    public void run() {
                        scrollview.fullScroll(View.FOCUS_DOWN);
                    }
                });
                return false;
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks only require at least one character, so text made only of spaces is
                // still sent.
                if (comment.getText().toString().length() >= 1 && !comment.getText().toString().equals("")) {
                    // add_comment must run before the field is cleared, because it reads the
                    // request content from comment itself; txt is used only for the bubble.
                    add_comment(comment.getText().toString());
                    comment.setText("");

                }
            }
        });
    }
    /**
     * Builds the request from a new Complain carrying message type "1", the login user id, the
     * current text of comment and this complaint's id, then enqueues it.
     */
    private void add_comment(final String txt) {
        APIService apiService = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
        Complain_response.Complain newMessage = new Complain_response.Complain();
        newMessage.setMessage_type_id("1");
        newMessage.setClient_id(SharedPrefsHelper.getInstance().getLoginUserId(getContext()));
        newMessage.setContent(comment.getText().toString());
        newMessage.setComplaint_id(complain.getComplaint_id());
        retrofit2.Call<Complain_response> call = apiService.add_message(newMessage);
        call.enqueue(new Callback<Complain_response>() {
            @Override
            public void onResponse(retrofit2.Call<Complain_response> call, Response<Complain_response> response) {
                // The reply can arrive after the fragment is removed, when getContext returns
                // null; returning early skips the toast and view updates.
                if (!isAdded()) return;
                Complain_response result = response.body();
                // A bubble is appended only after the server confirms with success 1. Otherwise
                // the server's message, or the retry message when there is no body, is shown and
                // the thread is left unchanged.
                if (result != null && result.getSuccess() == 1) {
                    // The bubble shows txt, the text captured at send time, since comment was
                    // cleared right after sending.
                    Toast.makeText(getActivity(), getContext().getResources().getString(R.string.msgsent), Toast.LENGTH_LONG).show();
                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext()).
                            inflate(R.layout.my_message, null, false);
                    TextView textView = relativeLayout.findViewById(R.id.text);
                    textView.setText(txt);
                    container.addView(relativeLayout);
                    scrollview.post(new Runnable() {
                        public void run() {
                            scrollview.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                } else {
                    // An error response shows the server's message; a missing body falls back to
                    // the retry string.
                    Toast.makeText(getActivity(), result != null ? result.getMessage() : getContext().getResources().getString(R.string.errortry), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<Complain_response> call, Throwable t) {
                // Same guard as in onResponse: no toast once the fragment is detached.
                if (!isAdded()) return;
                Toast.makeText(getActivity(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_LONG).show();
            }
        });

    }


}
