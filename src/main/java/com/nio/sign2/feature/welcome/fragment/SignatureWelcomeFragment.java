package com.nio.sign2.feature.welcome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nio.infrastructure.BaseMvpFragment;
import com.nio.sign2.R;
import com.nio.sign2.feature.welcome.SignatureActivity;
import com.nio.sign2.feature.welcome.SignatureWelcomePresenter;

/** The signature's welcome: its start button loads the order's styles, then the screen shows them. */
public class SignatureWelcomeFragment extends BaseMvpFragment implements SignatureWelcomePresenter.View {
    private final SignatureWelcomePresenter presenter = new SignatureWelcomePresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.signature_welcome_fragment, container, false);
        view.findViewById(R.id.signature_start).setOnClickListener(new SignatureWelcomeFragment$$Lambda$0(this));
        presenter.attachView(this);
        return view;
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.signature_start) {
            presenter.loadStyles(requireActivity().getIntent().getStringExtra("order_id"),
                    Boolean.parseBoolean(requireActivity().getIntent().getStringExtra("print")));
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        requireView().findViewById(R.id.signature_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        View view = getView();
        if (view != null) {
            view.findViewById(R.id.signature_loading).setVisibility(View.GONE);
        }
    }

    @Override
    public void onStylesLoaded() {
        ((SignatureActivity) requireActivity()).showStyles();
    }
}
