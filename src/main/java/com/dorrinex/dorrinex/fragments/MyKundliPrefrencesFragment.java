/*
 * Shows the user's kundli preferences as five comma-joined lines and fetches them again on each
 * onResume, so changes made on the edit screen appear on return. ButterKnife binds the views in
 * onCreateView. A POST with the session credentials returns an object that Gson maps to
 * MyKundliPrefrencesModel, and setDataKundliPrefrenceDetails joins each list's names into its
 * TextView. The edit icon passes the shown texts to EditMyKundliPrefrenceActivity; for a NEW login
 * status it shows an info icon and a hint dialog instead. A status of "3" clears the local
 * database and session and closes the host activity.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.dorrinex.dorrinex.activity.EditMyKundliPrefrenceActivity;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.GanaItem;
import com.dorrinex.dorrinex.modal.GotraItem;
import com.dorrinex.dorrinex.modal.MyKundliPrefrencesModel;
import com.dorrinex.dorrinex.modal.NaddItem;
import com.dorrinex.dorrinex.modal.NakshatraItem;
import com.dorrinex.dorrinex.modal.RassItem;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyKundliPrefrencesFragment extends Fragment {
    @BindView(R.id.viewMyKundliPrefGana)
    TextView viewMyKundliPrefGana;
    @BindView(R.id.viewMyKundliPrefNadd)
    TextView viewMyKundliPrefNadd;
    @BindView(R.id.viewMyKundliPrefNakshatra)
    TextView viewMyKundliPrefNakshatra;
    @BindView(R.id.viewMyKundliPrefGotra)
    TextView viewMyKundliPrefGotra;
    @BindView(R.id.viewMyKundliPrefRaas)
    TextView viewMyKundliPrefRaas;
    @BindView(R.id.viewMyKundliPrefEdit)
    ImageView viewMyKundliPrefEdit;


    private HashMap<String, String> userDetail;
    String userId;
    String loginStatus, password;
    Gson gson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_kundli_prefrences, container, false);
        // Binding must come before anything below that reads the annotated view fields; it fills
        // them through MyKundliPrefrencesFragment_ViewBinding.
        ButterKnife.bind(this, view);
        gson = new Gson();
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
        userDetail = sessionSharedPreffrence.getUserDetails();
        userId = userDetail.get("user_id");
        loginStatus = userDetail.get("login_status");
        password = userDetail.get("password");


        // The icon swap only signals the restriction; the click handler checks the status again
        // and decides what happens.
        if (loginStatus.equals("NEW")) {
            viewMyKundliPrefEdit.setImageResource(R.drawable.ic_info_gray);
        }

        viewMyKundliPrefEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the loginStatus read when this view was created, so the session is not
                // re-read between view creation and the click.
                if (!loginStatus.equals("NEW")) {


                    Bundle bundle = new Bundle();
                    // The extras carry whatever text is shown, trimmed. If the fetch has not
                    // finished yet, these values can be empty.
                    bundle.putString("gana", viewMyKundliPrefGana.getText().toString().trim());
                    bundle.putString("nadd", viewMyKundliPrefNadd.getText().toString().trim());
                    bundle.putString("nakshatra", viewMyKundliPrefNakshatra.getText().toString().trim());
                    bundle.putString("gotra", viewMyKundliPrefGotra.getText().toString().trim());
                    bundle.putString("raas", viewMyKundliPrefRaas.getText().toString().trim());
                    Intent intent = new Intent(getActivity(), EditMyKundliPrefrenceActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else {
                    openUserHintDialog("\u25cf Editable only for Active Members.");
                }

            }
        });

        return view;
    }

    /**
     * The dialog has no buttons; it only shows the passed message in the dialog_hint layout.
     */
    private void openUserHintDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.dialog_hint, null);
        builder.setView(dialoglayout);
        final AlertDialog dialog = builder.create();
        TextView textView = dialoglayout.findViewById(R.id.dialogHintMessage);
        textView.setText(message);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so there is one request per return to this
        // screen.
        getKundliPrefrencesDetails();
    }

    void getKundliPrefrencesDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);

            JsonObjectRequest profileDetail = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_MY_KUNDLI_PREFRENCES, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        String status = response.getString("status");
                        if (status.equals("1")) {
                            // The "my_kundali_Preference" object holds the five lists that
                            // setDataKundliPrefrenceDetails reads.
                            setDataKundliPrefrenceDetails(response.getJSONObject("my_kundali_Preference"));
                        } else if (status.equals("3")) {
                            // Without an activity there is no context to clear the database and
                            // session, so the logout is skipped entirely.
                            if (getActivity() == null) {
                                return;
                            }
                            Database database = new Database(getActivity());
                            database.logout();
                            SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
                            sessionSharedPreffrence.logoutUser();
                            getActivity().finish();
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), "Try again later", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The message comes from the first class check that matches, tested in the
                    // order written; each toast is skipped once the fragment has no context.
                    String msg = "";
                    if (error instanceof NetworkError) {
                        msg = "Please check Internet connection!";
                    } else if (error instanceof ServerError) {
                        msg = "The server could not be found.";
                    } else if (error instanceof AuthFailureError) {
                        msg = "Please check Internet connection!";
                    } else if (error instanceof ParseError) {
                        msg = "Please check Internet connection!";
                    } else if (error instanceof NoConnectionError) {
                        msg = "Please check Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        msg = "Please check Internet connection";
                    }
                    if (getContext() != null) {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Sets a 5000 ms timeout, 0 retries and a backoff multiplier of 1, so a slow server
            // gives one attempt and then the error listener.
            profileDetail.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
            DorriNex.getInstance().addToRequestQueue(profileDetail);
        } catch (JSONException e) {

        }
    }

    private void setDataKundliPrefrenceDetails(JSONObject object) {
        List<MyKundliPrefrencesModel> myKundliPrefrencesModelList = new ArrayList<>();
        // Gson yields one model object; wrapping it in a list and taking element 0 gives back that
        // same object.
        myKundliPrefrencesModelList.addAll(Arrays.asList(gson.fromJson(String.valueOf(object), MyKundliPrefrencesModel.class)));
        List<GanaItem> gana = myKundliPrefrencesModelList.get(0).getGana();
        List<NaddItem> nadd = myKundliPrefrencesModelList.get(0).getNadd();
        List<NakshatraItem> nakshatra = myKundliPrefrencesModelList.get(0).getNakshatra();
        List<GotraItem> gotra = myKundliPrefrencesModelList.get(0).getGotra();
        List<RassItem> rass = myKundliPrefrencesModelList.get(0).getRass();


        // Each loop adds a comma after every name except the last. For example, names [A, B, C]
        // give "A,B,C", one name gives just that name, and an empty list gives an empty string.
        StringBuilder stringBuilderGana = new StringBuilder();
        for (int i = 0; i < gana.size(); i++) {
            if (i == gana.size() - 1) {
                stringBuilderGana.append(gana.get(i).getGanaName());
            } else {
                stringBuilderGana.append(gana.get(i).getGanaName());
                stringBuilderGana.append(",");
            }
        }


        StringBuilder stringBuilderNadd = new StringBuilder();
        for (int i = 0; i < nadd.size(); i++) {
            if (i == nadd.size() - 1) {
                stringBuilderNadd.append(nadd.get(i).getNaddName());
            } else {
                stringBuilderNadd.append(nadd.get(i).getNaddName());
                stringBuilderNadd.append(",");
            }
        }


        StringBuilder stringBuilderNakshatra = new StringBuilder();
        for (int i = 0; i < nakshatra.size(); i++) {
            if (i == nakshatra.size() - 1) {
                stringBuilderNakshatra.append(nakshatra.get(i).getNakshaktraName());
            } else {
                stringBuilderNakshatra.append(nakshatra.get(i).getNakshaktraName());
                stringBuilderNakshatra.append(",");
            }
        }


        StringBuilder stringBuilderGotra = new StringBuilder();
        for (int i = 0; i < gotra.size(); i++) {
            if (i == gotra.size() - 1) {
                stringBuilderGotra.append(gotra.get(i).getGotraName());
            } else {
                stringBuilderGotra.append(gotra.get(i).getGotraName());
                stringBuilderGotra.append(",");
            }
        }


        StringBuilder stringBuilderRaas = new StringBuilder();
        for (int i = 0; i < rass.size(); i++) {
            if (i == rass.size() - 1) {
                stringBuilderRaas.append(rass.get(i).getRassName());
            } else {
                stringBuilderRaas.append(rass.get(i).getRassName());
                stringBuilderRaas.append(",");
            }
        }

        // setText runs in the Volley response on the main thread; these five writes replace
        // whatever was shown before.
        viewMyKundliPrefGana.setText(stringBuilderGana);
        viewMyKundliPrefNadd.setText(stringBuilderNadd);
        viewMyKundliPrefNakshatra.setText(stringBuilderNakshatra);
        viewMyKundliPrefGotra.setText(stringBuilderGotra);
        viewMyKundliPrefRaas.setText(stringBuilderRaas);
    }
}
