package com.evvarex.easybiglauncher;

import androidx.fragment.app.Fragment;

/**
 * A tools page. MainActivity constructs it but shows it on no tab yet.
 */
public class ToolsFragment extends Fragment {
}
