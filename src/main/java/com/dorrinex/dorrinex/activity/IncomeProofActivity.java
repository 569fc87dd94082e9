package com.dorrinex.dorrinex.activity;

import com.dorrinex.dorrinex.server.WebUrl;

/**
 * The member's own income proof: EducationProofActivity over the income proof entries.
 */
public class IncomeProofActivity extends EducationProofActivity {
    {
        title = "Income Proof";
        getUrl = WebUrl.GET_INCOME_PROOF;
        uploadUrl = WebUrl.UPLOAD_INCOME_PROOF;
        removeUrl = WebUrl.REMOVE_INCOME_PROOF;
    }
}
