/*
 * Static helpers with no shared state. They compute sizes as a percentage of the display, fill
 * error or empty state views, test whether a TextView was truncated, and show full-screen
 * description and premium dialogs. They also wrap text in a styled HTML page, strip HTML to plain
 * text, and map a post type to its detail activity. descriptionDialog relies on convertHtml to
 * style the text its WebView shows.
 */
package com.selvebex.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;

import com.selvebex.stream.EpisodeDetailActivity;
import com.selvebex.stream.FootballDetailActivity;
import com.selvebex.stream.MovieDetailActivity;
import com.selvebex.stream.R;
import com.selvebex.stream.ShowDetailActivity;
import com.selvebex.stream.SportDetailActivity;
import com.selvebex.stream.TvDetailActivity;
import com.selvebex.stream.databinding.DialogDescriptionBinding;
import com.selvebex.stream.databinding.DialogPremiumBinding;

import org.jsoup.Jsoup;

public class GeneralUtils {
    /**
     * Integer division truncates the result. For example, with a 1080-pixel width and 33 percent,
     * 1080 * 33 = 35640, and 35640 / 100 = 356.
     */
    public static int getWidthInPercent(Context context, int percent) {
        Resources key = context.getResources();
        DisplayMetrics value = key.getDisplayMetrics();
        int widthInPixel = value.widthPixels;
        return widthInPixel * percent / 100;
    }

    /**
     * Same rule applied to display height. For example, 1920 pixels at 50 percent gives 960.
     */
    public static int getHeightInPercent(Context context, int percent) {
        Resources key = context.getResources();
        DisplayMetrics value = key.getDisplayMetrics();
        int heightInPixel = value.heightPixels;
        return heightInPixel * percent / 100;
    }

    /**
     * The state value chooses the image, title and message. -1, 0 and any value matching no case
     * leave all three views unchanged.
     */
    public static void changeStateInfo(
            Activity mActivity, int state, ImageView ivState, TextView tvState, TextView tvStateMsg) {
        switch (state) {
            case -1:
                break;
            case 0:
                break;
            case State.STATE_NO_INTERNET:
                ivState.setImageResource(R.drawable.img_state_internet);
                tvState.setText(mActivity.getString(R.string.no_internet));
                tvStateMsg.setText(mActivity.getString(R.string.no_internet_msg));
                break;
            case State.STATE_ERROR_IN_API:
                ivState.setImageResource(R.drawable.img_state_error);
                tvState.setText(mActivity.getString(R.string.no_error));
                tvStateMsg.setText(mActivity.getString(R.string.something_wrong));
                break;
            case State.STATE_EMPTY:
                ivState.setImageResource(R.drawable.img_state_empty);
                tvState.setText(mActivity.getString(R.string.no_data));
                tvStateMsg.setText(mActivity.getString(R.string.no_data_msg));
                break;
        }
    }

    /**
     * Call only after the TextView has been laid out. Before then getLayout() can return null, and
     * this method would throw NullPointerException.
     */
    public static boolean isEllipsized(TextView textView) {
        int lineCount = textView.getLayout().getLineCount();
        boolean isEllipsized = false;
        if (lineCount > 0) {
            // Only the last line is checked. An empty layout with zero lines reports false.
            int ellipsisCount = textView.getLayout().getEllipsisCount(lineCount - 1);
            if (ellipsisCount > 0) {
                isEllipsized = true;
            }
        }
        return isEllipsized;
    }

    public static void descriptionDialog(Activity activity, String title, String desc) {
        Dialog dialog = new Dialog(activity, R.style.Theme_VideoStreamingTV);
        dialog.getWindow().setBackgroundDrawableResource(R.color.bg);
        // Window features must be requested before setContentView, which is why this call comes
        // before the content is set.
        dialog.requestWindowFeature(1);
        DialogDescriptionBinding binding = DialogDescriptionBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        binding.tvTitle.setText(title);
        binding.webView.setBackgroundColor(Color.TRANSPARENT);

        // The description is wrapped by convertHtml and loaded with a null base URL as UTF-8 HTML.
        binding.webView.loadDataWithBaseURL(null, GeneralUtils.convertHtml(desc), "text/html", "utf-8", null);

        dialog.show();
    }

    /**
     * photo must be non-null. An empty string skips the Glide load, leaving the image view as the
     * layout defines it.
     */
    public static void premiumDialog(FragmentActivity activity, String title, String photo) {
        Dialog dialog = new Dialog(activity, R.style.Theme_VideoStreamingTV);
        dialog.getWindow().setBackgroundDrawableResource(R.color.bg);
        dialog.requestWindowFeature(1);
        DialogPremiumBinding binding = DialogPremiumBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        binding.tvTitle.setText(title);
        if (!photo.isEmpty())
            GlideApp.with(activity).load(photo).into(binding.image);
        // The OK button only dismisses the dialog.
        binding.btnOk.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * The clone-then-apply sequence copies every current constraint of the layout. It changes only
     * the start gone margin of the given view, so other constraints stay as they were. A zero gone
     * margin means no start margin is used when the view it is anchored to is GONE.
     */
    public static void goneMargin(int constraintLayoutId, ConstraintLayout rootContent) {
        ConstraintSet cs = new ConstraintSet();
        cs.clone(rootContent);
        cs.setGoneMargin(constraintLayoutId, ConstraintSet.START, 0);
        cs.applyTo(rootContent);
    }

    /**
     * desc is inserted into the body unescaped, so any markup in it is rendered. The page uses the
     * app font from res/font/custom.otf, light text at 20px and a line height of 1.3.
     */
    public static String convertHtml(String desc) {
        return "<html><head>" +
                "<style type=\"text/css\">@font-face {" +
                "font-family: MyFont;" +
                "src: url(\"file:///android_res/font/custom.otf\")}" +
                "body{font-family: MyFont;" +
                "color: #F6F6F6;" +
                "font-size:20px;" +
                "margin-left:0px;" +
                "line-height:1.3}" +
                "</style></head>" +
                "<body>" + desc + "</body></html>";
    }

    /**
     * Null input gives an empty string. Otherwise Jsoup keeps only the text content, so "<p>Hi
     * <b>there</b></p>" becomes "Hi there".
     */
    public static String html2text(String html) {
        if (html != null) {
            return Jsoup.parse(html).text();
        } else {
            return "";
        }
    }

    /**
     * A switch on a String throws NullPointerException when postType is null. Any unmatched type,
     * including "Movie" and "Movies", opens MovieDetailActivity.
     */
    public static Class<?> detailActivity(String postType) {
        Class<?> cls;
        switch (postType) {
            case Constants.POST_TYPE_SHOW:
                cls = ShowDetailActivity.class;
                break;

            case Constants.POST_TYPE_TV:
                cls = TvDetailActivity.class;
                break;

            case Constants.POST_TYPE_EPISODE:
                cls = EpisodeDetailActivity.class;
                break;
            case Constants.POST_TYPE_SPORT:
                cls = SportDetailActivity.class;
                break;
            case Constants.POST_TYPE_FOOTBALL:
                cls = FootballDetailActivity.class;
                break;
            default:
                cls = MovieDetailActivity.class;
                break;
        }
        return cls;
    }
}
