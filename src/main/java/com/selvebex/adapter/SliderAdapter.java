/*
 * Builds the pages of a looping slider of featured titles. inflateView creates each page's view
 * and sets its focus highlight and its D-pad key handling. bindView fills the page from the Slider
 * at the list position with title, image and description, and adds a click that opens the detail
 * screen for the slider's type. Focus changes swap the play button's drawable, so the page is
 * highlighted under D-pad navigation.
 */
package com.selvebex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.selvebex.model.Slider;
import com.selvebex.stream.R;
import com.selvebex.util.Events;
import com.selvebex.util.GeneralUtils;
import com.selvebex.util.GlideApp;
import com.selvebex.util.GlobalBus;

import java.util.ArrayList;

public class SliderAdapter extends LoopingPagerAdapter<Slider> {
    Activity mActivity;
    ArrayList<Slider> listSlider;

    /**
     * The same list goes to the looping library and is kept here, so bindView reads from the list
     * the pager counts.
     */
    public SliderAdapter(Activity mActivity, ArrayList<Slider> listSlider, boolean isInfinite) {
        super(listSlider, isInfinite);
        this.mActivity = mActivity;
        this.listSlider = listSlider;
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, final int listPosition) {
        View viewMain = LayoutInflater.from(container.getContext()).inflate(R.layout.slider_item, container, false);
        ConstraintLayout root = viewMain.findViewById(R.id.rootLayout);
        LinearLayout play = viewMain.findViewById(R.id.play);

        // Swaps the play button between its focused and plain drawables as the page gains and
        // loses focus.
        root.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                play.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.slider_play_btn_focus));
            } else {
                play.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.slider_play_btn));
            }
        });

        // D-pad left on the first slide opens the side menu
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events are checked, so one press posts one OpenMenu and the key-up
                // does not post a second.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && listPosition == 0) {
                        GlobalBus.getBus().post(new Events.OpenMenu());
                    }
                }
                // Returning false leaves the key unconsumed, so normal focus movement still runs
                // after the menu event is posted.
                return false;
            }

        });
        return viewMain;

    }

    @Override
    protected void bindView(View convertView, int listPosition, int viewType) {
        //Bind your data with your item layout
        Slider slider = listSlider.get(listPosition);
        TextView tvName = convertView.findViewById(R.id.tvName);
        TextView tvDesc = convertView.findViewById(R.id.tvDesc);
        ImageView ivSlider = convertView.findViewById(R.id.ivSlider);
        ConstraintLayout root = convertView.findViewById(R.id.rootLayout);

        tvName.setText(slider.sliderTitle);

        // An empty image string skips the Glide load and leaves the ImageView as it is.
        // sliderImage must be non-null because isEmpty is called on it.
        if (!slider.sliderImage.isEmpty()) {
            GlideApp.with(convertView)
                    .load(slider.sliderImage)
                    .into(ivSlider);
        }
        if (slider.sliderType != null) {
            // Movies and Shows use the movie description format, and any other non-null type uses
            // the sport one. Both take sliderDesc as the format argument. With a null type the
            // description text is left unset.
            tvDesc.setText(mActivity.getString((slider.sliderType.equals("Movies") || slider.sliderType.equals("Shows")) ? R.string.slider_movie_desc : R.string.slider_sport_desc, slider.sliderDesc));
        }

        root.setOnClickListener(view -> {
            if (slider.sliderType != null) {
                // The Intent targets the activity class that GeneralUtils.detailActivity returns
                // for the type, and the slider's post id travels under the extra key Id.
                Intent intentDetails = new Intent(mActivity, GeneralUtils.detailActivity(slider.sliderType));
                intentDetails.putExtra("Id", slider.sliderPostId);
                mActivity.startActivity(intentDetails);
            }
        });
    }
}
