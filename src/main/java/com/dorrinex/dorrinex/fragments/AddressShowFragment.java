/*
 * Shows another member's address, relative address, property, service and business details, plus
 * income and divorce proof documents; each section expands or collapses when its header is tapped.
 * onCreateView reads the viewer's id and the viewed member's id from the fragment arguments, and
 * the password and login status from the session store. It then fires four independent Volley POST
 * requests whose listeners write into the ButterKnife-bound views. The address response fills the
 * text sections through parseAddressData. The proof responses choose between an inline image and a
 * PDF button, and record in two flags whether a proof exists; onClick reads those flags later.
 */
package com.dorrinex.dorrinex.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.EducationProofOthersActivity;
import com.dorrinex.dorrinex.activity.ImageInFullDimenssionAcitivity;
import com.dorrinex.dorrinex.activity.PdfDocumentViewActivity;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.others.DorriNex;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the section headers' taps itself through onClick. The education proof header instead
 * gets its own listener that opens a separate activity.
 */
@SuppressLint("ValidFragment")
public class AddressShowFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.property_info_address)
    TextView propertyInfo;

    @BindView(R.id.home_address_linear_layout)
    LinearLayout homeAddressLinearLayout;
    @BindView(R.id.home_address_table_layout)
    TableLayout homeAddressTableLayout;
    @BindView(R.id.reletive_address_table_layout)
    TableLayout reletiveAddressTableLayout;
    @BindView(R.id.reletive_address_info_linear_layout)
    LinearLayout reletiveAddressLinearLayout;
    @BindView(R.id.propertyInfo_linear_layout)
    LinearLayout propertyLinearLayout;
    @BindView(R.id.business_address_table_layout)
    TableLayout businessInfoAddressTableLayout;
    @BindView(R.id.business_info_address_linear_layout)
    LinearLayout businessInfoLinearLayout;
    @BindView(R.id.business_org_name_address)
    TextView business_org_name_address;
    @BindView(R.id.business_org_related_with_address)
    TextView business_org_related_with_address;
    @BindView(R.id.business_additional_info_address)
    TextView business_additional_info_address;
    @BindView(R.id.service_address_table_layout)
    TableLayout serviceAddressTableLayout;
    @BindView(R.id.service_address_linear_layout)
    LinearLayout serviceLinearLayout;
    @BindView(R.id.oragnisation_name_address_textview)
    TextView oragnisation_name_address_textview;
    @BindView(R.id.organisation_related_with_address_view_profile)
    TextView organisation_related_with_address_view_profile;
    @BindView(R.id.position_address_view_profile)
    TextView position_address_view_profile;
    @BindView(R.id.total_exp_address_view_profile)
    TextView total_exp_address_view_profile;
    @BindView(R.id.additional_info_address_view_profile)
    TextView additional_info_address_view_profile;
    @BindView(R.id.organisation_type_address_view_profile)
    TextView organisation_type_address_view_profile;
    @BindView(R.id.service_status_address_view_profile)
    TextView service_status_address_view_profile;
    @BindView(R.id.divorce_proof_linear_layout)
    LinearLayout divorceProofLinearLayout;
    @BindView(R.id.divorceProofView)
    SimpleDraweeView divorceProofView;
    @BindView(R.id.divorceProofRelativeLayout)
    RelativeLayout divorceProofRelativeLayout;
    @BindView(R.id.employmentProofView)
    SimpleDraweeView employmentProofView;
    @BindView(R.id.employmentProofRelativeLayout)
    RelativeLayout employmentProofRelativeLayout;
    @BindView(R.id.employment_income_proof_linear_layout)
    LinearLayout employmentIncomeProofLinearLayout;
    @BindView(R.id.education_proof_linear_layout)
    LinearLayout educationProofLinearLayout;


    /**
     * Filled in onCreateView: userId from the arguments, password from the session store. Every
     * request body sends both as credentials.
     */
    String password, userId;
    private String loginStatus;
    @BindView(R.id.info_title)
    TextView info_title_textview;
    @BindView(R.id.address_count)
    TextView address_count_textview;

    /*-------Address variable--------------------------*/
    @BindView(R.id.name_address_view_profile)
    TextView name_address_view_profile;
    @BindView(R.id.relation_address_view_profile)
    TextView relation_address_view_profile;
    @BindView(R.id.region_address_view_profile)
    TextView region_address_view_profile;
    @BindView(R.id.city_address_view_profile)
    TextView city_address_view_profile;
    @BindView(R.id.state_address_view_profile)
    TextView state_address_view_profile;
    @BindView(R.id.country_adress_view_profile)
    TextView country_adress_view_profile;
    @BindView(R.id.address_view_profile)
    TextView address_view_profile;
    @BindView(R.id.number_address_view_profile)
    TextView number_address_view_profile;
    @BindView(R.id.email_address_view_profile)
    TextView email_address_view_profile;
    /*-------Reletive Address variable--------------------------*/
    @BindView(R.id.reletive_name_address_view_profile)
    TextView reletive_name_address_view_profile;
    @BindView(R.id.reletive_relation_address_view_profile)
    TextView reletive_relation_address_view_profile;
    @BindView(R.id.reletive_relegion_address_view_profile)
    TextView reletive_relegion_address_view_profile;
    @BindView(R.id.reletive_city_address_view_profile)
    TextView reletive_city_address_view_profile;
    @BindView(R.id.reletive_state_address_view_profile)
    TextView reletive_state_address_view_profile;
    @BindView(R.id.reletive_country_adress_view_profile)
    TextView reletive_country_adress_view_profile;
    @BindView(R.id.reletive_address_view_profile)
    TextView reletive_address_view_profile;
    @BindView(R.id.reletive_number_address_view_profile)
    TextView reletive_number_address_view_profile;
    @BindView(R.id.reletive_email_address_view_profile)
    TextView reletive_email_address_view_profile;
    /*-----------------------------------------*/
    @BindView(R.id.layoutAddress)
    LinearLayout layoutAddress;
    @BindView(R.id.addressCountZeroMessege)
    TextView addressCountZeroMessege;


    /**
     * Written only by the income and divorce proof responses and read by onClick. Until a response
     * sets one of them it stays false, so its section opens normally.
     */
    boolean noIncomeProof = false, noDivorceProof = false;
    /**
     * Id of the member whose details are shown. It is sent as interest_userid in every request and
     * passed to the education proof activity.
     */
    String candidateUserID;
    @BindView(R.id.pdfViewIncome)
    LinearLayout pdfViewIncome;
    @BindView(R.id.pdfViewDivorce)
    LinearLayout pdfViewDivorce;

    /**
     * The framework calls this no-argument constructor when it recreates the fragment, for example
     * after a configuration change. In that case the values come back only through the saved
     * arguments bundle, not through the fields.
     */
    public AddressShowFragment() {
    }

    /**
     * Stores the ids both in fields and in the arguments bundle. onCreateView reads the bundle, so
     * the ids survive recreation through the no-argument constructor. The paid parameter is not
     * stored.
     */
    @SuppressLint("ValidFragment")
    public AddressShowFragment(String userId, String candidateUserID, String paid) {
        this.userId = userId;
        this.candidateUserID = candidateUserID;
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("interest_userid", candidateUserID);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.address_information, container, false);
        // The fields are re-read from the arguments so that a recreated instance, whose fields
        // start null, gets the same ids. getArguments() is non-null only when arguments were set,
        // as the three-argument constructor does.
        userId = getArguments().getString("user_id");
        candidateUserID = getArguments().getString("interest_userid");
        // Binding must happen before the requests are queued, because their listeners write into
        // these bound views.
        ButterKnife.bind(this, rootView);
        // The session values are read before the request methods run, since those methods copy
        // password and loginStatus into their JSON bodies when they build them.
        HashMap<String, String> userID = new SessionSharedPreffrence(getActivity()).getUserDetails();
        password = userID.get("password");
        loginStatus = userID.get("login_status");
        // The four requests are queued independently and can complete in any order. Only the
        // address call shows a blocking progress dialog; the proof calls update their views
        // silently or show a toast on failure.
        addressApiCall();
        getIncomeProofImage();
        getEducationProofImage();
        getDivorceProofImage();
        homeAddressLinearLayout.setOnClickListener(this);
        reletiveAddressLinearLayout.setOnClickListener(this);
        propertyLinearLayout.setOnClickListener(this);
        serviceLinearLayout.setOnClickListener(this);
        businessInfoLinearLayout.setOnClickListener(this);
        employmentIncomeProofLinearLayout.setOnClickListener(this);
        divorceProofLinearLayout.setOnClickListener(this);
        // Education proof has no inline preview. Tapping its header hands the viewed member's id
        // to a separate activity under the extra key interestedUserId.
        educationProofLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EducationProofOthersActivity.class);
                intent.putExtra("interestedUserId", candidateUserID);
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * Each header toggles its body between VISIBLE and GONE. The two proof headers refuse to
     * expand, and show a toast instead, once their flag says the server returned no document.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_address_linear_layout:
                // isShown() is true only when the view and every ancestor are visible, so this
                // toggle relies on the header's parent being on screen. An explicit else replaces
                // the second isShown() call without changing the result.
                if (homeAddressTableLayout.isShown() == false) {
                    homeAddressTableLayout.setVisibility(View.VISIBLE);
                } else if (homeAddressTableLayout.isShown() == true) {
                    homeAddressTableLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.propertyInfo_linear_layout:
                if (propertyInfo.isShown() == false) {
                    propertyInfo.setVisibility(View.VISIBLE);
                } else if (propertyInfo.isShown() == true) {
                    propertyInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.reletive_address_info_linear_layout:
                if (reletiveAddressTableLayout.isShown() == false) {
                    reletiveAddressTableLayout.setVisibility(View.VISIBLE);
                } else if (reletiveAddressTableLayout.isShown() == true) {
                    reletiveAddressTableLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.service_address_linear_layout:
                if (serviceAddressTableLayout.isShown() == false) {
                    serviceAddressTableLayout.setVisibility(View.VISIBLE);
                } else if (serviceAddressTableLayout.isShown() == true) {
                    serviceAddressTableLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.business_info_address_linear_layout:
                if (businessInfoAddressTableLayout.isShown() == false) {
                    businessInfoAddressTableLayout.setVisibility(View.VISIBLE);
                } else if (businessInfoAddressTableLayout.isShown() == true) {
                    businessInfoAddressTableLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.divorce_proof_linear_layout:
                if (divorceProofRelativeLayout.isShown() == false) {
                    // Example: the divorce proof gallery came back empty, so noDivorceProof is
                    // true; a tap on the collapsed header shows the toast and leaves the section
                    // GONE. A tap on an expanded section always collapses it, whatever the flag
                    // says.
                    if (!noDivorceProof)
                        divorceProofRelativeLayout.setVisibility(View.VISIBLE);
                    else
                        Toast.makeText(getActivity(), "Divorce proof not available", Toast.LENGTH_SHORT).show();
                } else if (divorceProofRelativeLayout.isShown() == true) {
                    divorceProofRelativeLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.employment_income_proof_linear_layout:
                if (employmentProofRelativeLayout.isShown() == false) {
                    // Same rule as the divorce case, driven by the flag that getIncomeProofImage
                    // sets.
                    if (!noIncomeProof)
                        employmentProofRelativeLayout.setVisibility(View.VISIBLE);
                    else
                        Toast.makeText(getActivity(), "Income proof not available", Toast.LENGTH_SHORT).show();
                } else if (employmentProofRelativeLayout.isShown() == true) {
                    employmentProofRelativeLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Posts the credentials and the viewed member's id to the profile address endpoint, and keeps
     * a non-cancelable progress dialog up until a response or error arrives. Only a status of "1"
     * leads to parseAddressData; any other status leaves the views untouched.
     */
    public void addressApiCall() {
        final ProgressDialog pDialog = new ProgressDialog(getActivity(), R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // The body keys user_id, password and interest_userid match those of the three proof
        // requests; the proof requests also add login_status.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);
            jsonObject.put("interest_userid", candidateUserID);
            // This URL is built from WebUrl.domainName plus a path. The proof requests, by
            // contrast, use their WebUrl constants directly.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.domainName + WebUrl.PROFILE_ADDRESS, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            // After the screen was left, the dialog's window is gone with it.
                            if (getActivity() == null) {
                                return;
                            }
                            try {
                                // The address endpoint's status key is lowercase "status". The
                                // proof endpoints are read with a capitalised "Status", so each
                                // request must be checked against its own key.
                                if (response.getString("status").equals("1")) {
                                    parseAddressData(response);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The dismiss sits after the try/catch so that the dialog closes even
                            // when status is not "1" or the JSON lacks the status key.
                            pDialog.dismiss();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(final VolleyError error) {
                            // If the fragment is no longer attached, the error is dropped without
                            // touching the dialog, matching the guard in the success listener.
                            if (getActivity() == null) {
                                return;
                            }
                            pDialog.dismiss();
                        }
                    }
            );
            // A 5000 ms socket timeout with 0 retries means exactly one attempt. The backoff
            // multiplier therefore never lengthens a timeout here. The three proof requests use
            // the same policy.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued on the app-wide request queue held by DorriNex, so the request runs
            // asynchronously and this method returns before any listener fires.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the Address array and, for each entry, fills one section per nested array. Each inner
     * loop overwrites the same views, so the last element of every array is what stays on screen.
     * Example: two HomeAddress items leave the second item's name, city and other fields
     * displayed.
     */
    public void parseAddressData(JSONObject response) {
        // Holds the name of the last HomeAddress item processed. It stays "" when that array is
        // empty, which the check below treats as a normal address.
        String status = "";
        try {
            //getting json array
            JSONArray addressArray = response.getJSONArray("Address");
            for (int i = 0; i < addressArray.length(); i++) {
                JSONObject addressObject = addressArray.getJSONObject(i);
                // getting  json array Generalinfo
                JSONArray generalInfoArray = addressObject.getJSONArray("General");
                for (int j = 0; j < generalInfoArray.length(); j++) {
                    JSONObject jsonObject = generalInfoArray.getJSONObject(j);
                    String title = jsonObject.getString("infotitle");
                    // The local title is not read again. The same infotitle string is fetched a
                    // second time for the view.
                    info_title_textview.setText(jsonObject.getString("infotitle"));
                    // The server count is shown as text without parsing. Example: remaincount "3"
                    // displays "Your Remaining Address Count: 3".
                    address_count_textview.setText("Your Remaining Address Count: "+jsonObject.getString("remaincount"));
                }

                // getting  json array HomeAddress
                JSONArray HomeAddressArray = addressObject.getJSONArray("HomeAddress");
                for (int k = 0; k < HomeAddressArray.length(); k++) {
                    JSONObject jsonObject = HomeAddressArray.getJSONObject(k);
                    // The name field doubles as a marker. The server may put EXHAUSTED or ERROR
                    // here in place of a real name, and the check after this loop reads it.
                    status = jsonObject.getString("name");
                    name_address_view_profile.setText(jsonObject.getString("name"));
                    relation_address_view_profile.setText(jsonObject.getString("relation"));
                    region_address_view_profile.setText(jsonObject.getString("region"));
                    city_address_view_profile.setText(jsonObject.getString("city"));
                    state_address_view_profile.setText(jsonObject.getString("state"));
                    country_adress_view_profile.setText(jsonObject.getString("country"));
                    address_view_profile.setText(jsonObject.getString("address"));
                    number_address_view_profile.setText(jsonObject.getString("mobno"));
                    email_address_view_profile.setText(jsonObject.getString("emailid"));
                }

                // Example: the last home address has name "EXHAUSTED", so the zero-count message
                // appears and the whole address layout is hidden. Its text views were still filled
                // with that entry's fields just above. Any other name, including "", shows the
                // layout and hides the message.
                if (status.equals("EXHAUSTED") || status.equals("ERROR")) {
                    addressCountZeroMessege.setVisibility(View.VISIBLE);
                    layoutAddress.setVisibility(View.GONE);
                } else {
                    addressCountZeroMessege.setVisibility(View.GONE);
                    layoutAddress.setVisibility(View.VISIBLE);
                }

                // getting  json array RelativeAddress
                JSONArray RelativeAddressArray = addressObject.getJSONArray("RelativeAddress");
                for (int l = 0; l < RelativeAddressArray.length(); l++) {
                    JSONObject jsonObject = RelativeAddressArray.getJSONObject(l);
                    reletive_name_address_view_profile.setText(jsonObject.getString("name"));
                    reletive_relation_address_view_profile.setText(jsonObject.getString("relation"));
                    reletive_relegion_address_view_profile.setText(jsonObject.getString("region"));
                    reletive_city_address_view_profile.setText(jsonObject.getString("city"));
                    reletive_state_address_view_profile.setText(jsonObject.getString("state"));
                    reletive_country_adress_view_profile.setText(jsonObject.getString("country"));
                    reletive_address_view_profile.setText(jsonObject.getString("address"));
                    reletive_number_address_view_profile.setText(jsonObject.getString("mobno"));
                    reletive_email_address_view_profile.setText(jsonObject.getString("emailid"));
                }


                // getting  json array propertyInfo
                JSONArray propertyInfoArray = addressObject.getJSONArray("PropertyInformation");
                for (int n = 0; n < propertyInfoArray.length(); n++) {
                    JSONObject jsonObject = propertyInfoArray.getJSONObject(n);
                    propertyInfo.setText(jsonObject.getString("pinfo"));
                }


                // getting  json array ServiceInformation
                JSONArray serviceInformationArray = addressObject.getJSONArray("ServiceInformation");
                for (int o = 0; o < serviceInformationArray.length(); o++) {
                    JSONObject jsonObject = serviceInformationArray.getJSONObject(o);
                    oragnisation_name_address_textview.setText(jsonObject.getString("orgname"));
                    organisation_related_with_address_view_profile.setText(jsonObject.getString("orgrelatedwith"));
                    position_address_view_profile.setText(jsonObject.getString("positioninorg"));
                    total_exp_address_view_profile.setText(jsonObject.getString("totalexperience"));
                    additional_info_address_view_profile.setText(jsonObject.getString("additionalinfo"));
                    organisation_type_address_view_profile.setText(jsonObject.getString("orgtype"));
                    service_status_address_view_profile.setText(jsonObject.getString("servicestatus"));
                }


                // getting  json array BusinessInformation
                JSONArray businessInformationArray = addressObject.getJSONArray("BusinessInformation");
                for (int p = 0; p < businessInformationArray.length(); p++) {
                    JSONObject jsonObject = businessInformationArray.getJSONObject(p);
                    business_org_name_address.setText(jsonObject.getString("orgname"));
                    business_org_related_with_address.setText(jsonObject.getString("orgrelatedwith"));
                    business_additional_info_address.setText(jsonObject.getString("additionalinfo"));
                }
            }
        } catch (
                JSONException e) {
            // A parse failure is only logged. The dialog is still dismissed by the caller's
            // listener, because this method catches its own exception.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the viewed member's income proof and shows it either as a tappable image or as a PDF
     * button. It also sets noIncomeProof so that onClick can refuse to expand an empty section.
     */
    void getIncomeProofImage() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);
            jsonObject.put("interest_userid", candidateUserID);
            jsonObject.put("login_status", loginStatus);
            // The endpoint constant is used as the full URL, with no domain prefix.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.GET_INCOME_PROOF_OTHERS, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    try {
                        // Any status other than "1", or a missing Status key, leaves both the
                        // views and noIncomeProof unchanged.
                        if (response.getString("Status").equals("1")) {
                            JSONArray candidatePhotoGalleryArray = response.getJSONArray("Candidate Photo Gallery");
                            // isNull(0) is also true for an empty array, because an out-of-range
                            // index reads as null. An empty gallery therefore sets noIncomeProof
                            // rather than throwing. Only the first gallery entry is ever shown.
                            if (!candidatePhotoGalleryArray.isNull(0)) {
                                noIncomeProof = false;
                                JSONObject jsonObject1 = candidatePhotoGalleryArray.getJSONObject(0);
                                String profilePhoto = jsonObject1.getString("img_path");
                                String ftype = jsonObject1.getString("ftype1");
                                String imageUrl = WebUrl.domainImageName + profilePhoto;
                                // The file type is trimmed and lowercased before comparing.
                                // Example: " PDF " becomes "pdf" and takes the PDF branch, while
                                // any other value, including "", is treated as an image.
                                if ((ftype.toLowerCase().trim()).equals("pdf")) {
                                    pdfViewIncome.setVisibility(View.VISIBLE);
                                    employmentProofView.setVisibility(View.GONE);
                                    // imageUrl is effectively final, so the click listener can
                                    // capture it. The PDF viewer receives the full URL under the
                                    // extra key pdfUrl.
                                    pdfViewIncome.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getContext(), PdfDocumentViewActivity.class);
                                            intent.putExtra("pdfUrl", imageUrl);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    pdfViewIncome.setVisibility(View.GONE);
                                    employmentProofView.setVisibility(View.VISIBLE);
                                    // SimpleDraweeView loads the image from the URL itself.
                                    // Tapping it opens the full-size viewer with the same URL
                                    // under imageUrl.
                                    Uri uri = Uri.parse(imageUrl);
                                    employmentProofView.setImageURI(uri);
                                    employmentProofView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getContext(), ImageInFullDimenssionAcitivity.class);
                                            intent.putExtra("imageUrl", imageUrl);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            } else {
                                // Recording the absence here is what makes the header show "Income
                                // proof not available" instead of expanding.
                                noIncomeProof = true;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The toast needs a context, so it is skipped when the fragment has already
                    // left its activity. The flag is not changed on error.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Can't Load Image", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // One attempt with a 5000 ms timeout, the same as the address call.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same body as the other proof requests to the education proof endpoint. Education
     * proof is viewed through EducationProofOthersActivity, opened from its header, so this
     * response changes no view on this screen.
     */
    void getEducationProofImage() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);
            jsonObject.put("interest_userid", candidateUserID);
            jsonObject.put("login_status", loginStatus);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.GET_EDUCATION_PROOF_OTHERS, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    try {
                        // Unlike the income and divorce handlers, this one reads entry 0 without
                        // an isNull check. An empty gallery makes getJSONObject throw
                        // JSONException, which is caught and logged below.
                        if (response.getString("Status").equals("1")) {
                            JSONArray candidatePhotoGalleryArray = response.getJSONArray("Candidate Photo Gallery");
                            JSONObject jsonObject = candidatePhotoGalleryArray.getJSONObject(0);
                            String profilePhoto = jsonObject.getString("img_path");
                            Uri uri = Uri.parse(WebUrl.domainImageName + profilePhoto);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Can't Load Image", Toast.LENGTH_LONG).show();
                    }
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors getIncomeProofImage for the divorce proof: the same body, the same first-entry and
     * file-type rules, and the same PDF or image branches. It writes to the divorce views and to
     * noDivorceProof, which onClick reads for the divorce header.
     */
    void getDivorceProofImage() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);
            jsonObject.put("interest_userid", candidateUserID);
            jsonObject.put("login_status", loginStatus);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.GET_DIVORCE_PROOF_OTHERS, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    try {
                        // Only status "1" updates anything. Otherwise noDivorceProof keeps its
                        // previous value, false by default.
                        if (response.getString("Status").equals("1")) {
                            JSONArray candidatePhotoGalleryArray = response.getJSONArray("Candidate Photo Gallery");
                            // An empty or null first entry sets noDivorceProof, so onClick later
                            // shows "Divorce proof not available".
                            if (!candidatePhotoGalleryArray.isNull(0)) {
                                noDivorceProof = false;
                                JSONObject jsonObject1 = candidatePhotoGalleryArray.getJSONObject(0);
                                String profilePhoto = jsonObject1.getString("img_path");
                                String ftype = jsonObject1.getString("ftype1");
                                String imageUrl = WebUrl.domainImageName + profilePhoto;
                                // A value equal to "pdf" after trimming and lowercasing shows the
                                // PDF button and hides the image. Anything else loads the URL into
                                // divorceProofView.
                                if ((ftype.toLowerCase().trim()).equals("pdf")) {
                                    pdfViewDivorce.setVisibility(View.VISIBLE);
                                    divorceProofView.setVisibility(View.GONE);
                                    pdfViewDivorce.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getContext(), PdfDocumentViewActivity.class);
                                            intent.putExtra("pdfUrl", imageUrl);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    pdfViewDivorce.setVisibility(View.GONE);
                                    divorceProofView.setVisibility(View.VISIBLE);
                                    Uri uri = Uri.parse(imageUrl);
                                    divorceProofView.setImageURI(uri);
                                    divorceProofView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getContext(), ImageInFullDimenssionAcitivity.class);
                                            intent.putExtra("imageUrl", imageUrl);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            } else {
                                // The response listener does not check getActivity(). It only sets
                                // the flag here, while the other branches write to views that
                                // remain bound to this fragment's layout.
                                noDivorceProof = true;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // As with the other proof calls, a failed request shows a toast only while the
                    // fragment is still attached and leaves noDivorceProof unchanged.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Can't Load Image", Toast.LENGTH_LONG).show();
                    }
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
