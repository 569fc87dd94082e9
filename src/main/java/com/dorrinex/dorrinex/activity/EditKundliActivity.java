/*
 * Lets the user edit the twelve house entries of a kundli and send them to the server with the
 * other kundli details. onCreate reads the session's user id, password and login status. When
 * started with the "editKundli" extra, it also copies the birth place, time, mangal, remark and
 * ids from the intent, and fills the twelve fields from the first item of the passed list.
 * Pressing back asks whether to save. Saving posts one JSON object built from the fields and
 * stored values, and the activity finishes once the server answers or the request fails.
 */
package com.dorrinex.dorrinex.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.Info;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditKundliActivity extends AppCompatActivity {
    /**
     * The twelve house fields, one to twelve in order, are set by ButterKnife.bind in onCreate and
     * are null before that call.
     */
    @BindView(R.id.editTextHouseOne)
    EditText editTextHouseOne;

    @BindView(R.id.editTextHouseTwo)
    EditText editTextHouseTwo;

    @BindView(R.id.editTextHouseThree)
    EditText editTextHouseThree;

    @BindView(R.id.editTextHouseFour)
    EditText editTextHouseFour;

    @BindView(R.id.editTextHouseFive)
    EditText editTextHouseFive;

    @BindView(R.id.editTextHouseSix)
    EditText editTextHouseSix;

    @BindView(R.id.editTextHouseSeven)
    EditText editTextHouseSeven;

    @BindView(R.id.editTextHouseEight)
    EditText editTextHouseEight;

    @BindView(R.id.editTextHouseNine)
    EditText editTextHouseNine;

    @BindView(R.id.editTextHouseTen)
    EditText editTextHouseTen;

    @BindView(R.id.editTextHouseEleven)
    EditText editTextHouseEleven;

    @BindView(R.id.editTextHouseTwelve)
    EditText editTextHouseTwelve;

    /**
     * Replaced by the intent's "list" extra and may become null if that extra is missing; only
     * element 0 is ever read.
     */
    List<Info> listOfKundliHouse = new ArrayList<>();

    /**
     * These start empty so that, without the "editKundli" extra, saveData still sends empty
     * strings; getValuesFromIntent can turn them into null for any key the intent lacks.
     */
    String birthpalace = "";
    String mangal = "";
    String birthPlaceTime = "";
    String idOFGotra = "";
    String idOFGana = "";
    String idOFNadd = "";
    String idOFNakshatra = "";
    String idOFCharan = "";
    /**
     * Session credentials and login status read in onCreate and sent with every save request.
     */
    String userId = "";
    String password = "";
    String loginStatus = "";
    private String remark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_kundli_activitry);

        // Must run before setEditTextHouseValues, which writes into the bound fields.
        ButterKnife.bind(this);
        HashMap<String, String> user;
        SessionSharedPreffrence sessionSharedPreffrence=new SessionSharedPreffrence(this);
        user= sessionSharedPreffrence.getUserDetails();
        userId = user.get("user_id");
        password = user.get("password");
        loginStatus = user.get("login_status");

        // Without this extra the form opens blank and the detail fields keep their empty defaults.
        if (getIntent().hasExtra("editKundli")){
            getValuesFromIntent();
            listOfKundliHouse = getIntent().getExtras().getParcelableArrayList("list");
            setEditTextHouseValues();
        }
    }

    /**
     * Copies the kundli details this screen does not show, so saveData can send them back
     * unchanged; getStringExtra returns null for each key not in the intent.
     */
    private void getValuesFromIntent() {

        birthpalace = getIntent().getStringExtra("birthplace");
        mangal = getIntent().getStringExtra("mangal");
        birthPlaceTime = getIntent().getStringExtra("birthplaceTime");
        idOFGotra = getIntent().getStringExtra("idGotra");
        idOFGana = getIntent().getStringExtra("idGana");
        idOFNadd = getIntent().getStringExtra("idNadd");
        idOFNakshatra = getIntent().getStringExtra("idNakshatra");
        idOFCharan = getIntent().getStringExtra("idCharan");
        remark = getIntent().getStringExtra("remark");

    }

    /**
     * super.onBackPressed is not called, so back never closes the screen directly; it closes only
     * through the dialog's negative button or after a save attempt completes.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Do You Want To Save Changes In Kundli");

        alertDialogBuilder.setPositiveButton(R.string.ok_choose, new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // saveData finishes the activity itself when the request completes, so
                        // nothing more is done here.
                        saveData();
                    }
                });

        alertDialogBuilder.setNegativeButton(R.string.cancel_choose, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                EditKundliActivity.this.finish();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Reads the twelve fields exactly as typed, with no validation, so an empty house is sent as
     * an empty string.
     */
    void saveData(){
        SessionSharedPreffrence sessionSharedPreffrence=new SessionSharedPreffrence(this);
        HashMap<String, String> user = sessionSharedPreffrence.getUserDetails();
        String logStatus = user.get("login_status");

        String positionOne = editTextHouseOne.getText().toString();
        String positionTwo = editTextHouseTwo.getText().toString();
        String positionThree = editTextHouseThree.getText().toString();;
        String positionFour = editTextHouseFour.getText().toString();;
        String positionFive = editTextHouseFive.getText().toString();;
        String positionSix = editTextHouseSix.getText().toString();;
        String positionSeven = editTextHouseSeven.getText().toString();;
        String positionEight = editTextHouseEight.getText().toString();;
        String positionNine = editTextHouseNine.getText().toString();;
        String positionTen = editTextHouseTen.getText().toString();;
        String positionEleven = editTextHouseEleven.getText().toString();;
        String positionTwelve = editTextHouseTwelve.getText().toString();;

        // On Android's org.json, putting a null value removes the key, so a detail missing from
        // the intent is left out of the request rather than sent as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",userId);
            jsonObject.put("password",password);
            jsonObject.put("logon_status",loginStatus);
            jsonObject.put("position_one",positionOne);
            jsonObject.put("position_two",positionTwo);
            jsonObject.put("position_three",positionThree);
            jsonObject.put("position_four",positionFour);
            jsonObject.put("position_five",positionFive);
            jsonObject.put("position_six",positionSix);
            jsonObject.put("position_seven",positionSeven);
            jsonObject.put("position_eight",positionEight);
            jsonObject.put("position_nine",positionNine);
            jsonObject.put("position_ten",positionTen);
            jsonObject.put("position_eleven",positionEleven);
            jsonObject.put("position_twelve",positionTwelve);

            jsonObject.put("birth_place",birthpalace);
            jsonObject.put("birth_time",birthPlaceTime);
            jsonObject.put("mangal",mangal);
            jsonObject.put("remark",remark);
            jsonObject.put("gana",idOFGana);
            jsonObject.put("nadd",idOFNadd);
            jsonObject.put("nakshatra",idOFNakshatra);
            jsonObject.put("gotra",idOFGotra);
            jsonObject.put("charan",idOFCharan);

            Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Status "1" shows a success toast. Status "3" clears the local database
                        // and the session login, and any other value shows a failure toast. In
                        // every case the activity then finishes.
                        if (response.getString("status").equals("1")){
                            Toast.makeText(EditKundliActivity.this, "Kundali Saved Successfully", Toast.LENGTH_SHORT).show();
                        }
                        else if (response.getString("status").equals("3")){
                            Database database=new Database(EditKundliActivity.this);
                            database.logout();
                            new SessionSharedPreffrence(EditKundliActivity.this).logoutUser();
                            EditKundliActivity.this.finish();
                        }else {
                            Toast.makeText(EditKundliActivity.this, "Kundali Not Saved", Toast.LENGTH_SHORT).show();
                        }
                        EditKundliActivity.this.finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };


            // Any network error, timeout or error response shows the same connection message and
            // closes the screen without saving.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(EditKundliActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    EditKundliActivity.this.finish();
                }
            };


            String url = WebUrl.domainName + WebUrl.SAVE_KUNDLI_EDIT;
            JsonRequest<JSONObject> signUp = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    listener, errorListener);

            // A 5000 ms timeout with zero retries means a slow server leads to the error listener
            // after about five seconds instead of a repeated POST.
            signUp.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Adds the request to the request queue
            DorriNex dorriNex = DorriNex.getInstance();
            // The request runs asynchronously on the queue held by the DorriNex instance, and one
            // of the two listeners is called later.
            dorriNex.addToRequestQueue(signUp);
        } catch (JSONException e) {
            // If building the object throws, no request is queued and the activity stays open.
            e.printStackTrace();
        }

    }

    /**
     * Fills the twelve fields from the first list element only; with a null or empty list the
     * fields keep their layout text.
     */
    void setEditTextHouseValues(){
        if (listOfKundliHouse != null && !listOfKundliHouse.isEmpty()) {
            editTextHouseOne.setText(listOfKundliHouse.get(0).getPositionOne());
            editTextHouseTwo.setText(listOfKundliHouse.get(0).getPositionTwo());
            editTextHouseThree.setText(listOfKundliHouse.get(0).getPositionThree());
            editTextHouseFour.setText(listOfKundliHouse.get(0).getPositionFour());
            editTextHouseFive.setText(listOfKundliHouse.get(0).getPositionFive());
            editTextHouseSix.setText(listOfKundliHouse.get(0).getPositionSix());
            editTextHouseSeven.setText(listOfKundliHouse.get(0).getPositionSeven());
            editTextHouseEight.setText(listOfKundliHouse.get(0).getPositionEight());
            editTextHouseNine.setText(listOfKundliHouse.get(0).getPositionNine());
            editTextHouseTen.setText(listOfKundliHouse.get(0).getPositionTen());
            editTextHouseEleven.setText(listOfKundliHouse.get(0).getPositionEleven());
            editTextHouseTwelve.setText(listOfKundliHouse.get(0).getPositionTwelve());
        }
    }
}
