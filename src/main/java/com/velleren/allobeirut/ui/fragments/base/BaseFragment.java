/*
 * Shared base for fragments: it inflates the subclass layout, binds its views and sets the layout
 * direction, then hands control to the subclass through initUI. It also keeps the host activity as
 * a MainActiviyListener for toolbar and background calls.
 */
package com.velleren.allobeirut.ui.fragments.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.velleren.allobeirut.ui.activity.listeners.MainActiviyListener;
import com.velleren.allobeirut.utils.Util;

public abstract class BaseFragment extends Fragment
{
    protected View rootView;
    protected MainActiviyListener mListener ;


    protected abstract void initUI();

    protected abstract int getResourceId();
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(getResourceId(), container, false);
        ButterKnife.bind(this, view);
        // Layout direction is set explicitly only on API 26 and above, following Util.isRTL; older
        // devices keep the inherited direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            if (Util.isRTL(getContext())) {

                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            else{

                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);


            }

        }
        this.rootView = view;
        initUI();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the listener, the cast fails, the error is only
            // printed, and mListener keeps its earlier value, which is null on a first attach.
            mListener = (MainActiviyListener)context ;
        }
        catch (ClassCastException ex){
            ex.printStackTrace();
        }
    }

}
