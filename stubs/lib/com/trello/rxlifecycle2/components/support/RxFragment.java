// Stand-in for RxFragment of the RxLifecycle library (support components); own code written from
// its callers. The served artifact is built on the pre-androidx support library, so this is an
// androidx Fragment and binds nothing.
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

public abstract class RxFragment extends Fragment {
}
