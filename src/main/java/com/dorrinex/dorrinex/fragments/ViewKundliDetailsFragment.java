/*
 * Shows the signed-in user's own kundli details. onCreateView binds the views, reads user id,
 * password and login status from the session store, and wires two buttons. Each onResume posts
 * those credentials to the server and fills the text views from the returned "info" object. The
 * parsed record is kept in kundliDataModelList so the edit button can hand it to KundliActivity,
 * while the view button passes only the user id. A status of "3" from the server clears the local
 * database and session and closes the host activity.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.dorrinex.dorrinex.activity.KundliActivity;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.Info;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewKundliDetailsFragment extends Fragment {
    /**
     * Session map read once in onCreateView; its user_id, login_status and password entries are
     * copied into the fields below.
     */
    private HashMap<String, String> userDetail = null;
    @BindView(R.id.fragdetailKundliBirthPlace)
    TextView detailKundliBirthPlace;
    @BindView(R.id.fragdetailKundliBirthTime)
    TextView detailKundliBirthTime;
    @BindView(R.id.fragdetailKundliMangal)
    TextView detailKundliMangal;
    @BindView(R.id.fragdetailKundliGana)
    TextView detailKundliGana;
    @BindView(R.id.fragdetailKundliNadd)
    TextView detailKundliNadd;
    @BindView(R.id.fragdetailKundliNakshatra)
    TextView detailKundliNakshatra;
    @BindView(R.id.fragdetailKundliGotra)
    TextView detailKundliGotra;
    @BindView(R.id.fragdetailKundliCharan)
    TextView detailKundliCharan;
    @BindView(R.id.fragdetailKundliRemark)
    TextView detailKundliRemark;
    @BindView(R.id.fragdetailKundliViewKundliBtn)
    Button viewKundliBtn;
    @BindView(R.id.fragKundliEdit)
    ImageView editKundliBtn;
    /**
     * Set from the session in onCreateView, which runs before onResume, so they are filled by the
     * time getKundliDetails reads them.
     */
    String userId;
    String password;
    String message;
    String loginStatus;
    Gson gson;
    /**
     * Null until the first status-1 response. Each refresh replaces it with a fresh list holding
     * at most one Info.
     */
    List<Info> kundliDataModelList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_kundli_details, container, false);
        ButterKnife.bind(this, view);
        gson = new Gson();
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
        userDetail = sessionSharedPreffrence.getUserDetails();
        // All three values come from the session map; loginStatus must be non-null, because equals
        // is called on it below and in the click handler.
        userId = userDetail.get("user_id");
        loginStatus = userDetail.get("login_status");
        password = userDetail.get("password");

        // Only the icon changes here. The click handler checks the same status to choose between
        // the hint dialog and the editor.
        if (loginStatus.equals("ACTIVE")) {
            editKundliBtn.setImageResource(R.drawable.ic_info_gray);

        }
        editKundliBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginStatus.equals("ACTIVE")) {
                    openUserHintDialog("● To change your Kundali details, send your changes using option 'Send Message to Us' in Member Menu or Send Mail to DorriNex");
                } else {
                    Intent intent = new Intent(getContext(), KundliActivity.class);
                    intent.putExtra("editKundli", "editKundli");
                    Bundle args = new Bundle();
                    // The cast holds because setDataKundliDetails stores an ArrayList. Before the
                    // first successful load the extra is null, and after a response without "info"
                    // it is an empty list.
                    args.putParcelableArrayList("listKundli", (ArrayList<? extends Parcelable>) kundliDataModelList);
                    intent.putExtras(args);
                    startActivity(intent);
                }
            }
        });
        viewKundliBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), KundliActivity.class);
                // Sends the user's own id as both user_id and interest_user_id and passes no
                // kundli list, unlike the edit path.
                intent.putExtra("viewKundli", "viewKundli");
                intent.putExtra("user_id", userId);
                intent.putExtra("interest_user_id", userId);
                startActivity(intent);

            }
        });
        return view;
    }


    private void openUserHintDialog(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the dialog supplies its own container once setView
        // attaches it.
        View dialogView = inflater.inflate(R.layout.dialog_hint, null);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        TextView hintMessage = (TextView) dialogView.findViewById(R.id.dialogHintMessage);
        hintMessage.setText(message);
        alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume makes the details refresh after returning from
        // KundliActivity, at the cost of one request per resume.
        getKundliDetails();
    }

    void getKundliDetails() {
        final ProgressDialog pDialog = new ProgressDialog(getActivity(), R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        // Non-cancelable, so the screen stays blocked until one of the two listeners dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", userId);
            // The same id is sent as both requester and interest user, so the request asks for the
            // user's own kundli.
            jsonObject.put("interest_userid", userId);
            jsonObject.put("password", password);
            JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.VIEW_KUNDLI_OTHERS, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        // Status "1" fills the views, "3" logs out locally, and any other value
                        // shows a retry toast.
                        if (response.getString("status").equals("1")) {

                            setDataKundliDetails(response);
                        } else if (response.getString("status").equals("3")) {
                            // Wipes the local database and session before finishing the host
                            // activity; pDialog is still dismissed afterwards.
                            Database db = new Database(getActivity());
                            db.logout();
                            SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
                            sessionSharedPreffrence.logoutUser();
                            getActivity().finish();
                        } else {

                            // getContext is null once the fragment is detached, which can happen
                            // while the request is in flight.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Try again later", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Placed after the try/catch so the dialog closes even when "status" is
                    // missing and getString throws.
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorMsg = "";
                    // Maps Volley error subclasses to toast text; the first matching branch wins.
                    if (error instanceof NetworkError) {
                        errorMsg = "Please check Internet connection!";
                    } else if (error instanceof ServerError) {
                        errorMsg = "The server could not be found.";
                    } else if (error instanceof AuthFailureError) {
                        errorMsg = "Please check Internet connection!";
                    } else if (error instanceof ParseError) {
                        errorMsg = "Please check Internet connection!";
                    } else if (error instanceof NoConnectionError) {
                        errorMsg = "Please check Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        errorMsg = "Please check Internet connection";
                    }
                    if (getContext() != null) {
                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                    pDialog.dismiss();
                }
            });
            // A 5000 ms timeout with zero retries means a slow server fails after one attempt, and
            // the error listener then runs.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Volley delivers both listeners on the main thread, which is why they touch views and
            // dialogs directly.
            DorriNex.getInstance().addToRequestQueue(stringRequest);
        } catch (JSONException ex) {

        }

    }

    private void setDataKundliDetails(JSONObject response) {
        // A new list on each call drops earlier data. If "info" is absent, the JSONException
        // leaves the list empty and the text views keep their previous contents.
        kundliDataModelList = new ArrayList<>();
        try {
            JSONObject jsonObject = response.getJSONObject("info");
            // String.valueOf gives the object's JSON text, which Gson then maps onto Info.
            Info infoPojo = gson.fromJson(String.valueOf(jsonObject), Info.class);
            kundliDataModelList.addAll(Arrays.asList(infoPojo));
            // Index 0 is the single record just added.
            detailKundliBirthPlace.setText(kundliDataModelList.get(0).getBirthPlace());
            detailKundliBirthTime.setText(kundliDataModelList.get(0).getBirthTime());
            detailKundliMangal.setText(kundliDataModelList.get(0).getMangal());
            detailKundliGana.setText(kundliDataModelList.get(0).getGana());
            detailKundliNadd.setText(kundliDataModelList.get(0).getNadd());
            detailKundliNakshatra.setText(kundliDataModelList.get(0).getNakshatra());
            detailKundliGotra.setText(kundliDataModelList.get(0).getGotra());
            detailKundliCharan.setText(kundliDataModelList.get(0).getCharan());
            detailKundliRemark.setText(kundliDataModelList.get(0).getRemark());
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
