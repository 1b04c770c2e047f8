package cn.com.evsano.im.session.emoji;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.im.R;

import com.xuwei.serviceproxy.ServiceProxy;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The sticker editor: the user's first sticker category as a grid (StickerEditerAdapter); the picked stickers
 * move to the front in the order picked.
 */
public class StickerEditerActivity extends AppCompatActivity {
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private StickerEditerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_editer_activity);
        StickerManager manager = ServiceProxy.of(StickerManager.class);
        StickerCategory category = manager.getCategories().isEmpty() ? new StickerCategory() : manager.getCategories().get(0);
        RecyclerView grid = findViewById(R.id.sticker_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new StickerEditerAdapter(this, category, (parent, view, position, id) -> { });
        grid.setAdapter(mAdapter);
        findViewById(R.id.sticker_move_front).setOnClickListener(v -> {
            if (mAdapter.getSelectedCount() == 0) {
                return;
            }
            mDisposables.add(manager.moveSticker(category, mAdapter.getSelected()).subscribe(moved -> {
                mAdapter.clearSelected();
                mAdapter.setData(moved);
            }, e -> Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show()));
        });
    }

    @Override
    protected void onDestroy() {
        mDisposables.dispose();
        super.onDestroy();
    }
}
