/*
 * Shows the logged-in user's order notifications in a list, with an empty-state text and picture
 * when there are none or loading fails. initUI reads the app theme, builds the presenter, picks
 * the row style for the adapter and then sets up the list, and that setup immediately asks the
 * presenter to fetch. The presenter answers through onNotificationListReturnedSuccessfully or
 * onNotificationListFailed, and only the first of these hands a list to the adapter.
 */
package com.velleren.allobeirut.ui.fragments.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.OrderNotification;
import com.velleren.allobeirut.ui.adapter.listeners.NotificationListener;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;
import com.velleren.allobeirut.ui.fragments.notification.adapter.NotificationAdapter;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment implements NotificationContract.NotificationView, NotificationListener {


    @BindView(R.id.recycler_notifications)
    RecyclerView notificationsRecycler;
    @BindView(R.id.txtview_empty_notification)
    TextView emptyNotificationTxtView;

    private NotificationAdapter adapter;
    private List<OrderNotification> notificationList;
    private NotificationContract.NotificationPresenter presenter;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Passed once to the adapter's constructor as its row-layout switch.
     */
    int section_id;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }


    /**
     * Starts with an empty list so the adapter has something to render before the reply arrives.
     * The presenter must already exist here, because this method ends by calling
     * fetchNotifications.
     */
    private void initRecyclerView() {
        notificationList = new ArrayList<>();
        adapter = new NotificationAdapter(notificationList, getContext(), this,section_id);
        notificationsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        notificationsRecycler.setAdapter(adapter);
        presenter.fetchNotifications();
    }

    @Override
    public void onNotificationListReturnedSuccessfully(List<OrderNotification> notificationList) {
        this.notificationList = notificationList;
        adapter.setNotificationList(notificationList);
        // The empty state is hidden first and shown again only for an empty list, so a reply with
        // 0 items shows it and one with 3 hides it. The presenter never passes a null list, since
        // it reports a missing data field as a failure, so size() is not guarded.
        emptyNotificationTxtView.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        if(notificationList.size()==0){
            emptyNotificationTxtView.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
    }

    @Override
    public void onNotificationClicked(OrderNotification notification) {

    }

    @Override
    public void onNotificationListFailed(String failMessage) {
        // When the activity is gone or finishing, the views are left untouched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        emptyNotificationTxtView.setVisibility(View.VISIBLE);
        image.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mListener may be null, so the toolbar title is set only when a host listener is
        // attached.
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.notifications));
        }
    }

    @Override
    protected void initUI() {
        // The green theme swaps in a different empty-state picture.
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")){
            image.setImageResource(R.drawable.notification3);
        }
        // Built before initRecyclerView runs, since that method calls fetchNotifications on it.
        presenter = new NotificationPresenter(getContext(), this);
        // section_id must be set before initRecyclerView, because the adapter reads it only in its
        // constructor; green gives 0 (cell_notification2), any other theme 1 (cell_notification).
        if (  SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")){
            section_id=0;
        }else {
            section_id=1;
        }
        initRecyclerView();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_notification;
    }
}
