/*
 * Shows the twelve positions of another user's kundli in a landscape fragment hosted by
 * KundliActivity. onCreateView inflates the layout, binds the twelve TextViews and at once posts
 * the stored user id, password and interest user id to the server. When the reply's status is "1",
 * Gson parses it and each position string goes into its TextView. Binding comes before the request
 * in onCreateView, so the views are ready when the reply is handled.
 */
package com.dorrinex.dorrinex.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.KundliActivity;
import com.dorrinex.dorrinex.modal.ViewKundliDataModel;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses lint's ValidFragment check, which the argument-taking constructor below would
 * otherwise trigger.
 */
@SuppressLint("ValidFragment")
public class ViewKundli extends Fragment {

    Gson gson = new Gson();
    /**
     * These values are set only by the three-argument constructor. They stay null when the
     * framework recreates the fragment through the empty constructor.
     */
    String interestUserId, userId, password ;

    @BindView(R.id.textViewPositionOne)
    TextView PositionOne;
    @BindView(R.id.textViewPositionTwo)
    TextView PositionTwo;
    @BindView(R.id.textViewPositionThree)
    TextView PositionThree;
    @BindView(R.id.textViewPositionFour)
    TextView PositionFour;
    @BindView(R.id.textViewPositionFive)
    TextView PositionFive;
    @BindView(R.id.textViewPositionSix)
    TextView PositionSix;
    @BindView(R.id.textViewPositionSeven)
    TextView PositionSeven;
    @BindView(R.id.textViewPositionEight)
    TextView PositionEight;
    @BindView(R.id.textViewPositionNine)
    TextView PositionNine;
    @BindView(R.id.textViewPositionTen)
    TextView PositionTen;
    @BindView(R.id.textViewPositionEleven)
    TextView PositionEleven;
    @BindView(R.id.textViewPositionTwelve)
    TextView PositionTwelve;


    public ViewKundli(String interestUserId, String userId, String password) {
        this.interestUserId = interestUserId;
        this.userId = userId;
        this.password = password;
    }

    public ViewKundli() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Forces landscape. KundliActivity handles the orientation change itself (configChanges in
        // the manifest), so it is not re-created with a second copy of this fragment.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast on the following line requires the host to be KundliActivity; any other host
        // throws ClassCastException.
        View view = inflater.inflate(R.layout.view_kundli_ui, container, false);
        ((KundliActivity)getActivity()).getSupportActionBar().hide();
        // Must run before getKundliPositionApi, because the response handler writes directly into
        // these bound TextViews.
        ButterKnife.bind(this, view);

        getKundliPositionApi();

        return view;
    }

    void getKundliPositionApi() {
        JSONObject params = new JSONObject();
        try {
            // All three values go into the JSON body of a POST. On Android a null value removes
            // the key instead of sending it.
            params.put("user_id", userId);
            params.put("password", password);
            params.put("interest_userid", interestUserId);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.VIEW_KUNDLI_OTHERS, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Any status other than "1" is silently ignored. A missing status
                                // key makes getString throw JSONException, which is only printed.
                                if (response.getString("status").equals("1")) {
                                    setDataPositionsInKundli(response);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The toast is skipped once the fragment is detached, since getContext then
                    // returns null.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            /**
             * Socket timeout of 5 seconds, no retries, back-off multiplier 1
             */
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                    1f));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            // ignored
        }
    }

    void setDataPositionsInKundli(JSONObject response) {

        List<ViewKundliDataModel> viewKundliDataModels = new ArrayList<>();
        // Gson maps the whole response object onto a single ViewKundliDataModel, and Arrays.asList
        // wraps it. The list therefore always has exactly one element, and index 0 is that model.
        viewKundliDataModels.addAll(Arrays.asList(gson.fromJson(String.valueOf(response), ViewKundliDataModel.class)));

        viewKundliDataModels.get(0).getInfo().getBirthPlace();

        // Positions map one-to-one by name: getPositionOne fills textViewPositionOne, and so on
        // through getPositionTwelve into textViewPositionTwelve.
        PositionOne.setText(viewKundliDataModels.get(0).getInfo().getPositionOne());
        PositionTwo.setText(viewKundliDataModels.get(0).getInfo().getPositionTwo());
        PositionThree.setText(viewKundliDataModels.get(0).getInfo().getPositionThree());
        PositionFour.setText(viewKundliDataModels.get(0).getInfo().getPositionFour());
        PositionFive.setText(viewKundliDataModels.get(0).getInfo().getPositionFive());
        PositionSix.setText(viewKundliDataModels.get(0).getInfo().getPositionSix());
        PositionSeven.setText(viewKundliDataModels.get(0).getInfo().getPositionSeven());
        PositionEight.setText(viewKundliDataModels.get(0).getInfo().getPositionEight());
        PositionNine.setText(viewKundliDataModels.get(0).getInfo().getPositionNine());
        PositionTen.setText(viewKundliDataModels.get(0).getInfo().getPositionTen());
        PositionEleven.setText(viewKundliDataModels.get(0).getInfo().getPositionEleven());
        PositionTwelve.setText(viewKundliDataModels.get(0).getInfo().getPositionTwelve());

    }
}
