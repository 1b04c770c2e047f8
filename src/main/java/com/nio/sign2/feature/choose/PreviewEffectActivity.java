package com.nio.sign2.feature.choose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.nio.sign2.R;
import com.nio.sign2.feature.preview.fragment.IPreviewWordManager;
import com.nio.sign2.feature.preview.fragment.IPreviewWordPresenter;

import java.util.ArrayList;
import java.util.Collections;

/** How a chosen style looks on the car: its preview picture, and the words of the extra "words" as the car shows them. */
public class PreviewEffectActivity extends AppCompatActivity implements IPreviewWordManager.IVPreviewWord {
    public static final String EXTRA_URL = "preview_url";
    public static final String EXTRA_WORDS = "words";
    private final IPreviewWordPresenter presenter = new IPreviewWordPresenter();

    public static void start(Activity activity, String previewUrl, String words) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, PreviewEffectActivity.class).putExtra(EXTRA_URL, previewUrl)
                    .putStringArrayListExtra(EXTRA_WORDS, new ArrayList<>(Collections.singletonList(words))));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signature_preview_effect);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_URL)).into((ImageView) findViewById(R.id.signature_preview_image));
        presenter.onAttach(this);
        ArrayList<String> words = getIntent().getStringArrayListExtra(EXTRA_WORDS);
        presenter.loadPreviewWords(words);
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void showPreviewWord(String word) {
        ((TextView) findViewById(R.id.signature_preview_words)).setText(word);
    }

    @Override
    public void showLoading() {
        findViewById(R.id.signature_preview_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.signature_preview_loading).setVisibility(View.GONE);
    }

    @Override
    public void showNetErrorView(int containerId) {
    }

    @Override
    public void showPageMessage(int containerId, String message) {
    }
}
