/*
 * Lets the user write a complaint with a title, a text and up to five gallery images, and posts it
 * to the server as a multipart form. initUI applies the theme to the form and wires the buttons.
 * Add-photos asks for storage permission and opens an image picker; onActivityResult turns the
 * picks into file paths in images, and removeImage takes paths out again. Send checks the fields
 * and connectivity, then runs UploadFileToServer, which builds and posts the form off the main
 * thread and handles the reply in onPostExecute. On a success reply the form is cleared, and
 * MainActivity is started again after 1.5 seconds.
 */
package com.velleren.allobeirut.ui.fragments.suggesstions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.activity.main.MainActivity;
import com.velleren.allobeirut.ui.adapter.Images_Adapter;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;
import com.velleren.allobeirut.utils.RealPathUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Suggestions extends BaseFragment {

    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.add_photos)
    Button addPhotos;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * File paths of the picked images, in pick order. The picker code keeps this at five entries
     * or fewer, and uploadFile sends them as image_1 to image_5.
     */
    ArrayList<String> images;
    ConnectionDetection connectionDetection;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Holds the path of the most recently picked image; each pick overwrites it.
     */
    String realPathimg = "null";
    /**
     * Request code passed to the picker and matched again in onActivityResult.
     */
    private static int RESULT_LOAD_IMG = 1;
    /**
     * Last index handed to removeImage.
     */
    int position;
    LinearLayoutManager layoutManager;
    String path;
    @BindView(R.id.rel_note)
    RelativeLayout relNote;

    public static Suggestions newInstance() {
    return new Suggestions();
  }
    @Override
    protected void initUI() {
        // The green theme swaps in a second set of panel and button backgrounds.
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")){
            rel1.setBackgroundResource(R.drawable.rounded_corners2);
            relNote.setBackgroundResource(R.drawable.rounded_corners2);
            send.setBackgroundResource(R.drawable.button_shape2);
            addPhotos.setBackgroundResource(R.drawable.button_shape2);
        }
        images = new ArrayList<>();
        connectionDetection = new ConnectionDetection(getContext());
        // While a finger is on the content field, its parent is asked not to intercept touches, so
        // a long text scrolls inside the field rather than in the surrounding view; ACTION_UP
        // lifts that request. Returning false leaves normal editing to the field itself.
        content.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.content) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    int action = event.getAction();
                    switch (action & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        addPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upload();
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending requires both title and content to be non-empty; the keyboard is hidden
                // before the upload starts.
                if (content.getText().toString() != null && !title.getText().toString().equals("") && content.getText().toString() != null && !content.getText().toString().equals("")) {
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                    send_complain();
                } else
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.completedata), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            // Sets the complaints title and calls removeBackground on the host, only while a host
            // listener is attached.
            mListener.setToolbarTitle(getString(R.string.complaints));
            mListener.removeBackground();
        }
    }

    private void send_complain() {
        // Without a connection nothing is sent and only a toast appears.
        if (connectionDetection.isConnected()) {
            new UploadFileToServer().execute("");
            progressBar.setVisibility(View.VISIBLE);
            // The button stays disabled until onPostExecute runs, so a second tap cannot start
            // another upload in the meantime.
            send.setEnabled(false);

        } else
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }

    public void upload() {

        // Without storage permission the picker is not opened here; onRequestPermissionsResult
        // opens it once request 2000 is granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
        } else {

            Intent i = new Intent();
            i.setType("image/*");
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            i.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(i, RESULT_LOAD_IMG);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick for RESULT_LOAD_IMG changes images; cancelled picks and other
        // request codes are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:


                if (requestCode == RESULT_LOAD_IMG) {
                    // Without ClipData, a single image came back through getData.
                    if (data.getClipData() == null) {
                        if (data.getData() != null) {
                            Uri uri = data.getData();
                            realPathimg = RealPathUtil.getRealPath(getContext(), uri);
                            Log.d("SIZE", "" + images.size());
                            // A single pick is added only while fewer than five images are stored:
                            // with 4 stored it becomes the fifth, and with 5 stored a toast
                            // refuses it.
                            if (images.size() + 1 <= 5) {
                                images.add(realPathimg);
                                // A new adapter and layout manager are installed after each change
                                // instead of notifying the old adapter. For Arabic the horizontal
                                // list is reversed, so it runs right to left.
                                Images_Adapter adapter = new Images_Adapter(getContext(), images, Suggestions.this);
                                if ("ar".equals(SharedPrefsHelper.getInstance().getLanguage(getContext()))){
                                      layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
                                }else {
                                      layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                                }
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(adapter);
                            } else
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.add5image), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("++data", "" + data.getClipData().getItemCount());
                        // A batch of more than five images is refused outright.
                        if (data.getClipData().getItemCount() > 5) {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.add5image), Toast.LENGTH_SHORT).show();
                        } else {
                            // A batch is added all or nothing: with 3 stored, a batch of 2 is
                            // added (5 in total), while a batch of 3 (6 in total) is refused and
                            // none of it is kept.
                            if (images.size() + data.getClipData().getItemCount() <= 5) {

                                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                                    Uri uri = data.getClipData().getItemAt(i).getUri();
                                    realPathimg = RealPathUtil.getRealPath(getContext(), uri);
                                    images.add(realPathimg);
                                }
                                Log.d("SIZE", "" + images.size());
                                Images_Adapter adapter = new Images_Adapter(getContext(), images, Suggestions.this);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, "ar".equals(SharedPrefsHelper.getInstance().getLanguage(getContext())));
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(adapter);
                            } else
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.add5image), Toast.LENGTH_SHORT).show();
                        }


                    }
                }
        }
    }

    /**
     * position is an int, so ArrayList.remove(int) removes by index rather than by value, and an
     * index outside the list throws. The adapter is then rebuilt the same way as after a pick.
     */
    public void removeImage(int position) {
        this.position = position;
        images.remove(this.position);
        Images_Adapter adapter = new Images_Adapter(getContext(), images, Suggestions.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, "ar".equals(SharedPrefsHelper.getInstance().getLanguage(getContext()))));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2000: {
                // The permission is checked again instead of reading grantResults. If it is still
                // denied nothing happens, and the user must tap add-photos again.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent i = new Intent();
                    i.setType("image/*");
                    i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    i.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(i, RESULT_LOAD_IMG);

                }

                return;
            }
        }
    }
    @Override
    protected int getResourceId() {
        return R.layout.fragment_add_suggestion;
    }
    /**
     * Posts the complaint form off the main thread and updates the form with the reply. As an
     * inner class it reaches the fragment's views and images directly.
     */
    private class UploadFileToServer extends AsyncTask<String, Void, String> {

        public UploadFileToServer() {
        }

        @Override
        protected String doInBackground(String... params) {
            Log.d("llllll", "kkkkkkkkkkkkkkk");
            return uploadFile();
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected void onPostExecute(String result) {
            // If the fragment was detached while the upload ran, the result is dropped and the
            // widgets are left alone.
            if (getContext() == null) return;
            progressBar.setVisibility(View.GONE);
            send.setEnabled(true);
            if (result != null) {
                try {
                    Log.d("xxxxxxx", result);
                    Log.d("asynccccc add eln", "cut string " + result);
                    // The error texts built in uploadFile are not JSON, so parsing them throws and
                    // shows the generic error.
                    JSONObject jsonObj = new JSONObject(result);
                    // Only a success value of 1 counts as accepted. Any other value shows the
                    // generic error and keeps what the user typed.
                    int success = (int) jsonObj.get("success");
                    if (success == 1) {
                        content.setText("");
                        title.setText("");
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.thanks), Toast.LENGTH_SHORT).show();
                        // images is cleared as well, so the next complaint starts with no
                        // attachments.
                        images.clear();
                        Images_Adapter adapter = new Images_Adapter(getContext(), images, Suggestions.this);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        // MainActivity is started 1500 ms later and the current activity is
                        // finished; the activity check inside covers the fragment being detached
                        // during that delay.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {

                                if (getActivity() == null) return;
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                startActivity(intent);
                                getActivity().finish();


                            }
                        }, 1500);
                    } else {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @SuppressWarnings({"deprecation"})
        private String uploadFile() {
            String responseString = null;
            HttpClient httpclient = new DefaultHttpClient();
            String complaintApi = "";
            // The green theme posts to one endpoint and every other theme to another; both pass
            // through RetrofitConfiguration.server before use.
            if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")){
                complaintApi = RetrofitConfiguration.server("https://app.example/branch2/system/api/add-complaint.php");

            }else {
                complaintApi = RetrofitConfiguration.server("https://app.example/system/api/add-complaint.php");

            }

            HttpPost httppost = new HttpPost(complaintApi);
            try {
                HttpEntity entity;
                MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                // Title and content are sent as UTF-8 text, so non-Latin input such as Arabic
                // keeps its characters.
                builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                        .addPart("client_id", new StringBody(SharedPrefsHelper.getInstance().getLoginUserId(getContext())))
                        .addPart("title", new StringBody(title.getText().toString(), Charset.forName("UTF-8")))
                        .addPart("content", new StringBody(content.getText().toString(), Charset.forName("UTF-8")));

                // One file part is added per stored path, named by position. With two images only
                // image_1 and image_2 are added, and itr is sent as "2".
                if (images.size() > 0) {
                    File image = new File(images.get(0));
                    builder.addPart("image_1", new FileBody(image));
                    Log.d("imaageee", "moooooo");
                }
                if (images.size() > 1) {
                    File image2 = new File(images.get(1));
                    builder.addPart("image_2", new FileBody(image2));

                }
                if (images.size() > 2) {
                    File image3 = new File(images.get(2));
                    builder.addPart("image_3", new FileBody(image3));

                }
                if (images.size() > 3) {
                    File image4 = new File(images.get(3));
                    builder.addPart("image_4", new FileBody(image4));

                }
                if (images.size() > 4) {
                    File image5 = new File(images.get(4));
                    builder.addPart("image_5", new FileBody(image5));

                }
                builder.addPart("itr", new StringBody(String.valueOf(images.size()), Charset.forName("UTF-8")));


                httppost.setEntity(builder.build());
                Log.d("xxxxxxx", " after  MultipartEntityBuilder ");

                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                builder.toString();
                entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                System.out.println("statusCode " + statusCode);

                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(entity);
                    Log.d("asynccccc", "sucess : " + responseString);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                    Log.d("asynccccc", "error : " + statusCode);
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
                System.out.println("responseString : " + responseString);
            } catch (IOException e) {
                responseString = e.toString();
                System.out.println("responseString : " + responseString);
            }
            return responseString;
        }

    }


    }
