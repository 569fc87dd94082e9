/*
 * Shows another member's kundli details. On creation it reads the logged-in user's id and password
 * from the session store and the other member's id from the launching intent, then posts all three
 * to the view-kundli endpoint. When the reply's status is "1", its "info" object fills nine text
 * views. A progress dialog covers the request and is dismissed on reply, on error, or in
 * onDestroy. The button passes both ids to KundliActivity with a "viewKundli" marker extra.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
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

public class ViewKundliDetailsActivity extends AppCompatActivity {

    /**
     * Package-private so the generated binding class can assign these fields directly; they are
     * bound when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.detailKundliBirthPlace)
    TextView detailKundliBirthPlace;
    @BindView(R.id.detailKundliBirthTime)
    TextView detailKundliBirthTime;
    @BindView(R.id.detailKundliMangal)
    TextView detailKundliMangal;
    @BindView(R.id.detailKundliGana)
    TextView detailKundliGana;
    @BindView(R.id.detailKundliNadd)
    TextView detailKundliNadd;
    @BindView(R.id.detailKundliNakshatra)
    TextView detailKundliNakshatra;
    @BindView(R.id.detailKundliGotra)
    TextView detailKundliGotra;
    @BindView(R.id.detailKundliCharan)
    TextView detailKundliCharan;
    @BindView(R.id.detailKundliRemark)
    TextView detailKundliRemark;

    @BindView(R.id.detailKundliViewKundliBtn)
    Button detailKundliViewKundliBtn;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * All three are set in onCreate before getKundliDetails runs, and any may be null if the
     * session map or the intent lacks its key.
     */
    String userId,password, interestUserId;
    Gson gson;

    /**
     * getKundliDetails runs once from onCreate, so in practice this list holds one Info per
     * activity instance, and the views always read index 0.
     */
    List<Info> kundliDataModelList = new ArrayList<>();
    private HashMap<String, String> userDetail;
    /**
     * Shared by getKundliDetails, its two Volley callbacks and onDestroy, which dismisses it if it
     * is still showing.
     */
    private ProgressDialog pDialog;

    public ViewKundliDetailsActivity() {
        gson =new Gson();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_kundli_details);
        // Must follow setContentView because the views are looked up in the inflated layout;
        // setUpToolBar below needs the bound toolbar.
        ButterKnife.bind(this);

        setUpToolBar();

        userDetail = new SessionSharedPreffrence(this).getUserDetails();
        userId = userDetail.get("user_id");
        password = userDetail.get("password");
        // The same extra key is forwarded unchanged to KundliActivity by the button below.
        interestUserId = getIntent().getStringExtra("interest_user_id");

        getKundliDetails();

        detailKundliViewKundliBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ViewKundliDetailsActivity.this, KundliActivity.class);
                intent.putExtra("viewKundli", "viewKundli");
                intent.putExtra("user_id", userId);
                intent.putExtra("interest_user_id", interestUserId);
                startActivity(intent);
            }
        });

    }

    /**
     * After setSupportActionBar the support action bar is the bound toolbar, so
     * getSupportActionBar is not null here; the back arrow it enables is handled in
     * onOptionsItemSelected.
     */
    private void setUpToolBar() {

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        actionBar.setHomeAsUpIndicator(R.drawable.md_nav_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Shows a non-cancelable dialog, then builds the JSON body and queues the POST; the reply
     * arrives later in the listeners, not in this method.
     */
    void getKundliDetails() {
        pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", userId);
            // The server field name is "interest_userid", which differs from the intent extra key
            // "interest_user_id".
            jsonObject.put("interest_userid", interestUserId);
            jsonObject.put("password", password);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.VIEW_KUNDLI_OTHERS, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {

                    try {
                        // Any status other than "1" leaves the views as laid out; a missing
                        // "status" key throws, is caught below, and the dialog is still dismissed.
                        if (jsonObject.getString("status").equals("1")){
                            setDataKundliDetails(jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Placed after the try so the dialog closes even when parsing fails.
                    pDialog.dismiss();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    Toast.makeText(ViewKundliDetailsActivity.this, volleyError.toString(), Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
            });           /* Add your Requests to the RequestQueue to execute */
            // Timeout 5000 ms with zero retries, so the multiplier 1.0 never applies; a slow
            // server reaches the error listener after about 5 s.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
            // Volley delivers both listeners on the main thread, so they may touch views and the
            // dialog directly.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {

        }
    }

    private void setDataKundliDetails(JSONObject jsonObject) {
        try {
            JSONObject infoObject = jsonObject.getJSONObject("info");

            // Gson maps the "info" object onto Info by re-parsing its JSON text; any field absent
            // from the reply stays null.
            Info info = gson.fromJson(String.valueOf(infoObject), Info.class);
            // Arrays.asList wraps the single Info so it can be appended to the list.
            kundliDataModelList.addAll(Arrays.asList(info));
            detailKundliBirthPlace.setText(kundliDataModelList.get(0).getBirthPlace());

            detailKundliBirthTime.setText(kundliDataModelList.get(0).getBirthTime());
            detailKundliMangal.setText(kundliDataModelList.get(0).getMangal());
            detailKundliGana.setText(kundliDataModelList.get(0).getGana());
            detailKundliNadd.setText(kundliDataModelList.get(0).getNadd());
            detailKundliNakshatra.setText(kundliDataModelList.get(0).getNakshatra());
            detailKundliGotra.setText(kundliDataModelList.get(0).getGotra());
            detailKundliCharan.setText(kundliDataModelList.get(0).getCharan());
            detailKundliRemark.setText(kundliDataModelList.get(0).getRemark());

        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog from outliving its window when the activity finishes
        // while the request is pending.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true without inflating anything, so the toolbar shows only the back arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }



}
