/*
 * Lists messages with their text and date in a RecyclerView, one messages_item row for each
 * element of the given list. Each bind plays a short fade-in on the row before filling in content
 * and date. The holder reads the app theme once at creation, and under "green" swaps the row icon
 * and text colour.
 */
package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.About_response;
import com.velleren.allobeirut.network.service.ConnectionDetection;

import java.util.ArrayList;

public class Messages_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept by reference, so getItemCount and each bind see its current contents.
     */
    private ArrayList<About_response.Sofra> messages;
    ConnectionDetection connectionDetection;
    private final Context mContext;

    public Messages_Adapter(Context mContext, ArrayList<About_response.Sofra> messages) {
        this.messages = messages;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.messages_item, parent, false);
        return new MyViewHolder(v); // pass the view to View Holder
    }

    // set the data in items
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The fade runs on every bind, so a row fades in again each time it is rebound, for
        // example while scrolling back to it.
        setFadeAnimation(holder.itemView);
        connectionDetection = new ConnectionDetection(mContext);
        About_response.Sofra message = messages.get(position);
        // Content and date are set only when non-null.
        if (message.getContent() != null) {
            ((Messages_Adapter.MyViewHolder) holder).text.setText(message.getContent());
        }

        if (message.getDate() != null) {
            ((Messages_Adapter.MyViewHolder) holder).date.setText(message.getDate());
        }

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    public void setFadeAnimation(View view) {
        // Alpha goes from fully transparent to opaque over 500 ms.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500);
        view.startAnimation(anim);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View view;
        TextView text, date;
        ImageView imageView;


        public MyViewHolder(View v) {
            super(v);
            view = v;

            text = view.findViewById(R.id.content);
            date = view.findViewById(R.id.date);
            imageView = view.findViewById(R.id.image);
            // Checked once when the holder is built, so a theme change reaches only holders
            // created afterwards.
            if(SharedPrefsHelper.getInstance().getAppTheme(mContext).equals("green")){
                imageView.setImageResource(R.drawable.splashicon2);
                text.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark2));

            }

        }


    }
}
