/*
 * Shows one kundli screen in a single container. The extras of the launching intent pick the
 * fragment: an editing fragment fed a parcelable list of Info items, or a viewing fragment fed
 * another user's id plus the signed-in user's stored id and password. The toolbar's up arrow goes
 * through the normal back handling.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.EditKundliFragment;
import com.dorrinex.dorrinex.fragments.ViewKundli;
import com.dorrinex.dorrinex.modal.Info;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KundliActivity extends AppCompatActivity {

    Toolbar toolbar;
    List<Info> kundliDetailsToSend = new ArrayList<>();
    EditKundliFragment editKundliFragment;
    ViewKundli viewKundli;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kundli);

        toolbar= findViewById(R.id.toolbarInKundliDetails);

        setupToolBar();
        // The stored session supplies credentials that only the viewing branch uses, yet the
        // lookup runs on every launch; a key missing from the map comes back as null and is passed
        // on as is.
        SessionSharedPreffrence spf = new SessionSharedPreffrence(this);
        HashMap<String, String> user = spf.getUserDetails();
        String user_id = user.get("user_id");
        String password = user.get("password");

       // The three extras are checked independently. Each fragment replaces whatever kundliContainer
       // holds (after a re-creation, the restored copy), so an intent carrying more than one of
       // them shows the last.
       if(getIntent().hasExtra("editKundli"))
       {
           // Replaces the empty default list; if the extras lack "listKundli", the Bundle returns
           // null, so the fragment receives null rather than an empty list.
           kundliDetailsToSend = getIntent().getExtras().getParcelableArrayList("listKundli");
           editKundliFragment = new EditKundliFragment(kundliDetailsToSend);
           getSupportFragmentManager().beginTransaction().replace(R.id.kundliContainer, editKundliFragment,"editKundali").commit();
       }
       if(getIntent().hasExtra("editKundliFragment"))
       {
           // Unless "editKundli" was also present, this passes the field's initial empty list, so
           // the fragment starts with no Info items.
           editKundliFragment = new EditKundliFragment(kundliDetailsToSend);
           getSupportFragmentManager().beginTransaction().replace(R.id.kundliContainer, editKundliFragment,"editKundaliFromNewReg").commit();
       }
       if (getIntent().hasExtra("viewKundli"))
       {

           String view_user_id = getIntent().getStringExtra("interest_user_id");
           // Argument order matters: the viewed profile's id comes first, then the session's own
           // id and password.
           viewKundli = new ViewKundli(view_user_id,user_id, password);
           getSupportFragmentManager().beginTransaction().replace(R.id.kundliContainer,viewKundli,"viewKunadli").commit();


       }

    }

    void setupToolBar(){


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Edit Kundli");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow behaves exactly as the system back action.
                onBackPressed();
            }
        });
    }



    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
}
