/*
 * Presents the sign-up landing screen and routes each tap. The login button hides the keyboard and
 * replaces the whole task with LoginActivity. The register button shows a terms dialog whose
 * accept button opens RegisterActivity. The two social icons open AboutUsWebViewActivity. No state
 * is shared between the handlers; each builds its own Intent.
 */
package com.dorrinex.dorrinex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dorrinex.dorrinex.R;

public class SignUpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);




        Button login = findViewById(R.id.btn_login);
        Button register = findViewById(R.id.btn_register);
        ImageView twitter = findViewById(R.id.signUpTwitter);
        ImageView fb = findViewById(R.id.signUpFb);


        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before leaving so it does not stay up over the next
                // screen; HIDE_NOT_ALWAYS leaves it up only if it was forced open.
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

                Intent loginIntent = new Intent(SignUpActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task so LoginActivity
                // becomes its root, and Back from login does not return here; finish() below also
                // ends this instance explicitly.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginIntent);

                finish();
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRegistrationDialog();
            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent twitter = new Intent(SignUpActivity.this, AboutUsWebViewActivity.class);
                // The two icon handlers differ only in the extra's key, which is set with an empty
                // value.
                twitter.putExtra("aboutTwitter", "");
                startActivity(twitter);
            }
        });

        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent fb = new Intent(SignUpActivity.this, AboutUsWebViewActivity.class);
                fb.putExtra("aboutFacebook", "");
                startActivity(fb);
            }
        });


    }

    private void openRegistrationDialog() {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        // Passing a null root inflates the layout unattached; the builder then supplies it as the
        // dialog's content.
        View alertLayout = getLayoutInflater().inflate(R.layout.dialog_registration, null);

        builder1.setView(alertLayout);


        // The dialog is created before the accept listener is attached because the listener
        // captures it to dismiss it; other ways of closing it, such as Back, fall to the dialog's
        // defaults.
        final AlertDialog dialog = builder1.create();

        alertLayout.findViewById(R.id.termAccept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent i = new Intent(SignUpActivity.this, RegisterActivity.class);
                startActivity(i);
            }
        });

        dialog.show();
    }


}
