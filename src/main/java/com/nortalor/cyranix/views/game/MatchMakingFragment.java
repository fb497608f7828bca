/*
 * A Fragment subclass that adds no members of its own.
 */
package com.nortalor.cyranix.views.game;

import androidx.fragment.app.Fragment;

public class MatchMakingFragment extends Fragment {
}
