/*
 * Wraps fragment transactions and activity launches behind a lazily created singleton.
 * replaceFragment swaps a fragment into a container, using the fragment's class name as both its
 * tag and its back-stack entry name. applyTransaction picks the commit style from
 * AppController.isReady. openActivity builds an Intent with optional extras and can start the new
 * activity as the root of a fresh task.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garlavex.ults.AppController;

public class FragmentNavigator {
	private static FragmentNavigator instance;

	private FragmentNavigator() {
	}

	/**
	 * Double-checked locking: the null test is repeated inside the lock so that two racing threads
	 * can't both construct an instance.
	 */
	public static FragmentNavigator getInstance() {
		if (instance == null) {
			synchronized (FragmentNavigator.class) {
				if (instance == null) {
					instance = new FragmentNavigator();
				}
			}
		}
		return instance;
	}

	private String getFragmentName(Fragment fragment) {
		return fragment != null ? fragment.getClass().getName() : null;
	}

	private FragmentTransaction beginTransaction(FragmentManager fragmentManager) {
		return fragmentManager.beginTransaction();
	}

	private void applyTransaction(FragmentTransaction transaction, Fragment f, boolean isAddToBackStack) {
		if (isAddToBackStack)
			transaction.addToBackStack(getFragmentName(f));
		// When isReady is set, commitAllowingStateLoss avoids the IllegalStateException that
		// commit throws after state has been saved.
		if (AppController.isReady)
			transaction.commitAllowingStateLoss();
		else
			transaction.commit();
	}

	public void replaceFragment(FragmentManager fragmentManager, Fragment f, int container, boolean isAddToBackStack) {
		// Returns silently for container id 0 or a null fragment.
		if (container == 0 || f == null)
			return;

		String fn = getFragmentName(f);
		FragmentTransaction transaction = beginTransaction(fragmentManager);
		if (TextUtils.isEmpty(fn))
			transaction.replace(container, f);
		else
			transaction.replace(container, f, fn);

		applyTransaction(transaction, f, isAddToBackStack);
	}

	public void openActivity(Activity currentActivity, Class activityToOpen, Bundle bundle, boolean isClearTask) {
		Intent fragmentIntent = new Intent(currentActivity, activityToOpen);
		if (bundle != null)
			fragmentIntent.putExtras(bundle);
		if (isClearTask)
			fragmentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		currentActivity.startActivity(fragmentIntent);
	}
}
