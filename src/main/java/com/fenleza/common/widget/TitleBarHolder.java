/*
 * Wraps an inflated title bar, looking up its back button and title label by id once and giving
 * the back button a three-state drawable built from three chevron icons. Callers then attach the
 * back click handler and set the title from a string resource.
 */
package com.fenleza.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.colorassistant.R;
import com.fenleza.common.drawables.ChevronIcon;
import com.fenleza.common.drawables.ThreeStateIconDrawable;

public class TitleBarHolder{
    // --- fields ---

    // views
    private ImageView mBackButton = null;
    private TextView mTitleLabel = null;

    // --- constructor ---

    public TitleBarHolder(View titleBar){
        mBackButton = (ImageView)titleBar.findViewById(R.id.btn_back);
        mTitleLabel = (TextView)titleBar.findViewById(R.id.title_bar_label);
        mBackButton.setImageDrawable(new ThreeStateIconDrawable(
                new ChevronIcon(),
                new ChevronIcon(),
                new ChevronIcon(),
                0.8f, 0.68f, 0.8f
        ));
    }

    // --- operations ---

    public void setBackClickListener(View.OnClickListener l){
        mBackButton.setOnClickListener(l);
    }
    public void setTitle(int resId){
        mTitleLabel.setText(resId);
    }
}
