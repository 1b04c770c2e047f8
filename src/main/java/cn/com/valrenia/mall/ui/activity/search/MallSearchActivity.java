package cn.com.valrenia.mall.ui.activity.search;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.valrenia.mall.R;
import cn.com.valrenia.mall.ui.fragment.search.MallSearchContainFragment;

/**
 * The shop's search: the keyword field over the results. Extras: keyWord, isDefault, isHotWord, associateWord,
 * inputSource ("suggest" when the keyword is a picked suggestion of associateWord), as the results page takes them.
 */
public class MallSearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search);
        Bundle args = new Bundle();
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        args.putString("keyWord", extras.getString("keyWord"));
        args.putBoolean("isDefault", Boolean.parseBoolean(String.valueOf(extras.get("isDefault"))));
        args.putBoolean("isHotWord", Boolean.parseBoolean(String.valueOf(extras.get("isHotWord"))));
        args.putString("associateWord", extras.getString("associateWord"));
        args.putString("inputSource", extras.getString("inputSource"));
        if (savedInstanceState == null) {
            MallSearchContainFragment fragment = new MallSearchContainFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.search_result_container, fragment).commit();
        }
        EditText input = findViewById(R.id.search_input);
        input.setText(extras.getString("keyWord"));
        input.setOnEditorActionListener((v, actionId, event) -> {
            MallSearchContainFragment fragment =
                    (MallSearchContainFragment) getSupportFragmentManager().findFragmentById(R.id.search_result_container);
            if (actionId != EditorInfo.IME_ACTION_SEARCH || fragment == null) {
                return false;
            }
            fragment.setKeyWord(v.getText().toString().trim());
            return true;
        });
    }
}
