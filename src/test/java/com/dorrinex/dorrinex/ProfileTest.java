package com.dorrinex.dorrinex;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.MyProfileActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorrinex.dorrinex.TestSupport.text;
import static com.dorrinex.dorrinex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /** From the app's start: log in, open My profile from the main screen. */
    static MyProfileActivity openProfile(String userNo, String password) {
        MainOptionsActivity main = TestSupport.login(userNo, password);
        main.findViewById(R.id.editMyProfile).performClick();
        return TestSupport.next(MyProfileActivity.class);
    }

    /** Selects the tab and returns the view of the page it shows once its text view has text. */
    static View tab(MyProfileActivity profile, int index, int filledId) {
        ((TabLayout) profile.findViewById(R.id.tabLayoutInMyProfileActivity)).getTabAt(index).select();
        ViewPager pager = profile.findViewById(R.id.viewpagerInMyProfileActivity);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        waitFor("tab " + index, () -> page.getView() != null && text(page.getView(), filledId).length() > 0);
        return page.getView();
    }

    @Test
    public void myProfileShowsFiveTabsWithTheRegistration() {
        MyProfileActivity profile = openProfile("1001", "asha123");
        assertEquals("User No: 1001", text(profile, R.id.userNoViewProfile));
        TabLayout tabs = profile.findViewById(R.id.tabLayoutInMyProfileActivity);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Kundali Filter Criteria", tabs.getTabAt(4).getText().toString());
        View basic = tab(profile, 0, R.id.firstNameBasicInfoPage);
        assertEquals("Asha", text(basic, R.id.firstNameBasicInfoPage));
        assertEquals("FEMALE", text(basic, R.id.genderBasicInfoPage));
        assertEquals("12/Mar/1996", text(basic, R.id.birthdayBasicInfoPage));
        assertEquals("160 cm", text(basic, R.id.heightBasicInfoPage));
        assertEquals("Pune", text(basic, R.id.cityBasicInfoPage));
        assertEquals("Internet", text(basic, R.id.infoFromBasicInfoPage));
        View info = tab(profile, 1, R.id.religionMainInfoPage);
        assertEquals("Hindu", text(info, R.id.religionMainInfoPage));
        assertEquals("Maratha", text(info, R.id.casteMainInfoPage));
    }
}
