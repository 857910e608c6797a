/*
 * Lists parent categories as tappable rows, each with a name and an image. A tap opens a
 * MenuFragment in the activity's container and hands it the whole category list plus the tapped
 * row's position, so the fragment picks the category itself. The click listener is set once per
 * view holder and reads the layout position at tap time, so recycled holders still open the
 * category now shown in that row.
 */
package com.velleren.allobeirut.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.ParentCategory;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.MenuFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.MyViewHolder> implements Serializable {
    ArrayList<ParentCategory> products;
    Context context;
    ConnectionDetection connectionDetection;

    public SectionAdapter(ArrayList<ParentCategory> products, Context context) {
        this.products = products;
        this.context = context;
        connectionDetection = new ConnectionDetection(context);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView img;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txtview_name);
            img = view.findViewById(R.id.img_section);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The adapter's context must be an AppCompatActivity; the cast throws for any
                    // other context.
                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    Fragment fragment = new MenuFragment();
                    Bundle bundle = new Bundle();
                    // The full list is sent, not just the tapped item, and "pos" tells the
                    // fragment which entry was chosen; for example, tapping the third row sends
                    // pos 2.
                    bundle.putParcelableArrayList("cat", products);
                    bundle.putInt("pos", getLayoutPosition());
                    fragment.setArguments(bundle);
                    // replace swaps out whatever is in R.id.container, and addToBackStack lets
                    // Back return to this section list.
                    fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("xyz").commit();
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.section_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final ParentCategory item = products.get(position);

        //cat items
        if(item.getParent_category_name()!=null && item.getParent_category_name().length()>0){
            holder.name.setText(item.getParent_category_name());
        }else{
            // The name is cleared explicitly so a recycled holder does not keep the previous row's
            // text.
            holder.name.setText("");
        }
        // A non-empty image URL loads with the logo as the error fallback; otherwise the logo is
        // shown directly.
        if(item.getParent_category_image()!=null && item.getParent_category_image().length()>0){
            holder.img.setVisibility(View.VISIBLE);
            Glide.with(context.getApplicationContext()).load(item.getParent_category_image()).error( R.drawable.logo). into(holder.img);
        }else{
            Glide.with(context.getApplicationContext()).load(R.drawable.logo).into(holder.img);
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

}
