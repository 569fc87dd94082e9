package com.dorrinex.dorrinex.activity;

import android.os.Bundle;

import com.dorrinex.dorrinex.server.WebUrl;

/**
 * Interests the user showed in other members, in the same four tabs as InterestReceiveTabActivity.
 */
public class IntrestSendTabActivity extends InterestReceiveTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "Interest Sent";
        listName = "My Interests in Candidates ";
        urls = new String[]{WebUrl.INTEREST_SENT_ALL, WebUrl.INTEREST_SENT_LIKED, WebUrl.INTEREST_SENT_RESPONSE_NOT_GIVEN, WebUrl.INTEREST_SENT_NOT_SUITABLE};
        super.onCreate(savedInstanceState);
    }
}
