/*
 * Shows one candidate's photo gallery as a single-column list loaded by one POST request.
 * onCreateView reads the candidate id, password and reference id back from the arguments and takes
 * the signed-in user id from session preferences before calling photoGalleryApiCall. The response
 * listener turns the reply into image paths with parseGalleryImages, installs the adapter, and on
 * a photo tap opens a full-size screen for that path. The list field is shared by the response
 * handler and the click handler.
 */
package com.dorrinex.dorrinex.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ImageInFullDimenssionAcitivity;
import com.dorrinex.dorrinex.adapter.ProfilePicRecyclerviewAdapter;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.others.DorriNex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The IDs and password come in through the constructor, which also keeps them in the arguments
 * for a re-creation; hence the lint suppression.
 */
@SuppressLint("ValidFragment")
public class ProfileImageFragment extends Fragment {
    private String candidate_userId;
    RecyclerView recyclerView;
    String password;
    String refrenceNo;
    SessionSharedPreffrence preference;
    String preferenceUserId;
    HashMap<String, String> map;

    private ProfilePicRecyclerviewAdapter profilePicRecyclerviewAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private List demolist = new ArrayList<>();
    /**
     * Holds image path strings. It is replaced by each response, and the same object goes to the
     * adapter, so click positions index the same entries that are displayed.
     */
    private List list = new ArrayList<>();


    /**
     * The system uses this no-argument constructor when it re-creates the fragment, and the
     * arguments set by the other constructor are restored alongside it.
     */
    public ProfileImageFragment() {
    }

    @SuppressLint("ValidFragment")
    public ProfileImageFragment(String candidate_userID, String viewid, String password) {
        this.candidate_userId = candidate_userID;
        this.password = password;
        this.refrenceNo = viewid;
        Bundle args = new Bundle();
        args.putString("candidate_user_id", candidate_userID);
        args.putString("password", password);
        args.putString("refrence_id", viewid);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_image, container, false);
        // The values are taken from the arguments rather than from the constructor-set fields, so
        // they are still present after a re-creation.
        candidate_userId = getArguments().getString("candidate_user_id");
        password = getArguments().getString("password");
        refrenceNo = getArguments().getString("refrence_id");
        recyclerView = (RecyclerView) view.findViewById(R.id.profileImageRecyclerview);
        preference = new SessionSharedPreffrence(getContext());
        map = preference.getUserDetails();
        preferenceUserId = map.get("user_id");
        // A span count of 1 makes the grid a single vertical column.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        photoGalleryApiCall();
        return view;
    }

    public void photoGalleryApiCall() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body pairs the logged-in user's id from the session with the password
            // and the viewed candidate's id passed to this fragment.
            jsonObject.put("user_id", preferenceUserId);
            jsonObject.put("password", password);
            jsonObject.put("interest_userid", candidate_userId);

            JsonObjectRequest jsonObjectRequestprofile = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.MAIN_OTHER_PHOTO_GALLERY, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A reply that arrives after the screen was left has no list to fill.
                            if (getContext() == null) {
                                return;
                            }
                            try {
                                if (response.getString("Status").equals("1")) {
                                }
                                // The list is parsed whatever the Status value is. A reply without
                                // the gallery array yields an empty list, and the adapter then
                                // shows nothing.
                                list = parseGalleryImages(response);
                                profilePicRecyclerviewAdapter = new ProfilePicRecyclerviewAdapter(getContext(), list);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                                recyclerView.setAdapter(profilePicRecyclerviewAdapter);
                                profilePicRecyclerviewAdapter.setOnItemClickListener(new ProfilePicRecyclerviewAdapter.ProfilePicClickListener() {
                                    @Override
                                    public void onItemClickListener(View view, int position) {
                                        int id = view.getId();
                                        if (id == R.id.photo_gallery_image) {
                                            // The stored path is appended to the image domain as
                                            // it stands, with no separator added. Any slash must
                                            // therefore already be in the domain or the path.
                                            String fullimageUrl = WebUrl.domainImageName + list.get(position);
                                            Intent intent = new Intent(getContext(), ImageInFullDimenssionAcitivity.class);
                                            intent.putExtra("imageUrl", fullimageUrl);
                                            startActivity(intent);
                                        }
                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The fragment may have left the screen before the reply arrives, so the toast
                    // is shown only while a context exists. After an error the list stays empty.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Please try again later..", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // No retries: a single 5 second attempt
            jsonObjectRequestprofile.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request goes on the application-wide Volley queue, and Volley delivers the
            // listeners later on the main thread.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequestprofile);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Collects each entry's img_path string in array order. If a JSONException occurs, what was
     * gathered so far is returned. For example, three entries where the third lacks img_path give
     * a list of the first two paths.
     */
    private List parseGalleryImages(JSONObject response) {
        List list = new ArrayList<>();
        try {
            JSONArray jsonArray = response.getJSONArray("Candidate Photo Gallery");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String userImageUrl = jsonObject.getString("img_path");
                list.add(userImageUrl);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


}
