// Stand-in: maker's SDK.
package mobile.xinhuamm.presenter.media;

import android.content.*;

import mobile.xinhuamm.datamanager.*;

public class MediaPresenter implements MediaWrapper.Presenter {
    private MediaWrapper.ViewModel mView;
    private DataManager mDataManager;

    public MediaPresenter(Context context, MediaWrapper.ViewModel view) {
        mView = view;
        mDataManager = DataManager.getInstance(context);
        view.setPresenter(this);
    }

    @Override
    public void start() {
        mView.handleMediaData(mDataManager.getMediaList());
    }
}
