/*
 * Fills the movie rows of a topic's detail list from TopicMovieList records, using the
 * item_movie_home layout. Each row shows a cover image, a badge built from the category label and
 * status, the name and the brief introduction. A row is inflated once and its views are kept in a
 * ViewHolder tag; each getView then rebinds every view. The badge text is cleared first, so a
 * recycled row never keeps the previous item's badge. Covers load through an ImgCacheManager that
 * the constructor configures, and the default picture is used for missing covers and when offline.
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
public class TopicDetailAdapter extends BaseAdapter {
    
    private LayoutInflater mInflater;
    private Context mContext;
    private List<TopicDetailMovieListBean.TopicMovieList> mSourceBeas;
    private ImgCacheManager mImgCacheManager;

    public TopicDetailAdapter(Context context, List<TopicDetailMovieListBean.TopicMovieList> mSourceBean) {
        // The inflater is fetched once from the system service and reused for every new row.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The id is the position, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mHolder = null;
        // The record is fetched before any view work, so an out-of-range position throws before a
        // row is inflated.
        TopicDetailMovieListBean.TopicMovieList mTopicMovieList = mSourceBeas.get(position);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_movie_home, null);
            mHolder = new ViewHolder();
            mHolder.image_home = (ImageView)convertView.findViewById(R.id.image_home);
            mHolder.series_tv = (TextView)convertView.findViewById(R.id.series_tv);
            mHolder.home_movie_name = (TextView)convertView.findViewById(R.id.home_movie_name);
            mHolder.home_movie_description = (TextView)convertView.findViewById(R.id.home_movie_description);
            convertView.setTag(mHolder);
        } else {
            // A recycled row reuses the holder stored when it was first inflated.
            mHolder = (ViewHolder) convertView.getTag();
        }

        //对数据加以处理
        if (NullUtil.isNull(mTopicMovieList.coverFigure)) {
            // A null or empty cover goes straight to the placeholder without a cache request.
            mHolder.image_home.setImageResource(R.drawable.appwidget_tujie_img_default);
        } else {
            mImgCacheManager.display(mHolder.image_home, mTopicMovieList.coverFigure);
    		// This check runs after the load request. When offline, the image is cleared and the
    		// placeholder is set as the background.
    		if (!ConnectChecker.getInstance().isConnected(mContext)){
    			mHolder.image_home.setImageBitmap(null);
    			mHolder.image_home.setBackgroundResource(R.drawable.appwidget_tujie_img_default); 
    		}
        }
        // series_tv is only written for the labels "TV" and "MOVIE" with status 0 or 1; other
        // cases leave it empty.
        mHolder.series_tv.setText("");
        // equals is called on the literal, so a null label does not throw; such items keep the
        // empty badge. Example: status 0 with videoCurrentNo 20 gives "更新至20集", and status 1 gives
        // "20集全".
        if ("TV".equals(mTopicMovieList.videoCategoryLabel)){
            switch (mTopicMovieList.videoStatus) {
            case 0:    //0连载1完结
            	String current_num = mTopicMovieList.videoCurrentNo  + "集";
            	mHolder.series_tv.setText("更新至" + current_num);
                break;
            case 1:
            	mHolder.series_tv.setText(mTopicMovieList.videoCurrentNo  + "集全");
                break;
            }
        }

        // For "MOVIE", status 1 shows the score with "分", so videoScore 7.9 gives "7.9分". Status 0
        // uses the same episode text as TV.
        if ("MOVIE".equals(mTopicMovieList.videoCategoryLabel)) {
            switch (mTopicMovieList.videoStatus) {
            case 0:    //0连载1完结
            	String current_num = mTopicMovieList.videoCurrentNo  + "集";
            	mHolder.series_tv.setText("更新至" + current_num);
                break;
            case 1:
            	mHolder.series_tv.setText(mTopicMovieList.videoScore + "分");
                break;
            }
        }
        
        mHolder.home_movie_name.setText(mTopicMovieList.videoName);
        // The second line shows the brief introduction, not a play count.
        mHolder.home_movie_description.setText(mTopicMovieList.videoBriefIntroduction);
        return convertView;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder {
        ImageView image_home;
        TextView series_tv;
        TextView home_movie_name;
        TextView home_movie_description;
    } 
}
