/*
 * Wraps an inflated title bar that has back and apply buttons. The constructor looks up the back,
 * title and apply views by id in the given bar. It gives the back button a three-state drawable
 * built from chevron icons and the apply button one built from check icons. Click handlers for
 * both buttons and the title resource are set later through the setters.
 */
package com.fenleza.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.colorassistant.R;
import com.fenleza.common.drawables.ChevronIcon;
import com.fenleza.common.drawables.CheckIcon;
import com.fenleza.common.drawables.ThreeStateIconDrawable;

public class TitleBarWithApplyHolder {
    // --- fields ---

    // views
    private ImageView mBackButton = null;
    private TextView mTitleLabel = null;
    private ImageView mApplyButton = null;

    // --- constructor ---

    public TitleBarWithApplyHolder(View titleBar){
        mBackButton = (ImageView)titleBar.findViewById(R.id.btn_back);
        mTitleLabel = (TextView)titleBar.findViewById(R.id.title_bar_label);
        mApplyButton = (ImageView)titleBar.findViewById(R.id.btn_apply);
        mBackButton.setImageDrawable(new ThreeStateIconDrawable(
                new ChevronIcon(),
                new ChevronIcon(),
                new ChevronIcon(),
                0.8f, 0.68f, 0.8f
        ));
        // The apply icon gets the same three numbers as the back icon, with a check shape in every
        // state.
        mApplyButton.setImageDrawable(new ThreeStateIconDrawable(
                new CheckIcon(),
                new CheckIcon(),
                new CheckIcon(),
                0.8f, 0.68f, 0.8f
        ));
    }

    // --- operations ---

    public void setBackClickListener(View.OnClickListener l){
        mBackButton.setOnClickListener(l);
    }
    public void setApplyClickListener(View.OnClickListener l){
        mApplyButton.setOnClickListener(l);
    }
    public void setTitle(int resId){
        mTitleLabel.setText(resId);
    }
}
