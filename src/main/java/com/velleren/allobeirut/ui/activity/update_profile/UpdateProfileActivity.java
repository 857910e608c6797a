/*
 * Lets the logged-in user edit name, email, phone and password and optionally choose a new profile
 * picture from the camera or the gallery, then passes the form to UpdateProfilePresenter. initUI
 * fills the fields from values saved in SharedPrefsHelper and creates the presenter. The picture
 * sheet either starts a camera capture into a file made by createImageFile or starts a gallery
 * pick; if a permission is missing it asks first, and onRequestPermissionsResult carries on once
 * the user grants it. onActivityResult stores the chosen file path in photoPath, and onSaveClicked
 * uses photoPath to choose the presenter overload with or without a photo. The presenter reports
 * back through onRegisterSuccess, onRegisterFailure and displayError.
 */
package com.velleren.allobeirut.ui.activity.update_profile;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.ui.activity.base.BaseActivity;
import com.velleren.allobeirut.ui.activity.main.MainActivity;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;
import com.velleren.allobeirut.utils.RealPathUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UpdateProfileActivity extends BaseActivity implements UpdateProfileContract.UpdateProfileView {
    /**
     * Request codes for startActivityForResult, matched in onActivityResult. Permission requests
     * use the separate literal codes 200 (camera) and 2000 (gallery).
     */
    private static final int CAMERA_REQUEST = 1;
    private static final int RESULT_LOAD_IMG = 2;
    ConnectionDetection connectionDetection;
    UpdateProfilePresenter presenter;
    /**
     * Absolute path of the last file made by createImageFile. It is copied into photoPath when the
     * camera returns, because the capture writes into that file and the result is read from the
     * file, not from the returned Intent.
     */
    String imagePath;
    @BindView(R.id.user)
    CircleImageView user;
    @BindView(R.id.name_edit)
    EditTextWithFont nameEdit;
    @BindView(R.id.password_edit)
    EditTextWithFont passwordEdit;
    @BindView(R.id.email_edit)
    EditTextWithFont emailEdit;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.phone_edit)
    EditTextWithFont phoneEdit;
    String phoneNumber;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Content Uri returned by the gallery pick, used to decode the preview bitmap.
     */
    Uri selectedImage;
    Bitmap bitmap;
    /**
     * Filesystem path of the picked or captured image. It is null until an image result arrives,
     * and a null or empty value makes onSaveClicked send the update without a photo.
     */
    String photoPath;

    @Override
    protected int getLayoutResourceId() {
        if(SharedPrefsHelper.getInstance().getAppTheme(UpdateProfileActivity.this).equals("green")) {
        return R.layout.activity_update_profile2;
        }else{
            return R.layout.activity_update_profile;

        }
    }

    @Override
    protected void initUI() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The presenter is given this activity both as its view callback and as its Context.
        phoneNumber = getIntent().getStringExtra("phone");
        connectionDetection = new ConnectionDetection(UpdateProfileActivity.this);
        presenter = new UpdateProfilePresenter(UpdateProfileActivity.this,this);
        // For the "ar" language, password and phone text is right-aligned and the back arrow is
        // turned 180 degrees so it points the other way.
        if(SharedPrefsHelper.getInstance().getLanguage(UpdateProfileActivity.this).equals("ar")){
            passwordEdit.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            phoneEdit.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            back.setRotation(180);
       }
        // Fills the form from the stored login values, so a save with no edits sends back what is
        // already stored.
        phoneEdit.setText(SharedPrefsHelper.getInstance().getLoginUserPhone(UpdateProfileActivity.this));
        passwordEdit.setText(SharedPrefsHelper.getInstance().getUserPassword(UpdateProfileActivity.this));
        nameEdit.setText(SharedPrefsHelper.getInstance().getLoginUserName(UpdateProfileActivity.this));
        emailEdit.setText(SharedPrefsHelper.getInstance().getLoginUserEmail(UpdateProfileActivity.this));

    }

    @OnClick(R.id.back)
    public void onBackClicked(View v){
        super.onBackPressed();
    }



    @OnClick(R.id.save_btn)
    public void onSaveClicked(View v){
        if(nameEdit.getText().toString().trim().length()>0 && emailEdit.getText().toString().trim().length()>0 && passwordEdit.getText().toString().trim().length()>0) {
            if (connectionDetection.isConnected()) {
                progressBar.setVisibility(View.VISIBLE);
                // A non-empty photoPath chooses the multipart overload. Otherwise only the text
                // fields are sent.
                if (photoPath != null && photoPath.length() > 0) {
                    presenter.onSaveClicked(nameEdit.getText().toString().trim(), emailEdit.getText().toString().trim(), phoneEdit.getText().toString().trim(), passwordEdit.getText().toString().trim(), photoPath);
                } else {

                    presenter.onSaveClicked(nameEdit.getText().toString().trim(), emailEdit.getText().toString().trim(), phoneEdit.getText().toString().trim(), passwordEdit.getText().toString().trim());
                }

            }
            else{
                // Without a connection no request is made and only a toast is shown.
                Toast.makeText(UpdateProfileActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();


            }
        }else{
            Toast.makeText(UpdateProfileActivity.this,getResources().getString(R.string.completedata),Toast.LENGTH_SHORT).show();

        }

    }

    @OnClick(R.id.pic)
    public void onChoosePicClicked(View v){
        View view = getLayoutInflater().inflate(R.layout.camera_sheet, null);

        LinearLayout camera = view
                .findViewById(R.id.camera);
        LinearLayout gallery=view
                .findViewById(R.id.gallery);
        ImageView imageView1=view
        .findViewById(R.id.img1);
        ImageView imageView2=view
                .findViewById(R.id.img2);
        final BottomSheetDialog dialog = new BottomSheetDialog(this,R.style.BottomSheetDialog);

        dialog.setContentView(view);
        dialog.show();
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If CAMERA has not been granted, it asks with code 200 and returns. The capture
                // then starts from onRequestPermissionsResult.
                if (ActivityCompat.checkSelfPermission(UpdateProfileActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UpdateProfileActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            200);
                } else {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File photoFile = null;
                    // If the file cannot be created, the IOException is swallowed and photoFile
                    // stays null, so no camera activity is started.
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                    }
                    if (photoFile != null) {
                        // Wraps the file in a FileProvider content Uri so the camera app can write
                        // into this app's external files directory. The authority string must
                        // match the one configured for the provider.
                        Uri photoURI = FileProvider.getUriForFile(UpdateProfileActivity.this,
                                "com.example.android.alloprovider",
                                photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                    }
                }
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If READ_EXTERNAL_STORAGE has not been granted, it asks with code 2000, and the
                // pick starts from onRequestPermissionsResult.
                if (ActivityCompat.checkSelfPermission(UpdateProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UpdateProfileActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            2000);
                } else {

                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, RESULT_LOAD_IMG);

                }
            }
        });

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                    }
                    if (photoFile != null) {
                        Uri photoURI = FileProvider.getUriForFile(UpdateProfileActivity.this,
                                "com.example.android.alloprovider",
                                photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                    }
                }
                break;
            case 2000:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, RESULT_LOAD_IMG);

                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
        } else {
            if (requestCode == RESULT_LOAD_IMG && resultCode == RESULT_OK) {
                // For a gallery result it decodes a bitmap for the preview and turns the content
                // Uri into a file path through RealPathUtil, because the presenter builds a File
                // from photoPath. If decoding throws, photoPath is not updated.
                selectedImage = data.getData();
                try {
                    bitmap= MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    photoPath=RealPathUtil.getRealPath(UpdateProfileActivity.this,data.getData());
                    user.setImageBitmap(bitmap);
                } catch (FileNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Error happened ", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
                // For a camera result, the image is the file created just before the capture,
                // which is recorded in imagePath.
                photoPath = imagePath;
                Glide.with(this).load(photoPath).into(user);

            }

        }
    }

    /**
     * Creates an empty file in the app's external Pictures directory. Its name is "IMG_", a
     * yyyyMMdd_HHmmss timestamp and "_", followed by the random part createTempFile adds and
     * ".jpg". As a side effect it stores the path in imagePath. It throws IOException if the file
     * cannot be created.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path for the camera result
        imagePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onRegisterSuccess() {
        if (isFinishing()) return;
        progressBar.setVisibility(View.GONE);
        final Dialog dialog=new Dialog(UpdateProfileActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The second setCancelable call overrides this one, so the dialog can in the end be
        // cancelled.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.congratulations);
        // A transparent window background leaves only the congratulations layout's own drawing
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
        TextView txt_msg=dialog.findViewById(R.id.txt_msg);
        ImageView img= dialog.findViewById(R.id.img);
        txt_msg.setText(getResources().getString(R.string.accountupdated));
        if(SharedPrefsHelper.getInstance().getAppTheme(this).equals("green")){

        }

        // The Handler is tied to the main thread's looper, so the delayed runnable can safely
        // touch the dialog and start activities.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
                Intent intent=new Intent(UpdateProfileActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);

    }

    @Override
    public void onRegisterFailure(String message) {
        if (!isFinishing()) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void displayError(String error) {
        if (!isFinishing())
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ButterKnife.bind(this);
    }

}
