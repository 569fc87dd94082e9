/*
 * Shows the inbox: loads credentials from the session store, posts them to fetch messages, parses
 * the reply with Gson and builds a MessageListAdapter over the returned list. Selection state
 * lives in the adapter; toggleSelection updates it and keeps the Delete item visible only while
 * something is selected. Delete posts the selected message ids, then reloads the whole list, which
 * builds a new adapter. allMessageList and messageListAdapter are set only after a successful
 * load, and deleteItem only after onCreateOptionsMenu runs.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.MessageListAdapter;
import com.dorrinex.dorrinex.modal.AllMessage;
import com.dorrinex.dorrinex.modal.MessageListDataModal;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.utils.ClickListener;
import com.dorrinex.dorrinex.utils.RecyclerTouchListener;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inbox: the messages the office sent to the signed-in member. A tap opens a message, a long
 * press selects it (while some are selected a tap selects too), Delete removes the selected ones and
 * Compose opens a new message to DorriNex.
 */
public class MessageActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private MessageListAdapter messageListAdapter;
    /**
     * Same list object given to the adapter, so a row position indexes it directly.
     */
    private List<AllMessage> allMessageList;
    /**
     * Set in onCreateOptionsMenu; toggleSelection and the delete callback change its visibility.
     */
    private MenuItem deleteItem;
    private String userId, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        HashMap<String, String> map = new SessionSharedPreffrence(this).getUserDetails();
        userId = map.get("user_id");
        password = map.get("password");

        recyclerView = findViewById(R.id.message_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Once any row is selected, a plain tap also toggles selection instead of opening
                // the message.
                if (messageListAdapter.getSelectedCount() > 0) {
                    toggleSelection(position);
                    return;
                }
                // Opens the detail screen with the sender, date and text passed as string extras.
                AllMessage message = allMessageList.get(position);
                Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                intent.putExtra("sender_name", message.getSenderName());
                intent.putExtra("message_date", message.getMessageDate());
                intent.putExtra("message", message.getMessage());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
                toggleSelection(position);
            }
        }));
        getMessages();
    }

    private void toggleSelection(int position) {
        messageListAdapter.toggleSelection(position);
        // Visibility follows the count: select two rows, deselect both, and Delete hides again.
        deleteItem.setVisible(messageListAdapter.getSelectedCount() > 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.message_menu, menu);
        deleteItem = menu.findItem(R.id.message_delete);
        // Hidden until the first selection.
        deleteItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.message_compose:
                startActivity(new Intent(this, SendMessageToDorrinexActivity.class));
                break;
            case R.id.message_delete:
                deleteMessages();
                break;
        }
        // Returns true for every item, so items not handled here never reach the default handling.
        return true;
    }

    /**
     * Builds the credential body used by both requests; deleteMessages adds the id array to it.
     */
    private JSONObject credentials() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("user_id", userId);
        obj.put("password", password);
        return obj;
    }

    void getMessages() {
        // A new dialog per load, held in a final local so each request's callbacks dismiss their
        // own dialog.
        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        progressDialog.setMessage("Loading Messages");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.MESSAGE_LIST, credentials(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    progressDialog.dismiss();
                    // Gson maps the whole reply onto MessageListDataModal; the status is compared
                    // as an int.
                    MessageListDataModal dataModal = new Gson().fromJson(response.toString(), MessageListDataModal.class);
                    if (dataModal.getStatus() == 1) {
                        allMessageList = dataModal.getAllMessages();
                        // A new adapter each load, so any selection held by the previous adapter
                        // is dropped.
                        messageListAdapter = new MessageListAdapter(MessageActivity.this, allMessageList);
                        recyclerView.setAdapter(messageListAdapter);
                    } else {
                        Toast.makeText(MessageActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    Toast.makeText(MessageActivity.this, "Please Check your network connection!", Toast.LENGTH_SHORT).show();
                }
            });
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void deleteMessages() {
        try {
            JSONObject obj = credentials();
            JSONArray ids = new JSONArray();
            // Keys of the array are row positions; selected rows 0 and 3 send the ids of the first
            // and fourth messages.
            SparseBooleanArray selected = messageListAdapter.getSelectedIds();
            for (int i = 0; i < selected.size(); i++) {
                ids.put(allMessageList.get(selected.keyAt(i)).getMessageId());
            }
            // The ids go as one JSON array under "message_id".
            obj.put("message_id", ids);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.MESSAGE_DELETE, obj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // optString yields no "1" when status is missing, so a missing status is
                    // treated as failure.
                    if (response.optString("status").equals("1")) {
                        Toast.makeText(MessageActivity.this, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                        deleteItem.setVisible(false);
                        // Reloading builds a new adapter, which clears the old selection together
                        // with the hidden Delete item.
                        getMessages();
                    } else {
                        Toast.makeText(MessageActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(MessageActivity.this, "Please Check your network connection!", Toast.LENGTH_SHORT).show();
                }
            });
            // 5-second timeout with no retries, matching the other requests in this screen.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
