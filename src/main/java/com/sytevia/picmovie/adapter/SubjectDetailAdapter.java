/*
 * Fills the movie rows of a topic's detail list from TopicMovieList records, using the
 * item_movie_home layout. Each row gets a cover image, a series badge, the video name and a
 * play-count line. getView inflates a row once and keeps its child views in a ViewHolder tag, then
 * rebinds the fields on every call, including for recycled rows. Covers load through an
 * ImgCacheManager that the constructor configures, and a placeholder is used when no cover is
 * given or the device is offline.
 */
package com.sytevia.picmovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnerel.commonsurport.http.ConnectChecker;
import com.obnerel.commonsurport.imgcache.ImgCacheManager;
import com.obnerel.commonsurport.util.NullUtil;
import com.market.picmovie.R;
import com.sytevia.picmovie.bean.TopicDetailMovieListBean;

import java.util.List;

/**
 * 专题详情的适配器
 *
 */
public class SubjectDetailAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<TopicDetailMovieListBean.TopicMovieList> mSourceBeas;
    private ImgCacheManager mImgCacheManager;

    public SubjectDetailAdapter(Context context, List<TopicDetailMovieListBean.TopicMovieList> mSourceBean) {
        // The inflater is fetched once from the system service and reused for every new row.
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mSourceBeas = mSourceBean;

        mImgCacheManager = ImgCacheManager.create(context);
        mImgCacheManager.configLoadingImage(R.drawable.appwidget_tujie_img_default);
        mImgCacheManager.configLoadfailImage(R.drawable.appwidget_tujie_img_default);
        mImgCacheManager.configIsScale(false);
    }

    @Override
    public int getCount() {
        return mSourceBeas.size();
    }

    @Override
    public Object getItem(int position) {
        return mSourceBeas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mHolder = null;
        TopicDetailMovieListBean.TopicMovieList mTopicMovieList = mSourceBeas
                .get(position);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_movie_home, null);
            mHolder = new ViewHolder();
            mHolder.image_home = (ImageView) convertView
                    .findViewById(R.id.image_home);
            mHolder.series_tv = (TextView) convertView
                    .findViewById(R.id.series_tv);
            mHolder.home_movie_name = (TextView) convertView
                    .findViewById(R.id.home_movie_name);
            mHolder.home_movie_description = (TextView) convertView
                    .findViewById(R.id.home_movie_description);
            convertView.setTag(mHolder);
        } else {
            // A recycled row reuses the holder that was set as its tag when it was first inflated.
            mHolder = (ViewHolder) convertView.getTag();
        }

        // 对数据加以处理
        mHolder.series_tv.setVisibility(View.GONE);
        // The badge is set to GONE on every bind, and nothing below changes its visibility, so the
        // badge texts chosen below take no space in the row. A null or empty coverFigure skips the
        // cache and shows the placeholder directly.
        if (NullUtil.isNull(mTopicMovieList.coverFigure)) {
            mHolder.image_home.setImageResource(R.drawable.appwidget_tujie_img_default);
        } else {
            mImgCacheManager.display(mHolder.image_home, mTopicMovieList.coverFigure);
            // The load is requested first. If no connection is reported, the bitmap is cleared and
            // the placeholder is set as the background, so offline rows show the placeholder.
            if (!ConnectChecker.getInstance().isConnected(mContext)) {
                mHolder.image_home.setImageBitmap(null);
                mHolder.image_home.setBackgroundResource(R.drawable.appwidget_tujie_img_default);
            }
        }
        // equals is called on videoCategoryLabel itself, so a null label throws
        // NullPointerException here and every item must carry one. Statuses other than 0 and 1
        // leave the badge text untouched. Example: status 0 with videoCurrentNo 12 gives "更新至12集",
        // and status 1 gives "12集全".
        if (mTopicMovieList.videoCategoryLabel.equals("TV")) {
            switch (mTopicMovieList.videoStatus) {
                case 0: // 0连载1完结
                    String current_num = mTopicMovieList.videoCurrentNo + "集";
                    mHolder.series_tv.setText("更新至" + current_num);
                    break;
                case 1:
                    mHolder.series_tv.setText(mTopicMovieList.videoCurrentNo + "集全");
                    break;
            }
        }

        // For "MOVIE", status 1 shows the score with "分", so videoScore 8.5 gives "8.5分". Status 0
        // uses the same episode text as TV.
        if (mTopicMovieList.videoCategoryLabel.equals("MOVIE")) {
            switch (mTopicMovieList.videoStatus) {
                case 0: // 0连载1完结
                    String current_num = mTopicMovieList.videoCurrentNo + "集";
                    mHolder.series_tv.setText("更新至" + current_num);
                    break;
                case 1:
                    mHolder.series_tv.setText(mTopicMovieList.videoScore + "分".toString());
                    break;
            }
        }

        mHolder.home_movie_name.setText(mTopicMovieList.videoName);
        // The play count is followed by "人观看", so 300 gives "300人观看".
        mHolder.home_movie_description.setText(mTopicMovieList.playCount + "人观看");
        return convertView;
    }

    /**
     * This is a non-static inner class, so each holder also keeps a reference to its adapter.
     */
    class ViewHolder {
        ImageView image_home;
        TextView series_tv;
        TextView home_movie_name;
        TextView home_movie_description;
    }
}
