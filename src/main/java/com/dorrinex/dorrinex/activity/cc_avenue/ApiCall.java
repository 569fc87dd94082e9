/*
 * Fetches the available payment options from the payment gateway as soon as it is constructed. The
 * constructor starts an AsyncTask that shows a progress dialog, posts a getJsonDataVault command
 * through ServiceHandler off the main thread, and parses the reply into payOptionList,
 * paymentOptions and cardsList, adding an OPTEMI entry when EMI banks and plans are present. Back
 * on the main thread, onPostExecute dismisses the dialog, selects the first option and, when that
 * option is OPTEMI, builds emiOptionList by joining banks to plans on planId. These collections
 * and jsonRespObj are fields shared across the two steps, which AsyncTask runs in that order.
 * getCall stands apart and queues a Volley POST with a JSON body.
 */
package com.dorrinex.dorrinex.activity.cc_avenue;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.adapter.cc_avenue.EMIPlansDTO;
import com.dorrinex.dorrinex.cc_avenue_dto.CardTypeDTO;
import com.dorrinex.dorrinex.cc_avenue_dto.EMIOptionDTO;
import com.dorrinex.dorrinex.cc_avenue_dto.PaymentOptionDTO;
import com.dorrinex.dorrinex.utils.cc_avenue.ServiceHandler;
import com.dorrinex.dorrinex.others.DorriNex;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiCall {


    private ProgressDialog pDialog;


    private EditText cardNumber, expiryMonth, expiryYear, cardCvv, vCardCVV, issuingBank;
    private EditText billingName, billingAddress, billingCity,billingCountry,billingState,billingZip,billingEmail,billingTel,deliveryName,deliveryAddress,
            deliveryCity,deliveryCountry,deliveryState,deliveryZip, deliveryTel, cancelUrl, redirectUrl, rsaKeyUrl;

    private TextView orderId;


    private String amount;
    private String currency;

    /**
     * Set in doInBackground and read in onPostExecute; stays null when the reply is null, empty or
     * not a JSON object.
     */
    private JSONObject jsonRespObj;

    private CheckBox saveCard;

    /**
     * Keyed by payOpt in server order; a key exists only for an option whose cardsList array is
     * non-empty.
     */
    Map<String, ArrayList<CardTypeDTO>> cardsList = new LinkedHashMap<>();

    /**
     * Holds server options in reply order, with OPTIVRS left out and any OPTEMI entry appended
     * last.
     */
    ArrayList<PaymentOptionDTO> payOptionList = new ArrayList<>();

    /**
     * Filled only in onPostExecute, and only when the selected first option is OPTEMI.
     */
    ArrayList<EMIOptionDTO> emiOptionList = new ArrayList<>();

    CardTypeDTO selectedCardType;

    private String emiPlanId;

    private String emiTenureId;

    private String allowedBins;

    private String cardName;


    int counter;


    String selectedPaymentOption;

    /**
     * Maps payOpt to its description; a repeated payOpt overwrites the earlier description here,
     * while payOptionList keeps both entries.
     */
    private Map<String, String> paymentOptions = new LinkedHashMap<>();


    Context context;

    /**
     * Starts the task immediately, so the object must be created on the main thread, where
     * AsyncTask.execute has to be called; context must be able to host the progress dialog.
     */
    public ApiCall(Context context) {
        this.context = context;
         /*
         * GET DATA BY HITTING ACCESS CODE
         * */
        new GetData().execute();

    }

    /**
     * Posts access code, currency INR and amount 1 as a JSON body through the app-wide Volley
     * queue; nothing here reads the reply.
     */
    public void getCall(){

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("access_code", "YOUR_ACCESS_CODE");
            jsonObject.put("currency", "INR");
            jsonObject.put("amount", "1");

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://secure.ccavenue.com/transaction/transaction.do", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {



                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {



                }
            });

            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Typed Void throughout; all results travel through the outer class's fields rather than the
     * task's return value.
     */
    private class GetData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ServiceHandler sh = new ServiceHandler();

            final String access_code = "YOUR_ACCESS_CODE";
            String vAccessCode = access_code;
            String uri = "https://secure.ccavenue.com/transaction/transaction.do";

		/* Building Parameters */
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("command", "getJsonDataVault"));
            params.add(new BasicNameValuePair("access_code", vAccessCode));
            params.add(new BasicNameValuePair("currency", "INR"));
            params.add(new BasicNameValuePair("amount", "1"));
            params.add(new BasicNameValuePair("customer_identifier", "stg"));

		/* Making a request to url and getting response */
            String jsonStr = sh.makeServiceCall(uri, 2, params);

            Log.d("Response: ", "> " + jsonStr);

            // A null or empty reply skips parsing, so every list stays empty and onPostExecute
            // finds no first option.
            if (jsonStr != null && !jsonStr.equals("")) {
                try {
                    jsonRespObj = new JSONObject(jsonStr);
                    //Payment Option
                    if (jsonRespObj != null) {

                        // getString throws when "payOptions" is missing, which jumps to the catch
                        // at the end and also skips the EMI check.
                        if (jsonRespObj.getString("payOptions") != null) {
                            // getString returns the array's JSON text whether the value is an
                            // array or a string, so it is parsed again here.
                            JSONArray payOptions = new JSONArray(jsonRespObj.getString("payOptions"));
                            for (int i = 0; i < payOptions.length(); i++) {
                                JSONObject c = payOptions.getJSONObject(i);
                                // OPTIVRS is left out of both collections, and its cards are not
                                // read.
                                if (!c.getString("payOpt").equals("OPTIVRS")) {
                                    payOptionList.add(new PaymentOptionDTO(c.getString("payOpt"), c.getString("payOptDesc").toString()));
                                    paymentOptions.put(c.getString("payOpt"), c.getString("payOptDesc"));
                                    // A malformed cardsList only loses that option's cards; the
                                    // option itself was already added above.
                                    try {
                                        JSONArray cardsArray = new JSONArray(c.getString("cardsList"));
                                        if (cardsArray.length() > 0) {
                                            cardsList.put(c.getString("payOpt"), new ArrayList<CardTypeDTO>());
                                            for (int j = 0; j < cardsArray.length(); j++) {
                                                JSONObject c1 = cardsArray.getJSONObject(j);
                                                // A card missing any of the five fields is logged
                                                // and skipped, and the remaining cards of the option
                                                // are still read.
                                                try {
                                                    // Getting stored cards details
                                                    CardTypeDTO dto = new CardTypeDTO();
                                                    dto.setCardName(c1.getString("cardName"));
                                                    dto.setCardType(c1.getString("cardType"));
                                                    dto.setPayOptType(c1.getString("payOptType"));
                                                    dto.setDataAcceptedAt(c1.getString("dataAcceptedAt"));
                                                    dto.setStatus(c1.getString("status"));
                                                    List<CardTypeDTO> list = cardsList.get(c.getString("payOpt"));
                                                    list.add(dto);
                                                } catch (Exception e) {
                                                    Log.e("ServiceHandler", "Error parsing cardType", e);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        Log.e("ServiceHandler", "Error parsing payment option", e);
                                    }
                                }
                            }
                        }
                        //EMI OPTION
                        if (jsonRespObj.getString("EmiBanks") != null && jsonRespObj.getString("EmiBanks").length() > 0) {
                            if (jsonRespObj.getString("EmiPlans") != null && jsonRespObj.getString("EmiPlans").length() > 0) {
                                paymentOptions.put("OPTEMI", "Credit Card EMI");
                                payOptionList.add(new PaymentOptionDTO("OPTEMI", "Credit Card EMI"));
                            }
                        }
                    }

                } catch (JSONException e) {
                    Log.e("ServiceHandler", "Error fetching data from server", e);
                }
            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();

            try {
                // Because OPTEMI is appended last, it is selected only when no other option was
                // added; an empty list throws here, and the catch below skips the rest of this
                // block.
                selectedPaymentOption = payOptionList.get(0).getPayOptId();

                if (selectedPaymentOption.equals("OPTEMI")) {

                    try {
                        // jsonRespObj is non-null here, since OPTEMI is added only after the reply
                        // parsed.
                        JSONArray emiBanks = new JSONArray(jsonRespObj.getString("EmiBanks"));
                        for (int i = 0; i < emiBanks.length(); i++) {
                            JSONObject c = emiBanks.getJSONObject(i);
                            EMIOptionDTO eMIOptionDTO = new EMIOptionDTO();
                            eMIOptionDTO.setGtwId(c.getString("gtwId"));
                            eMIOptionDTO.setGtwName(c.getString("gtwName"));
                            eMIOptionDTO.setSubventionPaidBy(c.getString("subventionPaidBy"));
                            eMIOptionDTO.setTenureMonths(c.getString("tenureMonths"));
                            eMIOptionDTO.setProcessingFeeFlat(c.getString("processingFeeFlat"));
                            eMIOptionDTO.setProcessingFeePercent(c.getString("processingFeePercent"));
                            eMIOptionDTO.setCcAvenueFeeFlat(c.getString("ccAvenueFeeFlat"));
                            eMIOptionDTO.setCcAvenueFeePercent(c.getString("ccAvenueFeePercent"));
                            eMIOptionDTO.setTenureData(c.getString("tenureData"));
                            eMIOptionDTO.setPlanId(c.getString("planId"));
                            eMIOptionDTO.setAccountCurrName(c.getString("accountCurrName"));
                            eMIOptionDTO.setEmiPlanId(c.getString("emiPlanId"));
                            eMIOptionDTO.setMidProcesses(c.getString("midProcesses"));
                            eMIOptionDTO.setBins(c.getString("BINs"));

                            // EmiPlans is re-parsed for each bank, and each bank collects every
                            // plan whose planId equals its own; for example, two banks with planId
                            // "A" both receive all "A" plans.
                            JSONArray emiPlans = new JSONArray(jsonRespObj.getString("EmiPlans"));
                            for (int j = 0; j < emiPlans.length(); j++) {
                                JSONObject emiPlanObject = emiPlans.getJSONObject(j);
                                if (c.getString("planId").equals(emiPlanObject.getString("planId"))) {
                                    EMIPlansDTO eMIPlansDTO = new EMIPlansDTO();
                                    eMIPlansDTO.setGtwId(emiPlanObject.getString("gtwId"));
                                    eMIPlansDTO.setGtwName(emiPlanObject.getString("gtwName"));
                                    // subventionPaidBy comes from the bank object, while every
                                    // other plan value comes from the plan object.
                                    eMIPlansDTO.setSubventionPaidBy(c.getString("subventionPaidBy"));
                                    eMIPlansDTO.setTenureMonths(emiPlanObject.getString("tenureMonths"));
                                    eMIPlansDTO.setProcessingFeeFlat(emiPlanObject.getString("processingFeeFlat"));
                                    eMIPlansDTO.setProcessingFeePercent(emiPlanObject.getString("processingFeePercent"));
                                    eMIPlansDTO.setCcAvenueFeeFlat(emiPlanObject.getString("ccAvenueFeeFlat"));
                                    eMIPlansDTO.setCcAvenueFeePercent(emiPlanObject.getString("ccAvenueFeePercent"));
                                    eMIPlansDTO.setTenureData(emiPlanObject.getString("tenureData"));
                                    eMIPlansDTO.setPlanId(emiPlanObject.getString("planId"));
                                    eMIPlansDTO.setAccountCurrName(emiPlanObject.getString("accountCurrName"));
                                    eMIPlansDTO.setEmiPlanId(emiPlanObject.getString("emiPlanId"));
                                    eMIPlansDTO.setTenureId(emiPlanObject.getString("tenureId"));
                                    eMIPlansDTO.setMidProcesses(emiPlanObject.getString("midProcesses"));
                                    eMIPlansDTO.setEmiAmount(emiPlanObject.getString("emiAmount"));
                                    eMIPlansDTO.setTotal(emiPlanObject.getString("total"));
                                    eMIPlansDTO.setEmiProcessingFee(emiPlanObject.getString("emiProcessingFee"));
                                    eMIPlansDTO.setTenureAmtGreaterThan(emiPlanObject.getString("tenureAmtGreaterThan"));
                                    eMIPlansDTO.setCurrency(emiPlanObject.getString("currency"));
                                    eMIOptionDTO.getEmiPlansDTO().add(eMIPlansDTO);
                                }
                            }
                            emiOptionList.add(eMIOptionDTO);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int retSize = emiOptionList.size();
                    // With no banks parsed, get(0) throws and the outer catch skips the counter
                    // increment.
                    String strShortName = emiOptionList.get(0).getAccountCurrName();

                } else {

                    int retSize = cardsList.size();
                }
                // Reached only when the whole selection block finishes without an exception.
                counter++;

            } catch (Exception e) {
            }

            // Reads "CustPayments" from a parsed reply; a missing key throws, and the empty catch
            // leaves the result unused.
            try {
                String custId = "";
                if (jsonRespObj != null) {
                    String strCustId = "CustPayments";
                    custId = jsonRespObj.getString(strCustId);

                }

            } catch (Exception e) {
            }

        }

    }

}
