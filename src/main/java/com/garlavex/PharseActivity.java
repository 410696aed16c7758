/*
 * Shows one Pharse: setupContent reads a category id and a Pharse from the launching intent's
 * extras and passes them to a new PharseDetailFragment in the container. playAudio plays a raw
 * clip named after its argument through a static MediaPlayer that each call replaces, and the
 * lifecycle callback releases that player when the activity is destroyed.
 */
package com.garlavex;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.garlavex.fragment.pharsedetail.PharseDetailFragment;

import app.main.FragmentNavigator;

import e6.Pharse;

import utils.LifecycleCallback;

import java.io.IOException;

public class PharseActivity extends BaseActivity {
    /**
     * Stays 0, and pharse stays null, when the intent carries no extras.
     */
    private int categoryId;
    private Pharse pharse;
    private LifecycleCallback lifecycleCallback = null;
    /**
     * Static, so one player is shared by every PharseActivity instance rather than owned by one.
     */
    private static MediaPlayer mediaPlayer;

    @Override
    public LifecycleCallback createLifecycleCallback() {
        lifecycleCallback = new LifecycleCallback() {
            @Override
            public void onCreated() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {
                // Runs from BaseActivity.onDestroy after the views are unbound and releases
                // whichever player playAudio last created.
                mediaPlayer.release();
            }
        };
        return lifecycleCallback;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pharse;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setupContent();
    }

    private void setupContent() {
        // Created here so that the first playAudio call and onDestroy have a player to release.
        mediaPlayer = new MediaPlayer();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            categoryId = extras.getInt("CATEGORY_ID_PARAM");
            pharse = extras.getParcelable("PHARSE_PARAM");
        }
        // Runs even without extras, passing the defaults above to the fragment.
        FragmentNavigator.getInstance().replaceFragment(getSupportFragmentManager(), PharseDetailFragment.newInstance(categoryId, pharse), R.id.frameLayout_container, false);
    }

    public void playAudio(String audioName) {
        try {
            // The clip is the raw resource named audioName plus "_f". For example, "hello" loads
            // raw/hello_f. Each call releases mediaPlayer and replaces it with a new player.
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier(
                    audioName+"_f",
                    "raw",
                    getPackageName()));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // start() is outside the try, so it runs even after a caught exception from the steps
        // above.
        mediaPlayer.start();

    }
}
