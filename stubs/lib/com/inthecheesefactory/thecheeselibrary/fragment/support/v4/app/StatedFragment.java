// Small local stand-in for StatedFragment (com.inthecheesefactory:stated-fragment-support), written
// from the app's use of it: the app only extends it and calls no member of its own.
package com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app;

import androidx.fragment.app.Fragment;

public class StatedFragment extends Fragment {
}
