/*
 * Builds a manual deposit request. It shows the points, payment mode and payee passed as intent
 * extras, lets the user pick a payment screenshot, and uploads it as a multipart form with the
 * session values. imageUri links the picker to the submit step: addPointRequest runs only once it
 * is set, reads the bytes through the ContentResolver and closes the screen on a success status. A
 * WhatsApp button sends the same request as a chat message to the saved contact number.
 */
package com.welleren.appstoreworld.Activity.Wallet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.welleren.appstoreworld.databinding.ActivityAddPointRequestBinding;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Manual add-points request: shows the amount, payment mode and payee number passed by AddPoint,
 * lets the user pick the payment screenshot, and posts it with addpoint-requestsubmit.
 */
public class AddPointRequest extends BaseActivity {

    private ActivityAddPointRequestBinding binding;
    SharedPreferences sharedPreferences;
    /**
     * number is the saved "contact" value used as the WhatsApp recipient; mobile is the user's own
     * number, placed in the message text.
     */
    String base_url, appkey, userid, username, apikey, mid, mobile, number;
    /**
     * These are intent extras and any of them may be null; text() sends a null value as an empty
     * form field.
     */
    String rupees, paymentmode, value;
    /**
     * Null until a picture is picked; the submit button checks it before sending.
     */
    Uri imageUri;

    /**
     * Registered as a field initializer, before the activity reaches the started state, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> pickImage =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri uri) {
                    // A cancelled pick keeps the image chosen before.
                    if (uri != null) {
                        imageUri = uri;
                        binding.image.setImageURI(uri);
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddPointRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");
        mobile = sharedPreferences.getString("mobile", "");
        number = sharedPreferences.getString("contact", "");

        // Read from the launching intent, so they hold the values of the request that opened this
        // screen.
        rupees = getIntent().getStringExtra("rupees");
        paymentmode = getIntent().getStringExtra("paymentmode");
        value = getIntent().getStringExtra("value");

        binding.tool.title.setText("Add Point Request");
        binding.tool.notificationIcon.setVisibility(View.GONE);
        binding.tool.walletCart.setVisibility(View.INVISIBLE);
        binding.tool.backArrow.setVisibility(View.VISIBLE);
        binding.tool.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.selectedPoints.setText("Points : " + rupees);
        binding.selectedMode.setText("Payment Mode : " + paymentmode);
        binding.transfer.setText("Pay to : " + value);

        binding.uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GetContent sends ACTION_GET_CONTENT with this type.
                pickImage.launch("image/*");
            }
        });

        binding.addPointRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a screenshot, nothing is sent.
                if (imageUri == null) {
                    showSnackBarRed("Please upload payment screenshot");
                } else {
                    addPointRequest();
                }
            }
        });

        binding.whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s",
                        number, "Username : " + username + ", " + "Phone : " + mobile + ", " + "Message : " + "Add Point" + ", " + "Amount :" + rupees))));
            }
        });
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Wraps a form value as a text/plain part; null becomes an empty string, so the field is still
     * sent.
     */
    private RequestBody text(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s == null ? "" : s);
    }

    private void addPointRequest() {
        // Checked before reading the image, so no bytes are loaded when the request cannot go out.
        if (!isNetworkConnected()) {
            showSnackBarRed("No Internet!!");
            return;
        }
        MultipartBody.Part image;
        try {
            // The picked image is read through the ContentResolver; content:// URIs have no file
            // path.
            String type = getContentResolver().getType(imageUri);
            // When the provider reports no type, JPEG is assumed, and the file name below follows
            // it.
            if (type == null) {
                type = "image/jpeg";
            }
            InputStream inputStream = getContentResolver().openInputStream(imageUri);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Copies in 8192-byte chunks until read returns -1 at end of stream; the whole image
            // is held in memory before upload.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            inputStream.close();
            // For example, image/png maps to png and gives image.png; a type with no known
            // extension gives image.jpg.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            String filename = "image." + (extension == null ? "jpg" : extension);
            RequestBody file = RequestBody.create(MediaType.parse(type), outputStream.toByteArray());
            // "image" is the form field name the file is uploaded under.
            image = MultipartBody.Part.createFormData("image", filename, file);
        } catch (Exception e) {
            Log.e("image", "" + e);
            showSnackBarRed("Could not read the image");
            return;
        }

        showLoading();
        // The parts are passed by position, so their order must match the parameters of
        // addPointRequest in ApiPlaceHolder.
        Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).addPointRequest(image,
                text(apikey), text(mid), text(userid), text(rupees), text(paymentmode), text(value), text(appkey));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                if (response.code() == 200 && response.body() != null) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        if (json.getString("status").equals("success")) {
                            showSnackBarGreen(json.getString("message"));
                            // On success the screen closes and the user goes back to the previous
                            // one.
                            finish();
                        } else {
                            showSnackBarRed(json.getString("message"));
                        }
                    } catch (Exception e) {
                        // A reply without status or message is only logged, and the screen stays
                        // open.
                        Log.e("addPointRequest", "" + e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("fail", "");
                hideLoading();
            }
        });
    }
}
