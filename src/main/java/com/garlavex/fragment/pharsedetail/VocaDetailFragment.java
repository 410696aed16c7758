/*
 * Shows the details of one pharse: its English text, its pronunciation and a translation chosen by
 * the current locale. newInstance parcels the pharse under vocaObjectKey, and onCreate reads it
 * back. initViews fills the views through refreshViews and fillViews. A tap on the sound image
 * asks the host PharseActivity to play the pharse's audio URL.
 */
package com.garlavex.fragment.pharsedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b6.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlavex.PharseActivity;
import com.garlavex.R;

import app.main.LocaleManager;

import e6.Pharse;

import f6.TextFormatter;

public class VocaDetailFragment extends BaseFragment {
    /**
     * The argument key shared by newInstance and onCreate for the parcelled pharse.
     */
    public static String vocaObjectKey = "VOCA_OBJECT_KEY";


    @BindView(R.id.tvenglish)
    TextView mTextvViewEnglish;
    @BindView(R.id.tv_pronounce)
    TextView mTextViewPronounce;
    @BindView(R.id.tv_type)
    TextView mTextViewType;
    @BindView(R.id.tvtranslate)
    TextView mTextViewtranslate;
    @BindView(R.id.imgview_word)
    ImageView mImgviewWord;
    @BindView(R.id.tv_example)
    TextView mTextViewExample;
    @BindView(R.id.imgview_sound)
    ImageView mImageViewSound;

    private Pharse pharse;
    /**
     * Applied only to the English text and the pronunciation; both translations are set without
     * formatting.
     */
    private TextFormatter textFormatter = new TextFormatter ();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voca_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        refreshViews ();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pharse = getArguments ().getParcelable (vocaObjectKey);
        }
    }

    private void refreshViews () {
        fillViews ();
    }

    private void fillViews () {
        try {
            // A null pharse leaves every view with its layout text.
            if (pharse != null) {
                mTextvViewEnglish.setText (textFormatter.format (pharse.getEnglish ()));
                mTextViewPronounce.setText (textFormatter.format (pharse.getPronunciation ()));
                String localeLanguage = LocaleManager.getInstance (getActivity()).getLanguage();
                // When the current language equals LocaleManager.defaultLanguage, the default
                // translation is shown; any other language shows the other translation.
                boolean isVN = localeLanguage.equals (LocaleManager.defaultLanguage);
                if (isVN) {
                    mTextViewtranslate.setText (pharse.getTranslationDefault ());
                } else {
                    mTextViewtranslate.setText (pharse.getTranslationOther ());
                }
            }
        }
        catch (Exception ex) {
            // Any failure while filling the views is printed and swallowed, so views set before it
            // keep their new text and the rest keep their old text.
            ex.printStackTrace ();
        }
    }

    public static VocaDetailFragment newInstance(Pharse pharse) {
        VocaDetailFragment fragment = new VocaDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable (vocaObjectKey, pharse);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick
    public void onClick(View view) {
        // Only the sound image is wired to this handler, so the id check selects it. The cast
        // requires the host activity to be a PharseActivity, or it throws ClassCastException.
        if (view.getId () == R.id.imgview_sound) {
            ((PharseActivity) getActivity ()).playAudio (pharse.getAudioUrl ());
        }
    }
}
