/*
 * Stand-in for AndBase's AbFragment (com.ab.fragment): the base class of the app's fragments
 * (baseFrg extends it); the app uses nothing of it beyond android.app.Fragment.
 */
package com.ab.fragment;

import android.app.Fragment;

public class AbFragment extends Fragment {
}
