/*
 * Shows the logged-in user's name and, with a POST to the renewal amount endpoint, fetches the
 * renewal amount. The amount is kept in totalAmountValue, which the proceed button passes to
 * WebViewActivity as the payment amount. The request and the button are independent, so the value
 * sent is whatever has arrived when the button is pressed.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.others.DorriNex;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RenewalFragment extends Fragment
{
    HashMap<String, String> userData;
    @BindView(R.id.proceed_button)
    Button proceedButton;
    @BindView(R.id.renewal_candidate_name)
    TextView renewal_candidate_name;
    private String amount;
    /**
     * Starts as an empty string and only changes on a status "1" reply, so an early press, a
     * failed request or any other status sends "" as the amount.
     */
    private String totalAmountValue="";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.renewal_fragment_ui, container, false);
        ButterKnife.bind(this, view);
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
        HashMap<String, String> userDetails = sessionSharedPreffrence.getUserDetails();
        // The name comes from the stored session map, not from the network.
        renewal_candidate_name.setText(userDetails.get("name"));
        // Sent as soon as the view is built; the click handler below does not wait for it.
        getRenewalAmount();
        proceedButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(getContext(), WebViewActivity.class);
                // Reads the field at click time, so a reply that arrived after the view was built
                // is still used.
                intent.putExtra("amount",totalAmountValue);
                intent.putExtra("dpCode","");
                startActivity(intent);
            }
        });

        return view;
    }

    private void getRenewalAmount()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // The request body holds just this one key and value.
            jsonObject.put("get", "ALL");
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.RENEWAL_AMOUNT, jsonObject, new Response.Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject response)
                {
                    try
                    {
                        // Only status "1" reads detail.amount; other statuses leave the stored
                        // amount unchanged.
                        if (response.getString("status").equals("1"))
                        {
                            JSONObject jsonObject = response.getJSONObject("detail");
                            amount = jsonObject.getString("amount");
                            totalAmountValue=amount;

                        }

                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // After the fragment detaches, getContext returns null, and the check skips
                    // the toast then.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Check Internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // A 5-second timeout with no retries, so the error toast appears after at most one
            // timed-out attempt.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(request);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

    }
}
