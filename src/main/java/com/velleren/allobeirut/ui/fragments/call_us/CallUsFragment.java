/*
 * Shows the contact details fetched from the server and turns them into actions: dialing, email,
 * web and social links opened through intents. initUI creates a CallUsPresenter, starts the fetch
 * and recolors icons for the green theme. onGetContactSuccess fills the text views from the first
 * contact and then attaches the click listeners, which read the stored contact and the static
 * FACEBOOK_URL when tapped. Phone taps go through isPermissionGranted, which may request
 * CALL_PHONE with request code 1 instead of calling; onRequestPermissionsResult only reports the
 * outcome.
 */
package com.velleren.allobeirut.ui.fragments.call_us;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.ContactResponse;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallUsFragment extends BaseFragment implements CallUsContract.CallUsView{



    CallUsPresenter presenter;
    /**
     * Static, so every instance shares it, and it keeps its value until a contact with a non-null
     * Facebook link overwrites it; getFacebookPageURL reads it from here.
     */
    public static String FACEBOOK_URL ;

    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.address_img)
    ImageView addressImg;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.phone_img)
    ImageView phoneImg;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.mail_img)
    ImageView mailImg;
    @BindView(R.id.mail_txt)
    TextView mailTxt;
    @BindView(R.id.web)
    ImageView web;
    @BindView(R.id.web_txt)
    TextView webTxt;
    @BindView(R.id.face)
    ImageView face;
    @BindView(R.id.face_txt)
    TextView faceTxt;
    @BindView(R.id.insta)
    ImageView insta;
    @BindView(R.id.insta_txt)
    TextView instaTxt;
    @BindView(R.id.twit)
    ImageView twit;
    @BindView(R.id.twi_txt)
    TextView twiTxt;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    @BindView(R.id.phone_txt1)
    TextView phoneTxt1;
    /**
     * First contact of the last non-empty response. The click listeners read it at tap time, not
     * when they are attached.
     */
    ContactResponse.Contact contact;



    @Override
    protected int getResourceId() {
        return R.layout.fragment_callus;
    }

    @Override
    protected void initUI() {

        presenter=new CallUsPresenter(this, getContext());

        presenter.getContact();

        // Only the green theme changes anything. Four icons are tinted with colorPrimary2 using
        // SRC_IN, which keeps each icon's shape and replaces its color, and the cover, the logo
        // and both rounded backgrounds switch to their second variants. Other themes keep the
        // layout's defaults.
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")) {

            addressImg.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);
            mailImg.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);
            phoneImg.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);
            web.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);

            imgCover.setImageResource(R.drawable.cover2);
            imgLogo.setImageResource(R.drawable.splashicon2);

            rel1.setBackgroundResource(R.drawable.rounded_corners2);
            rel2.setBackgroundResource(R.drawable.rounded_corners2);


        }


    }


    @Override
    public void onGetContactSuccess(ContactResponse response) {

        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {

              // Only the first item is used; an empty list leaves the text views and the stored
              // contact unchanged.
              if (response.getProduct().size()>0) {

                  contact = response.getProduct().get(0);

                  // Each field is written only when non-null, so a missing value keeps whatever
                  // text the layout or an earlier response put there.
                  if (contact.getAddress()!=null) {
                      addressTxt.setText(contact.getAddress());
                  }
                  if (contact.getPhone()!=null) {

                      phoneTxt.setText(contact.getPhone());
                  }

                  if (contact.getMobile()!=null) {

                      phoneTxt1.setText(contact.getMobile());
                  }

                  if (contact.getEmail()!=null) {

                      mailTxt.setText(contact.getEmail());
                  }

                  if (contact.getFacebook()!=null) {

                      FACEBOOK_URL=contact.getFacebook();
                  }
                  if (contact.getTwitter()!=null) {

                  }

                  if (contact.getInstagram()!=null) {

                  }
                  if (contact.getWebsite()!=null) {

                      webTxt.setText(contact.getWebsite());
                  }

              }
            }
        }

        // The listeners below need a contact, so they are attached only once one has arrived.
        // Each call replaces the previous listeners.
        if (contact == null) return;
        // A tap turns the stored page link into an app deep link when the app is installed, and
        // does nothing until a link has been stored.
        face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (FACEBOOK_URL == null) return;
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                String facebookUrl = getFacebookPageURL(getContext());
                facebookIntent.setData(Uri.parse(facebookUrl));

                // resolveActivity returns null when no installed activity can handle the link, and
                // skipping startActivity in that case avoids an ActivityNotFoundException.
                if (facebookIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(facebookIntent);
                }
            }
        });


        // Opens the contact's Twitter link as a view intent, started through getContext() rather
        // than the fragment.
        twit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent twitter = null;
                if (contact.getTwitter() == null) return;


                try {

                     getContext().getPackageManager().getPackageInfo("com.twitter.android", 0);
                     twitter = new Intent(Intent.ACTION_VIEW, Uri.parse(contact.getTwitter()));

                } catch (Exception e) {
                    twitter = new Intent(Intent.ACTION_VIEW, Uri.parse(contact.getTwitter()));
                }

                if (twitter.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(twitter);
                }
            }
        });


        // setPackage limits the intent to the Instagram app. If that app is not installed,
        // startActivity throws ActivityNotFoundException, and the catch retries with an
        // unrestricted view intent that is launched only when something resolves it.
        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (contact.getInstagram() == null) return;
                final Uri uri = Uri.parse(contact.getInstagram());



                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(contact.getInstagram()));



                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }

                }
            }
        });


        // When the permission is missing, the tap only triggers the request, so the user must tap
        // again after granting it to place the call. The same holds for the mobile number below.
        phoneTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isPermissionGranted()) {

                    call_action(contact.getPhone());
                }

            }
        });


        phoneTxt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isPermissionGranted()) {

                    call_action(contact.getMobile());
                }

            }
        });

        // Opens the website with a view intent; only the icon gets a listener, not webTxt.
        web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (contact.getWebsite() == null) return;
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(contact.getWebsite()));


                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (contact.getWebsite() == null) return;
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(contact.getWebsite()));


                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        // ACTION_SENDTO with a mailto URI built by Uri.fromParts targets email handlers, the
        // subject starts empty, and the chooser lets the user pick an app each time. mailImg below
        // does the same.
        mailTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (contact.getEmail() == null) return;
                Intent intent = new Intent(Intent.ACTION_SENDTO);


                intent.setData(Uri.fromParts("mailto", contact.getEmail(), null));

                intent.putExtra(Intent.EXTRA_SUBJECT, "");


                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent, null));
                }

            }
        });

        mailImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (contact.getEmail() == null) return;
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.fromParts("mailto", contact.getEmail(), null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "");


                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent, null));
                }


            }
        });




    }

    /**
     * Shows the presenter's message only while the host activity is alive, since the request can
     * finish after the screen closes.
     */
    @Override
    public void onGetContactFailed(String message) {

        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {

                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

            }
        }

    }

    /**
     * The title and background are updated only when the host implements the listener.
     */
    @Override
    public void onResume() {
        super.onResume();


        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.callus));


            mListener.removeBackground();

        }


    }

    public String getFacebookPageURL(Context context) {
        String facebookUrl = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                facebookUrl = "fb://facewebmodal/f?href=" + CallUsFragment.FACEBOOK_URL;
            } else { //older versions of fb app
                facebookUrl = "fb://profile/" + CallUsFragment.FACEBOOK_URL;
            }
        } catch (PackageManager.NameNotFoundException e) {
            facebookUrl = CallUsFragment.FACEBOOK_URL; //normal web url
        }
        return facebookUrl;
    }



    /**
     * ACTION_CALL places the call directly without a dialer screen, which is why callers check
     * CALL_PHONE first; the number is appended after "tel:" as given.
     */
    void call_action(String phone){

        Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        startActivity(phoneIntent);
    }

    /**
     * Returns true when CALL_PHONE is already held, and always below API 23, where permissions are
     * granted at install time. Otherwise it asks for the permission with request code 1 and
     * returns false at once, before the user answers.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {
                Log.v("TAG", "Permission is revoked");
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }

    /**
     * Request code 1 matches the request in isPermissionGranted, and an empty result array counts
     * as denied. Either way only a toast is shown; no call is placed.
     */
    @Override
    public  void onRequestPermissionsResult(int requestCode,String permissions[],int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(getContext(), "Permission granted", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


}
