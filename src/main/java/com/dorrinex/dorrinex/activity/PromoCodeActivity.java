/*
 * Shows the signed-in user's promo code by reading the stored user id and password, posting them
 * as JSON to the promo-code endpoint and filling the bound views from the reply. A non-cancelable
 * progress dialog stays up for the single network attempt and is dismissed by whichever listener
 * runs. The reply's status picks the outcome: full code details, a message only, or a toast
 * followed by closing the screen. Network failures also toast and close. The views must be bound
 * before the request is sent, because the listeners write to them.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoCodeActivity extends AppCompatActivity {
    @BindView(R.id.promoCodeToolbar)
    Toolbar promoCodeToolbar;
    @BindView(R.id.promoDetailsLayout)
    LinearLayout promoDetailsLayout;
    @BindView(R.id.promoCodeTitle)
    TextView promoCodeTitle;
    @BindView(R.id.promoCode)
    TextView promoCode;
    @BindView(R.id.promoDiscount)
    TextView promoDiscount;
    @BindView(R.id.promoValidity)
    TextView promoValidity;
    @BindView(R.id.promoMessage)
    TextView promoMessage;
    /**
     * Copied from the session in onCreate before getPromoCode runs, because the request body is
     * built from these two fields.
     */
    String userId,password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_code);
        // Binding has to come before setupToolBar and the request, since both use the bound
        // fields.
        ButterKnife.bind(this);
        setupToolBar();
        // Values are read under the keys user_id and password; an absent key gives null, and
        // JSONObject.put with a null value leaves that key out of the request body.
        SessionSharedPreffrence sessionSharedPreffrence=new SessionSharedPreffrence(this);
        HashMap<String,String > userDetails=sessionSharedPreffrence.getUserDetails();
        userId=userDetails.get("user_id");
        password=userDetails.get("password");
        getPromoCode();
    }

    private void setupToolBar() {
        setSupportActionBar(promoCodeToolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed as the
        // action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Promo Code");
        promoCodeToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow behaves exactly like the system back button.
                onBackPressed();
            }
        });
    }

    private void getPromoCode() {
        final ProgressDialog pDialog = new ProgressDialog(PromoCodeActivity.this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        // The user cannot dismiss the dialog; only the response or error listener closes it.
        pDialog.setCancelable(false);
        pDialog.show();
        JSONObject mainObject=new JSONObject();
        try {
            mainObject.put("user_id",userId);
            mainObject.put("password",password);
            JsonObjectRequest promo=new JsonObjectRequest(Request.Method.POST, WebUrl.GET_PROMO_CODE, mainObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        String status=response.getString("status");
                        // Status "1" is the success case: the details block and the message both
                        // become visible, and the code is written twice, once in the title with a
                        // prefix, so a code ABC shows "GENERATED PROMO CODE :ABC".
                        if(status.equals("1")){
                            promoDetailsLayout.setVisibility(View.VISIBLE);
                            promoMessage.setVisibility(View.VISIBLE);
                            String coupon_code=response.getString("promocode");
                            String discount=response.getString("discount");
                            String valid_upto=response.getString("valid_upto");
                            promoCodeTitle.setText("GENERATED PROMO CODE :"+coupon_code);
                            promoCode.setText(coupon_code);
                            promoDiscount.setText(discount);
                            promoValidity.setText(valid_upto);
                        }else if(status.equals("2")){
                            promoMessage.setVisibility(View.VISIBLE);
                            String checkoutDetails=response.getString("checkout_detail");
                            promoMessage.setText(checkoutDetails);
                        }else {
                            // Any other status value shows a toast and closes the screen.
                            Toast.makeText(PromoCodeActivity.this, "Abroad Info Not Updated", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    } catch (JSONException e) {
                        // A missing or mistyped field stops filling the views partway through, but
                        // the dialog is still dismissed below because that call sits outside the
                        // try.
                        e.printStackTrace();
                    }
                        pDialog.dismiss();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Each listed Volley error type maps to a toast text, and any other type keeps
                    // the empty string. The screen closes in every case.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof ServerError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof ParseError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Please check your Internet connection!";
                    }
                    Toast.makeText(PromoCodeActivity.this,message,Toast.LENGTH_SHORT).show();
                       pDialog.dismiss();
                       finish();

                }
            });

            // A 5000 ms timeout with zero retries means the request is tried once and fails after
            // about five seconds with no reply.
            promo.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // The request is sent through the shared queue that DorriNex.getInstance provides.
            DorriNex.getInstance().addToRequestQueue(promo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
