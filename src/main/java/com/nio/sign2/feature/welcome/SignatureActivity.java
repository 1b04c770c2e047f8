package com.nio.sign2.feature.welcome;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nio.sign2.R;
import com.nio.sign2.feature.choose.fragment.bpillar.SignatureBPillarLimitedNumberFragment;
import com.nio.sign2.feature.welcome.fragment.SignatureConfirmFragment;
import com.nio.sign2.feature.welcome.fragment.SignatureWelcomeFragment;
import com.nio.vomuicore.messenger.Messenger;

/**
 * The car signature of the order of the extra "order_id" (extra "print": the printed styles): welcome, then the
 * limited-number B-pillar styles, then the confirmation.
 */
public class SignatureActivity extends AppCompatActivity {
    static final String BPILLAR_BUTTON = "sign.update.btn.bpillar";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signature_activity);
        View next = findViewById(R.id.signature_next);
        next.setOnClickListener(v -> {
            next.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().replace(R.id.signature_container, new SignatureConfirmFragment()).commit();
        });
        Messenger.getInstance().register(this, BPILLAR_BUTTON, Boolean.class, enabled -> next.setEnabled(Boolean.TRUE.equals(enabled)));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.signature_container, new SignatureWelcomeFragment()).commit();
        }
    }

    /** The styles are loaded: the user picks one. */
    public void showStyles() {
        View next = findViewById(R.id.signature_next);
        next.setVisibility(View.VISIBLE);
        next.setEnabled(false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.signature_container, SignatureBPillarLimitedNumberFragment.newInstance()).commit();
    }

    @Override
    protected void onDestroy() {
        Messenger.getInstance().unregister(this);
        super.onDestroy();
    }
}
