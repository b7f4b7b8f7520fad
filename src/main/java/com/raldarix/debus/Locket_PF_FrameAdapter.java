/*
 * Feeds a ViewPager with one page per frame model, each page an ImageView showing that model's
 * drawable. Tapping a page stores its position under "framepos" in the "MyPref" preferences and
 * opens Locket_PF_Frame_Editing, which reads that key in onCreate to choose its frame.
 */
package com.raldarix.debus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class Locket_PF_FrameAdapter extends PagerAdapter {

    Context mContext;

    private ArrayList<Locket_PF_FrameModel> imageModelArrayList;
    private LayoutInflater inflater;

    public Locket_PF_FrameAdapter(Context context, ArrayList<Locket_PF_FrameModel> imageModelArrayList) {
        this.mContext = context;
        this.imageModelArrayList = imageModelArrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }

    SharedPreferences pref;
    public static int val = 0;

    /**
     * Each page view is returned as its own key object. That is why isViewFromObject compares the
     * view with equals, and why destroyItem can cast the key back to a View to remove it.
     */
    @Override
    public Object instantiateItem(final ViewGroup view, final int position) {

        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
pref=mContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        ImageView imageView = imageLayout.findViewById(R.id.image);
        imageView.setImageResource(imageModelArrayList.get(position).getImage_drawable());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor edit = pref.edit();
                // commit writes synchronously. The editing screen uses this position as an index
                // into Locket_PF_Frame_Selection.myImageList, so that array must follow the same
                // order as this adapter's list.
                edit.putInt("framepos", position);
                edit.commit();
                Log.d("FRAMES",""+val);
                mContext.startActivity(new Intent(mContext, Locket_PF_Frame_Editing.class));
            }
        });
        view.addView(imageLayout, 0);


        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
