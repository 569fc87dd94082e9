/*
 * Shows a payment amount, lets the user apply a promo code and starts online payment in
 * WebViewActivity. onCreateView binds the views through ButterKnife, starts getPaymentAmount and
 * sets up the pay button and the promo-code dialog. The amount request fills amount and
 * totalAmountValue, and an accepted promo code replaces totalAmountValue and dpCode. The pay
 * button sends whatever totalAmountValue and dpCode hold at the moment of the click.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.cc_avenue.WebViewActivity;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlinePaymentFragment extends Fragment {

    /**
     * The annotated fields are filled by ButterKnife.bind in onCreateView and cleared by the
     * binding's unbind; they are null before binding.
     */
    @BindView(R.id.pay_online_btn)
    Button payOnlineBtn;
    @BindView(R.id.layout)
    LinearLayout layoutData;
    @BindView(R.id.imageView_network_error)
    ImageView imageViewNetworkError;
    @BindView(R.id.promo_link_text_view)
    TextView promoCodeLink;
    /**
     * Base amount from GET_PAYMENT_AMOUNT; the amount label keeps showing it even after a promo
     * code changes the total.
     */
    private String amount;
    @BindView(R.id.amount_text_view)
    TextView amountTextView;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    /**
     * Amount passed to the payment screen: the base amount after the first request, or the promo
     * checkout amount once a code is accepted; it is null if neither response has arrived.
     */
    String totalAmountValue;
    /**
     * Promo value passed to the payment screen; it stays "0" until a promo response sets it from
     * dpromocode.
     */
    private String dpCode = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_online_payment, container, false);
        // Binding must come before the request and listeners below, because they use the bound
        // fields.
        ButterKnife.bind(this, view);

        getPaymentAmount();

        payOnlineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("amount", totalAmountValue);
                intent.putExtra("dpCode", dpCode);
                startActivity(intent);
            }
        });

        promoCodeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater li = LayoutInflater.from(getContext());
                View alertDialogLayout = li.inflate(R.layout.promo_code_dialog_ui, null);
                // A new dialog is created on each click of the link and captured by the listeners
                // below, which dismiss it on success or on a network error.
                AlertDialog alertDialogBuilder = new AlertDialog.Builder(getContext()).create();
                alertDialogBuilder.setView(alertDialogLayout);

                final Button getPromoCodeButton = alertDialogLayout.findViewById(R.id.promocode_button);
                final TextView invalidPromoCode = alertDialogLayout.findViewById(R.id.invalid_promo_code);
                final EditText promoCode = alertDialogLayout.findViewById(R.id.promo_code_edit_text);

                getPromoCodeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The code is trimmed before sending; an empty code is still posted.
                        String promoCodeText = promoCode.getText().toString().trim();

                        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getActivity());
                        HashMap<String, String> userDetails = preffrence.getUserDetails();

                        String userId = userDetails.get("user_id");
                        String password = userDetails.get("password");

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("user_id", userId);
                            jsonObject.put("password", password);
                            jsonObject.put("promocode", promoCodeText);

                            // Sends the user id, the password and the code to TEST_PROMO_CODE; the
                            // reply decides the totals and whether the dialog stays open.
                            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.TEST_PROMO_CODE,
                                    jsonObject, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {
                                        if (response.getString("status").equals("1")) {
                                            JSONObject jsonObject = response.getJSONObject("checkout_detail");
                                            String amountDetail = jsonObject.getString("amount");
                                            // The amount label keeps the base value, while the
                                            // total line and totalAmountValue take the checkout
                                            // amount.
                                            amountTextView.setText("Rs. " + amount);
                                            totalAmountValue = amountDetail;
                                            totalAmount.setText("Total amount to pay is Rs " + amountDetail);
                                            // dpCode and the total are set before detail is
                                            // checked, so a status "1" reply marked INVALID
                                            // PROMOCODE still replaces them.
                                            dpCode = jsonObject.getString("dpromocode");

                                            String detail = jsonObject.getString("detail");
                                            // An invalid detail keeps the dialog open and shows
                                            // the error text; any other detail hides the error and
                                            // closes the dialog.
                                            if (detail.equals("INVALID PROMOCODE")) {
                                                invalidPromoCode.setVisibility(View.VISIBLE);
                                            } else {
                                                invalidPromoCode.setVisibility(View.GONE);
                                                alertDialogBuilder.dismiss();
                                            }

                                        } else {
                                            // A status other than "1" only shows the error text
                                            // and leaves the amounts and dpCode unchanged.
                                            invalidPromoCode.setVisibility(View.VISIBLE);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A network failure or timeout closes the dialog and leaves
                                    // the totals unchanged.
                                    alertDialogBuilder.dismiss();
                                }
                            });

                            // A 5000 ms timeout with no retries.
                            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

                alertDialogBuilder.show();
            }
        });

        return view;
    }

    /**
     * Requests the base amount with {"get":"ALL"}; status "1" fills amount and totalAmountValue,
     * shows the payment layout and hides the error image. Other statuses change nothing, and a
     * network error hides the layout and shows the error image.
     */
    void getPaymentAmount() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("get", "ALL");

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.GET_PAYMENT_AMOUNT, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.getString("status").equals("1")) {
                                    JSONObject jsonObject = response.getJSONObject("detail");
                                    amount = jsonObject.getString("amount");
                                    totalAmountValue = amount;
                                    layoutData.setVisibility(View.VISIBLE);
                                    imageViewNetworkError.setVisibility(View.GONE);
                                    amountTextView.setText("Rs. " + amount);
                                    totalAmount.setText("Total amount to pay is Rs " + amount);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    layoutData.setVisibility(View.GONE);
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                }
            });

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty JSON body to TEST_PROMO_CODE under Volley's default retry policy; on status
     * "1" it writes the checkout amount into both labels but leaves totalAmountValue and dpCode
     * unchanged, and errors are ignored.
     */
    void checkPromoCode() {
        new SessionSharedPreffrence(getActivity());

        JSONObject jsonObject = new JSONObject();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.TEST_PROMO_CODE, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("status").equals("1")) {
                                JSONObject jsonObject = response.getJSONObject("checkout_detail");
                                String amountDetail = jsonObject.getString("amount");

                                amountTextView.setText("Rs. " + amountDetail);
                                totalAmount.setText("Total amount to pay is Rs " + amountDetail);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
