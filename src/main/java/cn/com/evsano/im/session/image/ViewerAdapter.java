package cn.com.evsano.im.session.image;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/** The viewer's pages: one PictureFragment per picture. */
class ViewerAdapter extends FragmentStatePagerAdapter {
    private final List<String> mPaths;

    ViewerAdapter(FragmentManager fm, List<String> paths) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mPaths = paths;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageViewerActivity.PictureFragment.newInstance(mPaths.get(position));
    }

    @Override
    public int getCount() {
        return mPaths.size();
    }
}
