/*
 * Subclasses supply a layout id and a setup step. onCreateView inflates the layout without
 * attaching it to the container, binds it with ButterKnife, then calls initViews.
 */
package b6;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Template for the fragments: inflates getLayoutId(), binds the annotated views, then lets the
 * subclass fill them in initViews.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bindings later.
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so the annotated view fields are already set when a subclass fills
        // them.
        initViews(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the superclass call releases the bound views with the fragment's view.
        // onCreateView must have run first, or unbinder is null here.
        unbinder.unbind();
    }
}
