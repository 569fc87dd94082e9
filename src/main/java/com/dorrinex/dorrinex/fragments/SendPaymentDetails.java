/*
 * Lets a signed-in user report a payment through a form and posts it to the server. On view
 * creation the fragment binds the form, reads the user id and password from the saved session,
 * requests the payment modes to fill the spinner, and hooks the date field to a date picker and
 * the submit button to the save call. Saving gathers the form, maps the chosen mode name to its
 * code, splits the date into parts and posts everything as JSON on the app's shared request queue.
 * Each reply or error shows a toast and closes the form through closeForm, which defers to
 * onResume while the screen is stopped.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.PaymentMode;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendPaymentDetails extends Fragment {

    /**
     * Form fields filled by ButterKnife.bind in onCreateView; each is null before that call.
     */
    @BindView(R.id.amount_payment)
    EditText amountPayment;
    @BindView(R.id.bank_payment)
    EditText bankPayment;
    @BindView(R.id.branch_payment)
    EditText branchPayment;
    @BindView(R.id.account_no_payment)
    EditText accountNoPayment;
    @BindView(R.id.transaction_id_payment)
    EditText transactionIdPayment;
    @BindView(R.id.payment_date)
    EditText paymentDate;
    @BindView(R.id.remark_payment)
    EditText remarkPayment;
    @BindView(R.id.submit_button_payment)
    Button submitPaymentDetails;
    @BindView(R.id.payment_mode)
    Spinner paymentMode;


    /**
     * Read from the session in onCreateView and sent in the body of every save request.
     */
    String userId,password;
    /** Set when the save reply comes while the screen is stopped; the form closes once it shows again. */
    boolean closeOnResume;
    /**
     * Filled from the payment mode reply; savePaymentDetails searches it to turn the spinner's
     * shown name into the code sent to the server.
     */
    List<PaymentMode> paymentModeList = new ArrayList<>();
    Gson gson = new Gson();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.send_payment_details,container,false);
        // Binding must come before the listener setup below, which uses the bound views.
        ButterKnife.bind(this,view);


        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
        HashMap<String, String> userDetailsMap =sessionSharedPreffrence.getUserDetails();
        // An absent key leaves the field null, and JSONObject.put with a null value leaves that
        // key out of the request.
        userId = userDetailsMap.get("user_id");
        password=userDetailsMap.get("password");


        // Runs asynchronously; until its reply arrives the spinner has no entries.
        getPaymentMode();


        paymentDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpDatePicker();
            }
        });


        submitPaymentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePaymentDetails();
            }
        });


        return view;
    }


    /**
     * Writes the picked date into the date field in the slash-separated form that
     * savePaymentDetails later splits.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar c = Calendar.getInstance();

            c.set(year, month, day);
            Calendar calendar = Calendar.getInstance();

            // Starts from the current moment and overwrites month, day and year; the month is the
            // zero-based index the picker passes, and the time of day stays the current one.
            Calendar newDate = Calendar.getInstance();
            newDate.set(Calendar.MONTH, month);
            newDate.set(Calendar.DAY_OF_MONTH, day);
            newDate.set(Calendar.YEAR, year);
            Date date = newDate.getTime();

            // Two-digit day, short month name in the default locale, four-digit year; the month
            // therefore reaches the server as a name, not a number.
            SimpleDateFormat s1 = new SimpleDateFormat("dd/MMM/yyyy");
            String selectedDate = s1.format(date);


            paymentDate.setText(selectedDate);
        }
    };


    /**
     * Opens the picker on today's date with a custom title view; the chosen date goes to
     * mDateSetListener.
     */
    private void setUpDatePicker() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog builder = new DatePickerDialog(getActivity(), mDateSetListener, year, month, day);


        //  Set Custom Title
        TextView title = new TextView(getActivity());
        title.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        title.setPadding(10, 20, 10, 20);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        title.setText("Set Payment Date");
        title.setTextColor(Color.parseColor("#FF5733"));

        builder.setCustomTitle(title);
        builder.show();
    }


    /**
     * Shows a blocking loader, gathers the form and posts it; the loader is dismissed in the reply
     * or error handler.
     */
    private void savePaymentDetails() {

        /*==========LOADER==========*/
        final ProgressDialog pDialog = new ProgressDialog(getActivity(), R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so the back key cannot dismiss it and the form stays blocked until a
        // handler dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();


        String amount = amountPayment.getText().toString().trim();
        String bank = bankPayment.getText().toString().trim();
        String accountNumber = accountNoPayment.getText().toString().trim();
        String transactionId=transactionIdPayment.getText().toString().trim();
        String remark=remarkPayment.getText().toString().trim();
        String branch=branchPayment.getText().toString().trim();

        // Stays empty when the list is empty or no name matches; with an empty list the spinner is
        // never read, and since the loop never breaks, duplicate names resolve to the last match.
        String paymentModeCode="";
        for (int i = 0; i < paymentModeList.size(); i++) {
            if (paymentMode.getSelectedItem().toString().trim().equals(paymentModeList.get(i).getPaymentModeName())) {
                paymentModeCode = paymentModeList.get(i).getPaymentModeCode();
            }
        }


        String day = "",month="",year="";
        // With an empty date field all three parts are sent as empty strings. Otherwise the text
        // is split on slashes; in an English locale, picking the third day of the fourth month
        // gives "03", "Apr" and the year.
        if (!paymentDate.getText().toString().equals("")) {
            String date1 = paymentDate.getText().toString();
            String[] separated = date1.split("/");
            day = separated[0];
            month = separated[1];
            year = separated[2];
        }


        // Every value is sent as a string, including the amount and the date parts.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);
            jsonObject.put("amount", amount);
            jsonObject.put("payment_mode", paymentModeCode);
            jsonObject.put("bank", bank);
            jsonObject.put("branch", branch);
            jsonObject.put("account_number", accountNumber);
            jsonObject.put("transaction_id", transactionId);
            jsonObject.put("year", year);
            jsonObject.put("day", day);
            jsonObject.put("month", month);
            jsonObject.put("remark", remark);

        /*========Request========*/
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.SAVE_PAYMENT_DETAILS, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A reply that arrives after the screen was left has no screen to show it on.
                            if (getActivity() == null) {
                                return;
                            }
                            // Both statuses show the server's info text and close the form. A
                            // reply lacking status or info throws before the toast and close, yet
                            // the loader is still dismissed below.
                            try {
                                if (response.getString("status").equals("1")) {
                                    Toast.makeText(getActivity(), response.getString("info"), Toast.LENGTH_SHORT).show();
                                    closeForm();
                                } else {
                                    Toast.makeText(getActivity(), response.getString("info"), Toast.LENGTH_SHORT).show();
                                    closeForm();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            pDialog.dismiss();

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Same detached-screen guard as in the success handler.
                    if (getActivity() == null) {
                        return;
                    }
                    // Only a server error gets its own text; the other listed types share the
                    // connection message, and any other error type leaves the text empty.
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

                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    // A failed save closes the form just as a successful one does.
                    closeForm();

                    pDialog.dismiss();
                }
            });

            // 5000 ms timeout and zero retries, so a timed-out post is not sent again.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued on the app-wide queue held by DorriNex; the call returns before any reply
            // arrives.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /** Goes back to the payment menu, or, while the screen is stopped, once it shows again. */
    private void closeForm() {
        // Once state is saved the fragment manager refuses back stack changes, so the pop is
        // deferred through the flag.
        if (isStateSaved()) {
            closeOnResume = true;
        } else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only closeForm sets the flag, so an ordinary resume leaves the form open.
        if (closeOnResume) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Builds the spinner entries from paymentModeList in list order, so a spinner position and a
     * list index refer to the same mode.
     */
    private void loadPaymentModeSpinner() {

        List<String> paymentModeNames = new ArrayList<>();
        for (int i = 0; i < paymentModeList.size(); i++) {
            paymentModeNames.add(paymentModeList.get(i).getPaymentModeName());
        }
        //  Creating adapter for payment mode spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, paymentModeNames);
        //  Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //  Attaching data adapter to spinner
        paymentMode.setAdapter(dataAdapter);
    }


    /**
     * Fetches all payment modes; on status 1 appends them to paymentModeList and refills the
     * spinner, while other statuses and errors leave both unchanged.
     */
    void getPaymentMode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("get", "all");

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.GET_PAYMENT_MODE, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (getActivity() == null) {
                                return;
                            }
                            try {
                                if (response.getString("status").equals("1")) {

                                    JSONArray jsonArray = response.getJSONArray("payment_mode");
                                    // Gson turns the array's JSON text into PaymentMode objects.
                                    List<PaymentMode> paymentModes = Arrays.asList(gson.fromJson(String.valueOf(jsonArray), PaymentMode[].class));
                                    // Appended rather than replaced, so entries already in the
                                    // list remain.
                                    paymentModeList.addAll(paymentModes);

                                    loadPaymentModeSpinner();

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                // Failures are ignored: no toast is shown and the spinner stays as it was.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

            // Same 5000 ms timeout with no retries as the save request.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
